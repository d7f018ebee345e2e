/*
 * Contract that implementers fulfil by starting their re-login flow when reLogin is called.
 */
package com.cy.common.http;

/**
 * 用户授权，退出登录接口
 */
public interface Authorization {
    void reLogin();
}
