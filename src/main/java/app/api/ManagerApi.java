/*
 * Groups the endpoints behind a manager's summary screens: weekly user and authorization rankings,
 * overall counts, write-off code lists with their details, and a user's orders. Each call is
 * independent, so screens may issue them in any order.
 */
package app.api;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.manager.ManagerCountInfo;
import com.pritalix.auto.model.manager.ManagerHistogramInfo;
import com.pritalix.auto.model.manager.ReturnOrderInfo;
import com.pritalix.auto.model.manager.ThisWeekRankInfo;
import com.pritalix.auto.model.manager.WriteOffDetailsInfo;
import com.pritalix.auto.model.manager.WriteOffInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import com.google.gson.JsonObject;

/**
 * Manager dashboard calls. Each posts a JsonObject body and gets a BaseResponse back. The coupon and
 * order lists come back as a Page.
 */
public interface ManagerApi {

    /**
     * 获取一周新增用户排名列表
     */
    @POST("customerAgent/userRankWeek")
    Call<BaseResponse<ThisWeekRankInfo>> getWeekUserRank(@Body JsonObject params);

    /**
     * Hits the weekly auth-rank path but parses the data as ManagerHistogramInfo, not as
     * ThisWeekRankInfo the way getWeekUserRank does.
     */
    @POST("customerAgent/selectWeekAuthRank")
    Call<BaseResponse<ManagerHistogramInfo>> getWeekAuthRank(@Body JsonObject params);

    /**
     * Uses the userInfo prefix, while the other calls here use the customerAgent, customerCoupon
     * or orders prefixes.
     */
    @POST("userInfo/management/selectCount")
    Call<BaseResponse<ManagerCountInfo>> getManagementCount(@Body JsonObject params);


    /**
     * 获取核销码列表
     */
    @POST("customerCoupon/selectCouponList")
    Call<BaseResponse<Page<WriteOffInfo>>> getCouponList(@Body JsonObject params);

    /**
     * 获取核销码详情
     */
    @POST("customerCoupon/selectCouponDetail")
    Call<BaseResponse<WriteOffDetailsInfo>> getCouponDetail(@Body JsonObject params);

    /**
     * Order entries are parsed as ReturnOrderInfo, so each page holds return orders in that shape.
     */
    @POST("orders/selectUserOrder")
    Call<BaseResponse<Page<ReturnOrderInfo>>> getUserOrders(@Body JsonObject params);
}
