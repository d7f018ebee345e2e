/*
 * Lists appointment records for one date, time section and dealer, ten at a time, through an
 * RxJava call to LogicTodo instead of a Retrofit call from createCall. loadPage builds a JSON body
 * from the constructor values and the base page counter. The subscriber replaces the list on page
 * 1, appends on later pages, and then ends load-more. The fragment stays registered with EventBus
 * for its lifetime and uses the last tapped index when an event clears a row's flag.
 */
package com.pritalix.auto.ui.fragment.todo;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.rxjava.BaseSubscriber;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.adapter.todo.TimeRecordAdapter;
import com.pritalix.auto.logic.LogicTodo;
import com.pritalix.auto.model.todo.Data;
import com.pritalix.auto.model.todo.TimeRecordBean;
import com.pritalix.auto.ui.activity.todo.AppointmentOrderDetialActivity;
import com.google.gson.JsonObject;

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
public class TimeRecordFragment extends RefreshFragment<Data> {


    /**
     * Index of the last tapped row, set in onItemClick and read by handleEvent.
     */
    private int position;
    /**
     * Query values given at construction and sent unchanged as appointmentTime, sectionTime and
     * dealerId.
     */
    private String mDate, mTime, mDealerId;

    public TimeRecordFragment(String mDate, String mTime, String mDealerId) {
        this.mDate = mDate;
        this.mTime = mTime;
        this.mDealerId = mDealerId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new TimeRecordAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<Data>>> createCall() {
        // Returns no call because loadPage is overridden to fetch the data itself.
        return null;
    }

    @Override
    public void loadPage(int requestId) {
        JsonObject json = new JsonObject();
        json.addProperty("appointmentTime", mDate);
        json.addProperty("sectionTime", mTime);
        json.addProperty("dealerId", mDealerId);
        // This page size of 10 must match the size check below that decides whether more pages
        // exist.
        json.addProperty("limit", 10);
        // page is the base class's counter; requestId plays no part in building the request.
        json.addProperty("page", page);

        // Adding the subscription to mRxManager ties it to the fragment's managed subscriptions.
        mRxManager.add(LogicTodo.getAppointmentMaintenanceTime(json).subscribe(new BaseSubscriber<TimeRecordBean>() {
            @Override
            public void onSuccess(TimeRecordBean bean) {
                if (bean != null && bean.getReturnDataList() != null && bean.getReturnDataList().getData() != null) {
                    List<Data> data = bean.getReturnDataList().getData();
                    if (data != null && data.size() > 0) {
                        // Clearing only on page 1 makes a refresh replace the list while later
                        // pages append to it.
                        if (page == 1) {
                            getData().clear();
                        }
                        showState(PlaceHolderView.State.COMPLETE, "");
                        getData().addAll(data);
                        adapter.notifyDataSetChanged();
                        showCurrentData();
                        // A short page means there is nothing more: 7 rows ends load-more for
                        // good, while exactly 10 leaves it open for the next page.
                        if (data.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else if (page == 1) {
                        // An empty first page shows the empty state with no reload button.
                        showState(PlaceHolderView.State.EMPTY, "没有记录哦～");
                        placeHolder.setReloadBtnVisibility(View.GONE);
                    } else {
                        // An empty later page only ends load-more and keeps the rows already
                        // shown.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFailed(Throwable t) {
                showState(PlaceHolderView.State.ERROR, t.getMessage());
            }
        }));
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void onItemClick(int position, Data item, View view) {
        this.position = position;
        AppointmentOrderDetialActivity.start(mContext, item.getPactId(), item.getFlag());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage message) {
        // Codes 110 and 201 reload the list from the first page. Code
        // 111 clears the flag on the last clicked row.
        if (message != null && message.getCode() == 110) {
            // Resetting page before loadPage makes the success handler clear the list first.
            page = 1;
            loadPage(0);
        } else if (message != null && message.getCode() == 111) {
            getData().get(position).setFlag(0);
            adapter.notifyItemChanged(position);
        }
        if (message != null && message.getCode() == 201) {
            page = 1;
            loadPage(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
