/*
 * Declares a single call that posts a JsonObject and parses the app version into VersionInfo.
 */
package app.api;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.model.VersionInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import com.google.gson.JsonObject;

public interface VersionApi {

    /**
     * 获取Android版本号
     *
     */
    @POST("version/getAndroidVersion")
    Call<BaseResponse<VersionInfo>> getAndroidVersion(@Body JsonObject request);
}
