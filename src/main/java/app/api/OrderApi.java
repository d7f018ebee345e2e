/*
 * Declares the order endpoints under the ftmsOrders prefix; three of them return a Page, and one
 * returns a single order.
 */
package app.api;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.todo.ProductInfo;
import com.pritalix.auto.model.todo.StoreOrderInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import com.google.gson.JsonObject;

public interface OrderApi {
    @POST("ftmsOrders/getTodayOrders")
    Call<BaseResponse<Page<StoreOrderInfo>>> getTodayOrders(@Body JsonObject params);

    /**
     * Parses the grouped goods orders as ProductInfo rather than as StoreOrderInfo.
     */
    @POST("ftmsOrders/getGoodsGroupOrderAllList")
    Call<BaseResponse<Page<ProductInfo>>> getProductGroupOrders(@Body JsonObject params);

    @POST("ftmsOrders/getOrders")
    Call<BaseResponse<Page<StoreOrderInfo>>> getOrderList(@Body JsonObject params);

    /**
     * Returns one StoreOrderInfo, the same type that fills the pages of getTodayOrders and
     * getOrderList.
     */
    @POST("ftmsOrders/getOrdersDetail")
    Call<BaseResponse<StoreOrderInfo>> getOrderDetail(@Body JsonObject params);
}
