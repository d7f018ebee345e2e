/*
 * Shows write-off records through the ListItem widget, with the avatar, name and level, the title
 * as the middle line and the use time as the bottom line. The status area is hidden for every row.
 */
package app.adapter.manager;

import android.view.View;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.manager.WriteOffInfo;
import com.pritalix.auto.ui.widget.ListItem;

import app.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * @desc 核销记录
 */
public class WriteOffAdapter extends BaseRecyclerAdapter<WriteOffInfo> {

    public WriteOffAdapter(List<WriteOffInfo> dataList) {
        super(dataList);
    }

    @Override
    public ViewHolder<WriteOffInfo> createViewHolder(View itemView, int viewType) {
        return new WriteOffHolder(itemView);
    }

    @Override
    public int getLayoutId(int position, WriteOffInfo item) {
        return R.layout.item_write_off_record;
    }

    public static class WriteOffHolder extends ViewHolder<WriteOffInfo> {

        public ListItem listItem;

        public WriteOffHolder(@NonNull View itemView) {
            super(itemView);

            listItem = itemView.findViewById(R.id.li_write_off);
            // Hidden once per holder; onBind never changes it, so the status stays hidden when the
            // holder is recycled.
            listItem.setStatusVisibility(View.GONE);
        }

        @Override
        public void onBind(WriteOffInfo info) {
            listItem.setUserImg(info.getHeadimg());
            listItem.setName(info.getName());
            listItem.setLevel(info.getLevel());
            listItem.setMiddle(info.getTitle());
            listItem.setBottom(info.getUsetime());
        }
    }
}
