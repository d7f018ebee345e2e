/*
 * Shows a list of time sections, one row each, with the section label and its people count, and
 * reports taps on a row. Rows are inflated from widget_appointment by the base adapter, which also
 * holds the data list and the item-click listener. onBindViewHolder fills each row and attaches a
 * click handler that hands the row, its position and its TimeSection to onItemClick.
 */
package app.todo.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.TimeSection;

/**
 * 预约界面分类Adapter
 */
public class AppointmentAdapter extends BaseRecycleAdapter<TimeSection> {

    public AppointmentAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public int getLayout() {
        return R.layout.widget_appointment;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH viewHolder, final int position) {
        TimeSection bean = mList.get(position);
        // A null entry leaves the row as it was, so a recycled row keeps the text of whatever it
        // showed before.
        if (bean == null) {
            return;
        }
        final BaseVH vh = viewHolder;
        vh.setTextView(R.id.tv_time_type, bean.getTimeSection());
        // The count is turned into a string by concatenation; passing the bare int could be taken
        // as a resource id.
        vh.setTextView(R.id.tv_count, bean.getPeopleNum() + "");
        final ConstraintLayout clContent = (ConstraintLayout) vh.getViewGrounp(R.id.cl_content);
        // The position is captured when the row is bound, so the click reports the position the
        // row had at that time.
        clContent.setOnClickListener(view -> onItemClick(clContent, position, view));
    }

    private void onItemClick(ConstraintLayout currentView, int position, View v) {
        // Taps are ignored when no listener is set; otherwise the listener receives the content
        // layout, the position and the item at that position.
        if (mItemClickListener != null) {
            mItemClickListener.onItemSelect(currentView, position, mList.get(position));
        }
    }
}
