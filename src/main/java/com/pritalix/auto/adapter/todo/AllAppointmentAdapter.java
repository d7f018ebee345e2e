/*
 * Lists TimeSection rows, each showing its time text and its people count. A tap on a row's
 * content area goes to the item click listener inherited from BaseRecycleAdapter, along with that
 * row's position and TimeSection.
 */
package com.pritalix.auto.adapter.todo;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.TimeSection;

/**
 * Description：全部预约 整车外出及修  时间Adapter
 */

public class AllAppointmentAdapter extends BaseRecycleAdapter<TimeSection> {
    public AllAppointmentAdapter(Activity activity) {
        super(activity);
    }


    @Override
    protected int getLayout() {
        return R.layout.view_title_bar;
    }

    @Override
    public void onBindViewHolder(BaseVH holder, int position) {
        TimeSection timeSection = mList.get(position);
        if (timeSection == null) return;

        holder.setTextView(R.id.tv_time, timeSection.getTimeSection());
        // Concatenating with an empty string turns the numeric people count into its decimal text.
        holder.setTextView(R.id.tv_cost_amount, timeSection.getPeopleNum() + "");

        ConstraintLayout cl_content = (ConstraintLayout) holder.getViewGrounp(R.id.cl_content);

        // The click uses the position captured at bind time, and reads mList again at that index
        // when the tap happens.
        cl_content.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemSelect(cl_content,position, mList.get(position));
            }
        });
    }
}
