/*
 * Lists appointment records for one appointment time, time section and dealer, ten rows per page.
 * The request is sent as an RxJava call built in loadPage, not as the Retrofit call from
 * createCall. loadPage reads the inherited page field, replaces the list when that field is 1, and
 * appends later pages; a failed later page steps the field back. handleEvent takes EventBus
 * messages that either restart from page 1 or reset the flag of the row last opened in
 * onItemClick, whose index is kept in selectedPosition. The fragment registers on the default bus
 * in onCreate and unregisters in onDestroy.
 */
package app.todo.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.rxjava.BaseSubscriber;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.model.todo.TimeRecordBean;
import com.pritalix.auto.ui.activity.todo.AppointmentOrderDetialActivity;

import app.todo.adapter.TimeRecordAdapter;
import app.api2.ApiCalls;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class AppointmentFragment extends RefreshFragment<com.pritalix.auto.model.todo.Data> {
    public String appointmentTime;//预约时间
    public String sectionTime;//区间时间
    public String dealerId;//代理商id

    //选中的下标
    public int selectedPosition;

    public AppointmentFragment(String time, String ScetionTime, String dealerId) {
        this.appointmentTime = time;
        this.sectionTime = ScetionTime;
        this.dealerId = dealerId;
    }


    /**
     * The platform uses this no-argument constructor when it recreates the fragment; the three
     * query fields then start null until onCreate fills them from the saved bundle.
     */
    public AppointmentFragment() {

    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new TimeRecordAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<com.pritalix.auto.model.todo.Data>>> createCall() {
        // Returns null because loadPage is overridden and sends its own request instead of a
        // Retrofit call.
        return null;
    }

    @Override
    public void loadPage(final int page) {
        JsonObject params=new JsonObject();

        params.addProperty("appointmentTime", appointmentTime);
        params.addProperty("sectionTime", sectionTime);
        params.addProperty("dealerId", dealerId);
        params.addProperty("limit", 10);
        // The page field is sent and the page argument is ignored.
        params.addProperty("page", this.page);
        mRxManager.add(ApiCalls.wrapHttpK0(params).subscribe(new BaseSubscriber<TimeRecordBean>() {
            @Override
            public void onSuccess(TimeRecordBean bean) {
                if (bean != null) {
                    if (bean.getReturnDataList().getData() != null) {
                        List<com.pritalix.auto.model.todo.Data> data = bean.getReturnDataList().getData();
                        if (data != null && data.size() > 0) {
                            // Only the first page replaces the list; later pages are added below
                            // the rows already shown.
                            if (AppointmentFragment.this.page == 1) {
                                getData().clear();
                            }
                            showState(PlaceHolderView.State.COMPLETE, "");
                            getData().addAll(data);
                            adapter.notifyDataSetChanged();
                            showCurrentData();
                            // A page shorter than the limit of 10 takes the
                            // finishLoadMoreWithNoMoreData() branch. A full page takes
                            // finishLoadMore().
                            if (data.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }

                        } else if (AppointmentFragment.this.page == 1) {
                            // An empty first page shows the empty placeholder, while an empty
                            // later page only ends load-more with no more data.
                            showState(PlaceHolderView.State.EMPTY, "没有记录哦～");
                            // The reload button is hidden on an empty result.
                            placeHolder.setReloadBtnVisibility(View.GONE);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // A failed first page shows the error placeholder with the exception message. A
                // failed later page steps the shared page field back by one and closes the
                // load-more spinner, keeping the rows already shown; for example, a failed page 3
                // leaves page at 2.
                if (AppointmentFragment.this.page == 1) {
                    showState(PlaceHolderView.State.ERROR, e.getMessage());
                } else {
                    AppointmentFragment.this.page--;
                    refreshLayout.finishLoadMore();
                }
            }
        }));


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage message) {
        // Codes 110 and 201 both set page to 1 and reload, which clears the list on success. Code
        // 111 sets flag 0 on the row at selectedPosition and redraws only that row, but skips an
        // index outside the current list.
        if (message != null && message.getCode() == 110) {
            page = 1;
            loadPage(page);

        } else if (message != null && message.getCode() == 111 && selectedPosition >= 0 && selectedPosition < getData().size()) {
            getData().get(selectedPosition).setFlag(0);
            adapter.notifyItemChanged(selectedPosition);

        }
        if (message != null && message.getCode() == 201) {
            page = 1;
            loadPage(page);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("appointmentTime", appointmentTime);
        outState.putString("sectionTime", sectionTime);
        outState.putString("dealerId", dealerId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The query fields are restored before super.onCreate, so they hold their saved values
        // while the base class runs its creation step. A recreated fragment would otherwise send
        // null fields.
        if (savedInstanceState != null) {
            appointmentTime = savedInstanceState.getString("appointmentTime");
            sectionTime = savedInstanceState.getString("sectionTime");
            dealerId = savedInstanceState.getString("dealerId");
        }
        super.onCreate(savedInstanceState);
        // Paired with the unregister(this) call in onDestroy. Keep the two in matching lifecycle
        // callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int position, com.pritalix.auto.model.todo.Data item, View view) {
        // 点击预约详情
        selectedPosition = position;
        // selectedPosition is set before the detail screen opens, so a later code 111 event
        // updates this row.
        AppointmentOrderDetialActivity.start(mContext, item.getPactId(), item.getFlag());

    }
}
