/*
 * Receives a request's outcome: an ApiException on failure, or the parsed body on success.
 */
package com.cy.common.http;

/**
 * 描述：接口请求回调
 */
public interface IResponseCallback<T> {

    void onFailure(ApiException e);

    void onSuccess(T t);

}
