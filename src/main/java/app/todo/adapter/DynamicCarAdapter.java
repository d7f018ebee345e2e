/*
 * Shows a timeline-like list of car events, each row with a time and an event text. The base
 * adapter holds the list and builds each row from item_car_dynamic, using createViewHolder. The
 * holder finds its two text views once and fills them from DynamicCarInfo on each bind.
 */
package app.todo.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.adapter.BaseRecyclerAdapter;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.DynamicCarInfo;

import java.util.List;

public class DynamicCarAdapter extends BaseRecyclerAdapter<DynamicCarInfo> {
    public DynamicCarAdapter(List<DynamicCarInfo> list) {
        super(list);
    }
    public static class DynamicCarHolder extends BaseRecyclerAdapter.ViewHolder<DynamicCarInfo> {
        public TextView timeView;
        public TextView statusView;
        public DynamicCarHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_dynamic_time);
            statusView = itemView.findViewById(R.id.tv_dynamic_status);
        }
        @Override
        public void onBind(DynamicCarInfo data) {
            timeView.setText(data.getTime());
            // The status line shows the event text from getDynamic, not a status code.
            statusView.setText(data.getDynamic());
        }
    }
    @Override
    public ViewHolder<DynamicCarInfo> createViewHolder(View itemView, int viewType) {
        return new DynamicCarHolder(itemView);
    }
    @Override
    public int getLayoutId(int viewType, DynamicCarInfo dynamicCarInfo) {
        return R.layout.item_car_dynamic;
    }
}
