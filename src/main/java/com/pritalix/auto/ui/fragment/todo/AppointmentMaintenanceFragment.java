/*
 * Shows a refreshable list of maintenance appointments below a header row that opens the full
 * appointment list. A refresh clears the list and calls loadOthers, which requests entries for the
 * current user's dealer id with isToday "0" and status "2". It keeps only items whose appointment
 * status is 2, then shows them or a no-records placeholder. An item click remembers its position
 * and opens the order detail screen. EventBus messages later reload the list or reset that
 * remembered row's flag, so the fragment registers on create and unregisters on destroy.
 */
package com.pritalix.auto.ui.fragment.todo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.PlaceHolderView;
import app.util.Logger;
import com.pritalix.auto.R;
import app.todo.adapter.ReservationAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import app.detect.model.UserInfoCache;
import com.pritalix.auto.model.todo.AppointmentMaintenanceBean;
import com.pritalix.auto.model.todo.TodoAppointment;
import com.pritalix.auto.ui.activity.todo.AllAppointmentActivity;
import com.pritalix.auto.ui.activity.todo.AppointmentOrderDetialActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 待办事项-预约维修的fragment
 */
public class AppointmentMaintenanceFragment extends RefreshFragment<TodoAppointment> {

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new ReservationAdapter(getData());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        disableWhiteBackground();
    }

    @Override
    public void initData() {
        super.initData();
        setRefreshMode(RefreshType.ONLY_REFRESH);
        // The header is inflated without a parent and then added above the list; tapping it opens
        // the screen that lists all appointments.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_layout, null);
        headView.setOnClickListener(v -> {
            startActivity(new Intent(mContext, AllAppointmentActivity.class));
        });
        addHeaderView(headView);
    }

    @Override
    public void loadPage(int startPage) {
        // Only delegates to the base class; this list's own request is sent from loadOthers, which
        // onRefresh and handleEvent call.
        super.loadPage(startPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        setAppBarScrollFlags(true);
        // The list is emptied and redrawn before the request, so old rows are not shown while
        // loading; onSuccess clears it again before filling it.
        getData().clear();
        adapter.notifyDataSetChanged();
        loadOthers();
        // Clears any earlier no-more-data state on the refresh layout.
        refreshLayout.resetNoMoreData();
    }

    @Override
    protected void loadOthers() {
        super.loadOthers();
        // A new map on each call, so parameters from an earlier request are never reused.
        mParameters = new HashMap<>();
        String userAgentId = UserInfoCache.getInstance().getCurrentUser().getUserAgentId();
        mParameters.put("dealerId", userAgentId);
        mParameters.put("isToday", "0");
        mParameters.put("status", "2");
        ApiServices.todoService.getAppointmentMaintenanceList2(buildParamsNeedPager(mParameters, false)).enqueue(new ResponseCallback<BaseResponse<AppointmentMaintenanceBean>>() {
            @Override
            public void onSuccess(BaseResponse<AppointmentMaintenanceBean> response) {
                // The refresh indicator is stopped before the data is checked, as in onFailure.
                refreshLayout.finishRefresh();
                getData().clear();
                // A null anywhere on the way to the list, or an empty list, ends in the no-records
                // state.
                if (response != null && response.getReturnDataList() != null && response.getReturnDataList().getList() != null && response.getReturnDataList().getList().size() > 0) {
                    showState(PlaceHolderView.State.COMPLETE, "");

                    final List<TodoAppointment> datas = response.getReturnDataList().getList();
                    // The status is checked again for each item: a response with statuses 2, 1, 2
                    // shows two rows, and one where no item has status 2 shows the no-records
                    // placeholder.
                    final List<TodoAppointment> model = dataInterceptHandle(datas);
                    if (model != null && model.size() > 0) {
                        getData().addAll(model);
                        adapter.notifyDataSetChanged();
                    } else {
                        showState(PlaceHolderView.State.ERROR, "没有记录哦~");
                        // The reload button is hidden so the empty state shows only its message.
                        placeHolder.setReloadBtnVisibility(View.GONE);
                    }
                } else {
                    showState(PlaceHolderView.State.ERROR, "没有记录哦~");
                    placeHolder.setReloadBtnVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                Logger.logError("onFailure------>" + e.getMessage());
                refreshLayout.finishRefresh();
                // Unlike onSuccess, getData() is not cleared here, so a reload triggered by an
                // event keeps the rows it already had.
                showState(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");

            }
        });
    }

    @Override
    public Call<BaseResponse<Page<TodoAppointment>>> createCall() {
        // Returns null; the list request for this fragment is built and sent in loadOthers.
        return null;
    }

    /**
     * 筛选 appointmentStatus == 2 的预约信息
     * @param responseListData 原始的服务器数据
     */
    protected List<TodoAppointment> dataInterceptHandle(final List<TodoAppointment> responseListData) {
        // Returns a new list, which is empty for null or empty input; null items are skipped.
        final List<TodoAppointment> filterList = new ArrayList<>();
        if (responseListData != null && responseListData.size() > 0) {
            for (int i = 0; i < responseListData.size(); i++) {
                final TodoAppointment item = responseListData.get(i);
                if (item != null && item.getAppointmentStatus() == 2) {
                    filterList.add(item);
                }
            }
        }
        return filterList;
    }

    /**
     * Index of the last clicked row, read by handleEvent for code 111; it holds 0 until the first
     * click.
     */
    private int position;
    @Override
    public void onItemClick(final int position, TodoAppointment info, View v) {
        this.position = position;
        // Only the pact id and flag are passed to the detail screen.
        AppointmentOrderDetialActivity.start(mContext, info.getPactId(),info.getFlag());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(final EventMessage message) {


        // Codes 110 and 201 both reload the whole list. Code 111 only sets the remembered row's
        // flag to 0 and redraws that one row. The bounds check skips a position left over from a
        // list that has since shrunk.
        if (message != null && message.getCode() == 110) {
            loadOthers();
        } else if (message != null && message.getCode() == 111 && position >= 0 && position < getData().size()) {
            TodoAppointment model = getData().get(position);
            model.setFlag(0);
            adapter.notifyItemChanged(position);
        }
        if (message != null && message.getCode() == 201) {
            loadOthers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering ends event delivery, so the bus no longer holds a reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
