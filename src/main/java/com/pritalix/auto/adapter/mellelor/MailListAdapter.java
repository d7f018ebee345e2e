/*
 * Binds MailListInfo entries to rows showing an avatar, a name and a level label, and reports taps
 * on the row or on its count label to the adapter's viewHolderClickListener. Each holder is its
 * own click listener, so both views go through the same onClick.
 */
package com.pritalix.auto.adapter.mellelor;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import com.cy.common.utils.GlideUtil;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.MailListInfo;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import java.util.List;

public class MailListAdapter extends BaseRecyclerAdapter<MailListInfo> {

    public MailListAdapter(List<MailListInfo> data) {
        super(data);
    }

    @Override
    public ViewHolder<MailListInfo> createViewHolder(View view, int viewType) {
        return new MailViewHolder(view);
    }

    @Override
    public int getLayoutId(int position, MailListInfo item) {
        return R.layout.item_list_multi_select_dialog_layout;
    }

    class MailViewHolder extends ViewHolder<MailListInfo> implements View.OnClickListener {


        private RoundRectImageView iv_avatar;
        private TextView tv_name;
        private TextView tv_level;

        public MailViewHolder(View itemView) {
            super(itemView);
            View rlItem = itemView.findViewById(R.id.rl_item);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            // The name goes into the view with id tv_multi_select_dialog_sure and the level into
            // tv_left_title, the ids this layout uses for those spots.
            tv_name = itemView.findViewById(R.id.tv_multi_select_dialog_sure);
            tv_level = itemView.findViewById(R.id.tv_left_title);
            // The count label is not kept as a field, because it only needs its click listener.
            TextView tv_register_count = itemView.findViewById(R.id.tv_register_count);
            rlItem.setOnClickListener(this);
            tv_register_count.setOnClickListener(this);
        }

        @Override
        public void onBind(MailListInfo data) {
            tv_name.setText(data.getName());
            tv_level.setText(data.getLevelname());
            GlideUtil.getInstance().loadDefault(mContext, data.getCustomerImg(), iv_avatar);
            // An empty level name hides the label instead of leaving a blank gap.
            tv_level.setVisibility(TextUtils.isEmpty(data.getLevelname()) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            if (viewHolderClickListener != null) {
                viewHolderClickListener.onItemClick(v, getAdapterPosition(), data);
            }
        }
    }
}
