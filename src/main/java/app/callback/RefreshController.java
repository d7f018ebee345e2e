/*
 * Finishes refresh through BaseRefreshActivity's static finishRefresh method, and does nothing
 * when loading more completes.
 */
package app.callback;

import com.cy.common.base.BaseRefreshActivity;
import com.cy.common.http.RefreshControllerInterface;

/**
 * Info: 刷新控制
 */
public class RefreshController implements RefreshControllerInterface {

    @Override
    public void RefreshComplete() {
        BaseRefreshActivity.finishRefresh();
    }

    @Override
    public void LoadMoreComplete() {

    }

}
