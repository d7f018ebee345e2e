/*
 * Shows the current user's notices in a refresh-only list and opens a screen chosen by each
 * notice's type when it is tapped. loadPage requests the notices for the cached user id. It
 * replaces the list with the result, or shows an empty or error placeholder. Tapping an unread
 * notice also sends an update request. On a success reply the item is marked read, its row is
 * redrawn and an EventMessage with code 115 is posted.
 */
package com.pritalix.auto.ui.fragment.todo;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.adapter.todo.InformtionAdpater;
import com.pritalix.auto.apiservices.ApiServices;
import app.detect.model.UserInfoCache;
import com.pritalix.auto.model.todo.InformationInfo;
import com.pritalix.auto.ui.activity.mellelor.MelleLorActivity;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.todo.StoreOrderActivity;
import com.pritalix.auto.ui.activity.todo.TodayReservationActivity;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class InformationFragment extends RefreshFragment<InformationInfo> {
    @Override
    public RecyclerView.Adapter createAdapter() {
        return new InformtionAdpater(getData());
    }

    @Override
    public void initData() {
        super.initData();
        setRefreshMode(RefreshType.ONLY_REFRESH);
    }

    @Override
    public void loadPage(int startPage) {
        // Each load builds new parameters that hold only the current user's id.
        mParameters = new HashMap<>();
        mParameters.put("userid", UserInfoCache.getInstance().getCurrentUser().getUserId());
        ApiServices.todoService.getUserNoticeList(buildParamsNeedPager(mParameters, false)).enqueue(
                new ResponseCallback<BaseResponse<List<InformationInfo>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<InformationInfo>> response) {
                        // A null or empty list shows the empty placeholder with the reload button
                        // hidden; otherwise the old items are replaced by the new ones.
                        List<InformationInfo> list = response.getReturnDataList();
                        if (list != null && list.size() > 0) {
                            if (getData().size() > 0) {
                                getData().clear();
                            }
                            getData().addAll(list);
                            // Passed as page 1 because every load replaces the whole list.
                            showData(1, getData());
                        } else {
                            showState(PlaceHolderView.State.EMPTY, "没有记录哦～");
                            placeHolder.setReloadBtnVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // A failure only shows the error placeholder; the current list is left as
                        // it was.
                        showState(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");

                    }
                }
        );
    }

    @Override
    public Call<BaseResponse<Page<InformationInfo>>> createCall() {
        return null;
    }

    @Override
    public void onItemClick(int position, InformationInfo info, View v) {
        // Only unread notices (isread 0) are reported. Navigation below happens at once, without
        // waiting for the update reply.
        if(info.getIsread()==0){
            setReadStatus(position,info);

        }
        // Types 2, 3, 4 and 5 each open a screen, and type 4 opens MainActivity with tabPosition
        // 0. Any other type does nothing beyond the read update.
        switch (info.getType()){

            case 3:
                startActivity(new Intent(getContext(), MelleLorActivity.class));

                break;
            case 4:
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("tabPosition",0);
                startActivity(intent);
                break;
            case 5:
                startActivity(new Intent(getContext(), TodayReservationActivity.class));

                break;
            case 2:
                startActivity(new Intent(getContext(), StoreOrderActivity.class));

                break;
            default:
                break;
        }
    }

    /**
     * Sends the notice id in a JSON body. The local read flag changes only when returnMsg equals
     * "success", so a rejected request leaves the notice unread and it is reported again on the
     * next tap.
     */
    private void setReadStatus(int positon, InformationInfo info) {
        JsonObject params = new JsonObject();
        params.addProperty("id", info.getId());
        ApiServices.todoService.updateUserNotice(params).enqueue(new ResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if ("success".equals(response.getReturnMsg())) {
                    info.setIsread(1);
                    adapter.notifyItemChanged(positon);
                    EventMessage messageEvent = new EventMessage(115);
                    EventBus.getDefault().post(messageEvent);
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }
}
