/*
 * Shows a weekly ranking in one of two modes chosen by rankType, which is kept across recreation
 * in the saved bundle. Mode 0 lists store rankings through the base class paging, with createCall
 * asking for the regional rank. Mode 1 replaces paging in loadPage with loadStaffRank, a single
 * request whose result fills the list and the header's last-week rank and rank change. initData
 * builds the header and stores its text views in fields. showData, loadStaffRank and
 * updateRankChange write to those fields later, so they rely on initData having run.
 */
package app.ui.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.R;
import com.pritalix.auto.model.StaffRankInfo;
import com.pritalix.auto.model.UserInfo;
import com.pritalix.auto.model.manager.RankInfo;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import com.blankj.utilcode.util.SPUtils;
import app.adapter.manager.RankAdapter;
import app.api.ApiServices;
import app.detect.model.UserInfoCache;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;

public class RankFragment extends RefreshFragment<RankInfo> {
    public int rankType;

    public TextView rankChangeView;
    public TextView lastWeekRankView;
    public TextView rankTypeView;

    //rankType 0 门店排名 1 员工排名
    public RankFragment() {

    }

    /**
     * rankType 0 selects store mode and 1 selects staff mode; with any other value loadPage loads
     * nothing.
     */
    public RankFragment(int rankType) {
        this.rankType = rankType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            rankType = savedInstanceState.getInt("rankType", rankType);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("rankType", rankType);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new RankAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<RankInfo>>> createCall() {
        if (rankType == 0) {
            mParameters = new HashMap<>();
            mParameters.put("userId", SPUtils.getInstance().getString("user_id"));
            // Sends the stored user id through buildParams with 20 and true. Other modes get null
            // here because loadPage does not take the base paging path for them.
            return ApiServices.rankApi.getRegionalRank(buildParams(mParameters, 20, true));
        }
        return null;
    }

    @Override
    public void loadPage(int page) {
        if (rankType == 0) {
            super.loadPage(page);
        } else if (rankType == 1) {
            loadStaffRank();
        }
    }

    @Override
    public void showData(int page, List<RankInfo> data) {
        super.showData(page, data);
        if (data != null && data.size() > 0) {
            if (rankType == 0) {
                // In store mode the header title is formatted with the first entry's region. An
                // empty region is first replaced in the entry itself with a fixed fallback text,
                // so the list item carries that text too.
                if (TextUtils.isEmpty(data.get(0).getRegional())) {
                    data.get(0).setRegional("所在大");
                }
                rankTypeView.setText(String.format(getString(R.string.rank_this_week_store_ranking), data.get(0).getRegional()));
            } else {
                rankTypeView.setText(R.string.rank_this_week_clerk_ranking);

            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_ranking_user, null);
        LinearLayout userLayout = (LinearLayout) headerView.findViewById(R.id.ll_user);
        // Store mode hides the user row and allows all refresh types; staff mode shows the row and
        // sets refresh to NONE.
        userLayout.setVisibility(rankType == 0 ? View.GONE : View.VISIBLE);
        setRefreshMode(rankType == 0 ? RefreshType.ALL : RefreshType.NONE);
        rankChangeView = (TextView) headerView.findViewById(R.id.tv_ranking_change);
        TextView nameView = (TextView) headerView.findViewById(R.id.tv_customer_name);
        lastWeekRankView = (TextView) headerView.findViewById(R.id.tv_last_week_ranking);
        RoundRectImageView headView = (RoundRectImageView) headerView.findViewById(R.id.iv_customer_head);
        // Name and head image come from the cached current user, and getCurrentUser() is
        // dereferenced directly, so a user must be cached before this header is built.
        nameView.setText(UserInfoCache.getInstance().getCurrentUser().getUserName());
        Glide.with(Objects.requireNonNull(getContext())).load(UserInfoCache.getInstance().getCurrentUser().getCustomerHeadimg()).into(headView);
        rankTypeView = (TextView) headerView.findViewById(R.id.tv_rank_type);
        addScrollHeaderView(headerView);
    }

    //加载员工排名列表
    public final void loadStaffRank() {
        mParameters = new HashMap<>();
        UserInfo user = UserInfoCache.getInstance().getCurrentUser();
        mParameters.put("agentId", user.getUserAgentId());
        mParameters.put("userId", user.getUserId());
        // Sends agentId and userId through buildParamsNeedPager with false; the page argument of
        // loadPage is not passed on.
        ApiServices.rankApi.getStaffRank(buildParamsNeedPager(mParameters, false)).enqueue(new ResponseCallback<BaseResponse<StaffRankInfo>>() {
            @Override
            public void onSuccess(BaseResponse<StaffRankInfo> response) {
                StaffRankInfo rankInfo = response.getReturnDataList();
                if (rankInfo != null) {
                    // This is the same rankId that updateRankChange compares against the user's
                    // current position.
                    lastWeekRankView.setText(String.format(Locale.CHINA, "%d", rankInfo.getRankId()));
                    List<RankInfo> data = rankInfo.getNewWeek();
                    updateRankChange(rankInfo.getRankId(), rankInfo.getUserId(), data);
                    if (data != null && data.size() > 0) {
                        // The list is cleared before filling, so repeated loads replace rather
                        // than append; showData then receives the fragment's own list as page 1.
                        if (getData().size() > 0) {
                            getData().clear();
                        }
                        getData().addAll(data);
                        showData(1, getData());
                    } else {
                        // A null rankInfo leaves the screen unchanged, while an empty week list
                        // shows the empty placeholder.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Sets userVisible to false whatever the argument, without calling super.
        userVisible = false;
    }

    /**
     * Finds the user in data by id and sets result to rankId minus the user's 1-based position.
     * For example, rankId 5 with the user at index 1 gives 5 - 2 = 3, shown as 3 with the up icon;
     * rankId 2 at index 3 gives -2, shown as 2 with the down icon. If the id appears twice, the
     * last match wins. If it is absent, result stays 0 and shows 0 with the up icon.
     */
    public final void updateRankChange(int rankId, String userId, List<RankInfo> data) {
        if (TextUtils.isEmpty(userId) || data == null) {
            return;
        }
        int result = 0;
        for (int i = 0; i < data.size(); i++) {
            if (userId.equals(data.get(i).getId())) {
                result = rankId - (i + 1);
            }
        }
        if (result >= 0) {
            rankChangeView.setText(String.format(Locale.CHINA, "%d", result));
            rankChangeView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_svg_up), null, null, null);

        } else {
            rankChangeView.setText(String.format(Locale.CHINA, "%d", Math.abs(result)));
            rankChangeView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_svg_down), null, null, null);

        }
    }

    @Override
    public void onItemClick(int position, RankInfo item, View view) {

    }
}
