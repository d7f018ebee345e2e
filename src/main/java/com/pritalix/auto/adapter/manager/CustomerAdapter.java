/*
 * Displays CustomerInfo rows with an avatar, a name carrying registration or authentication
 * suffixes, a last-visit line and an optional level label. The adapter supplies one fixed layout
 * and makes a CustomerViewHolder for each row. Its onBind reads the item's two flags to pick the
 * name text and whether the label shows. When needGroup was set, onBind also calls
 * isFirstItemInGroup and isLastItemInGroup. These compare neighbouring items' group strings in the
 * shared data list to round the corners of each group's edge rows.
 */
package com.pritalix.auto.adapter.manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.model.manager.CustomerInfo;

import java.util.List;

public class CustomerAdapter extends BaseRecyclerAdapter<CustomerInfo> {
    /**
     * False unless set through the two-argument constructor; while false, every row gets the plain
     * ripple background whatever its group.
     */
    private boolean mNeedGroup;

    public CustomerAdapter(List<CustomerInfo> dataList) {
        super(dataList);
    }

    public CustomerAdapter(List<CustomerInfo> dataList, boolean needGroup) {
        super(dataList);
        mNeedGroup = needGroup;
    }

    @Override
    public int getLayoutId(int position, CustomerInfo s) {
        return R.layout.item_custom_receive_goods_info_layout;
    }

    @Override
    public ViewHolder<CustomerInfo> createViewHolder(View view, int viewType) {
        return new CustomerViewHolder(view);
    }

    /**
     * Declared non-static so onBind can read mNeedGroup and call the adapter's grouping helpers.
     */
    class CustomerViewHolder extends ViewHolder<CustomerInfo> {
        private ImageView iv_avatar;

        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_level;
        private RelativeLayout rl_item_customer_root;



        CustomerViewHolder(View itemView) {
            super(itemView);

            rl_item_customer_root = itemView.findViewById(R.id.rl_item_customer_root);

            iv_avatar = itemView.findViewById(R.id.avatar);

            tv_name = itemView.findViewById(R.id.tv_multi_select_dialog_sure);
            tv_time = itemView.findViewById(R.id.tv_recommended_name);
            tv_level = itemView.findViewById(R.id.tv_left_title);
        }
        @Override
        public void onBind(CustomerInfo itemData) {

            int ismobileauth = itemData.getIsmobileauth();
            int isauth = itemData.getIsauth();
            // The combined case is checked first, so a customer with both flags at 0 gets both
            // suffixes.
            if (isauth == 0 && ismobileauth == 0){
                tv_name.setText(itemData.getName()+"(未注册)(未认证)");
            }else if (ismobileauth == 0){
                tv_name.setText(itemData.getName()+"(未注册)");
            }else if (isauth == 0){
                tv_name.setText(itemData.getName()+"(未认证)");
            }else {
                tv_name.setText(itemData.getName());
            }

            Glide.with(itemView.getContext())
                    .load(itemData.getHeadimg())
                    .into(iv_avatar);
            tv_time.setText(String.format("最近到店：%s", itemData.getCreatetime()));

            // The level label appears only for customers with both flags non-zero and a non-empty
            // level name. Otherwise it is hidden explicitly, so a holder bound earlier to a
            // labelled customer doesn't keep showing it.
            if (!TextUtils.isEmpty(itemData.getLevelname()) && ismobileauth != 0 && isauth !=0) {
                tv_level.setVisibility(View.VISIBLE);
                tv_level.setText(itemData.getLevelname());
            }else {
                tv_level.setVisibility(View.GONE);
            }

            int adapterPosition = getAdapterPosition();

            if(mNeedGroup) {
                // First is tested before last, so a one-item group gets only the top-rounded
                // background. With groups [A, A, B], position 0 is first (top), position 1 is last
                // of A (bottom), and position 2 starts B (top).
                if(isFirstItemInGroup(adapterPosition)){
                    rl_item_customer_root.setBackgroundResource(R.drawable.bg_pressed_ripple_top_radius_5dp);
                }else if(isLastItemInGroup(adapterPosition)) {
                    rl_item_customer_root.setBackgroundResource(R.drawable.bg_pressed_ripple_bottom_radius_5dp);
                }else {
                    rl_item_customer_root.setBackgroundResource(R.drawable.bg_pressed_ripple);
                }
            }else {
                rl_item_customer_root.setBackgroundResource(R.drawable.bg_pressed_ripple);
            }
        }
    }

    /**
     * Position 0 always starts a group; any other position starts one when its group string
     * differs from the previous item's.
     */
    private boolean isFirstItemInGroup(int position) {
        if (position == 0) {
            return true;
        }else {
            String pre = getDataList().get(position - 1).getGroup();
            String next = getDataList().get(position).getGroup();
            return !pre.equals(next);
        }
    }

    /**
     * True for the final position or an empty list; otherwise this item ends its group when the
     * next item's group string differs.
     */
    private boolean isLastItemInGroup(int position) {
        int size = getDataList().size();
        if(size == 0 || position == size - 1){
            return true;
        }
        if(size > position + 1){
            String pre = getDataList().get(position).getGroup();
            String next = getDataList().get(position + 1).getGroup();
            return !pre.equals(next);
        }
        return true;
    }
}
