/*
 * Share screen for a store promotion: shows the activity's poster, title, QR code and the current
 * user's store name, then saves or shares it. start packs the StoreActivityBean and a layout type
 * into the intent. createShareContent inflates and keeps the poster views, and initData reads the
 * extras and fills those views. onShareItemSelected maps each list position to saving the poster
 * view as an image or to a WeChat share, records shares through requestShare, and then closes the
 * screen.
 */
package com.pritalix.auto.ui.activity.mellelor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.StoreActivityBean;

import app.detect.model.UserInfoCache;
import app.ui.FastClickGuard;
import app.ui.WeChatShareHelper;
import app.util.ImageLoader2;
import com.cy.common.utils.ToastUtils;
import app.util.ViewUtils;

/**
 * 门店推广分享页
 */

public class CloudActivityShareActivity extends BaseBottomCloudShareActivity {
    /**
     * Also the view that is saved as an image and shared to WeChat.
     */
    public ConstraintLayout activityLayout;//海报内容区域
    public ImageView posterImage;//活动海报
    public ImageView qrCodeImage;//活动二维码
    public TextView titleText;//活动标题
    public TextView shopNameText;//门店名称

    public StoreActivityBean activityBean;

    public static void start(Context context, StoreActivityBean activityBean) {
        Intent starter = new Intent(context, CloudActivityShareActivity.class);
        // The bean goes in as a Parcelable extra and is read back with getParcelableExtra in
        // initData.
        starter.putExtra("activity", activityBean);
        // The layout type "activity" is later passed to shareMiniProgramByType.
        starter.putExtra("layout_type", "activity");
        context.startActivity(starter);
    }

    @Override
    public View createShareContent(FrameLayout container) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_cloud_activity_share_layout, container, false);
        activityLayout = contentView.findViewById(R.id.cl_activity_layout);
        posterImage = contentView.findViewById(R.id.iv_propaganda_activity);
        titleText = contentView.findViewById(R.id.tv_activity_title);
        qrCodeImage = contentView.findViewById(R.id.iv_qr_code);
        shopNameText = contentView.findViewById(R.id.tv_activity_shop_name);
        return contentView;
    }
    /**
     * Read from the intent in initData and forwarded when a mini program is shared.
     */
    public String layoutType;
    @Override
    public void initData() {
        super.initData();
        layoutType = getIntent().getStringExtra("layout_type");
        activityBean = getIntent().getParcelableExtra("activity");
        // Binding needs both the views made in createShareContent and the bean read from the
        // intent just above.
        bindActivityData();
    }

    public final void bindActivityData() {
        activityLayout.setVisibility(View.VISIBLE);
        ImageLoader2.getInstance().loadImage(mContext, activityBean.getImg(), posterImage);
        titleText.setText(activityBean.getName());
        ImageLoader2.getInstance().loadImage(mContext, activityBean.getWechatCode(), qrCodeImage);
        // The user's agent name is formatted into the cloud_share_shop_name string.
        shopNameText.setText(String.format(getResources().getString(R.string.cloud_share_shop_name), UserInfoCache.getInstance().getCurrentUser().getUserAgentName()));
    }

    @Override
    public void onShareItemSelected(int position) {
        // When FastClickGuard reports a repeat tap within 1000 ms, the method returns before
        // finish, so the screen stays open.
        if (FastClickGuard.isFastClick(1000)) {
            return;
        }
        switch (position) {
            case 0:
                // Only the poster area is saved as an image, not the whole screen.
                ViewUtils.saveViewImage(mContext, activityLayout);
                ToastUtils.show(getResources().getString(R.string.save_success));
                break;
            case 2://分享朋友圈
                // Shop and goods codes are left empty and only the activity code identifies the
                // share; both WeChat options use share type 3.
                requestShare("","", activityBean.getActivityCode(), 3);
                // This option sends the poster view as an image through shareImageToSession.
                WeChatShareHelper.getInstance(this).shareImageToSession(activityLayout);
                break;
            case 1:// 分享微信好友
                requestShare("","", activityBean.getActivityCode(), 3);
                // This option shares a mini program built from the bean's content type, link, id,
                // name, intro and image, together with layoutType.
                WeChatShareHelper.getInstance(this).shareMiniProgramByType(activityBean.getContentType(), activityBean.getHref(), activityBean.getId(), layoutType, activityBean.getName(),activityBean.getActivityIntro(),activityBean.getImg());
                break;
        }
        // The screen closes after every tap that passes the guard, including positions with no
        // case.
        finish();
    }
}
