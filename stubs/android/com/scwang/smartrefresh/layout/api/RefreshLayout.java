// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the
// refresh container's interface, holding the members this app calls. No registry serves 1.x.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether the content bounces back when flung past its end. */
    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    /** Whether pulling up loads more also when the content does not fill the layout. */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Opens the header and calls the refresh listener, as a pull-down does. */
    boolean autoRefresh();

    /** Opens the footer and calls the load-more listener, as a pull-up does. */
    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout resetNoMoreData();
}
