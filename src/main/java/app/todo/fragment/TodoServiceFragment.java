/*
 * Paged to-do list of service orders with a banner header and a null placeholder kept at index 0,
 * which is added on init, on every page-1 load and when a refresh leaves the list empty. A row
 * click records the row's position and value, then opens details after a frozen-account check,
 * hands the order to another after-sales user through a picker, or cancels it with a reason from a
 * second picker. The transfer and cancel callbacks run later and remove the row at the recorded
 * position. onCreate registers for EventBus and creates the name and user lists; initData builds
 * the banner, pickers and reason list; onDestroy unregisters.
 */
package app.todo.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.R;
import com.pritalix.auto.global.NotiEntity;
import com.pritalix.auto.model.todo.AfterServiceUser;
import com.pritalix.auto.model.todo.ToDoInfo;
import com.pritalix.auto.model.todo.business.GiveUpServiceBean;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.todo.business.BusinessProcessingManagerActivity;
import com.pritalix.auto.ui.widget.MainToDoBanner;
import com.pritalix.auto.ui.widget.MainTodoMenu;

import app.adapter.BaseRecyclerAdapter;
import app.api.ApiServices;
import app.api2.Refreshable;
import app.callback.ItemClickCallback;
import org.greenrobot.eventbus.EventBus;
import app.model.value.BoolValue;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.google.gson.JsonObject;
import com.blankj.utilcode.util.SPUtils;
import app.todo.adapter.TodoAdapter;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class TodoServiceFragment extends RefreshFragment<ToDoInfo> implements Refreshable {
    /**
     * Created in initBanner; onRefreshStart and onDestroy call it without a null check, so
     * initData must have run first.
     */
    public MainToDoBanner banner;
    /**
     * 服务 ID
     */
    public String selectedServiceId;
    /**
     * 被选中条目的value
     */
    public ToDoInfo mValue;
    /**
     * 当前被选中的item坐标
     */
    public int currentCheckPosition;
    /**
     * Rebuilt by each showCancelPicker call; handleItemClick shows it only when it exists and
     * reasons are loaded.
     */
    public OptionsPickerView<String> cancelPicker;

    /**
     * Handed to the transfer picker once in initTransferPicker, then cleared and refilled in
     * place, so the picker keeps working on the same list object.
     */
    public List<String> userNames;
    /**
     * Replaced by each user-list response; loadTransferOrder indexes it with the picker position,
     * which matches userNames because both share one order.
     */
    public List<AfterServiceUser> afterServiceUsers;
    public OptionsPickerView<String> transferPicker;
    /**
     * Null until createAdapter runs; kept with its concrete type for the notifyDataSetChanged
     * calls below.
     */
    public TodoAdapter adapter4;


    public final void initBanner() {
        banner = new MainToDoBanner(mContext);
        // Added as a parallax header, so it sits above the list rows.
        addParallaxHeaderView(banner);

    }


    /**
     * 获取售后人员列表
     */
    public final void getWaiterAndSmallBar() {
        // mValue is the row recorded by the click listener; status 2 blocks a transfer before any
        // request is made.
        if (mValue.getServiceStatus() == 2) {
            ToastUtils.show("服务中的订单不可移交");
            return;
        }
        ApiServices.staffApi.getAfterServiceUsers()
                .enqueue(new ResponseCallback<BaseResponse<List<AfterServiceUser>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<AfterServiceUser>> response) {
                        if (afterServiceUsers != null) {
                            afterServiceUsers.clear();
                        }
                        afterServiceUsers = response.getReturnDataList();
                        // A null or empty user list shows the retry toast and no picker.
                        if (afterServiceUsers != null && afterServiceUsers.size() > 0) {
                            getWaiterAndSmallBarCallBack();
                        } else {
                            ToastUtils.show("数据错误，请重试");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show("数据错误，请重试");
                    }
                });

    }

    /**
     * 检测客户主账户是否已被冻结
     */
    public void checkCustomerFrozen(View view, int position, ToDoInfo value) {
        ApiServices.staffApi.applyCustomer(value.getCustomerId())
                .enqueue(new ResponseCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (response != null && response.getReturnDataList() != null) {
                            // Only the exact string "1" blocks opening; any other non-null value
                            // opens the details screen.
                            if ("1".equals(response.getReturnDataList())) {
                                ToastUtils.show("该车主账户已被冻结，请尽快处理");
                            } else {
                                openBusinessDetail(view, position, value);
                            }

                        } else {
                            // A missing body or missing data shows a fixed message and opens
                            // nothing.
                            ToastUtils.show("message is error ");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    public ArrayList<String> giveUpReasons;

    public final void getCancelServiceData() {
        if (giveUpReasons != null && giveUpReasons.size() > 0) {
            //已经加载过了，不再加载了
            showCancelPicker();
        } else {
            JsonObject params = new JsonObject();
            params.addProperty("keyword", "endreason1");
            ApiServices.staffApi.getGiveUpReasons(params)
                    .enqueue(new ResponseCallback<BaseResponse<ArrayList<GiveUpServiceBean>>>() {

                        @Override
                        public void onSuccess(BaseResponse<ArrayList<GiveUpServiceBean>> response) {
                            // An empty response leaves giveUpReasons as it was, so the picker
                            // below is built without options and the next cancel tap requests
                            // again.
                            if (null != response &&
                                    null != response.getReturnDataList()
                                    && response.getReturnDataList().size() > 0) {
                                giveUpReasons = new ArrayList<>();
                                ArrayList<GiveUpServiceBean> giveUpServiceBeans =
                                        response.getReturnDataList();
                                for (int i = 0; i < giveUpServiceBeans.size(); i++) {
                                    GiveUpServiceBean serviceBean = giveUpServiceBeans.get(i);
                                    // Null entries are skipped, so the picker index always points
                                    // into giveUpReasons itself and never into the raw response.
                                    if (null != serviceBean) {
                                        giveUpReasons.add(serviceBean.getValue());
                                    }
                                }
                            }

                            // The picker is built here but not shown; the user sees it on the next
                            // tap of the cancel button.
                            showCancelPicker();
                        }

                        @Override
                        public void onFailure(ApiException e) {
                            // If this first load fails, cancelPicker stays null. The next click on
                            // the cancel button requests the reasons again.
                            Logger.log("取消服务的列表 ---> error:" + e.getMessage());
                        }
                    });
        }
    }


    /**
     * 转单
     */
    public final void loadTransferOrder(int position) {
        JsonObject params = new JsonObject();
        params.addProperty("serviceId", mValue.getId()); // 服务的id
        // position is the index chosen in the transfer picker and must fall inside
        // afterServiceUsers.
        params.addProperty("userId",
                afterServiceUsers.get(position).getId());
        ApiServices.staffApi.addAfterServiceUsers(params)
                .enqueue(new ResponseCallback<BaseResponse<List<AfterServiceUser>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<AfterServiceUser>> response) {
                        List<AfterServiceUser> data = response.getReturnDataList();
                        // Success needs a non-empty returned list; the row removed is the one
                        // recorded at click time, not looked up again.
                        if (null != data && data.size() > 0) {
                            ToastUtils.show("订单已移交");
                            //移除该条数据
                            removeItem(currentCheckPosition);
                        } else {
                            ToastUtils.show("移交失败，请重试1");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * 跳转到服务项目处理
     */
    public final void openBusinessDetail(View view, int position, ToDoInfo value) {
        // value.getId() is sent twice, under "id" and under "key_service_id".
        Intent intent = new Intent(mContext, BusinessProcessingManagerActivity.class);
        intent.putExtra("id", value.getId());
        intent.putExtra("customerMobile", value.getCustomerMobile());
        intent.putExtra("customerName", value.getCustomerName());
        intent.putExtra("isRead", value.isIsread());
        intent.putExtra("key_custom_id",value.getCustomerId());
        intent.putExtra("key_service_id",value.getId());
        intent.putExtra("key_ismobile",value.getIsMobile());
        intent.putExtra("KEY_IS_CERTIFICATION",value.getIsAuth());
        intent.putExtra("key_isCar",value.getIsCar());

        // Customer head, name, mobile and level are written to shared preferences before the
        // details screen starts.
        SPUtils.getInstance().put("key_service_customer_head_path",value.getCustomerHeading());
        SPUtils.getInstance().put("key_service_customer_name",value.getCustomerName());
        SPUtils.getInstance().put("key_service_customer_mobile",value.getCustomerMobile());
        SPUtils.getInstance().put("key_service_customer_level_name_string",value.getCustomerLeaveName());

        startActivity(intent);
        //设置已读
        if (!value.isIsread()) {
            value.setIsread(true);
            notifyItemChangedAt(position);
        }

    }

    public final void showCancelPicker() {
        // 取消原因选择
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext,
                (options1, options2, options3, v) -> submitCancel(giveUpReasons.get(options1)));

        builder.setLayoutRes(R.layout.common_options_selector, v -> {
            TextView tvTitle = v.findViewById(R.id.tv_cs_title);
            tvTitle.setText("取消服务原因");
            // returnData hands the current selection to the listener given to the builder; the
            // picker is then dismissed.
            v.findViewById(R.id.tv_submit).setOnClickListener(p -> {
                cancelPicker.returnData();
                cancelPicker.dismiss();
            });
            v.findViewById(R.id.tv_cancle).setOnClickListener(p -> cancelPicker.dismiss());
        });
        builder.setContentTextSize(21);
        builder.isDialog(false);
        builder.setCyclic(false, false, false);
        builder.setSelectOptions(0);
        builder.setOutSideCancelable(true);
        builder.isCenterLabel(false);
        builder.isRestoreItem(true);
        cancelPicker = builder.build();
        // Without reasons the picker has no options, which is why handleItemClick also checks
        // giveUpReasons before showing it.
        if (giveUpReasons != null && giveUpReasons.size() > 0) {
            cancelPicker.setPicker(giveUpReasons);
        }
    }

    public final void initTransferPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext,
                (options1, options2, options3, v) -> {
                    loadTransferOrder(options1);
                });

        builder.setLayoutRes(R.layout.common_options_selector, v -> {
            TextView tvTitle = v.findViewById(R.id.tv_cs_title);
            tvTitle.setText("移交订单");
            v.findViewById(R.id.tv_submit).setOnClickListener(p -> {
                transferPicker.returnData();
                transferPicker.dismiss();
            });
            v.findViewById(R.id.tv_cancle).setOnClickListener(p -> transferPicker.dismiss());
        });
        builder.setContentTextSize(21);
        builder.isDialog(false);
        builder.setCyclic(false, false, false);
        builder.setSelectOptions(0);
        builder.setOutSideCancelable(true);
        builder.isCenterLabel(false);
        builder.isRestoreItem(true);
        transferPicker = builder.build();
        // userNames is still empty at this point; getWaiterAndSmallBarCallBack fills it before the
        // picker is shown.
        transferPicker.setPicker(userNames);
    }

    /**
     * 提交取消服务的原因和服务id到后台
     *
     * @param s 原因
     */
    public final void submitCancel(String s) {
        JsonObject params = new JsonObject();
        // selectedServiceId was set in handleItemClick when the cancel button was tapped.
        params.addProperty("id", selectedServiceId);
        params.addProperty("msg", s);
        ApiServices.staffApi.cancelService(params)
                .enqueue(new ResponseCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                        // Any successful response counts as cancelled; its content is only logged.
                        ToastUtils.show("服务已取消");
                        Logger.log("取消：" + response.toString());
                        //移除该条数据
                        removeItem(currentCheckPosition);


                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * 创建对应的Adapter
     */
    @Override
    public RecyclerView.Adapter createAdapter() {
        adapter4 = new TodoAdapter(getData());
       return  adapter4;
    }


    @Override
    public Call<BaseResponse<Page<ToDoInfo>>> createCall() {
        mParameters = new HashMap<>();
        mParameters.put("condition", "1");
        // condition is sent as a fixed "1" on every list request.
        return ApiServices.staffApi.getToDoList(createParamsWithMap(mParameters));
    }

    @Override
    public List<ToDoInfo> transformData(List<ToDoInfo> data) {
        // Only the first page gets the null placeholder at index 0; a first page of 10 orders
        // becomes 11 entries, while later pages are appended unchanged.
        if (page == 1) {
            data.add(0, null);
        }
        return data;
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // The banner reloads its notice list on every refresh start.
        banner.loadNoticeList();
    }

    @Override
    public void onItemClick(int position, ToDoInfo value, View child) {

    }

    /**
     * Calls the base class onRefresh directly, so this class's onRefresh override is skipped: no
     * placeholder re-insert and no unread count reload. It then redraws the rows and reloads the
     * menu counts.
     */
    public final void removeListItem() {
        super.onRefresh(refreshLayout);
        adapter4.notifyDataSetChanged();
        TodoAdapter.mainMenu.loadItemCounts();
    }

    @SuppressLint("NonConstantResourceId")
    public void handleItemClick(View view, int position, ToDoInfo value) {

        // Clicks on any other view id do nothing.
        switch (view.getId()) {
            case R.id.rl_item://跳转到详情
                checkCustomerFrozen(view, position, value);
                break;
            case R.id.tv_transfer_order://点击转单处理

                // Uses mValue and currentCheckPosition, which the click listener set before this
                // call.
                getWaiterAndSmallBar();
                break;
            case R.id.tv_cancel_order://点击取消服务按钮

                selectedServiceId = value.getId();
                Logger.log("服务id为：" + selectedServiceId);
                // When the picker or reasons are missing, the toast shows and the reasons are
                // loaded; that builds the picker without showing it, so the user must tap cancel
                // again.
                if (null != cancelPicker && giveUpReasons != null && giveUpReasons.size() > 0) {
                    cancelPicker.setSelectOptions(0);
                    cancelPicker.show();
                } else {
                    ToastUtils.show("数据错误，请重试");
                    getCancelServiceData();
                }
                break;

        }
    }

    public final void getWaiterAndSmallBarCallBack(){
        // Names are rebuilt in the same order as afterServiceUsers, so a picker index maps
        // straight to a user.
        userNames.clear();
        for (AfterServiceUser afterServiceUser : afterServiceUsers) {
            userNames.add(afterServiceUser.getName());
        }
        // The picker is created in initOptionListeners; if it is missing, the names are refreshed
        // but nothing is shown.
        if (null != transferPicker) {
            transferPicker.setSelectOptions(0);
            transferPicker.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage eventMessage) {

        if (null == eventMessage) {
            return;
        }

        switch (eventMessage.getCode()) {
        // These codes reload the whole list through removeListItem.
        case 106:
        case 107:
        case 114:
        case 204:
        case 207:
            removeListItem();
            break;
        // Removes the row recorded at the last click rather than reloading the list.
        case 202:
            //移除该条数据
            removeItem(currentCheckPosition);
            break;
        // The bundle must hold a NotiEntity under "key_getui_message"; a missing bundle or entity
        // ends the handler.
        case 103:
            Bundle bundle = eventMessage.getBundle();
            if (null == bundle) {
                return;
            }
            NotiEntity notiEntity = bundle.getParcelable("key_getui_message");
            if (null == notiEntity) {
                return;
            }
            int type = notiEntity.getType();
            // Reloads only for type 2 or types 5 through 9; for example, type 4 or 10 leaves the
            // list unchanged.
            if (type != 2 && (type < 5 || type > 9)) {
                break;
            }
            removeListItem();
            break;
        case 110:
        // Only the menu counts reload, and only when the adapter and the static menu both exist.
        case 111://刷新红点
            if (null != adapter4) {
                MainTodoMenu mainTodoMenu = TodoAdapter.mainMenu;
                if (null != mainTodoMenu) {
                    mainTodoMenu.loadItemCounts();
                }
            }
            break;
        }

    }

    private void refreshAfterDelay() {
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BoolValue value) {

        // A false flag is ignored; a true flag redraws the rows at once and starts an auto refresh
        // 100 ms later.
        if (value.flag) {
            refreshLayout.postDelayed(this::refreshAfterDelay, 100);
            adapter4.notifyDataSetChanged();
        }

    }

    @Override
    public void initData() {
        // Order matters: the banner header comes first, then the null placeholder at index 0, then
        // the click listener and pickers, then the reasons are prefetched so the cancel picker can
        // be ready on the first tap.
        super.initData();
        initBanner();
        getData().add(0, null);
        initOptionListeners();
        getCancelServiceData();
    }

    public final void initOptionListeners() {
        // 条目点击
        ((BaseRecyclerAdapter) adapter).setViewHolderClickListener((ItemClickCallback<ToDoInfo>) (view, position, value) -> {
            currentCheckPosition = position;
            mValue = value;
            handleItemClick(view, position, value);
        });

        initTransferPicker();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both lists start empty after every onCreate, including recreation, and are filled by
        // later requests.
        userNames = new ArrayList<>();
        afterServiceUsers = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops the banner's pending notice request; banner must have been created in initData.
        banner.cancelNoticeRequest();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // If the refresh left the list empty, the null placeholder is put back so index 0 stays
        // reserved.
        if (getData().size() == 0) {
            getData().add(0, null);
        }
        TodoAdapter.mainMenu.loadItemCounts();
        adapter4.notifyDataSetChanged();
        ((MainActivity) Objects.requireNonNull(getActivity())).loadUnreadCount();
    }


    @Override
    public void refresh() {
        // Scrolls to the top first; the auto refresh runs 100 ms later and is skipped when
        // refreshLayout is null.
        scrollToTop();
        if (refreshLayout != null) {
            refreshLayout.postDelayed(this::refreshListDelayed, 100);
        }
    }

    private void refreshListDelayed() {
        refreshLayout.autoRefresh();
    }
}
