/*
 * Shows a list of plain question strings as a numbered list, one text view per row.
 */
package com.pritalix.auto.adapter.todo;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;

import java.util.List;
import java.util.Locale;

public class VehicleDetectQuestionAdapter extends BaseRecyclerAdapter<String> {

    public VehicleDetectQuestionAdapter(List<String> list) {
        super(list);
    }

    @Override
    public ViewHolder<String> createViewHolder(View itemView, int viewType) {
        return new QuestionViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int position, String data) {
        return R.layout.item_vehicle_detect_menu;
    }

    static class QuestionViewHolder extends ViewHolder<String> {

        private TextView tv_question;

        QuestionViewHolder(View itemView) {
            super(itemView);
            tv_question = (TextView) itemView.findViewById(R.id.tv_product_shop_name);

        }

        @Override
        public void onBind(String data) {
            // The number is the holder's adapter position plus one, so the first row reads "1."
            // followed by its text. It is computed at bind time, so it reflects the position the
            // row had when it was bound.
            tv_question.setText(String.format(Locale.CHINA, "%d.%s", getAdapterPosition() + 1, data));
        }
    }
}
