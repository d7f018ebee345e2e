/*
 * Shows a customer's points balance in a scrolling header above a paged list of point records,
 * loading pages by hand rather than through createCall. The type string picks the source: "1"
 * queries firm points, and any other value queries dealer points. onRefresh and onLoadMore move
 * the shared page counter and call loadVendorIntegral. Its callbacks pass results to setData,
 * which fills the header on page 1, adds the rows, and works out whether more pages remain.
 */
package com.pritalix.auto.ui.fragment.todo.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.R;
import com.pritalix.auto.adapter.todo.business.VendorIntegralAdapterr;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.bean.todo.VendorIntegralBean;
import com.pritalix.auto.model.RowsInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import retrofit2.Call;

public class VendorIntegralFragment extends RefreshFragment<VendorIntegralBean> {
    private String mCustomerId;
    private String type;
    private TextView mTvtypeCount;
    private String typeTitle;

    public VendorIntegralFragment() {
    }

    public VendorIntegralFragment(String mCustomerId, String type,String typeTitle) {
        this.mCustomerId = mCustomerId;
        this.type = type;
        this.typeTitle=typeTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCustomerId = savedInstanceState.getString("mCustomerId", mCustomerId);
            type = savedInstanceState.getString("type", type);
            typeTitle = savedInstanceState.getString("typeTitle", typeTitle);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mCustomerId", mCustomerId);
        outState.putString("type", type);
        outState.putString("typeTitle", typeTitle);
    }
    @Override
    public void initData() {
        super.initData();
        View headView= LayoutInflater.from(getContext()).inflate(R.layout.activity_vehicle_detection,null);
        mTvtypeCount = headView.findViewById(R.id.tv_instructions);
        TextView mTvTypeTitle= headView.findViewById(R.id.tv_instructions_desc);
        // The header label is the type title followed by 余额 ("balance"). The count view next to it
        // is filled by setData on page 1.
        mTvTypeTitle.setText(typeTitle+"余额");
        addScrollHeaderView(headView);
        loadVendorIntegral(1);
        // Retrying from the placeholder shows the loading state and requests page 1 again without
        // touching the page counter.
        placeHolder.setReloadListener(v -> {
            showState(PlaceHolderView.State.LOADING, "");
            loadVendorIntegral(1);
        });

    }

    private void loadVendorIntegral(int page) {
        // This marks a request as in flight. Both callbacks clear the flag again, and on success
        // they clear it before anything else.
        setDataReady(true);
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("customerId", mCustomerId);
        // setData reads this limit back from the same object to work out the page count, so
        // changing it here changes the paging math.
        jsonObj.addProperty("limit",10);
        jsonObj.addProperty("page",page);
        // Only the exact string "1" selects the firm endpoint. Null or any other type goes to the
        // dealer endpoint, and setData branches on the same test.
        if ("1".equals(type)){
            ApiServices.todoService.getFirmPointsAndDetail(jsonObj)
                    .enqueue(new ResponseCallback<BaseResponse<RowsInfo<Page<VendorIntegralBean>>>>() {
                        @Override
                        public void onSuccess(BaseResponse<RowsInfo<Page<VendorIntegralBean>>> response) {
                            setDataReady(false);
                            finishRefresh();
                            if (response != null && response.getReturnDataList() != null) {
                                setData(response.getReturnDataList(), page, jsonObj);
                            }
                        }

                        @Override
                        public void onFailure(ApiException e) {
                            setDataReady(false);
                            // This checks the fragment's page counter rather than the requested
                            // page. On a failed load-more the counter steps back so the next
                            // attempt asks for the same page again. For example, if page 3 fails,
                            // the counter returns to 2.
                            if (VendorIntegralFragment.this.page == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                VendorIntegralFragment.this.page--;
                                refreshLayout.finishLoadMore();
                            }
                            // The error placeholder appears only when no content has been shown
                            // yet. Otherwise the rows already shown stay visible.
                            if (!contentReady)
                                showState(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");
                            if (VendorIntegralFragment.this.page == 1) {
                                // After a failed first page, onDataRefreshed runs once a 200 ms
                                // delay has passed, posted on the list view.
                                recyclerView.postDelayed(() -> onDataRefreshed(), 200L);
                            }
                        }
                    });
        }else {
            ApiServices.todoService.getDealerPointsAndDetail(jsonObj)
                    .enqueue(new ResponseCallback<BaseResponse<RowsInfo<Page<VendorIntegralBean>>>>() {
                        @Override
                        public void onSuccess(BaseResponse<RowsInfo<Page<VendorIntegralBean>>> response) {
                            setDataReady(false);
                            finishRefresh();
                            if (response != null && response.getReturnDataList() != null) {
                                setData(response.getReturnDataList(), page, jsonObj);
                            }
                        }
                        @Override
                        public void onFailure(ApiException e) {
                            setDataReady(false);
                            if (VendorIntegralFragment.this.page == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                VendorIntegralFragment.this.page--;
                                refreshLayout.finishLoadMore();
                            }
                            if (!contentReady)
                                showState(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");
                            if (VendorIntegralFragment.this.page == 1) {
                                recyclerView.postDelayed(() -> onDataRefreshed(), 200L);
                            }
                        }
                    });
        }
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new VendorIntegralAdapterr(getData(),type);
    }

    @Override
    public Call<BaseResponse<Page<VendorIntegralBean>>> createCall() {
        // Returns null, because every request in this fragment goes through loadVendorIntegral
        // instead.
        return null;
    }

    @Override
    public void onItemClick(int position, VendorIntegralBean data, View view) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the counter and clears the rows and the adapter before requesting page 1. It then
        // re-enables load-more, which an earlier last page may have switched off.
        page =1;
        setAppBarScrollFlags(true);
        getData().clear();
        adapter.notifyDataSetChanged();
        loadVendorIntegral(page);
        //noinspection ConstantConditions
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter moves before the request is made, and onFailure steps it back if the page
        // fails.
        page++;
        loadVendorIntegral(page);
    }

    private void setData(RowsInfo<Page<VendorIntegralBean>> listBeans, int mCurrentPage, JsonObject jsonObject) {
        // Only the first page updates the balance header. The value comes from firm points for
        // type "1" and from dealer total points otherwise.
        if(mCurrentPage == 1){
            if ("1".equals(type)){
                mTvtypeCount.setText(listBeans.getFirmPoints()+"");
            }else {
                mTvtypeCount.setText(listBeans.getDealerTotalPoints()+"");
            }
        }
        Page<VendorIntegralBean> pagebeans= listBeans.getRowsInfo();
        int totalPage = 1;
        if (pagebeans != null && pagebeans.getData() != null) {
            if (mCurrentPage == 1) {
                // Page 1 replaces the list here because initData and the reload listener request
                // it without clearing first. Later pages are appended.
                getData().clear();
            }
            getData().addAll(pagebeans.getData());

            JsonElement limitTemp = jsonObject.get("limit");
            int limit = 0;
            if (limitTemp != null) {
                limit = limitTemp.getAsInt();
            }

            // A missing or zero limit counts as a single page, which also avoids dividing by zero.
            if (limit == 0) {
                totalPage = 1;
            } else {
                // Rounded up: count 25 with limit 10 gives (25 + 9) / 10 = 3.
                totalPage = (pagebeans.getCount() + limit - 1) / limit;
            }

            if (getData().size() > 0) {
                showData(totalPage, getData());
            } else {
                if (!contentReady)
                    showState(PlaceHolderView.State.EMPTY, "没有记录哦～");
                placeHolder.setReloadBtnVisibility(View.GONE);
            }

        } else {
            if (!contentReady)
                showState(PlaceHolderView.State.EMPTY, "暂无内容～");
            placeHolder.setReloadBtnVisibility(View.GONE);
        }

        // Compares the shared counter with the computed total. With a count of 0 and a limit of 10
        // the total is 0, and with no page data it stays 1, so on page 1 both cases stop further
        // loading.
        if (this.page >= totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }

    }

}
