/*
 * Shows products as cards with an image, a name and up to two blocks of delivery counts. Each bind
 * sets the card's side margins by position parity and sizes the image as a square from the screen
 * width. The product's deliver type picks which count blocks are visible, and the counts are then
 * written only into the visible ones.
 */
package app.adapter.mellelor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.ProductAllGoodsBean;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import app.adapter.BaseRecyclerAdapter;
import app.util.CommonUtils;
import app.util.ImageLoader2;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;
import java.util.Locale;

public class ProductListAdapter extends BaseRecyclerAdapter<ProductAllGoodsBean> {

    public ProductListAdapter(List<ProductAllGoodsBean> data) {
        super(data);
    }

    @Override
    public ViewHolder<ProductAllGoodsBean> createViewHolder(View itemView, int type) {
        return new ProductViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int itemViewType, ProductAllGoodsBean productAllGoodsBean) {
        return R.layout.item_product;
    }

    public static class ProductViewHolder extends ViewHolder<ProductAllGoodsBean> {

        public RoundRectImageView productImage;
        public TextView goodsNameText;
        public RelativeLayout shipmentsLayout;
        public TextView waitDeliveryText;
        public TextView alreadyDeliveryText;
        public RelativeLayout deliveryLayout;
        public TextView deliveryWaitText;
        public TextView deliveryAlreadyText;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.iv_product);
            goodsNameText = itemView.findViewById(R.id.tv_order_time);
            shipmentsLayout = itemView.findViewById(R.id.rl_shipments);
            waitDeliveryText = itemView.findViewById(R.id.tv_wait_delivery);
            alreadyDeliveryText = itemView.findViewById(R.id.tv_already_delivery);
            deliveryLayout = itemView.findViewById(R.id.rl_delivery);
            deliveryWaitText = itemView.findViewById(R.id.tv_delivery_wait_delivery);
            deliveryAlreadyText = itemView.findViewById(R.id.tv_delivery_already_delivery);
        }

        @Override
        public void onBind(ProductAllGoodsBean item) {
            ImageLoader2.getInstance().loadImage(context, item.getHeaderImg(), productImage);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // Even positions get 10dp left and 5dp right, odd positions the reverse, so positions
            // 0 and 1 sit 10dp from the outer edges with 5dp + 5dp between them. The cast needs
            // the parent to supply margin-capable layout params.
            lp.leftMargin = getAdapterPosition() % 2 == 0 ? CommonUtils.dpToPx(10f) : CommonUtils.dpToPx(5f);
            lp.rightMargin = getAdapterPosition() % 2 == 0 ? CommonUtils.dpToPx(5f) : CommonUtils.dpToPx(10f);
            itemView.setLayoutParams(lp);
            ViewGroup.LayoutParams layoutParams = productImage.getLayoutParams();
            // Width and height both become half of the screen width minus 90dp. On a 1080-pixel
            // screen where 90dp is 270 pixels, each side is (1080 - 270) / 2 = 405 pixels, and
            // integer division drops any odd pixel.
            layoutParams.height = layoutParams.width = (ScreenUtils.getScreenWidth() - CommonUtils.dpToPx(90f)) / 2;
            productImage.setLayoutParams(layoutParams);
            goodsNameText.setText(item.getGoodsName());
                // Type 1 shows only the shipments block, 2 only the delivery block, and 3 both;
                // any other value leaves both blocks with the visibility the view already had.
                switch (item.getDeliverType()) {
                    case 1:
                        shipmentsLayout.setVisibility(View.VISIBLE);
                        deliveryLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        shipmentsLayout.setVisibility(View.GONE);
                        deliveryLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        shipmentsLayout.setVisibility(View.VISIBLE);
                        deliveryLayout.setVisibility(View.VISIBLE);
                        break;
                }
            // Counts are written only into visible blocks, so a hidden block keeps whatever text
            // it last received.
            if (shipmentsLayout.getVisibility() == View.VISIBLE) {
                alreadyDeliveryText.setText(String.format(Locale.CHINA, "%s", item.getYthNum()));
                waitDeliveryText.setText(String.format(Locale.CHINA, "%s", item.getDthNum()));
            }
            if (deliveryLayout.getVisibility() == View.VISIBLE) {
                deliveryWaitText.setText(String.format(Locale.CHINA, "%s", item.getDfhNum()));
                deliveryAlreadyText.setText(String.format(Locale.CHINA, "%s", item.getYfhNum()));
            }
        }
    }
}
