/*
 * Lays out ProductInfo entries in cells whose side margins alternate between even and odd adapter
 * positions. Each product image is a square sized from the screen width. Each cell shows the
 * product name, the used and unused counts, and the image loaded through Glide.
 */
package com.pritalix.auto.adapter.todo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import app.adapter.BaseRecyclerAdapter;
import app.util.CommonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.ProductInfo;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import java.util.List;
import java.util.Locale;

/**
 * 功能: 产品
 */
public class ProductAdapter extends BaseRecyclerAdapter<ProductInfo> {


    public ProductAdapter(List<ProductInfo> dataList) {
        super(dataList);
    }

    @Override
    public ViewHolder<ProductInfo> createViewHolder(View view, int viewType) {
        return new ProductViewHolder(view);
    }

    @Override
    public int getLayoutId(int position, ProductInfo productInfo) {
        return R.layout.item_order_status_layout;
    }

    static class ProductViewHolder extends ViewHolder<ProductInfo> {

        private RoundRectImageView iv_product;
        private TextView tv_product_name;
        private TextView tv_wait_delivery;
        private TextView tv_already_delivery;

        ProductViewHolder(View itemView) {
            super(itemView);
            iv_product = itemView.findViewById(R.id.iv_product);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_wait_delivery = itemView.findViewById(R.id.tv_version);
            tv_already_delivery = itemView.findViewById(R.id.tv_address_book);
        }

        @Override
        public void onBind(ProductInfo productInfo) {
            // The item's layout params must be MarginLayoutParams, otherwise this cast throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // Even positions get 10dp on the left and 5dp on the right, and odd positions the
            // mirror. So position 0 gets left 10dp and right 5dp, and position 1 gets left 5dp and
            // right 10dp.
            params.leftMargin = getAdapterPosition() % 2 == 0 ? CommonUtils.dpToPx(10) : CommonUtils.dpToPx(5);
            params.rightMargin = getAdapterPosition() % 2 == 0 ? CommonUtils.dpToPx(5) : CommonUtils.dpToPx(10);
            itemView.setLayoutParams(params);
            ViewGroup.LayoutParams params1 = iv_product.getLayoutParams();
            // Each side is half of the screen width minus 90dp. For example, 1080px with 90dp as
            // 270px gives (1080 - 270) / 2 = 405px for both width and height.
            params1.width = params1.height = (ScreenUtils.getScreenWidth() - CommonUtils.dpToPx(90)) / 2;
            iv_product.setLayoutParams(params1);
            tv_product_name.setText(productInfo.getGoodsname());
            // "%s" only turns each count into its string form, so the locale does not change the
            // digits shown.
            tv_already_delivery.setText(String.format(Locale.CHINA, "%s", productInfo.getUsedNum()));
            tv_wait_delivery.setText(String.format(Locale.CHINA, "%s", productInfo.getNotUseNum()));
            // Glide is bound to mContext and loads the goods image URL directly into iv_product.
            Glide.with(mContext).load(productInfo.getGoodsImg()).into(iv_product);
        }
    }
}
