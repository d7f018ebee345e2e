package app.todo.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoader2;
import app.util.OrderStatusHelper;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.ToDoInfo;
import com.pritalix.auto.ui.widget.MainTodoMenu;

import java.util.List;

/**
 * 待办列表适配器
 */

public class TodoAdapter extends BaseRecyclerAdapter<ToDoInfo> {
    /**
     * Static and shared across all adapter instances. It is null until the menu row is bound and
     * again after that menu's view leaves the window, so readers have to check for null.
     */
    public static MainTodoMenu mainMenu;

    public TodoAdapter(List<ToDoInfo> list) {
        super(list);
    }

    public static class MainMenuHolder extends BaseRecyclerAdapter.ViewHolder {
        public MainMenuHolder(@NonNull View itemView) {
            super(itemView);
            itemView.getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
                @Override
                public void onWindowAttached() {
                }

                @Override
                public void onWindowDetached() {
                    // The field is cleared only if it still points to this holder's menu, so a
                    // menu bound later is not erased when an older one detaches.
                    if (mainMenu == itemView.findViewById(R.id.mainMenu)) {
                        mainMenu = null;
                    }
                }
            });
        }

        @Override
        public void onBind(Object data) {
            // Set on every bind, so the field always points to the menu that was bound most
            // recently.
            mainMenu = itemView.findViewById(R.id.mainMenu);
        }
    }

    public class TodoHolder extends BaseRecyclerAdapter.ViewHolder<ToDoInfo> implements View.OnClickListener {
        public RelativeLayout itemLayout;
        public ImageView avatarView;
        public TextView nameView;
        public TextView levelView;
        public RelativeLayout payLayout;
        public TextView mobileView;
        public TextView visitTimeView;
        public TextView statusView;
        public TextView transferButton;
        public TextView cancelButton;
        public View unreadView;
        public TextView unpaidView;
        public TextView paidView;

        public TodoHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_user_heading);
            nameView = itemView.findViewById(R.id.tv_name);
            levelView = itemView.findViewById(R.id.tv_level);
            mobileView = itemView.findViewById(R.id.tv_mobile);
            visitTimeView = itemView.findViewById(R.id.tv_time);
            statusView = itemView.findViewById(R.id.tv_status);
            // This status frame is looked up but not kept in a field.
            FrameLayout flStatus = itemView.findViewById(R.id.fl_status);
            itemLayout = itemView.findViewById(R.id.rl_item);
            transferButton = itemView.findViewById(R.id.tv_transfer_order);
            cancelButton = itemView.findViewById(R.id.tv_cancel_order);
            unreadView = itemView.findViewById(R.id.v_unread);
            payLayout = itemView.findViewById(R.id.rl_pay_num_layout);
            unpaidView = itemView.findViewById(R.id.tv_not_paying);
            paidView = itemView.findViewById(R.id.tv_account_paid);

            // The holder listens for all three clickable views and tells them apart by id in
            // onClick.
            itemLayout.setOnClickListener(this);
            transferButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
        }

        @Override
        public void onBind(ToDoInfo data) {
            if (data == null) {
                return;
            }
            ImageLoader2.getInstance().loadImage(context, data.getCustomerHeading(), avatarView);
            // The dot is hidden for read items and shown for unread ones, and both cases are set
            // so recycled rows are reset.
            unreadView.setVisibility(data.isIsread() ? View.GONE : View.VISIBLE);

            int isMobile = data.getIsMobile();
            int isAuth = data.getIsAuth();
            // The combined case is tested first, so a customer with both flags at 0 gets both
            // suffixes.
            if (isAuth == 0 && isMobile == 0) {
                nameView.setText(data.getCustomerName() + "(未注册)" + "(未认证)");
            } else if (isMobile == 0) {
                nameView.setText(data.getCustomerName() + "(未注册)");
            } else if (isAuth == 0) {
                nameView.setText(data.getCustomerName() + "(未认证)");
            } else {
                nameView.setText(data.getCustomerName());
            }
            mobileView.setText(data.getCustomerMobile());
            visitTimeView.setText(data.getVisitTime());
            int levelId = data.getCustomerLeaveId();
            // The level view is only hidden in this method and never made visible here. Showing it
            // again for a complete customer depends on setLevelText.
            if (isMobile == 1 && isAuth == 1) { // 有手机号且有认证情况下才判断等级信息
                // The numeric level id is passed as a string.
                OrderStatusHelper.getInstance(context).setLevelText(levelView, levelId + "");
            } else {
                levelView.setVisibility(View.GONE);
            }

            // Reset first because the card may be recycled; only service status 2 turns the pay
            // section back on below.
            showPayInfo(null); // 隐藏缴费信息
            // 显示服务状态
            String strServiceStatus = itemView.getContext().getString(R.string.status_un_resolve2);
            int serviceStatus = data.getServiceStatus();
            // Status 1 and any unknown value keep the unresolved text and red tag.
            int backgroundId = R.drawable.status_tag_red;
            switch (serviceStatus) {
                case 2:
                    strServiceStatus = itemView.getContext().getString(R.string.status_serving);
                    backgroundId = R.drawable.status_tag_gold;
                    showPayInfo(data);
                    break;
                case 3:
                    // Resolved changes only the text; the background stays on the red tag.
                    strServiceStatus = itemView.getContext().getString(R.string.status_resolved);
                    break;
                case 1:
                default:
                    break;
            }
            statusView.setBackgroundResource(backgroundId);
            statusView.setText(strServiceStatus);
        }

        /**
         * With null, the pay section is hidden. With data, it is shown and filled with the unpaid
         * and paid order counts.
         */
        public final void showPayInfo(ToDoInfo data) {
            if (data == null) { // 隐藏缴费信息
                payLayout.setVisibility(View.GONE);
                return;
            }
            payLayout.setVisibility(View.VISIBLE);

            int unpaid = data.getUnPayOrderCount(); // 未缴费
            // The count is converted with String.valueOf so the int is not read as a resource id.
            unpaidView.setText(String.valueOf(unpaid));
            int paid = data.getPayOrderCount(); // 缴费完成
            paidView.setText(String.valueOf(paid));
        }

        @Override
        public void onClick(View view) {
            // All three cases report the view that was tapped, the current adapter position and
            // the holder's data. The listener can tell the actions apart by that view.
            switch (view.getId()) {
                case R.id.rl_item: // 待办类型item
                    if (viewHolderClickListener == null) {
                        return;
                    }
                    // getAdapterPosition is read at tap time, so it reflects the current position
                    // rather than the one at bind time.
                    viewHolderClickListener.onItemClick(itemLayout, getAdapterPosition(), getData());
                    break;
                case R.id.tv_transfer_order: // 转单按钮
                    if (viewHolderClickListener != null) {
                        viewHolderClickListener.onItemClick(transferButton, getAdapterPosition(), getData());
                    }
                    break;
                case R.id.tv_cancel_order: // 取消按钮
                    if (viewHolderClickListener != null) {
                        viewHolderClickListener.onItemClick(cancelButton, getAdapterPosition(), getData());
                    }
                    break;
            }
        }
    }

    @Override
    public ViewHolder<ToDoInfo> createViewHolder(View itemView, int viewType) {
        // The menu row is recognised by a viewType equal to the item_main_menu layout id; every
        // other view type gets a to-do card.
        if (viewType == R.layout.item_main_menu) {
            return new MainMenuHolder(itemView);
        }
        return new TodoHolder(itemView);
    }

    @Override
    public int getLayoutId(int position, ToDoInfo todoInfo) {
        // Only a first argument of 0 gives the menu layout; all other values give item_main_todo.
        if (position == 0) {
            return R.layout.item_main_menu;
        }
        return R.layout.item_main_todo;
    }
}
