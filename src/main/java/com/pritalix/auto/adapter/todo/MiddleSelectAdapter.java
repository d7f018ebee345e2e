/*
 * Shows InputChooseInfo options, each as a name beside a radio button that mirrors the model's
 * checked flag. The adapter keeps no selection state of its own. Changing which option is checked
 * means updating the models and rebinding.
 */
package com.pritalix.auto.adapter.todo;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.model.InputChooseBean;

import java.util.List;

/**
 * 功能: 列表
 */
public class MiddleSelectAdapter extends BaseRecyclerAdapter<InputChooseBean.InputChooseInfo> {
    public MiddleSelectAdapter(List<InputChooseBean.InputChooseInfo> dataList) {
        super(dataList);
    }

    @Override
    public ViewHolder<InputChooseBean.InputChooseInfo> createViewHolder(View view, int viewType) {
        return new SelectViewHolder(view);
    }

    @Override
    public int getLayoutId(int position, InputChooseBean.InputChooseInfo inputChooseInfo) {
        return R.layout.item_customer;
    }

    static class SelectViewHolder extends ViewHolder<InputChooseBean.InputChooseInfo> {

        private TextView tv_select_name;
        private RadioButton radioButton;

        public SelectViewHolder(View itemView) {
            super(itemView);
            tv_select_name = itemView.findViewById(R.id.tv_see_details);
            radioButton = itemView.findViewById(R.id.radioButton);
        }


        @Override
        public void onBind(InputChooseBean.InputChooseInfo inputChooseInfo) {
            tv_select_name.setText(inputChooseInfo.getName());
            // setChecked runs on every bind, so a recycled radio button is reset to this model's
            // state and never keeps an earlier row's check.
            radioButton.setChecked(inputChooseInfo.isChecked());
        }
    }
}
