/*
 * Declares the Retrofit endpoints for vehicle inspection. These read inspection details and
 * records, check whether a task service exists, and fetch tyre brands from the shared keyword
 * dictionary. Each inspection area (engine, liquid, OBD, body accessory, tire, wheels, wipers,
 * brakes, battery, light) is submitted through its own call with a caller-built JsonObject. Those
 * submit calls return BaseResponse<Object>, so only the envelope is typed. completeDetect is
 * declared with a full URL, which Retrofit uses in place of the base URL. It takes the service id
 * as a path segment and the user as a query parameter.
 */
package app.api;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.model.todo.detect.DetectResult;
import com.pritalix.auto.model.todo.detect.TyreBrandInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import com.google.gson.JsonObject;

/**
 * Retrofit builds the implementation, and nothing is sent until a returned Call is executed or
 * enqueued.
 */
public interface DetectApi {

    /**
     * Returns a single DetectResult, the same type as each entry that getDetectList returns.
     */
    @POST("detect/details")
    Call<BaseResponse<DetectResult>> getDetectDetails(@Body JsonObject request);

    //发动机舱提交
    @POST("services/detects/engine")
    Call<BaseResponse<Object>> submitEngineDetect(@Body JsonObject requestParams);

    //积液提交
    @POST("services/detects/liquid")
    Call<BaseResponse<Object>> submitLiquidDetect(@Body JsonObject requestParams);

    //OBD检测提交
    @POST("services/detects/obd")
    Call<BaseResponse<Object>> submitObdDetect(@Body JsonObject requestParams);

    //车身检测提交
    @POST("services/detects/accessory")
    Call<BaseResponse<Object>> submitAccessoryDetect(@Body JsonObject requestParams);

    //轮胎检测提交
    @POST("services/detects/tire")
    Call<BaseResponse<Object>> submitTireDetect(@Body JsonObject requestParams);

    //车轮检查提交
    @POST("services/detects/cars")
    Call<BaseResponse<Object>> submitCarsDetect(@Body JsonObject requestParams);

    //雨刮检查提交
    @POST("services/detects/rain")
    Call<BaseResponse<Object>> submitRainDetect(@Body JsonObject requestParams);

    //刹车检测提交
    @POST("services/detects/brakes")
    Call<BaseResponse<Object>> submitBrakesDetect(@Body JsonObject requestParams);

    //电瓶检测提交
    @POST("services/detects/battery")
    Call<BaseResponse<Object>> submitBatteryDetect(@Body JsonObject requestParams);

    //灯光检测提交
    @POST("services/detects/light")
    Call<BaseResponse<Object>> submitLightDetect(@Body JsonObject requestParams);

    /**
     * 检测记录
     *
     */
    @POST("services/getDetectList")
    Call<BaseResponse<List<DetectResult>>> getDetectList(@Body JsonObject request);

    //是否已发起检测
    @POST("byTaskService/getService")
    Call<BaseResponse<String>> getByTaskService(@Body JsonObject request);

    /*
    * 根据级别查相应品牌
    */
    @POST("dicts/keyword")
    Call<BaseResponse<List<TyreBrandInfo>>> getTyreBrands(@Body JsonObject request);

    //判断检测已经全部完成
    @POST("http://api.example/app/services/{id}/detectcomplete")
    Call<BaseResponse<String>> completeDetect(@Path("id") String serviceId, @Query("userId") String userId);
}
