package app.api;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.model.mellelor.MailListInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import com.google.gson.JsonObject;

/**
 * Address book calls. Each one posts a JsonObject as the request body to a path relative to the
 * shared Retrofit base URL.
 */
public interface AddressBookApi {

    @POST("yd/ydCustomerService/addToAddressBook")
    Call<BaseResponse<String>> addToAddressBook(@Body JsonObject params);

    /**
     * 请求通讯录数据
     */
    @POST("yd/ydCustomerService/getAddressBookMobile")
    Call<BaseResponse<List<MailListInfo>>> getAddressBookMobile(@Body JsonObject params);

    /**
     * The delete result is typed as Object, so callers get no structured data back.
     */
    @POST("yd/ydCustomerService/deleteAddressBookCustomer")
    Call<BaseResponse<Object>> deleteAddressBookCustomer(@Body JsonObject params);
}
