/*
 * Shows appointment records as rows with avatar, customer name, serve item, submit time and slot,
 * a level tag and a status tag. Views are reached through the base holder's lookup and bind
 * helpers rather than cached fields.
 */
package com.pritalix.auto.adapter.todo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import com.cy.common.utils.CommonLogic;
import com.cy.common.utils.GlideUtil;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.Data;

import java.util.List;

/**
 * 添加工时记录适配器
 */

public class TimeRecordAdapter extends BaseRecyclerAdapter<Data> {

    public TimeRecordAdapter(List<Data> list) {
        super(list);
    }

    @Override
    public ViewHolder<Data> createViewHolder(View itemView, int viewType) {
        return new VH(itemView);
    }

    @Override
    public int getLayoutId(int position, Data data) {
        return R.layout.item_test;
    }

    static class VH extends ViewHolder<Data> {

        public VH(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(Data data) {
            // A null item skips every binding step below.
            if (data != null) {
                ImageView imageView = getImageView(R.id.iv_avatar);
                GlideUtil.getInstance().Load(mContext, data.getCustomerImg(), imageView, 0);
                bindTextView(R.id.tv_multi_select_dialog_sure, data.getCustomerName());
                String serveItem = data.getServeItem();
                // A missing serve item falls back to the fixed label 其他 before the type prefix is
                // added, so the row never shows the text null.
                if (serveItem == null) {
                    serveItem = "其他";
                }
                serveItem = "预约类型：" + serveItem;

                bindTextView(R.id.tv_right_title, serveItem);
                // Two tab characters separate the appointment time from the time section.
                String dateTime = "提交时间：" + data.getAppointmentTime() + "\t\t" + data.getTimeSection();
                bindTextView(R.id.tv_recommended_name, dateTime);
                int level = data.getLevel();
                TextView tvLevel = getTextView(R.id.tv_left_title);
                // Concatenating with an empty string turns the int level into its decimal text, so
                // 3 becomes "3", before CommonLogic styles the tag.
                CommonLogic.getInstance().setLevel(tvLevel, "" + level);
                int states = data.getAppointmentStatus();
                TextView textView = getTextView(R.id.tv_shopping_cart_title);
                CommonLogic.getInstance().setOrderStates(textView, states);
            }
        }
    }
}
