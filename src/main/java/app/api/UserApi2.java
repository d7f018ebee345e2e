/*
 * Declares user-profile read and update calls and a customer detail lookup. The same customer path
 * is also declared in CloudApi, parsed there into a different type.
 */
package app.api;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.model.UserInfo;
import com.pritalix.auto.model.todo.CustomerInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import com.google.gson.JsonObject;

public interface UserApi2 {
    /**
     * Sends no body or parameters, so the request itself names no user.
     */
    @POST("userInfo/getUserInfoById")
    Call<BaseResponse<UserInfo>> getUserInfoById();

    // 获取客户详情
    @POST("customerInfo/getCustomerInfo")
    Call<BaseResponse<CustomerInfo>> getCustomerInfo(@Body JsonObject params);

    @POST("userInfo/updateUserDetail")
    Call<BaseResponse<Object>> updateUserDetail(@Body JsonObject requestParam);

}
