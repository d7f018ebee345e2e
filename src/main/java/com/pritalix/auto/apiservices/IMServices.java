/*
 * Retrofit endpoints that add customers to, remove them from and list the customer-service address
 * book. Each call posts a caller-built Gson JsonObject as its JSON body.
 */
package com.pritalix.auto.apiservices;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.model.mellelor.MailListInfo;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IMServices {
    //加入通讯录
    @POST("yd/ydCustomerService/addToAddressBook")
    Call<BaseResponse<String>> joinMail(@Body JsonObject jsonObject);

    //移出通讯录
    @POST("yd/ydCustomerService/deleteAddressBookCustomer")
    Call<BaseResponse<Object>> removeFromMail(@Body JsonObject jsonObject);

    /**
     * Returns the address-book entries as a list of MailListInfo inside BaseResponse.
     */
    @POST("yd/ydCustomerService/getAddressBookMobile")
    Call<BaseResponse<List<MailListInfo>>> getMailList(@Body JsonObject jsonObject);

}
