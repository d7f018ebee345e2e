/*
 * Endpoint for listing orders that were sent back for review.
 */
package com.pritalix.auto.apiservices;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.PageRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Unlike the other services, it takes a PageRequestBody rather than a JsonObject, and its page
 * items are untyped Object.
 */
public interface OrderServices {
    //退回审单列表
    @POST("orders/getOrdersList")
    Call<BaseResponse<Page<Object>>> getRetrunOrderList(@Body PageRequestBody requestBody);
}
