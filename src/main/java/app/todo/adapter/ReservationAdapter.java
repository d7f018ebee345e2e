/*
 * Shows appointment rows with customer picture, name, appointment type, arrival time, level tag,
 * unread dot and status tag. The base adapter inflates item_list and builds one ReservationHolder
 * per row. The holder keeps no view fields and looks each view up by id on every bind through base
 * class helpers. OrderStatusHelper handles the text and look of the level and status tags.
 */
package app.todo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoader2;
import app.util.OrderStatusHelper;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.TodoAppointment;

import java.util.List;

public class ReservationAdapter extends BaseRecyclerAdapter<TodoAppointment> {
    public ReservationAdapter(List<TodoAppointment> list) {
        super(list);
    }
    public static class ReservationHolder extends BaseRecyclerAdapter.ViewHolder<TodoAppointment> {
        public ReservationHolder(@NonNull View itemView) {
            super(itemView);
        }
        @Override
        public void onBind(TodoAppointment data) {
            ImageView imageView = getImageView(R.id.iv_user_heading);
            // The extra 0 argument is passed to ImageLoader2 along with the URL and the target
            // view.
            ImageLoader2.getInstance().loadImage(context, data.getCustomerImg(), imageView, 0);
            setText(R.id.tv_name, data.getCustomerName());
            // A null service item is shown as "其他" after the type label.
            setText(R.id.tv_middle, "预约类型：" + (data.getServeItem() != null ? data.getServeItem() : "其他"));
            // The date and the time section are separated by two tab characters, so "2" and "AM"
            // come out with tab spacing between them.
            setText(R.id.tv_bottom, "预约到店时间：" + data.getAppointmentTime() + "\t\t" + data.getTimeSection());
            // 显示等级信息
            String levelName = data.getLevel();
            TextView tvLevel = getTextView(R.id.tv_level);
            OrderStatusHelper.getInstance(context).setLevelText(tvLevel, levelName);
            // The unread dot is driven by getFlag, despite the variable's name.
            int isread = data.getFlag();
            View vUnread = getView(R.id.v_unread);
            // Flag 0 hides the dot and 1 shows it. Any other value leaves the visibility a
            // recycled row already had.
            if (isread == 0) {
                vUnread.setVisibility(View.GONE);
            } else if (isread == 1) {
                vUnread.setVisibility(View.VISIBLE);
            }

            // 显示预约状态
            int status = data.getAppointmentStatus();
            TextView statusView = getTextView(R.id.tv_status);
            // The status code is passed as an int, and the helper sets the text on the view.
            OrderStatusHelper.getInstance(context).setStatusText(statusView, status);
        }
    }

    @Override
    public ViewHolder<TodoAppointment> createViewHolder(View itemView, int viewType) {
        return new ReservationHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType, TodoAppointment categoryItem) {
        return R.layout.item_list;
    }
}
