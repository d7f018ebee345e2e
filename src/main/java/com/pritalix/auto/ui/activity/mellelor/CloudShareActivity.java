/*
 * Share sheet for either a store activity or a goods item. Each static launcher puts its bean and
 * a layout_type into the intent, and initView reads them back. initView then fills the shared
 * share fields (id, title, intro, image, shop code), shows one of two poster layouts and builds a
 * three-entry share menu. Tapping an entry saves the visible poster, sends a WeChat mini program
 * share or shares the poster image, and then closes the screen. onWindowFocusChanged recomputes
 * the posters' bottom margins from measured heights, so it relies on layout having already run.
 */
package com.pritalix.auto.ui.activity.mellelor;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.BaseActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.NewReleasesBean;
import com.pritalix.auto.model.mellelor.ShareLogoBean;
import com.pritalix.auto.model.mellelor.StoreActivityBean;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.detect.model.UserInfoCache;
import app.ui.WeChatShareHelper;
import app.adapter.mellelor.ShareLogoAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoader2;
import app.util.ViewUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cy.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CloudShareActivity extends BaseActivity {
    /**
     * Set only when launched through launchActivity; it is null for goods.
     */
    public StoreActivityBean ActivityNotes;
    public ConstraintLayout bottomLayout;
    public ConstraintLayout activityLayout;
    public ImageView activityPoster;
    public TextView activityTitle;
    public ImageView activityQrCode;
    public TextView activityShopName;
    public ConstraintLayout goodsLayout;
    public ImageView productImage;
    public ImageView goodsQrCode;
    public TextView productName;
    public TextView productPrice;
    public TextView productShopName;
    public RecyclerView shareList;
    public NewReleasesBean goodsBean;
    //布局类型：activity为活动，其他为商品
    public String layoutType;
    /**
     * Holds the activity id, or the goods code converted to a string when sharing goods.
     */
    public String activityId;
    /**
     * Assigned only in the goods branch of initView, so it stays null for activities.
     */
    public String shopCode;
    public String shareTitle;
    public String shareIntro;
    public String imageUrl;

    /**
     * 分享菜单项
     */
    public List<ShareLogoBean> shareLogos = new ArrayList<>();

    public static void launchGoods(Context context, NewReleasesBean entity) {
        Intent intent = new Intent(context, CloudShareActivity.class);
        // The key must match the one initView reads with getParcelableExtra, and the bean must be
        // Parcelable to travel in the intent.
        intent.putExtra("goods", entity);
        intent.putExtra("layout_type", "goods");
        context.startActivity(intent);
    }

    public static void launchActivity(Context context, StoreActivityBean entity) {
        Intent intent = new Intent(context, CloudShareActivity.class);
        intent.putExtra("activity", entity);
        intent.putExtra("layout_type", "activity");
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Because both finish and startActivity are overridden, every close and every launch from
        // this screen uses these custom transitions.
        overridePendingTransition(R.anim.activity_selicen_anim, R.anim.activity_out_anim);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_in_anim, R.anim.activity_selicen_anim);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_cloud_share;
    }

    @Override
    public void initView() {
        // Taps outside the window do not close the screen; the cancel button and menu taps call
        // finish.
        setFinishOnTouchOutside(false);
        layoutType = getIntent().getStringExtra("layout_type");
        ActivityNotes = getIntent().getParcelableExtra("activity");
        goodsBean = getIntent().getParcelableExtra("goods");
        //底部布局
        bottomLayout = findViewById(R.id.cl_bottom_layout);
        //活动布局
        activityLayout = findViewById(R.id.cl_activity_layout);
        activityPoster = findViewById(R.id.iv_propaganda_activity);
        activityTitle = findViewById(R.id.tv_activity_title);
        activityQrCode = findViewById(R.id.iv_qr_code);
        activityShopName = findViewById(R.id.tv_activity_shop_name);
        //商品布局
        goodsLayout = findViewById(R.id.cl_goods_layout);
        productImage = findViewById(R.id.iv_product);
        goodsQrCode = findViewById(R.id.iv_goods_qrcode);
        productName = findViewById(R.id.tv_product_name);
        productPrice = findViewById(R.id.tv_product_price);
        productShopName = findViewById(R.id.tv_product_shop_name);
        //分享列表
        shareList = findViewById(R.id.rv_share);

        if (ActivityNotes != null) {
            activityId = ActivityNotes.getId();
            shareTitle = ActivityNotes.getName();
            shareIntro = ActivityNotes.getActivityIntro();
            imageUrl = ActivityNotes.getImg();
        }

        // This block runs second, so if both extras were present the goods values would overwrite
        // the activity ones; each launcher sets only one.
        if (goodsBean != null) {
            activityId = String.valueOf(goodsBean.getGoodsCode());
            shareTitle = goodsBean.getGoodsName();
            shareIntro = "";
            imageUrl = goodsBean.getHeaderImg();
            shopCode = String.valueOf(goodsBean.getShopCode());
        }
        // Any other layout_type, including null, selects the goods layout, which then requires
        // goodsBean to be non-null.
        if ("activity".equals(layoutType)) {
            showActivityView();
        } else {
            showGoodsView();
        }
        setupShareMenu();
    }

    /**
     * 显示活动布局
     */
    public final void showActivityView() {
        // This requires ActivityNotes to be non-null. The shop name line formats the current
        // user's agent name into the cloud_share_shop_name string.
        activityLayout.setVisibility(View.VISIBLE);
        //海报
        ImageLoader2.getInstance().loadImage(mContext, ActivityNotes.getImg(), activityPoster);
        //标题
        activityTitle.setText(ActivityNotes.getName());
        //二维码
        ImageLoader2.getInstance().loadImage(mContext, ActivityNotes.getWechatCode(), activityQrCode);
        //店铺名称
        activityShopName.setText(String.format(getResources().getString(R.string.cloud_share_shop_name), UserInfoCache.getInstance().getCurrentUser().getUserAgentName()));
    }

    public final void setupShareMenu() {
        //设置分享列表
        String[] shareNames = getResources().getStringArray(R.array.share_dialog_menu);
        // Icons are paired with names by index. The click switch below assumes 0 = save image, 1 =
        // WeChat friend, 2 = share image, and the name array must not be longer than this icon
        // array.
        int[] shareIcon = new int[]{R.drawable.ic_svg_save_hpoto, R.drawable.ic_svg_wechat_friend, R.drawable.ic_svg_circle_of_friends};
        for (int i = 0; i < shareNames.length; i++) {
            ShareLogoBean logoBean = new ShareLogoBean(shareIcon[i], shareNames[i]);
            shareLogos.add(logoBean);
        }
        //适配器
        BaseRecyclerAdapter<ShareLogoBean> adapter = new ShareLogoAdapter(shareLogos);
        //布局管理器
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        shareList.setLayoutManager(layoutManager);
        shareList.setAdapter(adapter);
        // Every tap, including positions outside 0 to 2, ends with finish(), so the sheet is
        // always closed after a choice.
        adapter.setOnItemClickListener((position, data, parentView) -> {
            switch (position) {
                case 0:
                    //保存图片
                    boolean isAct = "activity".equals(layoutType);
                    // This captures whichever poster layout matches layoutType, which is the one
                    // made visible in initView.
                    ViewUtils.saveViewImage(mContext, isAct ? activityLayout : goodsLayout);
                    ToastUtils.show(getResources().getString(R.string.save_success));
                    break;
                case 1:
                    //微信好友
                    if ("activity".equals(layoutType)) {
                        //微信分享活动链接
                        WeChatShareHelper.getInstance(this).shareMiniProgramByType(ActivityNotes.getContentType(), ActivityNotes.getHref(), activityId, layoutType, shareTitle, shareIntro, imageUrl);
                    } else {
                        //微信分享商品链接
                        WeChatShareHelper.getInstance(this).shareMiniProgramWithType(activityId, layoutType, shopCode, shareTitle, shareIntro, imageUrl);
                    }
                    break;
                case 2:
                    //微信朋友圈
                    boolean isAct1 = "activity".equals(layoutType);
                    WeChatShareHelper.getInstance(this).shareImageToSession(isAct1 ? activityLayout : goodsLayout);
                    break;
                default:
                    break;
            }
            finish();
        });
    }

    /**
     * 显示商品布局
     */
    public final void showGoodsView() {
        // imageUrl here is the goods header image set in initView. The price is shown through
        // String.valueOf with no currency formatting.
        goodsLayout.setVisibility(View.VISIBLE);
        //商品图片
        ImageLoader2.getInstance().loadImage(mContext, imageUrl, productImage);
        //商品名称
        productName.setText(goodsBean.getGoodsName());
        //商品价格
        productPrice.setText(String.valueOf(goodsBean.getGoodsPrice()));
        //二维码
        ImageLoader2.getInstance().loadImage(mContext, goodsBean.getWechatCode(), goodsQrCode);
        //店铺名称
        productShopName.setText(String.format(getResources().getString(R.string.cloud_share_shop_name), UserInfoCache.getInstance().getCurrentUser().getUserAgentName()));

    }

    @Override
    public void initListener() {
        super.initListener();
        //取消
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {//设置状态栏颜色
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        //设置活动布局、商品布局
        int totalH = ScreenUtils.getScreenHeight();
        RelativeLayout.LayoutParams actLp = (RelativeLayout.LayoutParams) activityLayout.getLayoutParams();
        // The margin is a quarter of the space left after the bottom bar and the poster. Example:
        // screen 2000, bar 400, poster 800 gives (2000 - 400 - 800) / 4 = 200 px. If the content
        // is taller than the screen, the result is negative.
        actLp.bottomMargin = (totalH - bottomLayout.getHeight() - activityLayout.getHeight()) / 4;
        activityLayout.setLayoutParams(actLp);
        // Both layouts are adjusted on every focus change, whichever one is visible and whether
        // focus was gained or lost.
        RelativeLayout.LayoutParams goodsLp = (RelativeLayout.LayoutParams) goodsLayout.getLayoutParams();
        goodsLp.bottomMargin = (totalH - bottomLayout.getHeight() - goodsLayout.getHeight()) / 4;
        goodsLayout.setLayoutParams(goodsLp);
    }
}
