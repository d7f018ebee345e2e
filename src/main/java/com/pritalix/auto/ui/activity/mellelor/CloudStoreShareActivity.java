/*
 * Builds a bottom-sheet share card for the current user's cloud store, with its name, description,
 * phone, address, first picture and a mini-program QR code. initData first binds whatever was
 * cached from the last visit, then refreshes both the store info and the QR code from the network,
 * caching each result for the next visit. The card's root view becomes visible only once store
 * info has been bound, and onShareItemSelected uses that visibility to refuse sharing until data
 * exists. Each share choice saves or sends the card layout and then closes the activity.
 */
package com.pritalix.auto.ui.activity.mellelor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.MelleLorPicBean;
import com.pritalix.auto.model.mellelor.CloudStoreInfoBean;

import app.util.CacheUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;
import app.util.ViewUtils;
import app.api.ApiServices;
import app.ui.CloudStoreCache;
import app.ui.FastClickGuard;
import app.ui.WeChatShareHelper;
import app.detect.model.UserInfoCache;

import java.util.HashMap;
import java.util.List;

public class CloudStoreShareActivity extends BaseBottomCloudShareActivity {

    /**
     * Latest bound store info, from the cache or the network; the share actions read its shop
     * code, name and details.
     */
    public CloudStoreInfoBean storeInfo;
    public ConstraintLayout cl_cloud_shop_layout;
    @SuppressLint("InflateParams")
    public View rootView;
    public ImageView qrCodeView;
    public TextView phoneView;
    public TextView addressView;
    /**
     * Pictures parsed from the last bound store info; the first is shown on the card and used as
     * the mini-program share thumbnail.
     */
    public List<MelleLorPicBean> list;

    public TextView nameView;
    public TextView descView;
    public ImageView picView;

    /**
     * Requests a mini-program code for the current user's agent and user ids; on success the
     * returned image URL is cached under "cloud_shop_smallProgramCode" and loaded into the QR
     * view, and on failure it is only logged, so any cached image stays in place.
     */
    public final void loadQrCode() {

        HashMap<String, String> param = new HashMap<>();
        param.put("type", "userYdShop");
        param.put("pid", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        param.put("from", "appQr");
        param.put("url", "/pages/cloudStore/panel");
        param.put("uid", UserInfoCache.getInstance().getCurrentUser().getUserId());
        param.put("current", "2");

        ApiServices.staffApi.getWeChatProgramCode(param).enqueue(new ResponseCallback<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response != null && response.getReturnDataList() != null) {
                    CacheUtils.putString("cloud_shop_smallProgramCode", response.getReturnDataList());

                    ImageLoader2.getInstance().loadImage(CloudStoreShareActivity.this, response.getReturnDataList(), qrCodeView);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                Logger.log("-SmallProgramCode---onFailure--->" + e.getMessage());
            }
        });
    }

    /**
     * Fetches store info for the current user's agent id; a null response or null payload is
     * ignored, leaving the cached view as it was.
     */
    public final void loadStoreInfo() {
        String userAgentId = UserInfoCache.getInstance().getCurrentUser().getUserAgentId();
        ApiServices.staffApi.getShopInfo(userAgentId).enqueue(new ResponseCallback<BaseResponse<CloudStoreInfoBean>>() {

            @Override
            public void onSuccess(BaseResponse<CloudStoreInfoBean> response) {
                if (response != null && response.getReturnDataList() != null) {
                    Logger.log("----走的网络路线");
                    // Marks the card as having data, which unlocks the share actions.
                    rootView.setVisibility(View.VISIBLE);
                    // Cached before binding so the next initData can show it without waiting for
                    // the network.
                    CloudStoreCache.saveCloudStoreInfo(response.getReturnDataList(), "key_cloud_shop_info");
                    storeInfo = response.getReturnDataList();
                    bindStoreInfo(storeInfo);
                }
            }

            @Override
            public void onFailure(ApiException e) {

                Logger.log("-loadYDInfoData---onFailure--->" + e.getMessage());
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public final void bindStoreInfo(CloudStoreInfoBean mData) {
        Logger.log("----设置数据");
        nameView.setText(String.format(mContext.getResources().getString(R.string.only_cloud_share_shop_name), mData.getShopName()));
        descView.setText(mData.getShopDetails());
        phoneView.setText(mData.getShopPhone());
        // When province and city match, the province is left out so the name is not printed twice;
        // with province "A", city "A", area "B" and address "C" the text is "ABC", otherwise
        // province "P" gives "PABC".
        if (mData.getProvinceName().equals(mData.getCityName())) {
            addressView.setText(mData.getCityName() + mData.getAreaName() + mData.getShopAddress());
        } else {
            addressView.setText(mData.getProvinceName() + mData.getCityName() + mData.getAreaName() + mData.getShopAddress());
        }
        list = mData.getPicList(mData.getShopPicCodes());

        // Only the first picture is loaded, and only if the list has a non-null first entry.
        if (list != null && !list.isEmpty() && list.get(0) != null) {
            ImageLoader2.getInstance().loadImage(mContext, list.get(0).getImgUrl(), picView);
        }
    }

    public static void startShare(Context mContext) {
        mContext.startActivity(new Intent(mContext, CloudStoreShareActivity.class));
    }

    /**
     * Cached store info and QR code are shown first and then refreshed from the network
     * regardless, so the card can appear immediately and then update when the responses arrive.
     */
    @Override
    public void initData() {
        super.initData();
        storeInfo = CloudStoreCache.loadCloudStoreInfo("key_cloud_shop_info");
        if (storeInfo != null) {
            rootView.setVisibility(View.VISIBLE);
            Logger.log("----" + storeInfo.toString());
            bindStoreInfo(storeInfo);
            Logger.log("----走的存储路线");
        }
        loadStoreInfo();

        String qrCodeBitmap = CacheUtils.getString("cloud_shop_smallProgramCode");
        if (!TextUtils.isEmpty(qrCodeBitmap)) {
            ImageLoader2.getInstance().loadImage(this, qrCodeBitmap, qrCodeView);
        }
        loadQrCode();
    }

    /**
     * Position 0 saves the card as an image, 1 shares the store as a mini-program, and 2 shares
     * the card image to a chat; any other position does nothing but still finishes.
     */
    @Override
    public void onShareItemSelected(int position) {

        // Taps within 1000 ms of the previous one are dropped.
        if (FastClickGuard.isFastClick(1000)) return;

        // Visibility stands in for "store info bound", which also keeps storeInfo from being read
        // before it is set.
        if (rootView.getVisibility() != View.VISIBLE) {
            ToastUtils.show("店铺信息为空，无法进行该操作");
            return;
        }

        switch (position) {
            case 0:
                ViewUtils.saveViewImage(mContext, cl_cloud_shop_layout);
                ToastUtils.show(getResources().getString(R.string.save_success));

                break;
            case 1:
                // Reports the share to the server before handing it to the WeChat helper;
                // positions 1 and 2 send the same report.
                requestShare(String.valueOf(storeInfo.getShopCode()), "", "", 1);
                WeChatShareHelper.getInstance(this).shareMiniProgramWithoutUrl(
                        "shop", String.valueOf(storeInfo.getShopCode()), String.format(mContext.getResources().getString(R.string.cloud_share_shop_name), storeInfo.getShopName()), storeInfo.getShopDetails(),
                        list != null && !list.isEmpty() && list.get(0) != null ? list.get(0).getImgUrl() : "");
                break;
            case 2:
                requestShare(String.valueOf(storeInfo.getShopCode()), "", "", 1);
                WeChatShareHelper.getInstance(this).shareImageToSession(cl_cloud_shop_layout);
                break;
        }

        // Reached after every accepted selection, so the sheet closes once an action is started.
        finish();
    }

    @Override
    public View createShareContent(FrameLayout rootLayout) {
        // Inflated without attaching to rootLayout; the returned view is attached by the base
        // class.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.item_cloud_store_share_layout, rootLayout, false);
        cl_cloud_shop_layout = rootView.findViewById(R.id.cl_cloud_shop_layout);
        picView = rootView.findViewById(R.id.iv_store_pic);
        nameView = rootView.findViewById(R.id.tv_store_name);
        descView = rootView.findViewById(R.id.tv_store_desc);
        qrCodeView = rootView.findViewById(R.id.iv_small_program_code);
        phoneView = rootView.findViewById(R.id.tv_cloud_store_share_phone);
        addressView = rootView.findViewById(R.id.tv_cloud_store_share_address);
        return rootView;
    }

}
