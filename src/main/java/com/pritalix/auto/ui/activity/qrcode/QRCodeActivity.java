/*
 * Presents the current user's QR codes as two swipeable cards: the first holds the personal code
 * and contact details, the second the cloud-store mini-program code with a download link. initView
 * inflates both pages and wires the ViewPager. initData then fills them from the cached user and
 * plays the entry animation, which scales the card holder up from zero and, on its last frame,
 * scales and fades the content in. Cached codes show at once; the personal code is fetched only
 * when missing, the cloud-store code on every load, and results are written back to the cache.
 * Back or close reverses the content animation and fades the card out before finishing.
 */
package com.pritalix.auto.ui.activity.qrcode;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.PermissionActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.QRCodeInfo;
import com.pritalix.auto.model.UserInfo;
import com.pritalix.auto.ui.activity.common.LoginActivity;

import com.blankj.utilcode.util.ScreenUtils;
import app.adapter2.ViewListPagerAdapter;
import app.api.ApiServices;
import app.ui.pager.ScalePageTransformer;
import app.detect.model.UserInfoCache;
import app.util.CacheUtils;
import app.util.CommonUtils;
import app.util.ImageLoader2;
import com.cy.common.utils.ToastUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QRCodeActivity extends PermissionActivity {
    /**
     * Card background that the entry animation scales up and the exit animation fades out.
     */
    public View cardHolderView;

    public LinearLayout contentLayout;

    public ViewPager viewPager;

    public ImageView qrCodeImage;
    public ImageView cloudQrCodeImage;
    public ImageView avatarImage;
    public TextView userNameText;
    public TextView userMobileText;
    public TextView shopNameText;
    public TextView storeNameText;
    public TextView storeSubtitleText;

    /**
     * Page views in pager order, filled by initPages and handed to the pager adapter.
     */
    public List<View> pages = new ArrayList<>();

    /**
     * Created only when the entry animation reaches its end, and played backwards by
     * playExitAnimation.
     */
    public ObjectAnimator contentAnimator;

    //按钮点击事件
    public void qrClick(View view) {}

    //关闭当前界面
    public void close(View view) {
        // Leaves through the exit animation; the activity finishes on the fade's last frame.
        playExitAnimation();
    }

    @Override
    public void finish() {
        // Reached from onExitAnimUpdate once the card fade hits zero.
        super.finish();
        // 无过渡动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void initData() {
        // loadUserInfo writes into views that initPages finds during initView, so it depends on
        // those views already existing.
        super.initData();
        //加载用户信息
        loadUserInfo();

        //播放出现动画
        playEntryAnimation();

    }

    @Override
    public void initView() {
        cardHolderView = findViewById(R.id.cv_holder);
        contentLayout = findViewById(R.id.ll_content);

        viewPager = findViewById(R.id.qrcode_viewpager);
        initPages();

        setupViewPager();

    }

    @Override
    public void initWindow() {
        // Android only accepts requestFeature before the content view is added, so the request is
        // made during window setup.
        super.initWindow();

        // 启用内容转场
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
    }

    @Override
    public void onBackPressed() {
        // 执行退出动画
        playExitAnimation();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupViewPager() {
        // With clipping off on the pager and its parent, the scaled neighbouring card can be drawn
        // outside the pager's bounds.
        viewPager.setClipChildren(false);
        contentLayout.setClipChildren(false);

        // 不断改变View的Scale（缩放）
        viewPager.setPageTransformer(true, new ScalePageTransformer());

        viewPager.setAdapter(new ViewListPagerAdapter(pages));
        // The pager has only the two pages from initPages, so a limit of 2 keeps both alive; the
        // margin is 80 px between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(80);
        // Touches on the surrounding content area are forwarded to the pager, so swipes that start
        // outside its bounds still turn pages.
        contentLayout.setOnTouchListener((v, event) -> dispatchPagerTouch(v, event));
    }

    private boolean dispatchPagerTouch(View v, MotionEvent event) {
        return viewPager.dispatchTouchEvent(event);
    }

    /**
     * 加载用户信息
     */
    public final void loadUserInfo() {
        UserInfo userInfo = UserInfoCache.getInstance().getCurrentUser();
        // Without a cached user it opens login and returns, leaving the cards unfilled and
        // skipping both QR requests.
        if (userInfo == null) {
            LoginActivity.start(QRCodeActivity.this, "登录超时，请重新登录");
            return;
        }
        ImageLoader2.getInstance().loadImage(mContext, userInfo.getCustomerHeadimg(), avatarImage);
        userNameText.setText(userInfo.getUserName());
        userMobileText.setText(userInfo.getUserMobile());
        // The agent name fills the store slot of the welcome sentence.
        shopNameText.setText(String.format("欢迎光临示例品牌%s店，扫描上方二维码即可下单", userInfo.getUserAgentName()));
        // A personal QR URL already stored on the user is used directly; a new one is requested
        // only when it is empty.
        if (!TextUtils.isEmpty(userInfo.getQrCodeImg())) {
            ImageLoader2.getInstance().loadImage(this, userInfo.getQrCodeImg(), qrCodeImage);
        } else {
            loadQrCode();
        }

        storeNameText.setText(userInfo.getUserAgentName());
        storeSubtitleText.setText("积分兑换好礼");


        // The cloud-store code is shown from the cache when present, then requested again on every
        // load so the cache is refreshed.
        String melleLorQrCode = CacheUtils.get("home_page_smallProgramCode");
        if (!TextUtils.isEmpty(melleLorQrCode)) {
            ImageLoader2.getInstance().loadImage(this, melleLorQrCode, cloudQrCodeImage);
        }
        loadMelleLorQrCode();


    }

    /**
     * 加载云店小程序二维码
     */
    public final void loadMelleLorQrCode() {
        // All fields are sent as strings. pid is the current user's agent id, uid is the user id,
        // and current is the literal 0.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "userYdShop");
        params.put("pid", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        params.put("from", "appQr");
        params.put("url", "/pages/cloudStore/panel");
        params.put("uid", UserInfoCache.getInstance().getCurrentUser().getUserId());
        params.put("current", "0");
        ApiServices.staffApi.getWeChatProgramCode(params).enqueue(new ResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // A reply with no data leaves both the cache and the image unchanged.
                if (response != null && response.getReturnDataList() != null) {
                    // Cached under the same key that loadUserInfo and onClick read.
                    CacheUtils.put("home_page_smallProgramCode", response.getReturnDataList());
                    ImageLoader2.getInstance().loadImage(QRCodeActivity.this, response.getReturnDataList(), cloudQrCodeImage);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // A failure only toasts the error message, and any previously cached code stays on
                // screen.
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 加载用户二维码
     */
    public final void loadQrCode() {
        ApiServices.customerApi.getQrCode().enqueue(new ResponseCallback<BaseResponse<QRCodeInfo>>() {
            @Override
            public void onSuccess(BaseResponse<QRCodeInfo> response) {
                // Missing data is reported with the same toast as a failed call.
                if (response == null || response.getReturnDataList() == null) {
                    ToastUtils.show("无法获取二维码");
                    return;
                }
                UserInfo userInfo = UserInfoCache.getInstance().getCurrentUser();
                // The new code URL is saved on the cached user, so the next visit loads it
                // directly instead of calling the server.
                userInfo.setQrCodeImg(response.getReturnDataList().getQrcode());
                UserInfoCache.saveAll(UserInfo.class, new UserInfo[]{userInfo});
                ImageLoader2.getInstance().loadImage(QRCodeActivity.this, userInfo.getQrCodeImg(), qrCodeImage);
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtils.show("无法获取二维码");
            }
        });
    }


    /**
     * endValue is the entry animation's target scale. From a start of 0, the last frame evaluates
     * to 0 + 1 × (end − 0), exactly endValue, so the content is revealed and animated in only
     * then.
     */
    private void onEntryAnimUpdate(float endValue, ValueAnimator animator) {
        Float value = (Float) animator.getAnimatedValue();
        if (value == endValue) {
            playContentAnimation();
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fade runs from 1 to 0, and its last frame evaluates to exactly 0, which triggers finish.
     */
    private void onExitAnimUpdate(ValueAnimator animator) {
        Float value = (Float) animator.getAnimatedValue();
        if (value == 0.0f) {
            finish();
        }
    }

    public final void initPages() {

        // Clearing first keeps the list at two pages if the pages are built again.
        pages.clear();
        // Init ViewPager pages
        // page1
        View pageView = LayoutInflater.from(mContext).inflate(R.layout.item_main_qrcode_layout_one, null);
        // Views are looked up in the inflated page rather than the activity layout, because the
        // pages are not attached until the pager adds them.
        qrCodeImage = pageView.findViewById(R.id.iv_qr_code);
        avatarImage = pageView.findViewById(R.id.iv_avatar);
        userNameText = pageView.findViewById(R.id.tv_user_name);
        userMobileText = pageView.findViewById(R.id.tv_user_mobile);
        shopNameText = pageView.findViewById(R.id.tv_shop_name);
        // Clicks on both code images and on the download text are handled in onClick below.
        qrCodeImage.setOnClickListener(this);
        pages.add(pageView);

        // page2
        pageView = LayoutInflater.from(mContext).inflate(R.layout.item_main_qrcode_layout_two, null);
        storeNameText = pageView.findViewById(R.id.tv_store_name);
        storeSubtitleText = pageView.findViewById(R.id.tv_store_subtitle);
        cloudQrCodeImage = pageView.findViewById(R.id.iv_cloud_shop_qrcode);
        cloudQrCodeImage.setOnClickListener(this);
        TextView downloadText = pageView.findViewById(R.id.tv_download_qrcode);
        downloadText.setOnClickListener(this);
        pages.add(pageView);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_qr_code;
    }

    public final void playEntryAnimation() {

        // Both axes use this ratio, so the card grows evenly from 0. At a density of 3, dp2px(18)
        // is 54, so the scale is ScreenUtils.getScreenHeight() / 54.
        float scaleX = (float) ScreenUtils.getScreenHeight() / CommonUtils.dpToPx(18.0F);

        // Both axes start at 0, so the card grows from a point to its full scale over 500 ms.
        PropertyValuesHolder holderScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, scaleX);
        PropertyValuesHolder holderScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, scaleX);
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(cardHolderView, holderScaleX, holderScaleY);
        objectAnimator.setDuration(500);
        float finalScaleX = scaleX;
        // Each frame is checked in onEntryAnimUpdate, which starts the content animation on the
        // last one.
        objectAnimator.addUpdateListener((animator) -> onEntryAnimUpdate(finalScaleX, animator));
        objectAnimator.start();
    }

    public final void playContentAnimation() {
        // Content grows from half size to full while fading in over 300 ms; the animator is kept
        // so the exit can play it backwards.
        PropertyValuesHolder holderScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1.0f);
        PropertyValuesHolder holderScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1.0f);
        PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
        contentAnimator =
                ObjectAnimator.ofPropertyValuesHolder(contentLayout, holderScaleX, holderScaleY, holderAlpha);
        contentAnimator.setDuration(300);
        contentAnimator.start();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent;
        String url;
        // Both image cases set up the intent and url, then break to the shared imageUrl step;
        // download and unknown ids return early.
        switch (view.getId()) {
            case R.id.iv_qr_code:
                UserInfo userInfo = UserInfoCache.getInstance().getCurrentUser();
                // With no user or no personal code there is nothing to enlarge, so the tap is
                // ignored.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getQrCodeImg())) {
                    return;
                }
                intent = new Intent(this, QRCodeDetailsActivity.class);
                // getLeft and getTop are relative to the image's parent, and the details screen
                // places its copy of the code at those coordinates.
                int left = qrCodeImage.getLeft();
                int top = qrCodeImage.getTop();
                intent.putExtra("left", left);
                intent.putExtra("top", top);
                url = userInfo.getQrCodeImg();
                break;


            case R.id.tv_download_qrcode:
                saveQrCode();
                return;

            case R.id.iv_cloud_shop_qrcode:
                String melleLorQrCode = CacheUtils.get("home_page_smallProgramCode");
                // The cloud code can be enlarged only once its URL has been cached.
                if (TextUtils.isEmpty(melleLorQrCode)) {
                    return;
                }
                intent = new Intent(this, QRCodeDetailsActivity.class);
                int melleLorLeft = cloudQrCodeImage.getLeft();
                int melleLorTop = cloudQrCodeImage.getTop();
                intent.putExtra("left", melleLorLeft);
                intent.putExtra("top", melleLorTop);
                url = melleLorQrCode;
                break;

            default:
                return;
        }
        intent.putExtra("imageUrl", url);
        startActivity(intent);
    }

    public final void saveQrCode() {
        // Only the cloud-store image is saved; with no drawable loaded yet there is nothing to
        // capture.
        if (cloudQrCodeImage.getDrawable() == null) {
            ToastUtils.show("二维码为空");
            return;
        }
        ViewUtils.saveViewImage(mContext, cloudQrCodeImage);
        ToastUtils.show(getResources().getString(R.string.save_success));
    }

    public final void playExitAnimation() {
        // 出现动画未结束时内容动画尚未创建
        if (contentAnimator != null) {
            // Reversing takes the content from full size back to half size and transparent while
            // the card fades.
            contentAnimator.reverse();
        }
        // The card fades over 300 ms, and onExitAnimUpdate finishes the activity when alpha
        // reaches 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(cardHolderView, "alpha", 1.0f, 0.0f);
        animator.setDuration(300);
        animator.addUpdateListener(this::onExitAnimUpdate);
        animator.start();
    }
}
