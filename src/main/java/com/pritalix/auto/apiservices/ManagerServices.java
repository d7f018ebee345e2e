/*
 * Manager dashboard endpoints: summary counts, weekly authorization histogram data, returned
 * orders, this week's ranking, and coupon write-off details and records. Each call posts a
 * JsonObject body built by the caller and gets back a BaseResponse.
 */
package com.pritalix.auto.apiservices;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.manager.ManagerCountInfo;
import com.pritalix.auto.model.manager.ManagerHistogramInfo;
import com.pritalix.auto.model.manager.ReturnOrderInfo;
import com.pritalix.auto.model.manager.ThisWeekRankInfo;
import com.pritalix.auto.model.manager.WriteOffDetailsInfo;
import com.pritalix.auto.model.manager.WriteOffInfo;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getReturnOrderList and getWriteOffRecordList return Page wrappers, so paging fields belong in
 * their request body. The other four calls return a single object, such as a count summary,
 * histogram data, a rank entry or one write-off detail.
 */
public interface ManagerServices {
    /**
     * 获取数量接口
     */
    @POST("userInfo/management/selectCount")
    Call<BaseResponse<ManagerCountInfo>>getManagerCounts(@Body JsonObject jsonObject);
    /**
     * 获取柱状图数据
     */
    @POST("customerAgent/selectWeekAuthRank")
    Call<BaseResponse<ManagerHistogramInfo>>getManagerHistogram(@Body JsonObject jsonObject);
    /**
     * 退回审单列表
     */
    @POST("orders/selectUserOrder")
    Call<BaseResponse<Page<ReturnOrderInfo>>>getReturnOrderList(@Body JsonObject jsonObject);
    /**
     * 获取本周排名
     */
    @POST("customerAgent/userRankWeek")
    Call<BaseResponse<ThisWeekRankInfo>>getThisWeekRank(@Body JsonObject jsonObject);
    /**
     * 优惠券核销详情
     */
    @POST("customerCoupon/selectCouponDetail")
    Call<BaseResponse<WriteOffDetailsInfo>>getWriteOffDetails(@Body JsonObject jsonObject);
    /**
     * 优惠券核销列表
     */
    @POST("customerCoupon/selectCouponList")
    Call<BaseResponse<Page<WriteOffInfo>>>getWriteOffRecordList(@Body JsonObject jsonObject);
}
