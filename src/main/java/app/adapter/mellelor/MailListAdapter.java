/*
 * Lists contacts with an avatar, a name and an optional level badge, and forwards taps to the
 * adapter's click listener. The whole row and its remove button share one click handler, so the
 * listener tells them apart by the view it receives.
 */
package app.adapter.mellelor;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.MailListInfo;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoader2;

import java.util.List;

public class MailListAdapter extends BaseRecyclerAdapter<MailListInfo> {

    public MailListAdapter(List<MailListInfo> data) {
        super(data);
    }

    @Override
    public ViewHolder<MailListInfo> createViewHolder(View itemView, int type) {
        return new MailViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int itemViewType, MailListInfo mailListInfo) {
        return R.layout.item_mail_list;
    }

    public class MailViewHolder extends ViewHolder<MailListInfo> implements View.OnClickListener {

        public RoundRectImageView avatarImage;
        public TextView nameText;
        public TextView levelText;

        public MailViewHolder(@NonNull View itemView) {
            super(itemView);

            View itemLayout = itemView.findViewById(R.id.rl_item);
            avatarImage = itemView.findViewById(R.id.ci_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            levelText = itemView.findViewById(R.id.tv_level);
            TextView removeView = itemView.findViewById(R.id.tv_remove);

            // Both targets go to onClick below; the clicked view, not a separate callback,
            // identifies which action was taken.
            itemLayout.setOnClickListener(this);
            removeView.setOnClickListener(this);
        }

        @Override
        public void onBind(MailListInfo item) {
            nameText.setText(item.getName());
            levelText.setText(item.getLevelname());
            ImageLoader2.getInstance().loadImage(context, item.getCustomerImg(), avatarImage);
            // The badge is collapsed with GONE when the level name is null or empty, so it takes
            // no space in the row.
            levelText.setVisibility(TextUtils.isEmpty(item.getLevelname()) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            if (MailListAdapter.this.viewHolderClickListener != null) {
                // Passes the whole data list with this holder's current position, and the listener
                // picks the item itself; nothing happens when no listener is set.
                MailListAdapter.this.viewHolderClickListener.onItemClick(v, getAdapterPosition(), data);
            }
        }
    }
}
