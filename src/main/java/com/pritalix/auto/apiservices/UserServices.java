package com.pritalix.auto.apiservices;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.model.UserInfo;
import com.pritalix.auto.model.todo.CustomerInfo;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * UserServices
 *
 */

public interface UserServices {

    /**
     * 获取用户信息，用于登录跳转或者刷新数据
     */
    @POST("userInfo/getUserInfoById")
    Call<BaseResponse<UserInfo>> getUserInfo();

    /**
     * 获取车辆、客户信息
     */
    @POST("customerInfo/getCustomerInfo")
    Call<BaseResponse<CustomerInfo>> getCustomerInfo(@Body JsonObject json);
    /**
     * 获取客户信息，拍照接口
     */
    @POST("customerInfo/getCustomerInfo")
    Call<BaseResponse<Object>> getCustomerInfoById(@Body JsonObject json);

    /**
     * 修改个人信息
     */
    @POST("userInfo/updateUserDetail")
    Call<BaseResponse<Object>> modifyUserImg(@Body JsonObject json);
}
