/*
 * Declares login and the IM account lookups. Both IM calls add a module_type header of 1.
 * getCustomerServiceInfo is a GET, so its map entries become query parameters instead of a body.
 */
package app.api;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.model.mellelor.IMHeadBean;
import com.pritalix.auto.model.mellelor.UserIMBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import com.google.gson.JsonObject;

public interface UserApi {
    /**
     * The login data is typed as Object, so the caller must read its fields itself.
     */
    @POST("user/login")
    Call<BaseResponse<Object>> login(@Body JsonObject params);

    /**
     * 获取IM帐号用户信息
     */
    @Headers("module_type:1")
    @GET("yd/ydCustomerServiceInfo/getYdCustomerServiceInfoByStaffAccountId")
    Call<BaseResponse<UserIMBean>> getCustomerServiceInfo(@QueryMap Map<String,Object> params);

    /**
     * 获取客服头像
     */
    @Headers("module_type:1")
    @POST("yd/ydCustomerInfo/getCustomerInfoByHxName")
    Call<BaseResponse<List<IMHeadBean>>> getCustomerInfoByHxName(@Body JsonObject params);
}
