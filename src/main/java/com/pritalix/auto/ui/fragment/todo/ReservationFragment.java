/*
 * Shows today's reservations for the current user's agent id with status "3", fetched by its own
 * request in loadOthers rather than by the paged createCall. It registers with EventBus in
 * onCreate and unregisters in onDestroy, reloading or updating a row when certain event codes
 * arrive. The index of the tapped row is kept so a later event can clear that row's flag.
 */
package com.pritalix.auto.ui.fragment.todo;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.R;
import com.pritalix.auto.adapter.todo.ReservationAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import app.detect.model.UserInfoCache;
import com.pritalix.auto.model.todo.AppointmentMaintenanceBean;
import com.pritalix.auto.model.todo.TodoAppointment;
import com.pritalix.auto.ui.activity.todo.AppointmentOrderDetialActivity;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 自定义子Fragment
 * 自定义Fragment需要继承自RefreshFragment
 * 每个Fragment分别写不同的数据请求即可
 */
public class ReservationFragment extends RefreshFragment<TodoAppointment> {


    /**
     * Index of the last tapped row; it is read by handleEvent for code 111.
     */
    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so events keep arriving for the fragment's whole
        // lifetime, including while the detail screen it opened is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new ReservationAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<TodoAppointment>>> createCall() {
        // List data comes from loadOthers rather than from a paged call.
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // Pull-to-refresh only, with no load-more, to match the single unpaged request.
        setRefreshMode(RefreshType.ONLY_REFRESH);
    }

    @Override
    protected void loadOthers() {
        super.loadOthers();

        mParameters = new HashMap<>();
        mParameters.put("isToday", "1");
        // Requires a cached current user; that user's agent id is sent as dealerId.
        String id = UserInfoCache.getInstance().getCurrentUser().getUserAgentId();
        mParameters.put("dealerId", id);
        mParameters.put("status", "3");

        ApiServices.reservationServices.getTodayReservation(createParamsWithMap(mParameters)).enqueue(new ResponseCallback<BaseResponse<AppointmentMaintenanceBean>>() {
            @Override
            public void onSuccess(BaseResponse<AppointmentMaintenanceBean> data) {

                // A null at any level or an empty list falls through to the error state, with the
                // reload button hidden.
                if (data != null && data.getReturnDataList() != null && data.getReturnDataList().getList() != null && data.getReturnDataList().getList().size() > 0) {
                    showState(PlaceHolderView.State.COMPLETE, "");
                    List<TodoAppointment> mStoreOrderInfoList = data.getReturnDataList().getList();
                    // The list is replaced rather than appended, so repeated reloads from events
                    // never duplicate rows.
                    getData().clear();
                    getData().addAll(mStoreOrderInfoList);
                    adapter.notifyDataSetChanged();
                    showCurrentData();
                } else {
                    showState(PlaceHolderView.State.ERROR, getResources().getString(R.string.status_un_resolve2));
                    placeHolder.setReloadBtnVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // A failed request shows the error state without touching the reload button's
                // visibility.
                showState(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");
            }
        });
    }

    @Override
    public void onItemClick(int position, TodoAppointment item, View view) {
        this.position = position;
        AppointmentOrderDetialActivity.start(mContext, item.getPactId(), item.getFlag());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage message) {
        if (message != null && message.getCode() == 110) {
            loadOthers();
        } else if (message != null && message.getCode() == 111) {
            getData().get(position).setFlag(0);
            adapter.notifyItemChanged(position);
        }
        if (message != null && message.getCode() == 201) {
            loadOthers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
