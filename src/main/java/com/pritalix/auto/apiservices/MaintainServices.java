/*
 * Vehicle maintenance endpoints: car details, dynamic car events, a paged maintenance list, the
 * last detection form for a customer's car, and form submission. Every call posts a caller-built
 * JsonObject.
 */
package com.pritalix.auto.apiservices;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.todo.CarInfo;
import com.pritalix.auto.model.todo.DynamicCarInfo;
import com.pritalix.auto.model.todo.MaintainInfo;
import com.pritalix.auto.model.todo.detect.AddInfo;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getMaintainList wraps its results in Page for paging, getDynamicInfo returns a plain list, and
 * submitAddInfo returns an untyped Object payload.
 */
public interface MaintainServices {
    /**
     * 获取车辆信息
     */
    @POST("customercar/getCustomerCarDetail")
    Call<BaseResponse<CarInfo>> getCarDetails(@Body JsonObject key);
    /**
     * 获取车辆动态信息
     */
    @POST("services/car/dynamic")
    Call<BaseResponse<List<DynamicCarInfo>>> getDynamicInfo(@Body JsonObject key);
    /**
     * 获取保养信息的列表
     */
    @POST("customercar/getCustomerCart")
    Call<BaseResponse<Page<MaintainInfo>>> getMaintainList(@Body JsonObject key);

    /**
     * 获取表单信息
     */
    @POST("detect/customers/cars/last")
    Call<BaseResponse<AddInfo>> getAddInfo(@Body JsonObject key);
    /**
     * 提交表单信息
     */
    @POST("services/detects/base")
    Call<BaseResponse<Object>> submitAddInfo(@Body JsonObject key);
}
