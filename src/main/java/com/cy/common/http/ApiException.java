/*
 * Exception for failed requests, carrying a text for the user and an optional status code.
 */
package com.cy.common.http;

/**
 * 接口请求异常；message 为展示给用户的提示，code 为返回状态或 HTTP 状态码。
 */
public class ApiException extends Exception {

    private final String code;

    public ApiException(String msg) {
        // The code is null when none is given.
        this(msg, null);
    }

    public ApiException(String msg, String code) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
