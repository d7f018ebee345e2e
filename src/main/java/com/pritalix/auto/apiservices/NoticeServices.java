/*
 * Retrieves system notices page by page.
 */
package com.pritalix.auto.apiservices;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.todo.NoticeInfo;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NoticeServices {
    /**
     * Paging fields go in the JsonObject body, and results come back as a Page of NoticeInfo.
     */
    @POST("sysNotice/getSysNoticeList")
    Call<BaseResponse<Page<NoticeInfo>>> getNoticeList(@Body JsonObject jsonObject);
}
