/*
 * Lists write-off records, each bound into a single ListItem widget from a fixed layout. The
 * holder finds the widget once and hides its status area. onBind then copies avatar, name, level,
 * title and use time into it.
 */
package com.pritalix.auto.adapter.manager;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.model.manager.WriteOffInfo;
import com.pritalix.auto.ui.widget.ListItem;

import java.util.List;

public class WriteOffRecordAdapter extends BaseRecyclerAdapter<WriteOffInfo> {
    public WriteOffRecordAdapter(List<WriteOffInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId(int position, WriteOffInfo writeOffInfo) {
        return R.layout.item_write_off_coupon;
    }

    @Override
    public ViewHolder<WriteOffInfo> createViewHolder(View view, int viewType) {
        return new WriteOffViewHolder(view);
    }

    static class WriteOffViewHolder extends ViewHolder<WriteOffInfo> {

        private ListItem li_write_off;

        WriteOffViewHolder(View itemView) {
            super(itemView);
            li_write_off = itemView.findViewById(R.id.li_write_off);
            // Hidden once at creation, and onBind never touches the status, so it stays hidden for
            // every row.
            li_write_off.setStatusVisibility(View.GONE);
        }

        @Override
        public void onBind(WriteOffInfo itemData) {
            li_write_off.setUserImg(itemData.getHeadimg());
            li_write_off.setName(itemData.getName());
            li_write_off.setLevel(itemData.getLevel());
            li_write_off.setMiddle(itemData.getTitle());
            li_write_off.setBottom(itemData.getUsetime());
        }
    }
}
