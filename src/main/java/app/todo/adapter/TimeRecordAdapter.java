/*
 * Shows appointment records (Data items) in a RecyclerView with a holder that keeps no view
 * fields. On each bind it fetches views by id through the base holder's getImageView, getTextView
 * and setText helpers. The avatar loads through ImageLoader2, while the shared OrderStatusHelper
 * formats the level and the appointment status text, so those display rules live in that helper.
 */
package app.todo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.Data;

import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoader2;
import app.util.OrderStatusHelper;

import java.util.List;

public class TimeRecordAdapter extends BaseRecyclerAdapter<Data> {
    public TimeRecordAdapter(List<Data> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int i, Data data) {
        return R.layout.item_time_record;
    }

    @Override
    public ViewHolder<Data> createViewHolder(View view, int i) {
        return new TimeRecordHolder(view);
    }

    public static class TimeRecordHolder extends ViewHolder<Data> {

        public TimeRecordHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(Data data) {
            // A null item returns before any view is written.
            if (data == null) return;
            ImageView iv = getImageView(R.id.iv_avatar);
            ImageLoader2.getInstance().loadImage(context, data.getCustomerImg(), iv, 0);
            setText(R.id.tv_name, data.getCustomerName());
            // A missing service item falls back to 其他 rather than showing null.
            setText(R.id.tv_type, "预约类型：" + (data.getServeItem() != null ? data.getServeItem() : "其他"));
            // The appointment time and the time section are joined by two tabs on one line.
            String sb = "提交时间：" + data.getAppointmentTime() + "\t\t" + data.getTimeSection();
            setText(R.id.tv_time, sb);
            int level = data.getLevel();
            TextView tvLABEl = getTextView(R.id.tv_level);
            // The int level is turned into text with level + "" because the helper's level method
            // is called with a String.
            OrderStatusHelper.getInstance(context).setLevelText(tvLABEl, level + "");
            int status = data.getAppointmentStatus();
            TextView tvStatus = getTextView(R.id.tv_status);
            OrderStatusHelper.getInstance(context).setStatusText(tvStatus, status);
        }
    }
}
