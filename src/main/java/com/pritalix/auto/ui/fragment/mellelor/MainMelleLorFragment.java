/*
 * Runs a dashboard screen that shows three sales figures, up to three store activities and a paged
 * two-column grid of new products, all reloaded by pull-to-refresh. A refresh resets the page to 1
 * and sends the figures request and the activity request together. The activity callback then asks
 * for the first product page whether it succeeds or fails, so the product load always follows the
 * activity response. Load-more moves mCurrentPage forward and fetches the next product page. The
 * product callback reads mCurrentPage to choose between replacing and appending items and to
 * decide which refresh indicator to close.
 */
package com.pritalix.auto.ui.fragment.mellelor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.BaseFragment;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.WebActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.adapter.mellelor.ShopActivityAdapter;
import com.pritalix.auto.adapter.mellelor.ShopProductGridAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import app.detect.model.UserInfoCache;
import app.detect.model.MiniProgramLauncher;
import com.pritalix.auto.logic.IRefresh;
import com.pritalix.auto.model.mellelor.CloudStoreResultsBean;
import com.pritalix.auto.model.mellelor.NewReleasesBean;
import com.pritalix.auto.model.mellelor.StoreActivityBean;
import com.pritalix.auto.ui.activity.mellelor.MelleLorProductActivity;
import com.pritalix.auto.ui.activity.mellelor.ShopActivityActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 业绩看板,活动,新品上架
 */
public class MainMelleLorFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, IRefresh {

    private NestedScrollView mScrollView;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvOrderMoney, mTvOrderCount, mTvRegisterCount;

    private RecyclerView mRvShopActivity, mRvRecentShelves;
    private TextView mTvActivity, mTvShop;
    private ShopActivityAdapter mActivityAdapter;
    private ShopProductGridAdapter mProductAdapter;

    private List<StoreActivityBean> mActivityList = new ArrayList<>();
    private List<NewReleasesBean> mProductList = new ArrayList<>();

    /**
     * One-based product page number: onRefresh resets it to 1, onLoadMore increments it, and a
     * failed later page decrements it again.
     */
    private int mCurrentPage = 1;

    @Override
    protected void initView(View rootView) {
        mScrollView = rootView.findViewById(R.id.scrollIndicatorUp);
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);

        mTvOrderMoney = rootView.findViewById(R.id.tv_note);
        mTvOrderCount = rootView.findViewById(R.id.tv_not_paying);
        mTvRegisterCount = rootView.findViewById(R.id.tv_recommended_phone);

        mRvShopActivity = rootView.findViewById(R.id.rv_share);
        mRvRecentShelves = rootView.findViewById(R.id.rv_transaction_amount);

        mTvActivity = rootView.findViewById(R.id.tv_account_paid);
        mTvShop = rootView.findViewById(R.id.tv_send_parcel);

        rootView.findViewById(R.id.tv_service).setOnClickListener(this);
        rootView.findViewById(R.id.tv_ranking_change).setOnClickListener(this);

        ClassicsHeader header = rootView.findViewById(R.id.rv_footer);
        ClassicsFooter footer = rootView.findViewById(R.id.rv_customer_info);
        // A finish duration of 0 makes the header and footer close as soon as finishRefresh or
        // finishLoadMore is called.
        header.setFinishDuration(0);
        footer.setFinishDuration(0);
        // Lets load-more fire even when the grid does not fill the screen, so a short first page
        // can still lead to onLoadMore.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.footer_write_off_coupon;
    }

    @Override
    protected void initData() {
        super.initData();
        mActivityAdapter = new ShopActivityAdapter(mActivityList);
        mRvShopActivity.setLayoutManager(new LinearLayoutManager(mContext));
        mRvShopActivity.setAdapter(mActivityAdapter);
        mActivityAdapter.setOnItemClickListener((position, item, view) -> {
            // A contentType of 2 opens the activity's href in a web page; any other value opens
            // the activity by id through the mini program launcher.
            if (item.getContentType() == 2) {
                WebActivity.start(mContext, "云店活动", item.getHref());
            } else {
                MiniProgramLauncher.getInstance().launchActivityPage(mContext, item.getId());
            }
        });

        // 新品上架
        mProductAdapter = new ShopProductGridAdapter(mProductList);
        mRvRecentShelves.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvRecentShelves.setAdapter(mProductAdapter);
        mProductAdapter.setOnItemClickListener((position, item, view) -> {
            // The agent id is read from the user cache at click time, so it reflects the user
            // signed in when the item is tapped.
            String agentId = UserInfoCache.getInstance().getCurrentUser().getUserAgentId();
            // Appending "" turns the goods and shop codes into strings whatever their stored type.
            MiniProgramLauncher.getInstance().launchGoodsPage(mContext, item.getGoodsCode() + "", item.getShopCode() + "", agentId);
        });

        // Starting a refresh here runs onRefresh through the listener set in initView, so the
        // first load takes the same path as a pull-to-refresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_ranking_change:
                startActivity(new Intent(mContext, MelleLorProductActivity.class));
                break;
            case R.id.tv_service:
                startActivity(new Intent(mContext, ShopActivityActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the page before any request makes the chained product callback replace the
        // grid contents instead of appending to them.
        mCurrentPage = 1;
        loadYeJiData();
        loadActivityData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent; onFailure rolls it back so a retry asks
        // for the same page.
        mCurrentPage++;
        loadRecentShelvesData();
    }

    @Override
    public void refresh() {
        // Scrolling to the top first keeps the refresh header in view while the reload runs.
        scrollToTop();
        mRefreshLayout.autoRefresh();
    }

    private void scrollToTop() {
        if (mScrollView == null) return;
        mScrollView.scrollTo(0, 0);
    }

    // 加载业绩数据
    private void loadYeJiData() {
        String agentId = UserInfoCache.getInstance().getCurrentUser().getUserAgentId();
        ApiServices.todoService.getCloudStoreResults(agentId).enqueue(new ResponseCallback<BaseResponse<CloudStoreResultsBean>>() {
            @Override
            public void onSuccess(BaseResponse<CloudStoreResultsBean> response) {
                // A missing body returns early and leaves the previous figures on screen;
                // onFailure below also leaves them unchanged.
                if (response == null || response.getReturnDataList() == null) return;
                CloudStoreResultsBean resultsBean = response.getReturnDataList();
                // The %d pattern needs whole-number getter values, and a fixed locale keeps the
                // digits the same on every device.
                mTvOrderMoney.setText(String.format(Locale.CHINA, "%d", resultsBean.getPayPrice()));
                mTvOrderCount.setText(String.format(Locale.CHINA, "%d", resultsBean.getOrderCount()));
                mTvRegisterCount.setText(String.format(Locale.CHINA, "%d", resultsBean.getCustoemrCount()));
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    // 加载活动数据
    private void loadActivityData() {
        // Asks only for the first 3 activities with showStatus "1"; the full list is opened from
        // the tv_service click.
        mParameters = new HashMap<>();
        mParameters.put("agentId", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        mParameters.put("showStatus", "1");
        mParameters.put("page", "1");
        mParameters.put("limit", "3");
        ApiServices.todoService.getStoreActivity(mParameters)
                .enqueue(new ResponseCallback<BaseResponse<Page<StoreActivityBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<Page<StoreActivityBean>> response) {
                        // The product load is chained here, before the response is checked, so it
                        // also runs when the activity list comes back empty.
                        loadRecentShelvesData();
                        // An empty or missing list hides the list and shows the hint text, but
                        // leaves the old mActivityList contents in the adapter.
                        if (response == null || response.getReturnDataList() == null || response.getReturnDataList().getData() == null || response.getReturnDataList().getData().size() <= 0) {
                            mRvShopActivity.setVisibility(View.GONE);
                            mTvActivity.setVisibility(View.VISIBLE);
                            return;
                        }
                        mRvShopActivity.setVisibility(View.VISIBLE);
                        mTvActivity.setVisibility(View.GONE);
                        List<StoreActivityBean> data = response.getReturnDataList().getData();
                        mActivityList.clear();
                        mActivityList.addAll(data);
                        mActivityAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Failure chains the product load in the same way, so the refresh
                        // indicator is still closed by the product callback.
                        loadRecentShelvesData();
                        mRvShopActivity.setVisibility(View.GONE);
                        mTvActivity.setVisibility(View.VISIBLE);
                    }
                });
    }

    // 加载新品上架数据
    private void loadRecentShelvesData() {
        mParameters = new HashMap<>();
        mParameters.put("shopId", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        mParameters.put("type", "2");
        // The page size of 10 must match the 10 used to work out totalPage in the callback below.
        mParameters.put("limit", 10 + "");
        mParameters.put("page", mCurrentPage + "");
        ApiServices.todoService.getNewReleases(mParameters).enqueue(new ResponseCallback<BaseResponse<Page<NewReleasesBean>>>() {
            @Override
            public void onSuccess(BaseResponse<Page<NewReleasesBean>> response) {
                // Set to the current page when the page comes back empty, so an empty page ends
                // loading with "no more data".
                int totalPage = 1;
                Page<NewReleasesBean> goodsBeanPage = response == null ? null : response.getReturnDataList();
                if (goodsBeanPage != null && goodsBeanPage.getData() != null && goodsBeanPage.getData().size() > 0) {
                    mRvRecentShelves.setVisibility(View.VISIBLE);
                    mTvShop.setVisibility(View.GONE);
                    // 总页数向上取整
                    totalPage = (goodsBeanPage.getCount() + 9) / 10;
                    List<NewReleasesBean> data = response.getReturnDataList().getData();
                    // Page 1 replaces the list after a refresh; later pages append to it.
                    if (mCurrentPage == 1) {
                        mProductList.clear();
                    }
                    mProductList.addAll(data);
                    mProductAdapter.notifyDataSetChanged();
                } else {
                    // Only an empty first page swaps the grid for the hint; an empty later page
                    // keeps the items already shown.
                    totalPage = mCurrentPage;
                    if (mCurrentPage == 1) {
                        mRvRecentShelves.setVisibility(View.GONE);
                        mTvShop.setVisibility(View.VISIBLE);
                    }
                }
                // Only a page-1 load is driven by the refresh header, so only that case closes it.
                if (mCurrentPage == 1) {
                    mRefreshLayout.finishRefresh();
                }
                // With 3 pages in total, page 3 marks the footer as having no more data, while
                // page 2 just closes it so another load-more can follow.
                if (mCurrentPage == totalPage) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // Closes whichever indicator this page started. Page 1 hides the grid in favour of
                // the empty hint; later pages keep it and roll the page back.
                if (mCurrentPage == 1) {
                    mRefreshLayout.finishRefresh();
                    mRvRecentShelves.setVisibility(View.GONE);
                    mTvShop.setVisibility(View.VISIBLE);
                } else {
                    mCurrentPage--;
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

}
