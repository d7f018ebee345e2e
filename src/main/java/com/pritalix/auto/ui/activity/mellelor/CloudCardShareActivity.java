/*
 * Bottom share sheet for a business card passed in as an intent extra. createShareContent inflates
 * the card layout and assigns every view field. initData then reads the card and binds it, so the
 * views must already exist when initData runs. Picking an option saves the card as an image,
 * shares it as a WeChat business card, or shares it as an image, and then closes the sheet.
 */
package com.pritalix.auto.ui.activity.mellelor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.UserBusinessCardBean;

import app.util.ImageLoader2;
import app.util.ViewUtils;
import com.cy.common.utils.ToastUtils;
import app.ui.FastClickGuard;
import app.ui.WeChatShareHelper;

/**
 * 云店-点击分享之后弹出来的一个实体分享界面
 */
public class CloudCardShareActivity extends BaseBottomCloudShareActivity {

    private UserBusinessCardBean card;
    private ImageView headImageView;
    private TextView nameView;
    private TextView jobView;
    private TextView storeNameView;
    private ImageView qrCodeView;
    private View rootView;

    /**
     * The card travels as a Parcelable extra under "key_user_info", the same key initData reads.
     */
    public static void start(Context context, UserBusinessCardBean card){
        Intent intent = new Intent(context, CloudCardShareActivity.class);
        intent.putExtra("key_user_info", card);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        card = getIntent().getParcelableExtra("key_user_info");
        bindCardInfo();
    }

    private void bindCardInfo(){
        // The head image and the code image both load into views created in createShareContent.
        ImageLoader2.getInstance().loadImage(mContext, card.getHeadImg(), headImageView, 0);
        ImageLoader2.getInstance().loadImage(mContext, card.getWechatProgramCodeUrl(), qrCodeView, 0);
        nameView.setText(card.getName());
        jobView.setText(card.getPosition());
        // The agent name is formatted into the shop-name string resource.
        storeNameView.setText(String.format(mContext.getResources().getString(R.string.cloud_share_shop_name), card.getAgentName()));
    }

    @Override
    public void onShareItemSelected(int position) {
        // Taps repeated within 1000 ms return early, before any action and before finish.
        if(FastClickGuard.isFastClick(1000)) {
            return;
        }
        switch (position){
            case 0:
                // rootView is the whole inflated card, so the saved image holds the head image,
                // name, job, shop and code together.
                ViewUtils.saveViewImage(mContext, rootView);
                ToastUtils.show(getResources().getString(R.string.save_success));
                break;
            case 1:
                // The business-card share is built from the card's shop code, name, profile and
                // id, plus rootView.
                WeChatShareHelper.getInstance(mContext).shareBusinessCard("businessCard", card.getShopCode(), card.getName(), card.getPersonalProfile(), "", card.getId(), rootView);
                break;
            case 2:
                WeChatShareHelper.getInstance(mContext).shareImageToSession(rootView);
                break;
        }
        // Every position that passes the click guard closes the sheet, including any outside 0 to
        // 2.
        finish();
    }

    @Override
    public View createShareContent(FrameLayout container) {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.item_cloud_ecard_share_layout
                , container, false);
        headImageView = rootView.findViewById(R.id.iv_head_image);
        nameView = rootView.findViewById(R.id.tv_counselor_name);
        jobView = rootView.findViewById(R.id.tv_counselor_job);
        storeNameView = rootView.findViewById(R.id.tv_counselor_store_name);
        qrCodeView = rootView.findViewById(R.id.iv_share_qrcode);
        return rootView;
    }

}
