/*
 * Binds cloud orders into rows that show an image, the goods name, the quantity, the pay time and
 * a status tag. The holder writes through the base holder's id-based helpers instead of cached
 * view fields. It maps deliver status codes 1 to 4 to a label and a tag colour, with a fallback
 * label for any other code.
 */
package app.adapter.mellelor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.CloudOrderDetailsBean;

import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoader2;

import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter<CloudOrderDetailsBean> {

    public OrderListAdapter(List<CloudOrderDetailsBean> data) {
        super(data);
    }

    @Override
    public ViewHolder<CloudOrderDetailsBean> createViewHolder(View itemView, int type) {
        return new OrderViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int itemViewType, CloudOrderDetailsBean cloudOrderDetailsBean) {
        return R.layout.item_shopping_order;
    }

    public static class OrderViewHolder extends ViewHolder<CloudOrderDetailsBean> {

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(CloudOrderDetailsBean item) {
            ImageLoader2.getInstance().loadImage(context, item.getHeaderImg(), (ImageView) getView(R.id.iv_order_image), 0);
            setText(R.id.tv_order_name, item.getGoodsName());
            setText(R.id.tv_order_count, "数量：" + item.getPayGoodsNum());
            setText(R.id.tv_order_time, "支付时间：" + item.getPayTime());
            String statusStr = null;
            // Gray is the default tag, and only statuses 1 and 2 turn it gold; status 3 shows the
            // already-delivered label on gray, and status 9 shows the no-status label on gray.
            int resId = R.drawable.status_tag_gray;
            switch (item.getDeliverStatus()) {
                case 1:
                    statusStr = context.getResources().getString(R.string.cloud_order_wait_delivery);
                    resId = R.drawable.status_tag_gold;
                    break;
                case 2:
                    statusStr = context.getResources().getString(R.string.order_wait_delivery);
                    resId = R.drawable.status_tag_gold;
                    break;
                case 3:
                    statusStr = context.getResources().getString(R.string.cloud_order_already_delivery);
                    break;
                case 4:
                    statusStr = context.getResources().getString(R.string.order_already_delivery);
                    break;
                default:
                    statusStr = context.getResources().getString(R.string.cloud_nothing_order_statues);
                    break;
            }
            setText(R.id.tv_status, statusStr);
            // The background is set on every bind, so a recycled row that was gold goes back to
            // gray when the new item needs it.
            getTextView(R.id.tv_status).setBackgroundResource(resId);
        }
    }
}
