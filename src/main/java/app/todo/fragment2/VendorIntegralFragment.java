/*
 * Shows a customer's points balance and a paged list of point records. type picks between the
 * firm-points and dealer-points endpoints. Requests go through loadPage2 with a JSON body of
 * customer id, limit 10 and page number, not through createCall. renderPage writes the balance
 * into the header on page 1, replaces or appends rows, works out the total page count and sets the
 * load-more state. The base class's page counter is shared state: onRefresh resets it to 1,
 * onLoadMore increments it, and a failed later-page load steps it back.
 */
package app.todo.fragment2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.R;
import com.pritalix.auto.bean.todo.VendorIntegralBean;
import com.pritalix.auto.model.RowsInfo;

import app.passport.adapter.VendorIntegralAdapter;
import app.api.ApiServices;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VendorIntegralFragment extends RefreshFragment<VendorIntegralBean> {

    /**
     * Assigned in initData before the first loadPage2 call. renderPage writes the balance into it
     * only for page-1 responses.
     */
    public TextView integralCountView;
    public String customerId;
    public String type;// "1" 厂家积分，否则经销商积分
    /**
     * Shown in the header followed by "余额". It is also saved and restored with the other fields.
     */
    public String typeLabel;

    public VendorIntegralFragment() {
    }

    public VendorIntegralFragment(String customerId, String type, String typeLabel) {
        this.customerId = customerId;
        this.type = type;
        this.typeLabel = typeLabel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            customerId = savedInstanceState.getString("customerId", customerId);
            type = savedInstanceState.getString("type", type);
            typeLabel = savedInstanceState.getString("typeLabel", typeLabel);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("customerId", customerId);
        outState.putString("type", type);
        outState.putString("typeLabel", typeLabel);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter receives type as well as the shared data list.
        return new VendorIntegralAdapter(getData(), type);
    }

    @Override
    public Call<BaseResponse<Page<VendorIntegralBean>>> createCall() {
        // List requests come from loadPage2 instead, whose response wraps the Page inside a
        // RowsInfo.
        return null;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Pre-increment moves page to the next page before the request. For example, page 2
        // becomes 3 and page 3 is requested.
        loadPage2(++page);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        super.initData();
        // The header is inflated without a parent and added as a scrolling header. Its balance
        // view is kept so renderPage can fill it.
        final View headerView = LayoutInflater.from(getContext()).inflate(R.layout.activity_vendor_integral, null);
        integralCountView = headerView.findViewById(R.id.tv_integral_count);
        ((TextView) headerView.findViewById(R.id.tv_integral_type)).setText(typeLabel+"余额");
        addScrollHeaderView(headerView);
        // The first page is requested here, after the header exists, because renderPage writes
        // into integralCountView.
        loadPage2(1);
        placeHolder.setReloadListener(v -> onReloadClicked(v));
    }

    @Override
    public void onItemClick(int position, VendorIntegralBean item, View view) {

    }

    private void onReloadClicked(View view) {
        // The placeholder shows the loading state, then page 1 is requested again.
        showState(PlaceHolderView.State.LOADING, "");
        loadPage2(1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Page is reset and the rows are cleared and redrawn before page 1 is requested, so old
        // rows are not shown under the new ones. resetNoMoreData re-enables load-more after an
        // earlier no-more-data finish.
        page = 1;
        setAppBarScrollFlags(true);
        getData().clear();
        adapter.notifyDataSetChanged();
        loadPage2(page);
        refreshLayout.resetNoMoreData();
    }

    public final void loadPage2(final int page) {
        // The flag is set to true while a request is in flight. Both callbacks set it back to
        // false, on success and on failure.
        setDataReady(true);
        final JsonObject params = new JsonObject();
        params.addProperty("customerId", customerId);
        // renderPage reads this same limit back from params to compute the total page count.
        params.addProperty("limit", 10);
        params.addProperty("page", page);

        //厂家积分
        Call<BaseResponse<RowsInfo<Page<VendorIntegralBean>>>> pointsRecordListCall = null;
        // Only "1" selects firm points; any other value, null included, selects dealer points. The
        // two callbacks are identical.
        if("1".equals(type)){
            pointsRecordListCall = ApiServices.staffApi.getFirmPoints(params);

             pointsRecordListCall.enqueue(new ResponseCallback<BaseResponse<RowsInfo<Page<VendorIntegralBean>>>>() {
                @Override
                public void onSuccess(BaseResponse<RowsInfo<Page<VendorIntegralBean>>> result) {
                    VendorIntegralFragment.this.setDataReady(false);
                    finishRefresh();
                    // A null body or null row info only ends the refresh, and the list and balance
                    // stay unchanged.
                    if (result == null || result.getReturnDataList() == null) {
                        return;
                    }
                    RowsInfo<Page<VendorIntegralBean>> rowsInfo = result.getReturnDataList();
                    //渲染分页
                    renderPage(rowsInfo, page, params);
                }

                @Override
                public void onFailure(ApiException e) {
                    VendorIntegralFragment.this.setDataReady(false);
                    // A failed first page just ends the refresh. A failed later page steps page
                    // back, so the next load-more asks for the same page again. For example, page
                    // 3 fails, page returns to 2, and the next onLoadMore requests 3.
                    if (VendorIntegralFragment.this.page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        VendorIntegralFragment.this.page--;
                        refreshLayout.finishLoadMore();
                    }
                    //显示底层错误
                    if (!contentReady) {
                        showState(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");
                    }

                    // After a failure on page 1, onDataRefreshed is called through the recycler
                    // view 200 ms later.
                    if (VendorIntegralFragment.this.page == 1) {
                        recyclerView.postDelayed(() -> refresh(), 200);
                    }
                }

                private void refresh() {
                    VendorIntegralFragment.this.onDataRefreshed();
                }
            });
        }else{
            //经销商积分
            pointsRecordListCall = ApiServices.staffApi.getDealerPoints(params);

            // This callback mirrors the firm-points one exactly; only the endpoint above differs.
            pointsRecordListCall.enqueue(new ResponseCallback<BaseResponse<RowsInfo<Page<VendorIntegralBean>>>>() {
                @Override
                public void onSuccess(BaseResponse<RowsInfo<Page<VendorIntegralBean>>> result) {
                    VendorIntegralFragment.this.setDataReady(false);
                    finishRefresh();
                    if (result == null || result.getReturnDataList() == null) {
                        return;
                    }
                    RowsInfo<Page<VendorIntegralBean>> rowsInfo = result.getReturnDataList();
                    //渲染分页
                    renderPage(rowsInfo, page, params);
                }

                @Override
                public void onFailure(ApiException e) {
                    VendorIntegralFragment.this.setDataReady(false);
                    if (VendorIntegralFragment.this.page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        VendorIntegralFragment.this.page--;
                        refreshLayout.finishLoadMore();
                    }
                    //显示底层错误
                    if (!contentReady) {
                        showState(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");
                    }

                    if (VendorIntegralFragment.this.page == 1) {
                        recyclerView.postDelayed(() -> refresh(), 200);
                    }
                }
                private void refresh() {
                    VendorIntegralFragment.this.onDataRefreshed();
                }
            });
        }



    }

    @SuppressLint("SetTextI18n")
    public final void renderPage(RowsInfo<Page<VendorIntegralBean>> rowsInfo, int page, JsonObject params) {
        // Stays 1 when the page info is missing or the limit is 0.
        int totalPage = 1;
        // The balance field is chosen by type and set from the first page's response only.
        if(page == 1){
            //第1页，即刷新首页
            if("1".equals(type)){
                //厂家积分
                integralCountView.setText(""+rowsInfo.getFirmPoints());
            }else{
                //经销商积分
                integralCountView.setText(""+rowsInfo.getDealerTotalPoints());
            }
        }

        final Page<VendorIntegralBean> pageInfo = rowsInfo.getRowsInfo();
        // A missing page or row list shows the empty state (only if nothing is displayed yet) and
        // hides the reload button.
        if (pageInfo == null || pageInfo.getData() == null) {
            if (!contentReady)
                showState(PlaceHolderView.State.EMPTY, "暂无内容～");
            placeHolder.setReloadBtnVisibility(View.GONE);
        } else {
            if (page == 1) {
                // Page 1 replaces the rows, and later pages append to them.
                getData().clear();
            }
            getData().addAll(pageInfo.getData());
            JsonElement jsonElement = params.get("limit");
            int limit = jsonElement != null ? jsonElement.getAsInt() : 0;
            if (limit != 0) {
                // This is a ceiling division. With count 25 and limit 10, (25 + 9) / 10 = 3 pages;
                // with count 0 the result is 0.
                totalPage = (pageInfo.getCount() + limit - 1) / limit;
            }
            // An empty list after merging shows the "没有记录哦～" empty state with no reload button,
            // not the rows.
            if (getData().size() > 0) {
                showData(totalPage, getData());

            } else {
                if (!contentReady)
                    showState(PlaceHolderView.State.EMPTY, "没有记录哦～");
                placeHolder.setReloadBtnVisibility(View.GONE);
            }
        }
        // compares the fragment's current page, not the rendered one
        if (this.page >= totalPage) {
            // Taken when the counter reaches totalPage, e.g. page 3 of 3, or when count is 0 and
            // totalPage is 0, which stops further load-more.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }


}
