/*
 * Binds customer records to rows of one layout, showing the name with registration and
 * verification suffixes, the avatar, the most recent visit time and the level. When grouping is
 * on, each row's background is picked by comparing its group with its neighbours', so a run of
 * same-group rows reads as one block with a rounded top and a rounded bottom. isGroupStart and
 * isGroupEnd read the adapter's data list and assume rows of one group sit next to each other. The
 * holder is an inner class so that onBind can read groupEnabled and call those checks.
 */
package app.adapter.manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.manager.CustomerInfo;

import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoader2;

import java.util.List;

public class CustomerAdapter extends BaseRecyclerAdapter<CustomerInfo> {

    /**
     * 是否显示为分组样式
     */
    public boolean groupEnabled;

    /**
     * Grouping stays off, since the boolean defaults to false.
     */
    public CustomerAdapter(List<CustomerInfo> dataList) {
        super(dataList);
    }

    public CustomerAdapter(List<CustomerInfo> dataList, boolean groupEnabled) {
        super(dataList);
        this.groupEnabled = groupEnabled;
    }

    @Override
    public ViewHolder<CustomerInfo> createViewHolder(View itemView, int viewType) {
        return new CustomerHolder(itemView);
    }

    @Override
    public int getLayoutId(int position, CustomerInfo item) {
        // Every position uses the same layout, so createViewHolder ignores viewType.
        return R.layout.item_customer;
    }

    /**
     * True at position 0 or when the previous item's group differs. For groups A, A, B, position 2
     * gives true and position 1 gives false. Groups are compared with equals on the previous
     * item's group, so that group has to be non-null.
     */
    public final boolean isGroupStart(int position) {
        if (position == 0) {
            return true;
        } else {
            return !getData().get(position - 1).getGroup().equals(getData().get(position).getGroup());
        }
    }

    /**
     * An empty list, the last position and any position past the end all count as a group end.
     * Otherwise the item's group is compared with the next one's. For A, A, B, position 1 gives
     * true and position 0 gives false.
     */
    public final boolean isGroupEnd(int position) {
        final int size = getData().size();
        if (size == 0) {
            return true;
        }
        if (position == size - 1) {
            return true;
        }
        if (size > position + 1) {
            return !getData().get(position).getGroup().equals(getData().get(position + 1).getGroup());
        }
        return true;
    }

    /**
     * Not static, because onBind needs the outer adapter's groupEnabled and group checks.
     */
    public class CustomerHolder extends ViewHolder<CustomerInfo> {

        /**
         * 整体布局
         */
        public RelativeLayout rootLayout;

        /**
         * 头像
         */
        public ImageView avatarImage;

        /**
         * 客户名称
         */
        public TextView nameText;

        /**
         * 客户最近到店情况
         */
        public TextView visitText;

        /**
         * 客户的等级
         */
        public TextView levelText;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rl_item_customer_root);
            avatarImage = itemView.findViewById(R.id.civ_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            visitText = itemView.findViewById(R.id.tv_visit);
            levelText = itemView.findViewById(R.id.tv_level);
        }

        @Override
        public void onBind(CustomerInfo info) {

            // A customer with neither a bound mobile nor verification gets both labels; otherwise
            // the one that applies.
            String customerName = "";
            // Only 0 counts as unbound or unverified; any other value counts as bound or verified.
            int ismobileauth = info.getIsmobileauth();//是否绑定手机
            int isauth = info.getIsauth();//是否认证
            if (isauth == 0 && ismobileauth == 0) {//未注册、未认证
                customerName = info.getName() + "(未注册)(未认证)";
            } else if (ismobileauth == 0) {//未注册
                customerName = info.getName() + "(未注册)";
            } else if (isauth == 0) {//未认证
                customerName = info.getName() + "(未认证)";
            } else {
                customerName = info.getName();
            }
            nameText.setText(customerName);

            ImageLoader2.getInstance().loadImage(itemView.getContext(), info.getHeadimg(), avatarImage);
            visitText.setText(String.format("最近到店：%s", info.getCreatetime()));

            // The level is shown only for a bound, verified customer with a non-empty level name,
            // that is, only when the name carries no suffix.
            if (TextUtils.isEmpty(info.getLevelname())
                    || ismobileauth == 0 || isauth == 0) {//无等级、未注册或未认证
                levelText.setVisibility(View.GONE);
            } else {
                levelText.setVisibility(View.VISIBLE);
                levelText.setText(info.getLevelname());
            }

            // The current adapter position is the index compared against neighbouring items in the
            // data list.
            int position = getAdapterPosition();
            if (groupEnabled) {
                // 分组样式
                if (isGroupStart(position)) {
                    rootLayout.setBackgroundResource(R.drawable.bg_pressed_ripple_top_radius_5dp);
                } else if (isGroupEnd(position)) {
                    rootLayout.setBackgroundResource(R.drawable.bg_pressed_ripple_bottom_radius_5dp);
                } else {
                    rootLayout.setBackgroundResource(R.drawable.bg_pressed_ripple);
                }
            } else {
                // 非分组样式，每項独显
                rootLayout.setBackgroundResource(R.drawable.bg_pressed_ripple);
            }
        }
    }
}
