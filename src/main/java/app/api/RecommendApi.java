/*
 * Declares one endpoint that posts a JsonObject and returns a Page of RecBuyCarInfo customer
 * recommendations inside a BaseResponse.
 */
package app.api;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.todo.RecBuyCarInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import com.google.gson.JsonObject;

public interface RecommendApi {
    @POST("customerRecommend/getCustomerRecommendList")
    Call<BaseResponse<Page<RecBuyCarInfo>>> getRecommendList(@Body JsonObject params);
}
