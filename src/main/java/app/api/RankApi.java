/*
 * Declares the two ranking endpoints. Staff ranking comes back as one StaffRankInfo object, while
 * regional ranking comes back as a Page of RankInfo entries.
 */
package app.api;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.StaffRankInfo;
import com.pritalix.auto.model.manager.RankInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import com.google.gson.JsonObject;

public interface RankApi {
    /**
     * 获取员工排行
     */
    @POST("customerAgent/userRankIfs")
    Call<BaseResponse<StaffRankInfo>> getStaffRank(@Body JsonObject params);

    /**
     * 获取大区排行
     */
    @POST("customerAgent/selectRegionalRank")
    Call<BaseResponse<Page<RankInfo>>> getRegionalRank(@Body JsonObject params);
}
