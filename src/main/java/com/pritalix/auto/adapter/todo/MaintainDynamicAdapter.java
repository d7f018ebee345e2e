/*
 * Shows DynamicCarInfo entries, each as a row with its time text and its dynamic status text.
 * Every position uses the same layout.
 */
package com.pritalix.auto.adapter.todo;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.DynamicCarInfo;

import java.util.List;

/**
 * 功能: 适配器
 */
public class MaintainDynamicAdapter extends BaseRecyclerAdapter<DynamicCarInfo> {
    public MaintainDynamicAdapter(List<DynamicCarInfo> dataList) {
        super(dataList);
    }

    @Override
    public ViewHolder<DynamicCarInfo> createViewHolder(View view, int viewType) {
        return new DynamicViewHolder(view);
    }

    @Override
    public int getLayoutId(int position, DynamicCarInfo dynamicCarInfo) {
        // A single layout is used for every row, so createViewHolder ignores viewType and always
        // builds a DynamicViewHolder.
        return R.layout.item_cancle_order;
    }

    static class DynamicViewHolder extends ViewHolder<DynamicCarInfo> {
        private TextView tv_dynamic_time;
        private TextView tv_dynamic_status;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            tv_dynamic_time = itemView.findViewById(R.id.tv_dialog_title);
            tv_dynamic_status = itemView.findViewById(R.id.tv_detection_time);
        }

        @Override
        public void onBind(DynamicCarInfo dynamicCarInfo) {
            // The time and status strings are shown exactly as the model holds them, with no
            // formatting.
            tv_dynamic_time.setText(dynamicCarInfo.getTime());
            tv_dynamic_status.setText(dynamicCarInfo.getDynamic());
        }
    }
}
