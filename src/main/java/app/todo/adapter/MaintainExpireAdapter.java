/*
 * Shows customers whose maintenance is due, each row in a ListItem widget with the picture, name,
 * level, car model and due date. The base adapter inflates item_maintain_expire and builds a
 * MaintainExpireHolder for each row. The status area is hidden once per holder when it is created,
 * and onBind fills the other fields.
 */
package app.todo.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.adapter.BaseRecyclerAdapter;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.MaintainInfo;
import com.pritalix.auto.ui.widget.ListItem;

import java.util.List;

public class MaintainExpireAdapter extends BaseRecyclerAdapter<MaintainInfo> {
    public MaintainExpireAdapter(List<MaintainInfo> list) {
        super(list);
    }

    public class MaintainExpireHolder extends BaseRecyclerAdapter.ViewHolder<MaintainInfo> {
        public ListItem listItem;
        public MaintainExpireHolder(@NonNull View itemView) {
            super(itemView);
            listItem = itemView.findViewById(R.id.li_maintain_expire);
            // Hidden in the constructor rather than in onBind, since no row here ever shows it.
            // The setting stays with the holder when it is reused.
            listItem.setStatusVisibility(View.GONE);
        }

        @Override
        public void onBind(MaintainInfo data) {
            listItem.setUserImg(data.getImgUrl());
            listItem.setName(data.getCustomerName());
            listItem.setLevel(data.getLevelName());
            // The car model is shown after a fixed label, so a null model is formatted as the text
            // "null".
            listItem.setMiddle(String.format("车型：%s", data.getCarStyle()));
            listItem.setBottom(String.format("保养到期：%s", data.getProtectDate()));
            // setUserImg is called twice; this later call, with the customer image, comes after
            // the one with getImgUrl.
            listItem.setUserImg(data.getCustomerImg());
        }
    }

    @Override
    public MaintainExpireHolder createViewHolder(View itemView, int viewType) {
        return new MaintainExpireHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType, MaintainInfo maintainInfo) {
        return R.layout.item_maintain_expire;
    }
}
