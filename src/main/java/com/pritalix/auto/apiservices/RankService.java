/*
 * Ranking endpoints: a paged regional ranking and the rank of the current staff member.
 */
package com.pritalix.auto.apiservices;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.StaffRankInfo;
import com.pritalix.auto.model.manager.RankInfo;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RankService {
    /**
     * Results arrive as a Page of RankInfo, so paging fields belong in the body.
     */
    @POST("customerAgent/selectRegionalRank")
    Call<BaseResponse<Page<RankInfo>>>getSelectRegionalRank(@Body JsonObject jsonObject);

    /**
     * Returns a single StaffRankInfo.
     */
    @POST("customerAgent/userRankIfs")
    Call<BaseResponse<StaffRankInfo>>getUserRank(@Body JsonObject jsonObject);


}
