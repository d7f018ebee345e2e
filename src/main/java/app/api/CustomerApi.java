/*
 * Declares customer endpoints for the user's QR code and for the recent and collected customer
 * lists; getQrCode is posted with no request body.
 */
package app.api;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.QRCodeInfo;
import com.pritalix.auto.model.manager.CustomerInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import com.google.gson.JsonObject;

public interface CustomerApi {
    /**
     * 获取二维码
     */
    @POST("userInfo/qrcode")
    Call<BaseResponse<QRCodeInfo>> getQrCode();

    /**
     * 获取最近客户列表
     */
    @POST("customerAgent/selectRecently")
    Call<BaseResponse<Page<CustomerInfo>>> getRecentCustomers(@Body JsonObject params);

    /**
     * Returns a plain List rather than a Page, so this result is not paged the way
     * getRecentCustomers is.
     */
    @POST("customerAgent/selectCollect")
    Call<BaseResponse<List<CustomerInfo>>> getCollectCustomers(@Body JsonObject params);
}
