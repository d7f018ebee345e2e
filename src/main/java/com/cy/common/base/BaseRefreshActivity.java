/*
 * Wraps a subclass page in a pull-to-refresh layout. The base layout holds the refresh view and a
 * content frame; initView2 inflates the subclass layout from setLayoutId3 into that frame, applies
 * the refresh type, runs initView3 and then configures the refresh view. The first load and each
 * pull gesture both call RequestData2. The refresh layout sits in a static field shared by all
 * instances, so the static finishRefresh stops whichever page last claimed it.
 */
package com.cy.common.base;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.cy.common.R;
import com.cy.common.ui.activity.TitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseRefreshActivity extends TitleActivity implements OnRefreshListener {
    /**
     * 刷新布局
     */
    public static SmartRefreshLayout mRefreshLayout;
    /**
     * 刷新布局内部的容器
     */
    public FrameLayout mContent;
    /**
     * initView2 passes this value to setRefreshType, so a subclass that assigns it before
     * initView2 runs decides whether pulling is enabled.
     */
    public RefreshType mRefreshType = RefreshType.ONLY_REFRESH;
    private ClassicsHeader mRvHeader;

    /**
     * Static so code with no reference to the activity can end the refresh; it acts on the shared
     * field and does nothing when that is null, as after the owning page is destroyed.
     */
    public static void finishRefresh() {
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
    }

    // 刷新控件的统一配置
    private void initRefreshLayout() {
        mRvHeader.setFinishDuration(0);

        mRefreshLayout.setEnableOverScrollBounce(true);

        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);

        // Routes each completed pull gesture to onRefresh, which calls RequestData2.
        mRefreshLayout.setOnRefreshListener(this);
    }

    public abstract void RequestData2();

    @Override
    public void initView2() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mContent = findViewById(R.id.fl_refresh_content);
        mRvHeader = findViewById(R.id.rv_header);
        // 将子页面的布局设置到refreshLayout内部
        getLayoutInflater().inflate(setLayoutId3(), mContent);
        // Needs mRefreshLayout assigned above, because setRefreshType calls methods on it straight
        // away.
        setRefreshType(mRefreshType);
        initView3();
        // Runs after initView3, so these settings apply on top of anything the subclass set there.
        initRefreshLayout();
    }

    public abstract void initView3();

    @Override
    public void load() {
        super.load();
        // Called after the parent's load, so the first data request goes through the same method
        // as a pull refresh.
        RequestData2();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page in front owns the shared layout again, e.g. after one opened over it closes.
        mRefreshLayout = findViewById(R.id.refreshLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared field only if it still points at this page's own layout; if another
        // page has claimed it since, that page keeps it.
        if (mRefreshLayout == findViewById(R.id.refreshLayout)) {
            mRefreshLayout = null;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        RequestData2();
    }

    @Override
    public int setLayoutId2() {
        return R.layout.activity_base_refresh;
    }

    public abstract int setLayoutId3();

    /**
     * 设置刷新类型
     */
    public void setRefreshType(RefreshType refreshType) {
        this.mRefreshType = refreshType;
        // ONLY_REFRESH turns pulling on and NONE turns it off; in both cases load-more is then
        // switched off below.
        switch (refreshType) {
            case ONLY_REFRESH:
                mRefreshLayout.setEnableRefresh(true);
                break;
            case NONE:
                mRefreshLayout.setEnableRefresh(false);
                break;
            default:
                return;
        }
        mRefreshLayout.setEnableLoadMore(false);
    }

    public enum RefreshType {
        // 只有下拉刷新
        ONLY_REFRESH,
        // 不能刷新
        NONE
    }
}
