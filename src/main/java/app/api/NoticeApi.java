/*
 * Declares the single endpoint that fetches system notices, returned a page at a time as
 * NoticeInfo items inside a BaseResponse.
 */
package app.api;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.todo.NoticeInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import com.google.gson.JsonObject;

public interface NoticeApi {

    /**
     * 获取消息列表
     */
    @POST("sysNotice/getSysNoticeList")
    Call<BaseResponse<Page<NoticeInfo>>> getNoticeList(@Body JsonObject params);
}
