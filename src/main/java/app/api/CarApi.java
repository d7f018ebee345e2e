/*
 * Declares the car endpoints. Each method returns a Retrofit Call that sends nothing until the
 * caller executes or enqueues it. The response data is parsed into the generic type wrapped by
 * BaseResponse.
 */
package app.api;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.todo.CarInfo;
import com.pritalix.auto.model.todo.DynamicCarInfo;
import com.pritalix.auto.model.todo.MaintainInfo;
import com.pritalix.auto.model.todo.detect.AddInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import com.google.gson.JsonObject;

/**
 * Car calls on several path prefixes, all relative to the shared base URL. Each one posts a
 * JsonObject body.
 */
public interface CarApi {
    @POST("services/car/dynamic")
    Call<BaseResponse<List<DynamicCarInfo>>> getDynamicCars(@Body JsonObject params);

    /**
     * The data is typed as Object, so it is left unparsed into a model and the caller must read
     * its fields itself.
     */
    @POST("services/detects/base")
    Call<BaseResponse<Object>> getDetectBase(@Body JsonObject params);

    @POST("customercar/getCustomerCarDetail")
    Call<BaseResponse<CarInfo>> getCarDetail(@Body JsonObject params);

    /**
     * Unlike getCarDetail, this result is wrapped in a Page of MaintainInfo entries.
     */
    @POST("customercar/getCustomerCart")
    Call<BaseResponse<Page<MaintainInfo>>> getMaintainInfos(@Body JsonObject params);

    /**
     * Returns one AddInfo for the most recent detection rather than a list.
     */
    @POST("detect/customers/cars/last")
    Call<BaseResponse<AddInfo>> getLastDetectCar(@Body JsonObject params);
}
