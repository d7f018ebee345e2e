/*
 * Shows vehicle detection menu entries as rows with an icon, a name and a detection result line.
 * The item's problem count selects both the result text and its colour. A count of -1 means not
 * yet checked, 0 means checked with nothing found, and any other count is written into a message
 * with that number.
 */
package com.pritalix.auto.adapter.todo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.VehicleDetectMenu;

import java.util.List;
import java.util.Locale;

public class VehicleDetectMenuAdapter extends BaseRecyclerAdapter<VehicleDetectMenu> {

    public VehicleDetectMenuAdapter(List<VehicleDetectMenu> list) {
        super(list);
    }

    @Override
    public ViewHolder<VehicleDetectMenu> createViewHolder(View itemView, int viewType) {
        return new DetectViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int position, VehicleDetectMenu data) {
        return R.layout.item_user_test;
    }

    static class DetectViewHolder extends ViewHolder<VehicleDetectMenu> {

        private ImageView iv_menu;
        private TextView tv_menu_name;
        private TextView tv_question;

        DetectViewHolder(View itemView) {
            super(itemView);
            iv_menu = (ImageView) itemView.findViewById(R.id.iv_menu);
            tv_menu_name = (TextView) itemView.findViewById(R.id.tv_menu_name);
            tv_question = (TextView) itemView.findViewById(R.id.tv_product_shop_name);
        }

        @Override
        public void onBind(VehicleDetectMenu data) {
            iv_menu.setImageResource(data.getImgResource());
            tv_menu_name.setText(data.getTextResource());
            // Every branch sets both text and colour, so a reused row never keeps the colour of a
            // previous item.
            switch (data.getProblemCount()) {
                case -1:
                    tv_question.setText("未检测");
                    tv_question.setTextColor(mContext.getResources().getColor(R.color.color_999));
                    break;
                case 0:
                    tv_question.setText("已检测，正常");
                    tv_question.setTextColor(mContext.getResources().getColor(R.color.color_333));
                    break;
                default:
                    // For a count of 3 the message reads 检测出3个问题. Negative counts other than -1
                    // also land here and are printed unchanged.
                    tv_question.setText(String.format(Locale.CHINA, "检测出%d个问题", data.getProblemCount()));
                    tv_question.setTextColor(mContext.getResources().getColor(R.color.mainActivity));
                    break;
            }
        }
    }
}
