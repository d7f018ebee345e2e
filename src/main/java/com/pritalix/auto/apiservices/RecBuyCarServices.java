/*
 * Retrieves customer recommendations for car purchases, returned page by page.
 */
package com.pritalix.auto.apiservices;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.todo.RecBuyCarInfo;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The JsonObject body carries the filter and paging fields, and results come back as a Page.
 */
public interface RecBuyCarServices {
    //客户推荐信息
    @POST("customerRecommend/getCustomerRecommendList")
    Call<BaseResponse<Page<RecBuyCarInfo>>> getRecList(@Body JsonObject key);
}
