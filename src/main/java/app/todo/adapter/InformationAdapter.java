/*
 * Shows message rows, each with a type icon, title, content and a shortened time. The base adapter
 * builds an InformationHolder for every row from item_information. On bind, the message type picks
 * both the title string and the icon, and the read flag switches the icon to its gray version. The
 * title is written back into the data object before it is displayed.
 */
package app.todo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.widget.TimeUtils;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.InformationInfo;

import java.util.Date;
import java.util.List;

public class InformationAdapter extends BaseRecyclerAdapter<InformationInfo> {
    public InformationAdapter(List<InformationInfo> list) {
        super(list);
    }
    @Override
    public InformationHolder createViewHolder(View itemView, int viewType) {
        return new InformationHolder(itemView);
    }
    @Override
    public int getLayoutId(int viewType, InformationInfo informationInfo) {
        return R.layout.item_information;
    }
    /**
     * Declared as an inner class rather than static, unlike the holders in several sibling
     * adapters.
     */
    public class InformationHolder extends BaseRecyclerAdapter.ViewHolder<InformationInfo> {
        public TextView nameText;
        public TextView contentText;
        public TextView timeText;
        public ImageView typeIcon;
        public InformationHolder(@NonNull View itemView) {
            super(itemView);
            typeIcon = itemView.findViewById(R.id.iv_information_type);
            nameText = itemView.findViewById(R.id.tv_information_name);
            contentText = itemView.findViewById(R.id.tv_information_content);
            timeText = itemView.findViewById(R.id.tv_information_time);
        }
        @Override
        public void onBind(InformationInfo data) {
            // A null item returns early, so a recycled row keeps its previous icon, title, content
            // and time.
            if (data == null) {
                return;
            }
            // This fallback icon is used when the type is not 1 to 5. In that case no title is set
            // here, and the row shows whatever title the item already held.
            int source = R.mipmap.icon_info_return_order;
            int type = data.getType();
            // Types 1 to 5 each have their own title string and icon pair. The gray icon is chosen
            // only when getIsread() is exactly 1; any other value gets the colored one.
            switch (type) {
                case 1:
                    // The title is stored on the data object itself, so once the item has been
                    // bound, getTitle returns the localized type title.
                    data.setTitle(context.getResources().getString(R.string.information_type_title_one));
                    source = data.getIsread() == 1 ? R.mipmap.icon_info_reservation_order_gray :
                            R.mipmap.icon_info_reservation_order;
                    break;
                case 2:
                    data.setTitle(context.getResources().getString(R.string.information_type_title_two));
                    source = data.getIsread() == 1 ? R.mipmap.icon_info_store_order_gray :
                            R.mipmap.icon_info_store_order;
                    break;
                case 3:
                    data.setTitle(context.getResources().getString(R.string.information_type_title_three));
                    source = data.getIsread() == 1 ? R.mipmap.icon_info_cloud_store_gray :
                            R.mipmap.icon_info_cloud_store;
                    break;
                case 4:
                    data.setTitle(context.getResources().getString(R.string.information_type_title_four));
                    // Type 4 uses the same return-order icon as the fallback, but it also sets its
                    // own title and can switch to gray.
                    source = data.getIsread() == 1 ? R.mipmap.icon_info_return_order_gray :
                            R.mipmap.icon_info_return_order;
                    break;
                case 5:
                    data.setTitle(context.getResources().getString(R.string.information_type_title_five));
                    source = data.getIsread() == 1 ? R.mipmap.icon_info_reservation_store_gray :
                            R.mipmap.icon_info_reservation_store;
                    break;
            }
            typeIcon.setImageResource(source);
            nameText.setText(data.getTitle());
            contentText.setText(data.getContent());
            // TextUtils.isEmpty covers both null and "". The time is only parsed when
            // createtime has text; otherwise the time is cleared.
            if(!TextUtils.isEmpty(data.getCreatetime())){
                Date date = TimeUtils.stringToDate(data.getCreatetime());
                // The string is parsed into a Date and then formatted by getTimeStringAutoShort2
                // with false as its second argument.
                timeText.setText(TimeUtils.getTimeStringAutoShort2(date, false));
            } else {
                // Clearing the text matters because rows are recycled; without it, a row could
                // keep an earlier item's time.
                timeText.setText("");
            }
        }
    }
}
