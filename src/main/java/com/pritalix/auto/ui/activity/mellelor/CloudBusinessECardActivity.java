/*
 * Shows the signed-in user's business card (name, position and a mini-program code image) and
 * opens the share screen once a code is known. initView2 binds the views and calls fetchUserCard.
 * On success that stores userCard and calls showCardInfo, which either loads the card's own code
 * URL or calls fetchProgramCode to request one. The hasProgramCode flag is shared by these
 * callbacks and onClick, and it gates sharing. Both branches write the code URL under the same
 * cache key.
 */
package com.pritalix.auto.ui.activity.mellelor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.UserBusinessCardBean;

import app.util.CacheUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;
import app.detect.model.UserInfoCache;
import app.api.ApiServices;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 云店-云名片-商务名片
 */
public class CloudBusinessECardActivity extends TitleActivity {

    private TextView shareButton;
    private UserBusinessCardBean userCard;
    private ImageView qrCodeView;
    private TextView emptyView;
    private TextView nameView;
    private TextView positionView;

    /**
     * Starts false, so taps on share before a code is known do nothing. It is set true in
     * showCardInfo's direct branch or on a fetchProgramCode payload, and false when that response
     * has no payload.
     */
    private boolean hasProgramCode = false;

    @Override
    public int setLayoutId2() { return R.layout.activity_cloud_business_e_card; }

    @Override
    public void initView2() {
        setActivityTitle(getResources().getString(R.string.e_card_business));
        nameView = findViewById(R.id.tv_name);
        positionView = findViewById(R.id.tv_job);
        qrCodeView = findViewById(R.id.iv_wechat_qrcode);
        emptyView = findViewById(R.id.tv_empty);
        shareButton = findViewById(R.id.tv_share_cards);
        // The activity itself is the listener, and onClick picks the action by view id.
        shareButton.setOnClickListener(this);
        // The request starts only after every view above is assigned, because its callbacks write
        // to those views.
        fetchUserCard();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // hasProgramCode becomes true only after userCard has been assigned, so userCard is
        // non-null whenever this branch opens the share screen.
        if (v.getId() == R.id.tv_share_cards && hasProgramCode){
           CloudCardShareActivity.start(mContext, userCard);
        }
    }

    private void fetchUserCard(){
        // The request is keyed by the current user's id from UserInfoCache.
        String userId = UserInfoCache.getInstance().getCurrentUser().getUserId();
        ApiServices.staffApi.getBusinessCardByUserId(userId).enqueue(new ResponseCallback<BaseResponse<UserBusinessCardBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBusinessCardBean> response) {
                // Both the response and its payload must be non-null. Otherwise a toast appears
                // and userCard keeps its old value, which is null on first load, so sharing stays
                // disabled.
                if (response != null && response.getReturnDataList() != null){
                    userCard = response.getReturnDataList();
                    showCardInfo();
                }else {
                    ToastUtils.show("网络异常，获取数据失败");
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // Failure hides the loading indicator, then shows and logs the exception message.
                showLoading(false);
                ToastUtils.show(e.getMessage());
                Logger.log("error"+e.getMessage());
            }
        });
    }

    private void showCardInfo(){
        nameView.setText(userCard.getName());
        positionView.setText(userCard.getPosition());
        // The cached value is only tested for emptiness, and its contents are never displayed
        // here.
        String cacheCode = CacheUtils.getString("key_cloud_user_self_small_program_code");
        //没有缓存的小程序码时从网络获取
        if (TextUtils.isEmpty(cacheCode) || TextUtils.isEmpty(userCard.getWechatProgramCodeUrl())){
            fetchProgramCode();
        }else {
            ImageLoader2.getInstance().loadImage(this, userCard.getWechatProgramCodeUrl(), qrCodeView);
            // The card's URL is shown and also written to the cache, so the next
            // visit reads the card's URL.
            CacheUtils.putString("key_cloud_user_self_small_program_code", userCard.getWechatProgramCodeUrl());
            Logger.log("source--缓存");
            hasProgramCode = true;
            showLoading(false);
        }
    }

    /**
     * The code image and the empty placeholder are always set opposite each other: true shows the
     * image and hides the placeholder text.
     */
    private void setQrVisible(boolean visible){
        emptyView.setVisibility(visible ? View.GONE : View.VISIBLE);
        qrCodeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * No extras are passed, because the card is loaded from the server on each start.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, CloudBusinessECardActivity.class));
    }

    private void fetchProgramCode(){
        // The request sends type, pid (the current user id) and from as string parameters.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "userBusinessCard");
        params.put("pid", UserInfoCache.getInstance().getCurrentUser().getUserId());
        params.put("from", "appQr");
        Call<BaseResponse<String>> call = ApiServices.staffApi.getWeChatProgramCode(params);
        call.enqueue(new ResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // On a payload the URL is cached, shown and copied into userCard, so the card
                // later passed to CloudCardShareActivity carries the code.
                if (response != null && response.getReturnDataList() != null){
                    hasProgramCode = true;
                    CacheUtils.putString("key_cloud_user_self_small_program_code", response.getReturnDataList());
                    ImageLoader2.getInstance().loadImage(CloudBusinessECardActivity.this,response.getReturnDataList(), qrCodeView);
                    Logger.log("source--网络");
                    userCard.setWechatProgramCodeUrl(response.getReturnDataList());
                }else {
                    hasProgramCode = false;
                }
                // This runs in both branches, so an empty payload shows the placeholder instead of
                // the image.
                setQrVisible(hasProgramCode);
                showLoading(false);
            }

            @Override
            public void onFailure(ApiException e) {
                // Failure leaves hasProgramCode as it was and shows the exception message.
                showLoading(false);
                ToastUtils.show(e.getMessage());
                Logger.log("获取小程序码失败："+e.getMessage());
            }
        });
    }
}
