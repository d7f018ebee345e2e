/*
 * Shows a single-choice list where each row shows an option name and a radio button ticked from
 * the option's own checked flag. The base adapter holds the list and asks createViewHolder and
 * getLayoutId for the holder and layout. All rows use item_dialog_middle_select.
 */
package app.todo.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.adapter.BaseRecyclerAdapter;

import com.pritalix.auto.R;
import com.pritalix.auto.model.InputChooseBean;

import java.util.List;

public class ChooseAdapter extends BaseRecyclerAdapter<InputChooseBean.InputChooseInfo> {
    public ChooseAdapter(List<InputChooseBean.InputChooseInfo> list) {
        super(list);
    }
    /**
     * Looks up the name text and radio button once per holder, and reuses them on every bind.
     */
    public static class ChooseHolder extends BaseRecyclerAdapter.ViewHolder<InputChooseBean.InputChooseInfo> {
        public TextView nameView;
        public RadioButton checkBox;
        public ChooseHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_select_name);
            checkBox = itemView.findViewById(R.id.radioButton);
        }
        @Override
        public void onBind(InputChooseBean.InputChooseInfo data) {
            nameView.setText(data.getName());
            // The button state is taken only from the data, so which option is ticked has to be
            // changed in the list items before the rows are rebound.
            checkBox.setChecked(data.isChecked());
        }
    }
    @Override
    public ViewHolder<InputChooseBean.InputChooseInfo> createViewHolder(View itemView, int viewType) {
        return new ChooseHolder(itemView);
    }
    @Override
    public int getLayoutId(int layoutId, InputChooseBean.InputChooseInfo ChooseInfo) {
        int id = R.layout.item_dialog_middle_select;
        return id;
    }
}
