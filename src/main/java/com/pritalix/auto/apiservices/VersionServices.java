package com.pritalix.auto.apiservices;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.model.VersionInfo;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * VersionServices
 *
 */

public interface VersionServices {
    /**
     * 检查版本信息
     */
    @POST("version/getAndroidVersion")
    Call<BaseResponse<VersionInfo>> checkVersion(@Body JsonObject json);

}
