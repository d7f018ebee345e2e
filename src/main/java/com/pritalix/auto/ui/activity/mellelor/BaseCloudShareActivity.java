/*
 * Base screen for sharing: a content view built by the subclass sits above a list of share
 * options. initView inflates the subclass content into the center frame, fills shareLogos from
 * createShareLogos and binds them to a Flexbox RecyclerView. A tap on an item reaches the subclass
 * as onShareItemSelected(position). requestShare records a share on the server and posts an
 * EventBus message on success. Opening another screen and finishing both use custom slide
 * animations.
 */
package com.pritalix.auto.ui.activity.mellelor;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.BaseActivity;
import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.ShareLogoBean;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.mellelor.ShareLogoAdapter;
import app.api.ApiServices;
import app.detect.model.UserInfoCache;
import app.util.Logger;
import com.blankj.utilcode.util.ScreenUtils;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCloudShareActivity extends BaseActivity {

    /**
     * Holds the share options, laid out by a FlexboxLayoutManager.
     */
    public RecyclerView shareRecycler;
    /**
     * Its measured height is used in onWindowFocusChanged to position the center content.
     */
    public ConstraintLayout bottomLayout;

    /**
     * Receives the view returned by createShareContent.
     */
    public FrameLayout centerLayout;

    /**
     * 分享选项
     */
    public List<ShareLogoBean> shareLogos = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_base_cloud_share;
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancelClick(view));
    }

    @Override
    public void initView() {
        // Touching outside the window does not close it; the cancel button or back must be used.
        setFinishOnTouchOutside(false);
        bottomLayout = findViewById(R.id.cl_bottom_layout);
        shareRecycler = findViewById(R.id.rv_share);
        centerLayout = findViewById(R.id.fl_center_layout);
        // The subclass builds and stores its content views here, before the share options are
        // created.
        centerLayout.addView(createShareContent(centerLayout));
        shareLogos.clear();
        // The result is copied into this class's own list, which is the list the adapter displays.
        shareLogos.addAll(createShareLogos());
        setupShareList();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The bottom margin is a quarter of the free vertical space; for example, a 1920 px screen
        // with a 600 px bottom area and 1000 px content gives (1920-600-1000)/4 = 80 px.
        int screenHeight = ScreenUtils.getScreenHeight();
        // The cast needs centerLayout to sit inside a RelativeLayout. The margin is recomputed on
        // every focus change, both gain and loss.
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)
                centerLayout.getLayoutParams();
        lp.bottomMargin = (screenHeight - bottomLayout.getHeight() - centerLayout.getHeight()) / 4;
        centerLayout.setLayoutParams(lp);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // This flag must be set for setStatusBarColor to take effect, so the status bar
            // becomes transparent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * 取消
     */
    private void onCancelClick(View view) {
        finish();
    }

    /**
     * Only the position is forwarded; it is the index into the list from createShareLogos.
     */
    private void onShareItemClick(int position, ShareLogoBean shareLogoBean, View itemView) {
        onShareItemSelected(position);
    }

    /**
     * 设置分享选项
     */
    public final void setupShareList() {
        BaseRecyclerAdapter shareAdapter = new ShareLogoAdapter(shareLogos);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        shareRecycler.setLayoutManager(flexboxLayoutManager);
        shareRecycler.setAdapter(shareAdapter);
        // The cast gives the lambda the generic listener type the adapter expects.
        shareAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<ShareLogoBean>) (position, item, itemView) -> onShareItemClick(position, item, itemView));
    }

    /**
     * @param shopCode 店铺编码
     * @param shareType 分享类型
     */
    public void requestShare(String shopCode, String goodsCode, String activityId, int shareType) {
        // The progress dialog is dismissed in both the success and the failure callback.
        showProgressDialog();
        JsonObject params = new JsonObject();
        params.addProperty("ydShopCode",shopCode);
        params.addProperty("ydGoodsCode",goodsCode);
        params.addProperty("ydActivityId", activityId);
        // The user id is read from the cached current user at call time.
        params.addProperty("userId", UserInfoCache.getInstance().getCurrentUser().getUserId());
        params.addProperty("shareType",shareType);
        params.addProperty("shareChannelType",1);
        ApiServices.staffApi.addShareRecord(params).enqueue(new ResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                BaseCloudShareActivity.this.dismissProgressDialog();
                Logger.log("share--->success" + response.getReturnDataList());
                // On success an EventMessage with code 123 is posted on the default EventBus for
                // subscribers elsewhere; a failure is only logged.
                EventMessage eventMessage = new EventMessage(123);
                EventBus.getDefault().post(eventMessage);
            }
            @Override
            public void onFailure(ApiException ex) {
                Logger.log("share--->" + ex.getMessage());
                BaseCloudShareActivity.this.dismissProgressDialog();
            }
        });
    }


    /**
     * 创建分享选项
     */
    public abstract List<ShareLogoBean> createShareLogos();

    /**
     * 创建分享内容视图
     *
     * @param container 容器
     * @return 分享内容视图
     */
    public abstract View createShareContent(FrameLayout container);

    /**
     * 分享选项点击事件
     *
     * @param position 当前选择的位置，对应{@link #createShareLogos()}集合的下标
     */
    public abstract void onShareItemSelected(int position);

    @Override
    public void startActivity(Intent intent) {
        // Every screen started from here enters with the same in-animation.
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_in_anim, R.anim.activity_selicen_anim);
    }

    @Override
    public void finish() {
        // The pending transition is set after super.finish, so closing uses the out-animation.
        super.finish();
        overridePendingTransition(R.anim.activity_selicen_anim, R.anim.activity_out_anim);
    }
}
