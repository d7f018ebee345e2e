/*
 * Lists customers whose maintenance is due, using one ListItem widget per row. Each row shows the
 * customer image, name, level, car model and maintenance due date. The status part of each
 * ListItem is hidden once, when its holder is created.
 */
package com.pritalix.auto.adapter.todo;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.MaintainInfo;
import com.pritalix.auto.ui.widget.ListItem;

import java.util.List;

/**
 * 功能: 适配器
 */
public class MaintainExpireAdapter extends BaseRecyclerAdapter<MaintainInfo> {
    public MaintainExpireAdapter(List<MaintainInfo> dataList) {
        super(dataList);
    }

    @Override
    public MaintainViewHolder createViewHolder(View view, int viewType) {
        return new MaintainViewHolder(view);
    }

    @Override
    public int getLayoutId(int position, MaintainInfo maintainInfo) {
        return R.layout.item_main_todo;
    }

    class MaintainViewHolder extends ViewHolder<MaintainInfo> {

        private ListItem li_maintain_expire;

        MaintainViewHolder(View itemView) {
            super(itemView);
            li_maintain_expire = itemView.findViewById(R.id.li_maintain_expire);
            // The status is hidden in the constructor rather than in onBind, so it happens once
            // per holder. Since onBind never shows it again, it stays hidden when the holder is
            // reused.
            li_maintain_expire.setStatusVisibility(View.GONE);
        }

        @Override
        public void onBind(MaintainInfo maintainInfo) {
            li_maintain_expire.setUserImg(maintainInfo.getImgUrl());
            li_maintain_expire.setName(maintainInfo.getCustomerName());
            li_maintain_expire.setLevel(maintainInfo.getLevelName());
            // The car model and the due date are placed into fixed labeled templates with
            // String.format; a null value prints as the text "null".
            li_maintain_expire.setMiddle(String.format("车型：%s", maintainInfo.getCarStyle()));
            li_maintain_expire.setBottom(String.format("保养到期：%s", maintainInfo.getProtectDate()));
            li_maintain_expire.setUserImg(maintainInfo.getCustomerImg());
        }
    }
}
