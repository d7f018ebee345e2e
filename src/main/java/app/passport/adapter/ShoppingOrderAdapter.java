/*
 * Shows shopping orders through BaseRecyclerAdapter, which takes its holder from createViewHolder
 * and its layout from getLayoutId. Both ignore the view type and the item, so every row uses
 * ShoppingOrderHolder with one layout. The holder's onBind fills the goods image, name, quantity,
 * booking time and a pickup status tag.
 */
package app.passport.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.ShoppingOrderBean;

import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoader2;

import java.util.List;

public class ShoppingOrderAdapter extends BaseRecyclerAdapter<ShoppingOrderBean> {

    public ShoppingOrderAdapter(List<ShoppingOrderBean> data) {
        super(data);
    }

    public static class ShoppingOrderHolder extends ViewHolder<ShoppingOrderBean> {

        public ShoppingOrderHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(ShoppingOrderBean data) {
            ImageLoader2.getInstance().loadImage(context, data.getGoodsImgs(), getView(R.id.iv_order_image), 0);
            setText(R.id.tv_order_brand, data.getGoodsName());
            setText(R.id.tv_order_number, "数量：" + data.getOrderNumber());
            setText(R.id.tv_order_time, "预约时间：" + data.getSubscribeTime());
            // Both branches set the text and the background, so a recycled row never keeps the
            // other state. Taken orders get the gray tag and the rest get the gold one.
            if (data.isTakeStatus()) {
                setText(R.id.tv_status, "已提货");
                getTextView(R.id.tv_status).setBackgroundResource(R.drawable.status_tag_gray);
            } else {
                setText(R.id.tv_status, "待提货");
                getTextView(R.id.tv_status).setBackgroundResource(R.drawable.status_tag_gold);
            }
        }
    }

    @Override
    public ViewHolder<ShoppingOrderBean> createViewHolder(View view, int type) {
        return new ShoppingOrderHolder(view);
    }

    @Override
    public int getLayoutId(int viewType, ShoppingOrderBean data) {
        return R.layout.item_shopping_order;
    }


}
