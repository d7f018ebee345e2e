/*
 * Shows product tiles with a square picture, a name, a delivered count and a waiting-delivery
 * count. The base adapter builds a ProductHolder for each item from item_product. On each bind the
 * holder sets side margins from the parity of its adapter position, sizes the picture from the
 * screen width, fills the counts and loads the picture with Glide.
 */
package app.todo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.adapter.BaseRecyclerAdapter;
import app.util.CommonUtils;
import com.blankj.utilcode.util.ScreenUtils;

import com.bumptech.glide.Glide;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.ProductInfo;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import java.util.List;
import java.util.Locale;

public class ProductAdapter extends BaseRecyclerAdapter<ProductInfo> {
    public ProductAdapter(List<ProductInfo> list) {
        super(list);
    }

    @Override
    public ViewHolder<ProductInfo> createViewHolder(View itemView, int viewType) {
        return new ProductHolder(itemView);
    }
    @Override
    public int getLayoutId(int viewType, ProductInfo picType) {
        return R.layout.item_product;
    }
    public static class ProductHolder extends BaseRecyclerAdapter.ViewHolder<ProductInfo> {
        public RoundRectImageView productImage;
        public TextView nameView;
        public TextView waitDeliveryView;
        public TextView deliveredView;

        public ProductHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.iv_product);
            nameView = itemView.findViewById(R.id.tv_product_name);
            waitDeliveryView = itemView.findViewById(R.id.tv_wait_delivery);
            deliveredView = itemView.findViewById(R.id.tv_already_delivery);
        }
        @Override
        public void onBind(ProductInfo data) {
            // 设置itemView左右边距
            ViewGroup.MarginLayoutParams itemParams = (ViewGroup.MarginLayoutParams)itemView.getLayoutParams();
            // Even positions get 10dp on the left and 5dp on the right; odd positions get the
            // reverse. An even item's right margin plus the next odd item's left margin therefore
            // adds up to 10dp, which matches the outer edges.
            itemParams.leftMargin = getAdapterPosition() % 2 == 0 ? CommonUtils.dpToPx(10) : CommonUtils.dpToPx(5);
            // getAdapterPosition is read during the bind. The margins follow the position at the
            // time of binding and are not updated when items move.
            itemParams.rightMargin = getAdapterPosition() % 2 == 0 ? CommonUtils.dpToPx(5) : CommonUtils.dpToPx(10);
            itemView.setLayoutParams(itemParams);

            ViewGroup.LayoutParams imgParams = (ViewGroup.LayoutParams)productImage.getLayoutParams();
            // 宽度 = (屏幕宽度 - 90dp) / 2
            int width = (ScreenUtils.getScreenWidth() - CommonUtils.dpToPx(90)) / 2;
            // Width and height get the same value, so the picture is always square.
            imgParams.height = imgParams.width = width;
            productImage.setLayoutParams(imgParams);

            nameView.setText(data.getGoodsname());

            // The counts go through the %s format, so they appear as their string form, and a null
            // count appears as "null".
            deliveredView.setText(String.format(Locale.CHINA, "%s", data.getUsedNum()));
            waitDeliveryView.setText(String.format(Locale.CHINA, "%s", data.getNotUseNum()));
            // The picture is loaded asynchronously with the adapter context and shown once it
            // arrives.
            Glide.with(context).load(data.getGoodsImg()).into(productImage);
        }
    }
}
