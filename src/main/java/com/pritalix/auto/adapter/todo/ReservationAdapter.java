/*
 * Shows appointment records as rows, each filling one ListItem with customer name, appointment
 * type, arrival time and slot, level, avatar and a status tag. The view holder looks up the
 * ListItem once when it is built, so each bind only writes values into it.
 */
package com.pritalix.auto.adapter.todo;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import com.cy.common.utils.CommonLogic;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.TodoAppointment;
import com.pritalix.auto.ui.widget.ListItem;

import java.util.List;

public class ReservationAdapter extends BaseRecyclerAdapter<TodoAppointment> {

    public ReservationAdapter(List<TodoAppointment> list) {
        super(list);
    }

    @Override
    public ViewHolder<TodoAppointment> createViewHolder(View itemView, int viewType) {
        return new ReservationViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int position, TodoAppointment data) {
        return R.layout.item_recommend_layout;
    }

    static class ReservationViewHolder extends ViewHolder<TodoAppointment> {

        private ListItem li_reservation;

        ReservationViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder; onBind reuses it for every item the holder later shows.
            li_reservation = (ListItem) itemView.findViewById(R.id.li_reservation);
        }

        @Override
        public void onBind(TodoAppointment data) {
            li_reservation.setName(data.getCustomerName());
            li_reservation.setMiddle(String.format("预约类型：%s", data.getServeItem()));
            // The appointment time and the time section are joined with a single space after the
            // label.
            li_reservation.setBottom(String.format("预约到店时间：%s %s", data.getAppointmentTime(), data.getTimeSection()));
            li_reservation.setLevel(data.getLevelName());
            int stats = data.getAppointmentStatus();
            TextView tvStats = getTextView(R.id.tv_shopping_cart_title);
            // CommonLogic sets the status text from the integer status. The gold background is
            // applied afterwards, whatever the status.
            CommonLogic.getInstance().setOrderStates(tvStats, stats);
            tvStats.setBackgroundResource(R.drawable.status_tag_gold);
            li_reservation.setUserImg(data.getCustomerImg());
        }

    }
}
