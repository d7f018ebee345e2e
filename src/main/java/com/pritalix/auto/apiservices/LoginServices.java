/*
 * Endpoints for staff login and for the messaging profile data tied to an account.
 */
package com.pritalix.auto.apiservices;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.model.mellelor.IMHeadBean;
import com.pritalix.auto.model.mellelor.UserIMBean;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface LoginServices {

    /**
     * The login payload is typed Object, so callers must read the returned data themselves.
     */
    @POST("user/login")
    Call<BaseResponse<Object>> login(@Body JsonObject jsonObject);


    @GET("yd/ydCustomerServiceInfo/getYdCustomerServiceInfoByStaffAccountId")
    @Headers("module_type:1")
    Call<BaseResponse<UserIMBean>> getImInfo(@QueryMap Map<String,Object> map);


    /**
     * Sends the same fixed module_type header, but passes its lookup keys in a JSON body instead
     * of the query string.
     */
    @Headers("module_type:1")
    @POST("yd/ydCustomerInfo/getCustomerInfoByHxName")
    Call<BaseResponse<List<IMHeadBean>>> getImHead(@Body JsonObject jsonObject);

}
