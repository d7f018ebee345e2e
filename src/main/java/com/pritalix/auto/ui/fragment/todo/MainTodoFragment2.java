package com.pritalix.auto.ui.fragment.todo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import app.callback.ItemClickCallback;
import app.adapter.BaseRecyclerAdapter;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.DragItemHelper;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.adapter.todo.MainToDoAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.event.SubmitEvent;
import com.pritalix.auto.global.NotiEntity;
import com.pritalix.auto.logic.IRefresh;
import com.pritalix.auto.model.todo.AfterServiceUser;
import com.pritalix.auto.model.todo.ToDoInfo;
import com.pritalix.auto.model.todo.business.GiveUpServiceBean;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.todo.business.BusinessProcessingManagerActivity;
import com.pritalix.auto.ui.widget.MainToDoBanner;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MainTodoFragment2 extends RefreshFragment<ToDoInfo> implements IRefresh {
    private MainToDoBanner mBanner;
    private ToDoInfo toDoInfo;
    /**
     * Adapter position of the last tapped row; handOver, GiveUpService and event 202 all remove
     * the row at this index when their result arrives, so another tap in between changes which row
     * goes.
     */
    private int currentPosition;
    private MainToDoAdapter mainToDoAdapter;
    /**
     * Set only by a give-up tap and sent as "id" by GiveUpService.
     */
    private String serviceId;
    /**
     * Replaced by each user-list response, index for index with mListTransferOrder, so the
     * picker's selected index also picks the user in handOver.
     */
    private List<AfterServiceUser> serviceUserList;

    //选择移交对象
    private List<String> mListTransferOrder;
    //选择取消服务原因
    private ArrayList<String> mListGiveUpService;
    /**
     * pvOptions is built during initData; giveUpServicePickerView stays null until at least one
     * give-up reason has arrived.
     */
    private OptionsPickerView pvOptions, giveUpServicePickerView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties both handleEvent subscribers to the
        // fragment's lifetime.
        EventBus.getDefault().register(this);
        // This list instance is handed to pvOptions by setPicker during initData, and
        // setserviceUsersData refills this same instance instead of replacing it.
        mListTransferOrder = new ArrayList<>();
        serviceUserList = new ArrayList<>();
    }

    @Override public void initData() {
        super.initData();
        setDataReady(false);
        addBanner();
        // Puts the null head entry in place before the first page loads; transformData and
        // onRefresh add it back later.
        getData().add(0, null);
        // Besides the click callback, this also builds the hand-over picker, which must exist
        // before tv_todo taps reach setserviceUsersData.
        initAdapterClick();
        // 取消服务列表
        giveUpServiceList();
    }

    /**
     * The banner is a parallax header; loadOthers reloads its notices and onDestroy cancels its
     * request.
     */
    private void addBanner() {
        mBanner = new MainToDoBanner(mContext);
        addParallaxHeaderView(mBanner);
    }

    /**
     * One callback serves every clickable view in a row, and every tap first records the row's
     * data and position for the later steps.
     */
    private void initAdapterClick() {
        ((BaseRecyclerAdapter<ToDoInfo>) adapter).setViewHolderClickListener(
                (ItemClickCallback<ToDoInfo>) (view, position, data) -> {
                    // Stored for the hand-over request, which runs only after the user-list
                    // request and a picker choice.
                    toDoInfo = data;
                    currentPosition = position;
                    switch (view.getId()) {
                        case R.id.rl_item:
                            // The service id is sent twice, under "id" and under "key_service_id".
                            Intent intent = new Intent(mContext, BusinessProcessingManagerActivity.class);
                            intent.putExtra("id", data.getId());
                            intent.putExtra("customerMobile", data.getCustomerMobile());
                            intent.putExtra("customerName", data.getCustomerName());
                            intent.putExtra("isRead", data.isIsread());
                            intent.putExtra("key_custom_id", data.getCustomerId());
                            intent.putExtra("key_service_id", data.getId());
                            intent.putExtra("key_ismobile", data.getIsMobile());
                            intent.putExtra("KEY_IS_CERTIFICATION",data.getIsAuth());
                            intent.putExtra("key_isCar", data.getIsCar());
                            //存储顾客头像和名字等信息
                            SPUtils.getInstance().put("key_service_customer_head_path",data.getCustomerHeading());
                            // The customer's avatar, name, mobile and level name are written to
                            // SPUtils storage under fixed keys, which each tap overwrites, so they
                            // always hold the customer of the most recently opened row.
                            SPUtils.getInstance().put("key_service_customer_name",data.getCustomerName());
                            SPUtils.getInstance().put("key_service_customer_mobile",data.getCustomerMobile());
                            SPUtils.getInstance().put("key_service_customer_level_name_string",data.getCustomerLeaveName());
                            startActivity(intent);
                            // An unread row is marked read only in local data, and only that row
                            // is redrawn.
                            if (!data.isIsread()) {
                                data.setIsread(true);
                                notifyItemChangedAt(position);
                            }
                            break;
                        // A hand-over first loads the current user list; the picker opens only
                        // when that response arrives.
                        case R.id.tv_todo:
                            // 获取服务在线用户列表
                            getAfterServiceUsers();
                            break;
                        // giveUpServicePickerView stays null until the reasons request has
                        // returned at least one reason, so the tap does nothing before then or
                        // after a failed request.
                        case R.id.tv_give_up_service:
                            serviceId = data.getId();
                            Logger.logError("\u670d\u52a1id\u4e3a\uff1a" + serviceId);
                            // 取消服务弹窗口
                            if (giveUpServicePickerView != null) {
                                // Each time the dialog opens, its selection goes back to the first
                                // reason.
                                giveUpServicePickerView.setSelectOptions(0);
                                giveUpServicePickerView.show();
                            }
                            break;
                        default:break;
                    }
                });
        //移交选择器初始化
        TransferOrder();
    }

    /*
     *@Description 获取服务在线用户列表
     */
    private void getAfterServiceUsers() {
        // A row with serviceStatus 2 gets a toast and returns before any request is sent.
        if(toDoInfo.getServiceStatus() == 2){
            ToastUtils.show("\u670d\u52a1\u4e2d\u7684\u8ba2\u5355\u4e0d\u53ef\u79fb\u4ea4");
            return;
        }
        ApiServices.todoService.afterserviceUsers()
                .enqueue(new ResponseCallback<BaseResponse<List<AfterServiceUser>>>() {
                    @Override public void onSuccess(BaseResponse<List<AfterServiceUser>> data) {
                        // The old list is cleared, then the field is set to the response list,
                        // which may be null; the next check covers that case.
                        if (serviceUserList != null) {
                            serviceUserList.clear();
                        }
                        serviceUserList = data.getReturnDataList();
                        // A null or empty user list gives an error toast and no picker.
                        if (serviceUserList != null && serviceUserList.size() > 0){
                            setserviceUsersData();
                        }else{
                            ToastUtils.show("\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5");
                        }
                    }

                    @Override public void onFailure(ApiException e) {
                        ToastUtils.show("\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5");
                    }
                });
    }

    /**
     * Copies names in list order, so picker index i maps to serviceUserList index i; for example,
     * users [A, B] give names ["A", "B"], and picking 1 makes handOver send B's id.
     */
    private void setserviceUsersData(){
        mListTransferOrder.clear();
        for (int i = 0; i < serviceUserList.size(); i++) {
            AfterServiceUser afterServiceUser = serviceUserList.get(i);
            mListTransferOrder.add(afterServiceUser.getName());
        }
        // pvOptions is built in initData, so it is normally non-null here; the selection resets to
        // the first name before showing.
        if (pvOptions != null){
            pvOptions.setSelectOptions(0);
            pvOptions.show();
        }
    }


    @Override public RecyclerView.Adapter createAdapter() {
        // Kept in a field for the later notifyDataSetChanged calls.
        mainToDoAdapter = new MainToDoAdapter(getData());
        return mainToDoAdapter;
    }

    @Override public void onItemClick(int position, ToDoInfo goodsInfo, View view) {
    }

    @Override public Call<BaseResponse<Page<ToDoInfo>>> createCall() {
        // A fresh parameter map for every page request; the only filter sent is condition "1".
        mParameters = new HashMap<>();
        mParameters.put("condition", "1");
        return ApiServices.todoService.getToDoList(createParamsWithMap(mParameters));
    }

    /*
     *@Description 第一页数据前插入空的头部占位项
     */

    @Override
    public List<ToDoInfo> transformData(List<ToDoInfo> list) {
        // Only page 1 gets the null head, so it appears once at the top; for example, 10 items on
        // page 1 become 11 entries, while 10 items on page 2 stay 10.
        if (page == 1) {
            list.add(0, null);
        }
        return list;
    }

    @Override
    protected void loadOthers() {
        super.loadOthers();
        // The banner's notice list is reloaded together with the list's other data.
        mBanner.loadNoticeList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // When the list is empty, the null head is put back at index 0 before the redraw.
        if (getData().size() == 0) {
            getData().add(0, null);
        }
        // The menu counts come from a static field on MainToDoAdapter and are reloaded on every
        // pull.
        MainToDoAdapter.mainTodoMenu.loadItemCounts();
        mainToDoAdapter.notifyDataSetChanged();
        ((MainActivity) Objects.requireNonNull(getActivity())).loadUnreadCount();
    }

    @Override
    public void refresh() {
        // Scrolls to the top first, then starts the refresh 100 ms later as a posted task; the
        // null check skips it when there is no refresh layout.
        scrollToTop();
        if (refreshLayout != null)
            refreshLayout.postDelayed(() -> refreshLayout.autoRefresh(), 100);
    }

    private void refreshMessage() {
        // Reloads page 1 directly, without the pull animation, and reloads the menu counts as
        // well.
        loadPage(1);
        mainToDoAdapter.notifyDataSetChanged();
        MainToDoAdapter.mainTodoMenu.loadItemCounts();
    }

    /*
     *@Description 移交选择器初始化
     */
    private void TransferOrder() {
        //选择移交的弹窗
        pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            // options1 is the index in mListTransferOrder, which matches serviceUserList.
            handOver(options1);
        })
                .setLayoutRes(R.layout.common_error_laout, v -> {
                    TextView tv_cs_integral = v.findViewById(R.id.tv_cs_integral);
                    tv_cs_integral.setText("\u79fb\u4ea4\u8ba2\u5355");
                    v.findViewById(R.id.tv_return_order).setOnClickListener(v1 -> {
                        // returnData hands the current selection to the listener given to the
                        // builder, which runs handOver; it must come before dismiss.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    });
                    v.findViewById(R.id.tv_cancel).setOnClickListener(v12 -> pvOptions.dismiss());
                })
                .setContentTextSize(21)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        // The list is still empty at this point; setserviceUsersData fills it before the picker is
        // shown.
        pvOptions.setPicker(mListTransferOrder);
    }

    /*
     *@Description 移交
     */
    private void handOver(int position) {
        JsonObject jsonObject = new JsonObject();
        // The service id comes from the last tapped row, and the user id from the picker index
        // into serviceUserList.
        jsonObject.addProperty("serviceId", toDoInfo.getId());
        jsonObject.addProperty("userId", serviceUserList.get(position).getId());
        ApiServices.todoService.afterserviceAddusers(jsonObject)
                .enqueue(new ResponseCallback<BaseResponse<List<AfterServiceUser>>>() {
                    @Override public void onSuccess(BaseResponse<List<AfterServiceUser>> data) {
                        List<AfterServiceUser> returnList = data.getReturnDataList();
                        // Success counts only when the response list is non-empty; on success or
                        // on an empty list the drag layout is closed, and only success removes the
                        // row.
                        if (returnList != null && returnList.size() > 0){
                            ToastUtils.show("\u8ba2\u5355\u5df2\u79fb\u4ea4");
                            removeItem(currentPosition);
                            DragItemHelper.getInstance().closeItemDragLayout();
                        }else{
                            ToastUtils.show("\u79fb\u4ea4\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd51");
                            DragItemHelper.getInstance().closeItemDragLayout();
                        }
                    }
                    @Override public void onFailure(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }


    /*
     *@Description 取消服务列表数据请求
     */
    private void giveUpServiceList() {
        // initData calls this once, so the fetch branch normally runs; the other branch only
        // rebuilds the dialog from reasons already cached.
        if (mListGiveUpService != null && mListGiveUpService.size() > 0) {
            //弹窗口选择取消服务原因
            GiveUpServiceDialog();
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("keyword", "endreason1");
            ApiServices.todoService.giveUpServiceList(jsonObject).enqueue(
                    new ResponseCallback<BaseResponse<ArrayList<GiveUpServiceBean>>>() {
                        @Override public void onSuccess(
                                BaseResponse<ArrayList<GiveUpServiceBean>> baseResponse) {
                            if (baseResponse != null && baseResponse.getReturnDataList() != null
                                    && baseResponse.getReturnDataList().size() > 0) {
                                // A new list for each response; null beans are skipped, so the
                                // list can be shorter than the response.
                                mListGiveUpService = new ArrayList<>();
                                ArrayList<GiveUpServiceBean> listGiveUpServiceBean =
                                        baseResponse.getReturnDataList();
                                for (int i = 0; i < listGiveUpServiceBean.size(); i++) {
                                    GiveUpServiceBean giveUpServiceBean = listGiveUpServiceBean.get(i);
                                    if (giveUpServiceBean != null) {
                                        mListGiveUpService.add(giveUpServiceBean.getValue());
                                    }
                                }
                            }
                            //弹窗口选择取消服务原因
                            if (mListGiveUpService != null && mListGiveUpService.size() > 0) {
                                // The dialog is built only when at least one reason was collected,
                                // which is why the give-up tap checks for null.
                                GiveUpServiceDialog();
                            }
                        }

                        @Override public void onFailure(ApiException e) {
                            Logger.logError("\u53d6\u6d88\u670d\u52a1\u7684\u5217\u8868 ---> error:" + e.getMessage());
                        }
                    });
        }
    }

    /*
     *@Description 取消服务原因选择器初始化
     */
    private void GiveUpServiceDialog() {
        //选择取消服务原因的弹窗
        giveUpServicePickerView = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //取消服务
            GiveUpService(mListGiveUpService.get(options1));
        })
                .setLayoutRes(R.layout.common_error_laout, v -> {
                    TextView tv_cs_integral = v.findViewById(R.id.tv_cs_integral);
                    tv_cs_integral.setText("\u53d6\u6d88\u670d\u52a1\u539f\u56e0");
                    v.findViewById(R.id.tv_return_order).setOnClickListener(v1 -> {
                        // returnData passes the chosen index to the builder's listener, which
                        // sends mListGiveUpService at that index to GiveUpService.
                        giveUpServicePickerView.returnData();
                        giveUpServicePickerView.dismiss();
                    });
                    v.findViewById(R.id.tv_cancel).setOnClickListener(v12 -> giveUpServicePickerView.dismiss());
                })
                .setContentTextSize(21)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        // setPicker runs only with a non-empty reason list.
        if (mListGiveUpService != null && mListGiveUpService.size() > 0) {
            giveUpServicePickerView.setPicker(mListGiveUpService);
        }
    }

    /*
     *@Description 取消服务
     */
    private void GiveUpService(String str) {
        JsonObject jsonObject = new JsonObject();
        // "id" is serviceId from the last give-up tap, and "msg" is the chosen reason text.
        jsonObject.addProperty("id", serviceId);
        jsonObject.addProperty("msg", str);
        ApiServices.todoService.giveUpService(jsonObject).enqueue(new ResponseCallback<BaseResponse>() {
            @Override public void onSuccess(BaseResponse data) {
                ToastUtils.show("\u670d\u52a1\u5df2\u53d6\u6d88");
                Logger.logError("\u53d6\u6d88\uff1a" + data.toString());
                // Any onSuccess removes the row at currentPosition without looking at the response
                // body.
                removeItem(currentPosition);
            }
            @Override public void onFailure(ApiException e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // mBanner was created in initData, and its pending notice request is cancelled here.
        mBanner.cancelNoticeRequest();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage event) {
        if (event != null) {
            switch (event.getCode()) {
                // For code 103 the bundle carries a NotiEntity under "key_getui_message"; only
                // types 2 and 5 through 9 reload page 1.
                case 103:
                    Bundle bundle = event.getBundle();
                    if (bundle != null) {
                        NotiEntity entity = bundle.getParcelable("key_getui_message");
                        if (entity != null) {
                            int type = entity.getType();
                            if (type == 2 || (type >= 5 && type <= 9)) {
                                refreshMessage();
                            }
                        }
                    }
                    break;
                // These codes all reload page 1 and the menu counts.
                case 114:
                case 204:
                case 207:
                case 106:
                case 107:
                    refreshMessage();
                    break;
                // Removes the row that was tapped last.
                case 202:
                    removeItem(currentPosition);
                    break;
                case 110:
                case 111:
                    // Only the menu counts reload here, and only once the adapter and the static
                    // menu exist.
                    if (mainToDoAdapter != null && MainToDoAdapter.mainTodoMenu != null)
                        MainToDoAdapter.mainTodoMenu.loadItemCounts();
                    break;
                default:break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SubmitEvent event) {
        // A successful submit starts a refresh 100 ms later and redraws the adapter at once.
        if (event.success) {
            refreshLayout.postDelayed(() -> refreshLayout.autoRefresh(), 100);
            mainToDoAdapter.notifyDataSetChanged();
        }
    }
}
