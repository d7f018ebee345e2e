/*
 * A paged, pull-to-refresh list screen built on a SmartRefreshLayout, a RecyclerView and a
 * collapsing AppBarLayout, where subclasses supply the adapter, the request and the item click
 * handling. onViewReady finds the views and wires the refresh listeners and the RecyclerView.
 * checkLazyLoad starts the first load only once the view exists and the fragment is visible.
 * loadPage then sends the subclass's call, merges each page into the shared dataList, works out
 * the page count from the response total and the request limit, and sets the refresh header,
 * footer and placeholder to match. Pull-down resets to page 1 and load-more advances page, so that
 * field always names the page being requested.
 */
package com.cy.common.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.R;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.widget.PlaceHolderView;
import com.cy.common.widget.RefreshFooter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.adapter.BaseRecyclerAdapter;
import app.ui.fragment.BaseLoadingFragment;
import app.util.Logger;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 基类刷新控件，自己定义布局
 */

public abstract class RefreshFragment<T> extends BaseLoadingFragment
        implements OnLoadMoreListener, OnRefreshListener {
    /**
     * 布局
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Found in onViewReady; both are given a zero finish duration there, so finishing a refresh or
     * load shows no pause.
     */
    public ClassicsHeader classicsHeader;
    public RefreshFooter refreshFooter;

    public RecyclerView recyclerView;
    /**
     * Created by createAdapter in initRecyclerView; every notify helper below goes through it, so
     * they need initRecyclerView to have run first.
     */
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    /**
     * The one list that all pages are merged into: page 1 clears it and later pages append to it,
     * and getData hands out this same instance.
     */
    public List<T> dataList = new ArrayList<>();
    /**
     * Page being requested: onLoadMore increments it, onRefresh sets it back to 1, and buildParams
     * copies it into the "page" request property.
     */
    public int page = 1;//默认从第一页开始
    public boolean userVisible;
    /**
     * Set by both onViewReady and onAfterInitData; checkLazyLoad waits for it, so no request goes
     * out before the views exist.
     */
    public boolean viewCreated;//界面是否已创建完成

    /**
     * Containers looked up in onViewReady that the add*View methods below fill.
     */
    public FrameLayout overContentLayout;
    public FrameLayout recyclerViewParent;
    public AppBarLayout appBarLayout;

    public FrameLayout footerLayout;
    public FrameLayout scrollHeaderLayout;
    public FrameLayout fixedHeaderLayout;
    public FrameLayout parallaxHeaderLayout;

    /**
     * 是否自动加载首页数据
     */
    public boolean autoLoad = true;
    /**
     * 是否需要懒加载
     */
    public boolean needLazyLoad = true;

    /**
     * Built lazily by buildParams and kept across calls, so keys from earlier calls stay; loadPage
     * reads its "limit" to size pages.
     */
    public JsonObject requestParams;

    /**
     * App bar offset limit: while nonzero, the offset listener stops the app bar moving past it;
     * onRefresh and scrollToTop reset it to 0.
     */
    public int scrollOffset;


    public RefreshFragment() {
        RefreshType type = RefreshType.ALL;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_refresh;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the lazy load on each resume, so the next visibility change or init runs
        // loadData again.
        needLazyLoad = true;
    }

    /**
     * 用于ViewPager使用时候的懒加载
     *
     * @param isVisibleToUser 外界是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        userVisible = isVisibleToUser;

        // Loads only if the view is also created and a load is still pending.
        checkLazyLoad();
    }

    /**
     * 刷新模式
     */
    public static enum RefreshType {
        ALL, ONLY_REFRESH, ONLY_LOAD_MORE, NONE;
    }

    /**
     * 设置刷新模式
     */
    public void setRefreshMode(RefreshType type) {
        // Each mode sets the two SmartRefreshLayout switches, e.g. ONLY_LOAD_MORE turns pull-down
        // off and load-more on; refreshLayout must already be found.
        switch (type) {
            case ALL:
                refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
                refreshLayout.setEnableLoadMore(true);
                break;
            case ONLY_REFRESH:
                refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
                refreshLayout.setEnableLoadMore(false);
                break;
            case ONLY_LOAD_MORE:
                refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
                refreshLayout.setEnableLoadMore(true);
                break;
            case NONE:
                refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
                refreshLayout.setEnableLoadMore(false);
                break;
        }
    }

    public void addFooterView(View view) {
        if (view != null) {
            // A View can have only one parent and addView rejects one that already has one, so it
            // is detached first; a null view is ignored.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            footerLayout.addView(view);
        }
    }

    public void addFixedHeaderView(View view) {
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            fixedHeaderLayout.addView(view);
        }
    }

    public void addParallaxHeaderView(View view) {
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            parallaxHeaderLayout.addView(view);
        }
    }

    public void addScrollHeaderView(View view) {
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            scrollHeaderLayout.addView(view);
        }
    }

    public void replaceItemDecoration(RecyclerView.ItemDecoration rvItemDecoration) {
        if (rvItemDecoration != null) {
            int itemDecorationCount = recyclerView.getItemDecorationCount();

            // Removes from the last index down so the remaining indices stay valid; a null
            // decoration leaves the existing ones in place.
            for (int i = itemDecorationCount - 1; i >= 0; i--) {
                recyclerView.removeItemDecorationAt(i);
            }

            recyclerView.addItemDecoration(rvItemDecoration);
        }
    }

    public void addOverContentView(View view) {
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            overContentLayout.addView(view);
        }
    }

    /**
     * Hook run 200 ms after a first page finishes loading, fails or comes back empty; empty by
     * default.
     */
    public void onDataRefreshed() {
    }

    /**
     * Called once by initRecyclerView; a BaseRecyclerAdapter gets its item clicks sent to
     * onItemClick and onItemLongClick.
     */
    public abstract RecyclerView.Adapter createAdapter();

    /**
     * Called again for every page request; it should build its body from the current page, e.g.
     * via createParams, and may return null to skip the request.
     */
    public abstract retrofit2.Call<BaseResponse<Page<T>>> createCall();

    @Override
    public void onAfterInitData() {
        viewCreated = true;
        userVisible = getUserVisibleHint();
        checkLazyLoad();
    }

    /**
     * 子类可以重写该方法，来定义自己的分隔线
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * Hook applied to each fetched page before it is appended to dataList; returns the list
     * unchanged by default.
     */
    public List<T> transformData(List<T> list) {
        return list;
    }

    /**
     * With no more pages the footer switches to its no-more-data state, which stops further
     * load-more until resetNoMoreData is called.
     */
    public void finishLoad(boolean hasMore) {
        if (!hasMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /***
     * createParams of refresh fragment
     */
    public JsonObject createParams() {
        // Default page size is 10, matching the fallback pageSize in loadPage.
        return createParamsWithLimit(10);
    }

    public JsonObject createParamsWithLimit(int limit) {
        return createParamsWithMapAndLimit(null, limit);
    }

    public JsonObject createParamsWithMap(HashMap<String, String> parameters) {
        return buildParams(parameters, 10, true);
    }

    public JsonObject createParamsWithMapAndLimit(HashMap<String, String> parameters, int limit) {
        return buildParams(parameters, limit, true);
    }

    public JsonObject buildParams(HashMap<String, String> parameters, int limit, boolean needPager) {
        Logger.log("needPager2 = " + needPager);
        // The same object is reused, so later calls add to or overwrite earlier properties instead
        // of starting fresh.
        if (requestParams == null)
            requestParams = new JsonObject();

        if (needPager) {
            // The current page field is written here, so params built before onLoadMore still hold
            // the earlier page.
            requestParams.addProperty("limit", limit);
            requestParams.addProperty("page", page);
        }

        // Map entries are added after limit and page, so a map key named "limit" or "page"
        // overrides them; a null or empty map adds nothing.
        if (parameters != null && parameters.size() > 0) {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                requestParams.addProperty(key, value);
            }
        }

        return requestParams;
    }

    public JsonObject buildParamsNeedPager(HashMap<String, String> parameters, boolean needPager) {
        Logger.log("needPager1 = " + needPager);
        // With needPager false, any limit or page left by an earlier call stays in the reused
        // object.
        return buildParams(parameters, 10, needPager);
    }

    public List<T> getData() {
        return dataList;
    }

    public final void initRecyclerView() {
        // The layout manager is set before the adapter, and a non-null decoration from
        // createItemDecoration replaces all existing ones.
        this.layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(this.layoutManager);

        RecyclerView.ItemDecoration rvItemDecoration = createItemDecoration();
        if (rvItemDecoration != null) {
            int itemDecorationCount = recyclerView.getItemDecorationCount();

            for (int i = itemDecorationCount - 1; i >= 0; i--) {
                recyclerView.removeItemDecorationAt(i);
            }

            recyclerView.addItemDecoration(rvItemDecoration);
        }

        this.adapter = createAdapter();
        recyclerView.setAdapter(this.adapter);
        // Only BaseRecyclerAdapter subclasses get click wiring; other adapters must handle clicks
        // themselves.
        if (this.adapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter)this.adapter).setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<T>() {
                @Override
                public void onItemClick(int position, T data, View view) {
                    RefreshFragment.this.onItemClick(position, data, view);
                }
            });
            
            ((BaseRecyclerAdapter)this.adapter).setOnItemOnLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener<T>() {
                @Override
                public void onItemLongClick(int position, T data, View view) {
                    RefreshFragment.this.onItemLongClick(position, data, view);
                }
            });
        }
    }

    public final void initRefreshLayout() {
        refreshLayout.setEnableOverScrollBounce(true);
        // Lets load-more trigger even when the first page does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);

        // This fragment handles both gestures via onRefresh and onLoadMore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page and the app bar limit before loadPage makes the request fetch page 1, and
        // that first page clears dataList.
        page = 1;
        scrollOffset = 0;
        setAppBarScrollFlags(true);
        loadPage(page);

        // Clears a no-more-data state left by the previous list, so load-more works again after a
        // refresh.
        this.refreshLayout.resetNoMoreData();
    }

    public void setAppBarScrollFlags(boolean other) {
        // Only the first app bar child is changed: flag 1 (scroll) lets it collapse with the list,
        // and 0 pins it.
        View appBarChild = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) appBarChild.getLayoutParams();
        if (other) {
            lp.setScrollFlags(1);
        } else
            lp.setScrollFlags(0);
        appBarChild.setLayoutParams(lp);
    }


    /**
     * 检查是否可以开始加载数据
     */
    public final void checkLazyLoad() {
        // All three must hold; loadData then clears needLazyLoad, so repeated visibility changes
        // do not reload until onResume sets it again.
        if (userVisible && viewCreated && needLazyLoad) {
            loadData();
        }
    }

    /***
     * 加载下一页数据
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request so that createCall and the response handling
        // both see the new number.
        page++;
        loadPage(page);
    }

    public void showError(String msg) {
        // Past page 1 the list stays visible and only the footer is finished, still allowing more
        // loads; page 1 shows the error placeholder if the content is ready.
        if (page > 1) {
            finishLoad(true);
            return;
        }

        if (contentReady) {
            showState(PlaceHolderView.State.ERROR, msg);
        }
    }

    public void onRefreshStart() {
    }

    public void loadPage(final int page) {
        // The page parameter decides this hook and the clearing of dataList, while the field page
        // decides the more-pages check and the call key.
        if (page == 1)
            onRefreshStart();
        retrofit2.Call<BaseResponse<Page<T>>> call = createCall();
        if (call != null) {
            // The call is stored under a key built from the current page, e.g. "refresh2", so each
            // page's request has its own key.
            putCall("refresh" + this.page, call);
            call.enqueue(new ResponseCallback<BaseResponse<Page<T>>>() {
                @Override
                public void onSuccess(BaseResponse<Page<T>> baseResponse) {
                    // Stays 1 when the response has no data or the page size is 0, so the footer
                    // then shows no more data.
                    int pageCount = 1;

                    if (baseResponse.getReturnDataList() != null && baseResponse.getReturnDataList().getData() != null) {
                        if (page == 1) {
                            // A refresh replaces the list, while later pages append to it.
                            dataList.clear();
                        }

                        List<T> tempList = baseResponse.getReturnDataList().getData();
                        tempList = transformData(tempList);
                        dataList.addAll(tempList);

                        //处理下拉刷新数据
                        int pageSize = 10;
                        // Page size comes from requestParams' "limit" if requestParams exists,
                        // otherwise from mParameters; a missing or unparsable value keeps 10.
                        if (RefreshFragment.this.requestParams != null) {
                            JsonElement limitElement = RefreshFragment.this.requestParams.get("limit");
                            if (limitElement != null) {
                                pageSize = limitElement.getAsInt();
                            }
                        } else if (RefreshFragment.this.mParameters != null) {
                            String limitStr = RefreshFragment.this.mParameters.get("limit");
                            try {
                                // Integer.valueOf throws on a null or non-numeric value, e.g. when
                                // mParameters has no "limit", and the catch keeps pageSize at 10.
                                pageSize = Integer.valueOf(limitStr);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The page count is rounded up: a total of 25 with page size 10 gives 25 /
                        // 10 = 2, remainder 5, so 3 pages; a total of 20 gives exactly 2.
                        if (pageSize != 0) {
                            int totalCount = baseResponse.getReturnDataList().getCount();
                            int yushu = totalCount % pageSize;
                            pageCount = totalCount / pageSize;
                            if (yushu != 0)
                                pageCount++;
                        }

                        // The whole merged list is shown, not just this page; an empty result
                        // shows the empty placeholder with its reload button hidden.
                        if (dataList.size() > 0) {
                            showData(pageCount, dataList);
                        } else {
                            if (contentReady)
                                showState(PlaceHolderView.State.EMPTY, "没有记录哦～");
                            placeHolder.setReloadBtnVisibility(View.GONE);
                        }
                    } else {
                        if (contentReady)
                            showState(PlaceHolderView.State.EMPTY, "没有记录哦～");
                        placeHolder.setReloadBtnVisibility(View.GONE);
                    }

                    // An empty first page skips updatePageState, so its refresh is finished here;
                    // otherwise the header stays open and the next autoRefresh (a search) is ignored.
                    if (page == 1)
                        refreshLayout.finishRefresh();
                    // On page 2 of 3, more pages remain and load-more stays open; on page 3 the
                    // footer switches to no more data.
                    if (RefreshFragment.this.page < pageCount) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    // An empty first page never reaches updatePageState, so the refreshed hook is
                    // scheduled here instead.
                    if (RefreshFragment.this.page == 1 && getData().size() == 0) {
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onDataRefreshed();
                            }
                        }, 200);
                    }

                    onLoadComplete();
                }

                @Override
                public void onFailure(ApiException e) {
                    Logger.log("net === onFailure - " + e.getMessage());
                    // The indicator that is running is the one finished: the header on page 1, the
                    // footer otherwise.
                    if (RefreshFragment.this.page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // After any failure load-more stops and the footer shows the error message; a
                    // pull-down refresh resets it.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshFooter.setFooterText(e.getMessage());
                    if (contentReady && RefreshFragment.this.page == 1)
                        showState(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");

                    // Same delayed hook as a successful first page, so subclasses also get it
                    // after a failed refresh.
                    if (RefreshFragment.this.page == 1) {
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onDataRefreshed();
                            }
                        }, 200);
                    }
                }
            });
        }
    }

    public void showCurrentData() {
        // Redisplays dataList as a single page, which also fires onDataRefreshed after 200 ms.
        updatePageState(1, dataList, contentReady);
    }

    public void showData(int pageCount, List<T> list) {
        updatePageState(pageCount, list, contentReady);
    }

    public void updatePageState(int pageCount, List<T> list, boolean contentReady) {
        // By default the list argument is not read: the whole adapter is redrawn from its own
        // data.
        notifyDataChanged(list);

        if (page == 1) {
            // A non-empty list shows COMPLETE; an empty one shows EMPTY only if the content is
            // ready, and COMPLETE otherwise.
            PlaceHolderView.State state = list != null && list.size() > 0 ? PlaceHolderView.State.COMPLETE : contentReady ? PlaceHolderView.State.EMPTY : PlaceHolderView.State.COMPLETE;

            showState(state, "");
            refreshLayout.finishRefresh();
        }

        // Called from loadPage, pageCount 1 means the response total fit on one page, so the
        // refreshed hook runs after 200 ms.
        if (pageCount == 1) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onDataRefreshed();
                }
            }, 200);
        }
    }

    public void notifyDataChanged(List<T> list) {
        adapter.notifyDataSetChanged();
    }

    public void notifyItemChangedAt(int position) {
        adapter.notifyItemChanged(position);
    }

    public void removeItem(int position) {
        // The removal is reported at the same position, so the adapter's positions must match
        // dataList's.
        this.dataList.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onViewReady(View rootView) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        overContentLayout = (FrameLayout) rootView.findViewById(R.id.fl_over_content);
        recyclerViewParent = (FrameLayout) rootView.findViewById(R.id.fl_recyclerView_parent);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbar);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        rootView.findViewById(R.id.ll_list);

        FrameLayout topLayout = (FrameLayout) rootView.findViewById(R.id.fl_header);
        footerLayout = (FrameLayout) rootView.findViewById(R.id.fl_footer);
        scrollHeaderLayout = (FrameLayout) rootView.findViewById(R.id.fl_header_scroll);
        fixedHeaderLayout = (FrameLayout) rootView.findViewById(R.id.fl_header_fixed);
        parallaxHeaderLayout = (FrameLayout) rootView.findViewById(R.id.fl_header_parallax);

        // Whenever scrollOffset is nonzero and the app bar moves further up than it, the behavior
        // sets the offset back, which caps how far the app bar collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset < scrollOffset && scrollOffset != 0) {
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) RefreshFragment.this.appBarLayout.getLayoutParams()).getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                        appBarLayoutBehavior.setTopAndBottomOffset(scrollOffset);
                    }
                }
            }
        });

        classicsHeader = (ClassicsHeader) rootView.findViewById(R.id.rv_header);
        refreshFooter = (RefreshFooter) rootView.findViewById(R.id.rv_footer);

        // The refresh layout and RecyclerView are set up before viewCreated becomes true, so a
        // lazy load never finds them missing.
        classicsHeader.setFinishDuration(0);
        refreshFooter.setFinishDuration(0);

        initRefreshLayout();
        initRecyclerView();
        viewCreated = true;
    }

    public void onLoadComplete(){
}

    public abstract void onItemClick(int position, T data, View view);

    public void onItemLongClick(int position, T data, View view) {
    }

    @Override
    public void initData() {
        super.initData();

        // Starts an empty map, so loadPage's fallback finds no "limit" there and keeps a page size
        // of 10.
        mParameters = new HashMap<>();
    }

    @Override
    public void loadData() {
        // The pending flag is cleared even when autoLoad is false, so a subclass that turns off
        // autoLoad must call loadPage itself.
        needLazyLoad = false;
        if (autoLoad)
            loadPage(page);
    }

    public void scrollToTop() {
        if (recyclerView == null)
            return;

        recyclerView.scrollToPosition(0);

        scrollOffset = 0;

        // The app bar is expanded again only if it is currently collapsed, i.e. its offset is
        // nonzero.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0)
                appBarLayoutBehavior.setTopAndBottomOffset(scrollOffset);
        }
    }

    public void refreshFromTop(boolean autoRefresh) {
        if (recyclerView == null || refreshLayout == null)
            return;

        // The app bar is expanded and the list scrolled to the top before the refresh, so the
        // header can open at the top.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;

            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0)
                appBarLayoutBehavior.setTopAndBottomOffset(0);

        }
        recyclerView.scrollToPosition(0);
        // autoRefresh runs the header animation and then onRefresh through the registered
        // listener, which reloads page 1.
        refreshLayout.autoRefresh();
    }
}
