/*
 * Shows a refreshable list of appointment records, keeping only entries whose appointment status
 * is 2. A pull to refresh clears the list and calls onRefreshStart, which builds the request
 * parameters, fetches the records, filters them through transformData, and either fills the
 * adapter or shows a no-records placeholder. Tapping an item stores its position and opens a
 * detail screen. Event bus messages later reload the whole list (codes 110 and 201) or clear the
 * flag of the stored item (code 111). The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package app.todo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.AppointmentMaintenanceBean;
import com.pritalix.auto.model.todo.TodoAppointment;
import com.pritalix.auto.ui.activity.todo.AllAppointmentActivity;
import com.pritalix.auto.ui.activity.todo.AppointmentOrderDetialActivity;

import app.api.ApiServices;
import app.detect.model.UserInfoCache;
import app.todo.adapter.ReservationAdapter;
import app.util.Logger;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 功能：预约维修列表
 */
public class AppointmentListFragment extends RefreshFragment<TodoAppointment> {

    /**
     * Index of the last tapped row, read by handleEvent for code 111. It defaults to 0, so a 111
     * message arriving before any tap resets the first row if the list is not empty.
     */
    public int selectedPosition;

    @Override
    public void onItemClick(int pos, TodoAppointment data, View view) {
        selectedPosition = pos;
        // Passes the pact id and the item's current flag to the detail screen. Code 111 later
        // clears that flag on this same row.
        AppointmentOrderDetialActivity.start(mContext, data.getPactId(), data.getFlag());
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new ReservationAdapter(getData());
    }

    /**
     * No paged call is supplied here. Requests for this screen are built in onRefreshStart
     * instead.
     */
    @Override
    public Call<BaseResponse<Page<TodoAppointment>>> createCall() {
        return null;
    }


    @Override
    public List<TodoAppointment> transformData(List<TodoAppointment> list) {
        List<TodoAppointment> result = new ArrayList<>();

        // Null or empty input yields an empty list, never null. For example, statuses [2, 1, 2]
        // keep two entries, in their original order.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TodoAppointment appointment = list.get(i);
                if (appointment != null && appointment.getAppointmentStatus() == 2){
                    result.add(appointment);
                }
            }
        }

        return result;
    }


    @Override
    public void loadPage(int pageNo) {
        // Delegates unchanged to the base class. The actual fetch for this screen happens in
        // onRefreshStart.
        super.loadPage(pageNo);

    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // A new map on every refresh means no keys carry over from an earlier request. The filters
        // sent are the dealer id from the cached user, isToday "0" and status "2".
        mParameters = new HashMap<>();
        String dealerId = UserInfoCache.getInstance().getCurrentUser().getUserAgentId();
        mParameters.put("dealerId", dealerId);
        mParameters.put("isToday", "0");
        mParameters.put("status", "2");
        ApiServices.staffApi.getCustomerPactStatus(buildParamsNeedPager(mParameters, false)).enqueue(new ResponseCallback<BaseResponse<AppointmentMaintenanceBean>>() {
            @Override
            public void onSuccess(BaseResponse<AppointmentMaintenanceBean> response) {
                // Stops the refresh indicator before the response is examined, so it ends whether
                // or not records are found.
                refreshLayout.finishRefresh();
                // 1.先清空原来的历史记录
                getData().clear();

                // A missing body, a missing list or an empty list all end in the same no-records
                // placeholder, with the reload button hidden.
                if (response != null && response.getReturnDataList() != null
                        && response.getReturnDataList().getList() != null && response.getReturnDataList().getList().size() > 0) {
                    // COMPLETE is shown before filtering. It is replaced by the ERROR placeholder
                    // below if transformData keeps nothing.
                    showState(PlaceHolderView.State.COMPLETE, "");

                    List<TodoAppointment> list = response.getReturnDataList().getList();
                    List<TodoAppointment> validList = transformData(list);

                    if (validList != null && validList.size() > 0) {
                        getData().addAll(validList);
                        // A full redraw is needed because the whole list was cleared and refilled.
                        adapter.notifyDataSetChanged();
                    } else {
                        showState(PlaceHolderView.State.ERROR, "没有记录哦~");
                        placeHolder.setReloadBtnVisibility(View.GONE);
                    }

                } else {
                    showState(PlaceHolderView.State.ERROR, "没有记录哦~");
                    placeHolder.setReloadBtnVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(ApiException e) {
                Logger.log("onFailure------>" + e.getMessage());
                refreshLayout.finishRefresh();
                // Unlike the empty case, the reload button is left visible here so the user can
                // retry.
                showState(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage message) {
        // Code 110 or 201 reloads everything. Code 111 only updates the remembered row, avoiding a
        // network request.
        if (message != null && message.getCode() == 110) {
            onRefreshStart();
        } else if (message != null && message.getCode() == 111) {
            //只重置选中项的状态并刷新该项
            if (selectedPosition >= 0 && selectedPosition < getData().size()) {
                TodoAppointment appointment = getData().get(selectedPosition);
                appointment.setFlag(0);
                adapter.notifyItemChanged(selectedPosition);
            }
        }
        if (message != null && message.getCode() == 201) {
            onRefreshStart();
        }
    }




    @Override
    public void initData() {
        super.initData();
        // Pull to refresh only. All records arrive in one request, so there is no load-more.
        setRefreshMode(RefreshType.ONLY_REFRESH);

        // 增加头布局
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_heard_appointment_maintenance, null);
        // Tapping the header opens the full appointment list screen.
        headerView.setOnClickListener(this::openAllAppointments);

        addHeaderView(headerView);

    }


    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        disableWhiteBackground();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events stop reaching
        // the fragment once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setAppBarScrollFlags(true);

        // Clearing and notifying before the request makes the old rows disappear at once, instead
        // of staying until the response arrives.
        getData().clear();
        adapter.notifyDataSetChanged();
        onRefreshStart();
        this.refreshLayout.resetNoMoreData();
    }

    private void openAllAppointments(View view) {
        startActivity(new Intent(mContext, AllAppointmentActivity.class));
    }
}
