/*
 * Lists inspection problem descriptions as plain strings, one numbered row each, with the number
 * taken from the row's adapter position.
 */
package app.todo.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;

import app.adapter.BaseRecyclerAdapter;

import java.util.List;
import java.util.Locale;

/**
 * 问题详情适配器
 */

public class VehicleQuestionAdapter extends BaseRecyclerAdapter<String> {
    public VehicleQuestionAdapter(List<String> data) {
        super(data);
    }

    @Override
    public int getLayoutId(int position, String obj) {
        return R.layout.item_vehicle_detect_question;
    }

    @Override
    public ViewHolder<String> createViewHolder(View view, int type) {
        return new VehicleQuestionHolder(view);
    }

    public static class VehicleQuestionHolder extends ViewHolder<String> {

        public TextView question;

        public VehicleQuestionHolder(@NonNull View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.tv_question);
        }

        @Override
        public void onBind(String data) {
            // Numbering is 1-based, so the row at position 0 with text X shows 1.X. The number
            // follows the holder's current position and changes when rows shift.
            question.setText(String.format(Locale.CHINA, "%d.%s", getAdapterPosition() + 1, data));
        }
    }
}
