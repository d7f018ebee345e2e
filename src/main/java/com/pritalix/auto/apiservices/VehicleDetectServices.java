package com.pritalix.auto.apiservices;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.model.todo.detect.DetectResult;
import com.pritalix.auto.model.todo.detect.TyreBrandInfo;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * VehicleDetectServices
 *
 */

public interface VehicleDetectServices {
    /*
    * 获取上次服务ID接口
    * */
    @POST("byTaskService/getService")
    Call<BaseResponse<String>> getDetectionServiceId(@Body JsonObject json);
    /**
     * 查询服务检测的检测结果
     */
    @POST("detect/details")
    Call<BaseResponse<DetectResult>> getDetectResult(@Body JsonObject json);

    /**
     * 查询服务检测的检测记录
     */
    @POST("services/getDetectList")
    Call<BaseResponse<List<DetectResult>>> getRecords(@Body JsonObject json);


    /**
     * 回厂检测服务检测信息，发送消息到客户端
     */
    @POST("http://api.example/app/services/{id}/detectcomplete")
    Call<BaseResponse<String>> sendDetectcomplete(@Path("id") String id, @Query("userId") String userId);


    /**
     * 提交发动机检测项
     */
    @POST("services/detects/engine")
    Call<BaseResponse<Object>> submitEngin(@Body JsonObject json);

    /**
     * 提交刹车系统检测项
     */
    @POST("services/detects/brakes")
    Call<BaseResponse<Object>> submitBrake(@Body JsonObject json);

    /**
     * 提交电瓶检测信息
     */
    @POST("services/detects/battery")
    Call<BaseResponse<Object>> submitBattery(@Body JsonObject json);

    /**
     * 提交轮胎检测信息
     */
    @POST("services/detects/tire")
    Call<BaseResponse<Object>> submitTyre(@Body JsonObject json);

    /**
     * 提交四液检测信息
     */
    @POST("services/detects/liquid")
    Call<BaseResponse<Object>> submitOil(@Body JsonObject json);

    /**
     * 车内外观检测检测信息
     */
    @POST("services/detects/cars")
    Call<BaseResponse<Object>> submitCarInside(@Body JsonObject json);

    /**
     * 提交雨刮器检测信息
     */
    @POST("services/detects/rain")
    Call<BaseResponse<Object>> submitWiper(@Body JsonObject json);

    /**
     * 提交配置附件检测
     */
    @POST("services/detects/accessory")
    Call<BaseResponse<Object>> submitEnclosure(@Body JsonObject json);
    /**
     * 提交灯光检测
     */

    @POST("services/detects/light")
    Call<BaseResponse<Object>> submitLighting(@Body JsonObject json);


    /**
     * 提交OBD检测信息
     */
    @POST("services/detects/obd")
    Call<BaseResponse<Object>> submitOBD(@Body JsonObject json);

    /**
     * 获取轮胎品牌信息
     */
    @POST("dicts/keyword")
    Call<BaseResponse<List<TyreBrandInfo>>> getTireBrand(@Body JsonObject json);

}
