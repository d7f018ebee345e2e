/*
 * Shows the current user's notice list and opens a screen chosen by the tapped notice's type.
 * loadPage requests notices for the cached user id, replaces the list when any are returned, and
 * shows an empty placeholder otherwise. Tapping an unread notice first sends a mark-read request
 * in the background. When the server replies "success", that row is updated in place and event 115
 * is posted. Only pull to refresh is enabled.
 */
package app.todo.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.model.todo.InformationInfo;
import com.pritalix.auto.ui.activity.mellelor.CloudOrderDetailsActivity;
import com.pritalix.auto.ui.activity.mellelor.MelleLorActivity;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.todo.OrderDetailsActivity;
import com.pritalix.auto.ui.activity.todo.StoreOrderActivity;
import com.pritalix.auto.ui.activity.todo.TodayReservationActivity;

import app.api.ApiServices;
import app.detect.model.UserInfoCache;
import app.todo.adapter.InformationAdapter;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class InformationListFragment extends RefreshFragment<InformationInfo> {

    @Override
    public void onItemClick(int pos, InformationInfo data, View view) {
        // The mark-read request runs asynchronously, so navigation below goes ahead without
        // waiting for it.
        if (data.getIsread() == 0) {
            markAsRead(pos, data);
        }
        Intent intent;
        // Types 2 and 3 open an order detail screen when an order id is present, or a list screen
        // otherwise. Type 4 opens the main screen on tab 0, and type 5 opens today's reservations.
        // Any other type opens nothing. For example, type 3 with an empty order id opens
        // MelleLorActivity.
        switch (data.getType()) {
            case 2:
                //到店消息
                if (!TextUtils.isEmpty(data.getOrderId())) {
                    // The detail screen is launched directly, and returning here skips the
                    // startActivity call at the end.
                    OrderDetailsActivity.launch(getContext(), data.getOrderId(), "0");
                    return;
                } else {
                    intent = new Intent(getContext(), StoreOrderActivity.class);
                }
                break;
            case 3:
                //云商到店
                if (!TextUtils.isEmpty(data.getOrderId())) {
                    CloudOrderDetailsActivity.start(getContext(), data.getOrderId());
                    return;
                } else {
                    intent = new Intent(getContext(), MelleLorActivity.class);
                }

                break;
            case 4:
                // 跳转到首页
                intent = new Intent(getContext(), MainActivity.class);
                // Tab index 0 is passed as the "tabPosition" extra.
                intent.putExtra("tabPosition", 0);
                break;
            case 5:
                //今日预约
                intent = new Intent(getContext(), TodayReservationActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new InformationAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<InformationInfo>>> createCall() {
        return null;
    }

    @Override
    public void loadPage(int pageNo) {

        // pageNo is not used. A new map with only the user id is sent on each load.
        mParameters = new HashMap<>();
        mParameters.put("userid", UserInfoCache.getInstance().getCurrentUser().getUserId());

        ApiServices.staffApi.getUserNoticeList(buildParamsNeedPager(mParameters, false)).enqueue(new ResponseCallback<BaseResponse<List<InformationInfo>>>() {
            @Override
            public void onSuccess(BaseResponse<List<InformationInfo>> response) {
                List<InformationInfo> returnDataList = response.getReturnDataList();
                if (returnDataList != null && returnDataList.size() > 0) {
                    // The old items are cleared and the new ones added, so a refresh replaces the
                    // list instead of appending to it.
                    if (getData().size() > 0) {
                        getData().clear();
                    }
                    getData().addAll(returnDataList);
                    showData(1, getData());


                } else {
                    // An empty result hides the reload button. A network failure below leaves it
                    // visible for a retry.
                    showState(PlaceHolderView.State.EMPTY, "没有记录哦～");
                    placeHolder.setReloadBtnVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                showState(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        setRefreshMode(RefreshFragment.RefreshType.ONLY_REFRESH);

    }


    /**
     * 已读
     */
    public final void markAsRead(int pos, InformationInfo data) {
        JsonObject requestParams = new JsonObject();
        // The request carries only the notice id.
        requestParams.addProperty("id", data.getId());
        ApiServices.staffApi.updateUserNotice(requestParams).enqueue(new ResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Only the exact return message "success" updates the row. Any other reply, or a
                // failure, leaves the notice unread locally, so the next tap sends the request
                // again.
                if ("success".equals(response.getReturnMsg())) {
                    data.setIsread(1);
                    // pos is the position captured at tap time, and only that row is redrawn.
                    adapter.notifyItemChanged(pos);
                    EventMessage message = new EventMessage(115);
                    EventBus.getDefault().post(message);
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }
}
