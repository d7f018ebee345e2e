/*
 * Store endpoints: the staff QR code, customer counts grouped by level, saved customers and
 * recently browsing customers.
 */
package com.pritalix.auto.apiservices;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.QRCodeInfo;
import com.pritalix.auto.model.manager.CustomerInfo;
import com.pritalix.auto.model.manager.UserLevelInfo;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getCustomers returns a plain list, while getLatestCustomers returns a Page and needs paging
 * fields in its body.
 */
public interface StoreServices {
    /**
     * Takes no request body; the server identifies the user without one.
     */
    @POST("userInfo/qrcode")
    Call<BaseResponse<QRCodeInfo>> getQRCode();

    //根据客户级别查询用户个数
    @POST("customerAgent/selectCustomerLevel")
    Call<BaseResponse<List<UserLevelInfo>>> getUserLevel(@Body JsonObject jsonObject);
    //已收藏用户信息查询
    @POST("customerAgent/selectCollect")
    Call<BaseResponse<List<CustomerInfo>>> getCustomers(@Body JsonObject jsonObject);
    //最新浏览用户信息查询
    @POST("customerAgent/selectRecently")
    Call<BaseResponse<Page<CustomerInfo>>> getLatestCustomers(@Body JsonObject jsonObject);

}
