/*
 * Feeds one page of service records from the full record list to a list view. The page index and
 * page size turn each adapter position into a record index, page * pageSize + position, and
 * getItem, getItemId and getView all use it. getView reuses the row holder stored in the view tag
 * and shows the name and an optional description. Status 1 shows a completion sign with a tilted
 * finish time; any other status shows an incomplete sign.
 */
package app.passport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.PassPortModelBean;

import java.util.List;

/**
 * 按页显示服务记录
 */
public class PassportPageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PassPortModelBean.ServiceRecord> records;
    private int page;
    private int pageSize;

    public PassportPageAdapter(Context context, List<PassPortModelBean.ServiceRecord> dataList,
                               int page, int pageSize) {
        inflater = LayoutInflater.from(context);
        records = dataList;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        int count;
        // With 23 records and page size 10, page 0 passes the test and gets 10 rows, while page 2
        // fails it and gets 23 - 20 = 3. With exactly 20 records, page 1 gets 20 - 10 = 10.
        if (records.size() > (page + 1) * pageSize) {
            count = pageSize;
        }
        else {
            count = records.size() - page * pageSize;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return records.get(position + page * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the record's index in the full list.
        return position + page * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PassportViewHolder holder;
        // Views are looked up only when a row is inflated; recycled rows get the holder back from
        // their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_passport_layout, parent, false);
            holder = new PassportViewHolder();
            holder.titleView = convertView.findViewById(R.id.tv_title_item_passport);
            holder.signView = convertView.findViewById(R.id.iv_item_passport);
            holder.setTimeView(convertView.findViewById(R.id.tv_success_time));
            holder.setSubtitleView(convertView.findViewById(R.id.tv_subtitle_item_passport));

            convertView.setTag(holder);
        }
        else {
            holder = (PassportViewHolder) convertView.getTag();
        }

        int newPosition = position + page * pageSize;
        holder.titleView.setText(records.get(newPosition).getName());

        // Both branches set text and visibility because a recycled row may still carry another
        // record's description.
        if (!TextUtils.isEmpty(records.get(newPosition).getDescription())) {
            holder.getSubtitleView().setVisibility(View.VISIBLE);
            holder.getSubtitleView().setText(records.get(newPosition).getDescription());
        }
        else {
            holder.getSubtitleView().setText("");
            holder.getSubtitleView().setVisibility(View.GONE);
        }

        holder.signView.setImageResource(R.drawable.icon_complete_sign);
        if (1 == records.get(newPosition).getStatus()) {
            holder.signView.setImageResource(R.drawable.icon_complete_sign);
            holder.getTimeView().setText(records.get(newPosition).getFinishTime());
            // Rotates the time text 25 degrees counter-clockwise. The other branch hides the view
            // rather than resetting the rotation.
            holder.getTimeView().setRotation(-25);
            holder.getTimeView().setVisibility(View.VISIBLE);
        }
        else {
            holder.signView.setImageResource(R.drawable.icon_uncomplete_sign);
            holder.getTimeView().setText("");
            holder.getTimeView().setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Holds the four views of one inflated row so getView does not look them up again.
     */
    public class PassportViewHolder {
        TextView titleView;
        ImageView signView;
        private TextView subtitleView;
        private TextView timeView;

        public TextView getTimeView() {
            return timeView;
        }

        public void setTimeView(TextView timeView) {
            this.timeView = timeView;
        }

        public TextView getSubtitleView() {
            return subtitleView;
        }

        public void setSubtitleView(TextView subtitleView) {
            this.subtitleView = subtitleView;
        }
    }
}
