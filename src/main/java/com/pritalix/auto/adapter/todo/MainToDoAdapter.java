package com.pritalix.auto.adapter.todo;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import com.cy.common.utils.CommonLogic;
import com.cy.common.utils.GlideUtil;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.ToDoInfo;
import com.pritalix.auto.ui.widget.MainTodoMenu;

import java.util.List;

/**
 * 功能: Adapter
 */
public class MainToDoAdapter extends BaseRecyclerAdapter<ToDoInfo> {

    /**
     * Static and public. The banner holder stores its menu here on each bind, so it refers to the
     * most recently bound banner row, until that row leaves its window.
     */
    public static MainTodoMenu mainTodoMenu;

    public MainToDoAdapter(List<ToDoInfo> dataList) {
        super(dataList);
    }

    @Override
    public ViewHolder<ToDoInfo> createViewHolder(View view, int viewType) {
        // The view type is compared to the banner layout id, so it must match what getLayoutId
        // returns for position 0.
        if (viewType == R.layout.item_main_banner) {
            return new MenuViewHolder(view);
        }
        return new ToDoViewHolder(view);
    }

    @Override
    public int getLayoutId(int position, ToDoInfo toDoInfo) {
        if (position == 0) return R.layout.item_main_banner;
        return R.layout.item_main_menu;
    }

    /**
     * Listens to its own row and to both buttons, so a single onClick handles all three taps.
     */
    class ToDoViewHolder extends ViewHolder<ToDoInfo> implements View.OnClickListener {
        private ImageView iv_avatar;
        private TextView tv_name;
        private TextView tv_level;
        private TextView tv_phone;
        private TextView tv_time;
        private TextView tv_status;
        private FrameLayout fl_status;
        private RelativeLayout rl_item;
        private TextView tv_transfer_order; //转为订单按钮
        private TextView tv_cancel_order; //取消按钮
        private View v_unread; //未读标示

        ToDoViewHolder(View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_multi_select_dialog_sure);
            tv_level = itemView.findViewById(R.id.tv_left_title);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_time = itemView.findViewById(R.id.tv_recommended_name);
            tv_status = itemView.findViewById(R.id.tv_shopping_cart_title);
            fl_status = itemView.findViewById(R.id.fl_status);
            rl_item = itemView.findViewById(R.id.rl_item);
            tv_transfer_order = itemView.findViewById(R.id.tv_todo);
            tv_cancel_order = itemView.findViewById(R.id.tv_cancel_order);
            v_unread = itemView.findViewById(R.id.v_line3);

            //添加按钮点击事件监听器
            rl_item.setOnClickListener(this);
            tv_transfer_order.setOnClickListener(this);
            tv_cancel_order.setOnClickListener(this);
        }

        @Override
        public void onBind(ToDoInfo toDoInfo) {
            // A null item leaves every view as it was.
            if (toDoInfo == null) {
                return;
            }

            // The avatar URL is loaded through GlideUtil's default loading into iv_avatar.
            GlideUtil.getInstance().loadDefault(mContext, toDoInfo.getCustomerHeading(), iv_avatar);

            //控制未读标签显示隐藏
            v_unread.setVisibility(toDoInfo.isIsread() ? View.GONE : View.VISIBLE);

            // 是否注册
            int isMobile = toDoInfo.getIsMobile();
            //是否认证
            int isAuth = toDoInfo.getIsAuth();

            // The combined case is tested first, so a customer with both flags at 0 gets both
            // suffixes.
            if (isAuth == 0 && isMobile == 0) {
                tv_name.setText(toDoInfo.getCustomerName() + "(未注册)" + "(未认证)");
            } else if (isMobile == 0) {
                tv_name.setText(toDoInfo.getCustomerName() + "(未注册)");
            } else if (isAuth == 0) {
                tv_name.setText(toDoInfo.getCustomerName() + "(未认证)");
            } else{
                tv_name.setText(toDoInfo.getCustomerName());
            }
            tv_phone.setText(toDoInfo.getCustomerMobile());
            tv_time.setText(toDoInfo.getVisitTime());

            // 客户等级
            int customerLeaveId = toDoInfo.getCustomerLeaveId();
            // 如果是已注册、已认证的用户, 则显示等级信息
            if (isMobile == 1 && isAuth == 1) {
                CommonLogic.getInstance().setLevel(tv_level, customerLeaveId + "");
            } else {
                tv_level.setVisibility(View.GONE);
            }

            //根据返回状态显示响应颜色背景
            int color = R.drawable.status_tag_red;
            // The defaults are the red tag and the first status string. Codes 1 and 3, and any
            // unknown code, keep the red tag; only code 2 switches it to gold. An unknown code
            // also keeps the first status string.
            String serviceStatus = itemView.getContext().getString(R.string.srl_header_pulling);
            switch (toDoInfo.getServiceStatus()) {
                case 1:
                    serviceStatus = itemView.getContext().getString(R.string.srl_header_pulling);
                    break;
                case 2:
                    color = R.drawable.status_tag_gold;
                    serviceStatus = itemView.getContext().getString(R.string.srl_header_finish);
                    break;
                case 3:
                    serviceStatus = itemView.getContext().getString(R.string.srl_header_failed);
                    break;
            }
            tv_status.setBackgroundResource(color);
            tv_status.setText(serviceStatus);
        }


        /**
         * 添加按钮点击事件
         *
         * @param v 控件
         */
        @Override
        public void onClick(View v) {
            // Each branch passes the view that was tapped, the adapter position read at click time
            // and the bound data. The listener tells the row and the two buttons apart by the view
            // it receives.
            switch (v.getId()) {
                case R.id.rl_item:
                    if (viewHolderClickListener != null) {
                        viewHolderClickListener.onItemClick(rl_item, getAdapterPosition(), getData());
                    }
                    break;
                case R.id.tv_cancel_order:
                    if (viewHolderClickListener != null) {
                        viewHolderClickListener.onItemClick(tv_cancel_order, getAdapterPosition(), getData());
                    }
                    break;
                case R.id.tv_todo:
                    if (viewHolderClickListener != null) {
                        viewHolderClickListener.onItemClick(tv_transfer_order, getAdapterPosition(), getData());
                    }
                    break;
            }
        }
    }

    static class MenuViewHolder extends ViewHolder {

        MenuViewHolder(View itemView) {
            super(itemView);
            // On detach, the static reference is cleared only if it still points at this holder's
            // menu. A newer banner that has already taken the field keeps it.
            itemView.getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
                @Override
                public void onWindowAttached() {
                }

                @Override
                public void onWindowDetached() {
                    if (mainTodoMenu == itemView.findViewById(R.id.mainMenu)) {
                        mainTodoMenu = null;
                    }
                }
            });
        }

        @Override
        public void onBind(Object o) {
            // Each bind overwrites the static field, so it follows the banner bound most recently.
            mainTodoMenu = itemView.findViewById(R.id.mainMenu);
        }
    }
}
