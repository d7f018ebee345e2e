/*
 * Lets response handling tell a screen that its refresh or load-more has finished.
 */
package com.cy.common.http;

/**
 * RefreshControllerInterface
 * 刷新,加载结束标志 接口
 */

public interface RefreshControllerInterface {
    void LoadMoreComplete();

    void RefreshComplete();
}
