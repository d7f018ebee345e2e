/*
 * Shows vehicle detection menu entries as rows with an icon and a name, both stored on the item as
 * resource ids. The holder resolves its views once in the constructor, and onBind sets the image
 * resource and the text resource.
 */
package com.pritalix.auto.adapter.todo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.VehicleDetectMenu;

import java.util.List;

public class VehicleDetectAdapter extends BaseRecyclerAdapter<VehicleDetectMenu> {

    public VehicleDetectAdapter(List<VehicleDetectMenu> list) {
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

        public DetectViewHolder(View itemView) {
            super(itemView);
            iv_menu = (ImageView) itemView.findViewById(R.id.iv_menu);
            tv_menu_name = (TextView) itemView.findViewById(R.id.tv_menu_name);
            tv_question = (TextView) itemView.findViewById(R.id.tv_product_shop_name);
        }

        @Override
        public void onBind(VehicleDetectMenu data) {
            // Both getters feed resource-id setters. setText(int) resolves its argument as a
            // string resource, so getTextResource must return a valid string id.
            iv_menu.setImageResource(data.getImgResource());
            tv_menu_name.setText(data.getTextResource());
            data.getProblemCount();
        }
    }
}
