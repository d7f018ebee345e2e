/*
 * Bottom share sheet for one goods item. start packs the NewReleasesBean and a layout type.
 * initData reads both and binds them into the views that createShareContent assigned. Option 0
 * saves the goods layout as an image, 1 shares a WeChat mini program and 2 shares the layout as an
 * image. Options 1 and 2 call requestShare first, and the sheet then closes.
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
import com.pritalix.auto.model.mellelor.NewReleasesBean;

import app.util.ImageLoader2;
import app.util.ViewUtils;
import com.cy.common.utils.ToastUtils;
import app.detect.model.UserInfoCache;
import app.ui.FastClickGuard;
import app.ui.WeChatShareHelper;

/**
 * 云店新品和热销中的商品弹窗分享
 */
public class CloudGoodsShareActivity extends BaseBottomCloudShareActivity {

    private ConstraintLayout itemLayout;
    private ImageView productImage;
    private ImageView qrCodeView;
    private TextView productNameView;
    private TextView productPriceView;
    private TextView shopNameView;

    private NewReleasesBean goods;
    /**
     * Read from the intent. start always sets it to "goods", and it is forwarded to
     * shareMiniProgramWithType.
     */
    private String layoutType;


    public static void start(Context context, NewReleasesBean bean){
        Intent intent = new Intent(context, CloudGoodsShareActivity.class);
        intent.putExtra("goods", bean);
        // This value reaches shareMiniProgramWithType through layoutType.
        intent.putExtra("layout_type", "goods");
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        goods = getIntent().getParcelableExtra("goods");
        layoutType = getIntent().getStringExtra("layout_type");
        bindGoodsInfo();
    }

    private void bindGoodsInfo(){
        // itemLayout is made visible before binding because both image capture paths save or share
        // it.
        itemLayout.setVisibility(View.VISIBLE);
        ImageLoader2.getInstance().loadImage(mContext, goods.getHeaderImg(), productImage);
        productNameView.setText(goods.getGoodsName());
        // String.valueOf prints the raw price with no currency symbol added.
        productPriceView.setText(String.valueOf(goods.getGoodsPrice()));
        ImageLoader2.getInstance().loadImage(mContext, goods.getWechatCode(), qrCodeView);
        // Unlike the card sheet, the shop name comes from the current user's agent name, not from
        // the bean.
        shopNameView.setText(String.format(getResources().getString(R.string.cloud_share_shop_name), UserInfoCache.getInstance().getCurrentUser().getUserAgentName()));
    }


    @Override
    public void onShareItemSelected(int position) {
        // Taps repeated within 1000 ms are dropped, and finish is skipped too.
        if(FastClickGuard.isFastClick(1000)) {
            return;
        }
        switch (position){
            case 0:
                // Only itemLayout is captured, not the whole inflated root.
                ViewUtils.saveViewImage(mContext, itemLayout);
                ToastUtils.show(getResources().getString(R.string.save_success));
                break;
            case 1:
                // requestShare runs before the WeChat share on both share options but is not
                // called when saving.
                requestShare("", String.valueOf(goods.getGoodsCode()), "", 2);
                // The goods code and shop code are converted to strings, and the header image is
                // passed along with them.
                WeChatShareHelper.getInstance(this).shareMiniProgramWithType(String.valueOf(goods.getGoodsCode()), layoutType, String.valueOf(goods.getShopCode()), goods.getGoodsName(), "", goods.getHeaderImg());
                break;
            case 2:
                requestShare("", String.valueOf(goods.getGoodsCode()), "", 2);
                WeChatShareHelper.getInstance(this).shareImageToSession(itemLayout);
                break;
        }
        // Every position that passes the click guard closes the sheet.
        finish();
    }

    @Override
    public View createShareContent(FrameLayout container) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_cloud_goods_share_layout
                , container, false);
        // itemLayout is the region that the save and image-share options capture.
        itemLayout = rootView.findViewById(R.id.cl_goods_layout);
        productImage = rootView.findViewById(R.id.iv_product);
        qrCodeView = rootView.findViewById(R.id.iv_goods_qrcode);
        productNameView = rootView.findViewById(R.id.tv_product_name);
        productPriceView = rootView.findViewById(R.id.tv_product_price);
        shopNameView = rootView.findViewById(R.id.tv_product_shop_name);
        return rootView;
    }

}
