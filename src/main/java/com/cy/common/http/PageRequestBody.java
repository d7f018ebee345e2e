package com.cy.common.http;

/**
 * 分页请求体，page 从 1 开始，limit 为每页条数。
 */
public class PageRequestBody {
    public int page;
    public int limit;
}
