/*
 * Shows the vehicle inspection menu as RecyclerView rows, each VehicleDetectMenu supplying an icon
 * resource, a name text resource and a problem count. The holder looks up its three views once.
 * Each bind maps the count to a result line whose text and color give the inspection state.
 */
package app.todo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.VehicleDetectMenu;

import app.adapter.BaseRecyclerAdapter;

import java.util.List;
import java.util.Locale;

/**
 * 爱车检测目录适配器
 */

public class VehicleMenuAdapter extends BaseRecyclerAdapter<VehicleDetectMenu> {
    public VehicleMenuAdapter(List<VehicleDetectMenu> data) {
        super(data);
    }

    @Override
    public int getLayoutId(int position, VehicleDetectMenu obj) {
        return R.layout.item_vehicle_detect_menu;
    }

    @Override
    public ViewHolder<VehicleDetectMenu> createViewHolder(View view, int type) {
        return new VehicleMenuHolder(view);
    }

    public static class VehicleMenuHolder extends ViewHolder<VehicleDetectMenu> {
        public ImageView icon;
        public TextView name, question;

        public VehicleMenuHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_menu);
            name = itemView.findViewById(R.id.tv_menu_name);
            question = itemView.findViewById(R.id.tv_question);
        }

        @Override
        public void onBind(VehicleDetectMenu data) {
            // Both values are resource ids, so setText(int) resolves the name from the string
            // resources.
            icon.setImageResource(data.getImgResource());
            name.setText(data.getTextResource());

            // -1 means not yet inspected and shows grey text, and 0 means inspected with no
            // problems and shows dark text. Every other count is shown in red with its number,
            // e.g. 3 gives 检测出3个问题.
            switch (data.getProblemCount()) {
                case -1:
                    question.setText("未检测");
                    question.setTextColor(context.getResources().getColor(R.color.color_999));
                    break;
                case 0:
                    question.setText("已检测，正常");
                    question.setTextColor(context.getResources().getColor(R.color.color_333));
                    break;
                default:
                    question.setText(String.format(Locale.CHINA, "检测出%d个问题", data.getProblemCount()));
                    question.setTextColor(context.getResources().getColor(R.color.main_red));
                    break;
            }
        }
    }
}
