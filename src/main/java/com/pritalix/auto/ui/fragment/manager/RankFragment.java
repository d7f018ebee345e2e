/*
 * Shows a weekly ranking list in one of two modes chosen by mRankType. Type 0 pages a regional
 * store ranking through the base refresh machinery (loadPage, then createCall). Type 1 skips
 * paging and fetches the staff ranking together with the current user's own rank in a single
 * request. initData builds a scroll header whose own-rank row, name and avatar only matter for
 * type 1. RequestStaffData fills that header's rank fields through setRankChange, then pushes the
 * list into the shared getData() list via showData, which writes the header description, so
 * initData must run before any data arrives.
 */
package com.pritalix.auto.ui.fragment.manager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.PlaceHolderView;
import com.cy.common.utils.ToastUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.adapter.manager.RankAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import app.detect.model.UserInfoCache;
import com.pritalix.auto.model.StaffRankInfo;
import com.pritalix.auto.model.UserInfo;
import com.pritalix.auto.model.manager.RankInfo;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;

public class RankFragment extends RefreshFragment<RankInfo> {

    private RoundRectImageView mIvAvatar;
    private TextView           mTvName;
    private TextView           mTvLastWeekRanking;
    private TextView           mTvRankingChange;
    /**
     * 0 selects the regional store ranking and 1 the staff ranking; with any other value loadPage
     * does nothing. It is only set by the constructor and never saved, so a fragment the system
     * recreates through the no-arg constructor falls back to 0.
     */
    private int                mRankType;
    private TextView           rankDesc;

    public RankFragment() {
    }

    public RankFragment(int type) {
        this.mRankType = type;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Ignores the argument and does not call the superclass, so the inherited userVisible flag
        // stays false whatever visibility the host reports.
        userVisible = false;
    }

    public void initData() {
        super.initData();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_main_todo_menu, null);
        LinearLayout ll_user = view.findViewById(R.id.ll_user);
        // The own-rank row is only filled by RequestStaffData, so it is hidden in store mode.
        // Staff mode loads everything in one request, so refresh and paging are switched off for
        // it.
        ll_user.setVisibility(mRankType == 0 ? View.GONE : View.VISIBLE);
        setRefreshMode(mRankType == 0 ? RefreshType.ALL : RefreshType.NONE);
        mTvRankingChange = view.findViewById(R.id.tv_qx);
        mTvName = view.findViewById(R.id.tv_multi_select_dialog_sure);
        mTvLastWeekRanking = view.findViewById(R.id.tv_key_vin);
        mIvAvatar = view.findViewById(R.id.riv_avatar);
        // Name and avatar come from the cached current user, not from the ranking response.
        mTvName.setText(UserInfoCache.getInstance().getCurrentUser().getUserName());
        Glide.with(Objects.requireNonNull(getContext())).load(UserInfoCache.getInstance().getCurrentUser().getCustomerHeadimg()).into(mIvAvatar);
        rankDesc = view.findViewById(R.id.tv_questions);
        addScrollHeaderView(view);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new RankAdapter(getData());
    }

    @Override
    public void loadPage(int page) {
        // Store mode defers to the base pager, which builds its request in createCall. Staff mode
        // issues its own request and ignores the page number.
        if (mRankType == 0) {
            super.loadPage(page);
        } else if (mRankType == 1) {
            RequestStaffData();
        }
    }

    /**
     * 获取员工榜    排名升降和自己的排名
     */
    private void RequestStaffData() {
        // Replaces the shared mParameters map, so no keys from the store-mode request are carried
        // into this one.
        mParameters = new HashMap<>();
        UserInfo userInfo = UserInfoCache.getInstance().getCurrentUser();
        mParameters.put("agentId", userInfo.getUserAgentId());
        mParameters.put("userId", userInfo.getUserId());
        ApiServices.rankService
                .getUserRank(buildParamsNeedPager(mParameters, false))
                .enqueue(new ResponseCallback<BaseResponse<StaffRankInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<StaffRankInfo> response) {
                        // A null payload leaves both the list and the placeholder unchanged.
                        StaffRankInfo staffRankInfo = response.getReturnDataList();
                        if (staffRankInfo != null) {
                            mTvLastWeekRanking.setText(String.format(Locale.CHINA, "%d", staffRankInfo.getRankId()));
                            List<RankInfo> list = staffRankInfo.getNewWeek();
                            // Runs before the list check, so the rank change is set even when this
                            // week's list is empty.
                            setRankChange(staffRankInfo.getRankId(), staffRankInfo.getUserId(), list);
                            if (list != null && list.size() > 0) {
                                // Staff mode always replaces the whole list and reports it as page
                                // 1, since it has no paging.
                                if (getData().size() > 0) {
                                    getData().clear();
                                }
                                getData().addAll(list);
                                showData(1, getData());
                            } else {
                                showState(PlaceHolderView.State.EMPTY, "没有记录哦～");
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showState(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");
                    }
                });
    }

    /**
     * Works out how far the user moved by subtracting the user's 1-based position in this week's
     * list from rankId. For rankId 5 with the user at index 2 (third place), 5 - 3 = 2 is shown as
     * 2 with the up icon. At index 6, 5 - 7 = -2 is shown as 2 with the down icon. If the user is
     * absent the change stays 0 and shows with the up icon; if several entries match, the last one
     * wins.
     */
    private void setRankChange(int rankId, String userId, List<RankInfo> list) {
        // An empty userId only shows a toast here; the caller still goes on to fill the list.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.show("数据错误，请重试");
            return;
        }
        int indexId = 0;
        for (int i = 0; list != null && i < list.size(); i++) {
            if (userId.equals(list.get(i).getId())) {
                indexId = rankId - (i + 1);
            }
        }
        if (indexId >= 0) {
            mTvRankingChange.setText(String.format(Locale.CHINA, "%d", indexId));
            mTvRankingChange.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_svg_up), null, null, null);
        } else {
            mTvRankingChange.setText(String.format(Locale.CHINA, "%d", Math.abs(indexId)));
            mTvRankingChange.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_svg_down), null, null, null);
        }
    }

    @Override
    public void onItemClick(int position, RankInfo item, View itemView) {
    }

    @Override
    public void showData(int page, List<RankInfo> data) {
        super.showData(page, data);
        // The header text comes from the first item, after the base class has shown the data. In
        // store mode an empty region name on that item is replaced in place with a default prefix
        // before being joined with the store-ranking string.
        if (data != null && data.size() > 0) {
            if (mRankType == 0) {
                if (TextUtils.isEmpty(data.get(0).getRegional())) {
                    data.get(0).setRegional("所在大");
                }
                rankDesc.setText(data.get(0).getRegional() + getString(R.string.rank_this_week_store_ranking));
            } else {
                rankDesc.setText(R.string.rank_this_week_clerk_ranking);
            }
        }
    }

    @Override
    public Call<BaseResponse<Page<RankInfo>>> createCall() {
        // Other types return null and load through RequestStaffData instead. This request is keyed
        // by the user id kept in shared preferences, whereas staff mode reads its ids from
        // UserInfoCache.
        if (mRankType == 0) {
            mParameters = new HashMap<>();
            mParameters.put("userId", SPUtils.getInstance().getString("user_id"));
            return ApiServices.rankService.getSelectRegionalRank(buildParams(mParameters, 20, true));
        }
        return null;
    }
}
