/*
 * Shows today's store figures, today's share counts, up to three store activities and a paged grid
 * of recent goods, with pull-to-refresh and load-more. A refresh resets the goods page to 1 and
 * sends the stats, share and activity requests. The activity callback then requests goods page 1,
 * whether it succeeds or fails, and only that goods response ends the refresh spinner. Load-more
 * raises pageIndex and requests the next goods page. The top banner is a ViewPager of four cards,
 * two copies of each of two layouts, and two indicator dots follow it.
 */
package app.mellelor.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cy.common.base.BaseFragment;
import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.WebActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.CloudShareNumBean;
import com.pritalix.auto.model.mellelor.CloudStoreResultsBean;
import com.pritalix.auto.model.mellelor.NewReleasesBean;
import com.pritalix.auto.model.mellelor.StoreActivityBean;
import com.pritalix.auto.ui.activity.mellelor.CloudBusinessCardSettingActivity;
import com.pritalix.auto.ui.activity.mellelor.CloudBusinessECardActivity;
import com.pritalix.auto.ui.activity.mellelor.MelleLorProductActivity;
import com.pritalix.auto.ui.activity.mellelor.ShopActivityActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.adapter2.LoopViewPagerAdapter;
import app.adapter.mellelor.NewReleasesAdapter;
import app.adapter.mellelor.ShopActivityAdapter;
import app.api.ApiServices;
import app.api2.Refreshable;
import app.detect.model.MiniProgramLauncher;
import app.detect.model.UserInfoCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own listener for refresh, load-more and banner page changes, and it handles
 * clicks through its onClick override.
 */
public class MelleLorFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, Refreshable, ViewPager.OnPageChangeListener {
    public ViewPager bannerPager;
    public LinearLayout dotsLayout;
    /**
     * Wraps pageViews, so the four cards built by initTopCards must exist before this adapter is
     * created.
     */
    public LoopViewPagerAdapter topCardPagerAdapter;
    public NestedScrollView scrollView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView shopActivityList;
    public RecyclerView recentShelvesList;
    public TextView orderMoneyText;
    public TextView orderCountText;
    public TextView registerCountText;
    public TextView shareShopCountText;
    public TextView shareGoodsCountText;
    public TextView shareActivityCountText;
    /**
     * The fields prefixed "second" point into the duplicate cards, so that each copy shows the
     * same numbers as its twin.
     */
    public TextView secondOrderMoneyText;
    public TextView secondOrderCountText;
    public TextView secondRegisterCountText;
    public TextView secondShareShopCountText;
    public TextView secondShareGoodsCountText;
    public TextView secondShareActivityCountText;
    public ShopActivityAdapter shopActivityAdapter;
    /**
     * The adapters keep these list instances, so updates must clear and refill them in place and
     * then notify, rather than replace them.
     */
    public List<StoreActivityBean> shopActivities = new ArrayList<>();
    public NewReleasesAdapter recentShelvesAdapter;
    public List<NewReleasesBean> newReleases = new ArrayList<>();
    public TextView activityEmptyText;
    public TextView shopEmptyText;
    /**
     * Goods page last requested. Refresh resets it to 1, load-more raises it, and a failed later
     * page lowers it again so the next load-more retries that page.
     */
    public int pageIndex = 1;
    public ImageView[] dotViews;
    public List<View> pageViews = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.fragment_cloud_shop;
    }

    @Override
    public void initView(View view) {
        // Views are looked up here, so initView must run before initData and before any request,
        // since they all use these fields.
        bannerPager = (ViewPager) view.findViewById(R.id.vp_data);
        dotsLayout = (LinearLayout) view.findViewById(R.id.ll_dots_layout);
        // Cards come before the adapter and dots before the page listener, because onPageSelected
        // reads both pageViews and dotViews.
        initTopCards();
        initDots();

        topCardPagerAdapter = new LoopViewPagerAdapter(pageViews);
        bannerPager.setAdapter(topCardPagerAdapter);
        // The start index is far from zero. Under the modulo in onPageSelected it maps to card 0:
        // 1073741824 % 4 = 0, and 0 % 2 = 0, which matches dot 0 being selected at creation.
        bannerPager.setCurrentItem(1073741824);
        bannerPager.addOnPageChangeListener(this);
        scrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        shopActivityList = (RecyclerView) view.findViewById(R.id.rv_shop_activity);
        recentShelvesList = (RecyclerView) view.findViewById(R.id.rv_recent_shelves);
        activityEmptyText = view.findViewById(R.id.tv_activity);
        shopEmptyText = view.findViewById(R.id.tv_shop);

        // All four click targets registered here go to this fragment's onClick, which switches on
        // their ids.
        view.findViewById(R.id.tv_shop_activity_more).setOnClickListener(this);
        view.findViewById(R.id.tv_recent_shelves_more).setOnClickListener(this);
        ClassicsHeader header = view.findViewById(R.id.rv_header);
        ClassicsFooter footer = view.findViewById(R.id.rv_footer);
        // A finish duration of 0 makes the header and footer close as soon as finishRefresh or
        // finishLoadMore is called.
        header.setFinishDuration(0);
        footer.setFinishDuration(0);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        view.findViewById(R.id.tv_e_card_business).setOnClickListener(this);
        view.findViewById(R.id.tv_e_card_setting).setOnClickListener(this);
    }

    @SuppressLint("CutPasteId")
    public final void initTopCards() {
        // Clearing first keeps a second call from appending four more pages to the list.
        pageViews.clear();
        View topOne = LayoutInflater.from(mContext).inflate(R.layout.item_main_cloud_shop_top_one_layout, null);
        orderMoneyText = (TextView) topOne.findViewById(R.id.tv_order_money);
        orderCountText = (TextView) topOne.findViewById(R.id.tv_order_count);
        registerCountText = (TextView) topOne.findViewById(R.id.tv_register_count);
        pageViews.add(topOne);

        View topTwo = LayoutInflater.from(mContext).inflate(R.layout.item_main_cloud_shop_top_two_layout, null);
        shareShopCountText = (TextView) topTwo.findViewById(R.id.tv_share_shop_count);
        shareGoodsCountText = (TextView) topTwo.findViewById(R.id.tv_share_goods_count);
        shareActivityCountText = (TextView) topTwo.findViewById(R.id.tv_share_activity_count);
        pageViews.add(topTwo);

        View topOneTwo = LayoutInflater.from(mContext).inflate(R.layout.item_main_cloud_shop_top_one_layout, null);
        secondOrderMoneyText = (TextView) topOneTwo.findViewById(R.id.tv_order_money);
        secondOrderCountText = (TextView) topOneTwo.findViewById(R.id.tv_order_count);
        secondRegisterCountText = (TextView) topOneTwo.findViewById(R.id.tv_register_count);
        pageViews.add(topOneTwo);

        View topTwoTwo = LayoutInflater.from(mContext).inflate(R.layout.item_main_cloud_shop_top_two_layout, null);
        secondShareShopCountText = (TextView) topTwoTwo.findViewById(R.id.tv_share_shop_count);
        secondShareGoodsCountText = (TextView) topTwoTwo.findViewById(R.id.tv_share_goods_count);
        secondShareActivityCountText = (TextView) topTwoTwo.findViewById(R.id.tv_share_activity_count);
        pageViews.add(topTwoTwo);
    }

    public final void initDots() {
        // Removes any existing dots so that a repeated call does not stack a second set.
        if (dotsLayout.getChildCount() >= 0) {
            dotsLayout.removeAllViews();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 0, 5, 0);
        params.width = 10;
        params.height = 10;
        params.gravity = Gravity.CENTER;
        // Only two dots exist for four pages. onPageSelected folds the page index onto them, so
        // each dot stands for one card layout.
        dotViews = new ImageView[2];
        for (int i = 0; i < 2; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.dot_selector);   // 设置状态选择器
            // The first dot starts selected, which matches the start page chosen in initView.
            imageView.setSelected(i == 0);
            dotViews[i] = imageView;
            dotsLayout.addView(imageView);
        }
    }

    @Override
    public void initData() {
        super.initData();
        shopActivityAdapter = new ShopActivityAdapter(shopActivities);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        shopActivityList.setLayoutManager(linearLayoutManager);
        shopActivityList.setAdapter(shopActivityAdapter);
        // Clicks route to onShopActivityClick. The lambda passes position and view through, but
        // that method uses only the bean.
        shopActivityAdapter.setOnItemClickListener((position, bean, view) -> onShopActivityClick(position, bean, view));
        recentShelvesAdapter = new NewReleasesAdapter(newReleases);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recentShelvesList.setLayoutManager(gridLayoutManager);
        recentShelvesList.setAdapter(recentShelvesAdapter);
        recentShelvesAdapter.setOnItemClickListener((position, bean, view) -> onNewReleaseClick(position, bean, view));
        // Starts the first load by the same path as a user pull, which ends in onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // The parent's handler runs first, then the switch over the ids registered in initView.
        // Any other id does nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_shop_activity_more:
                startActivity(new Intent(mContext, ShopActivityActivity.class));
                break;

            case R.id.tv_recent_shelves_more:
                startActivity(new Intent(mContext, MelleLorProductActivity.class));
                break;

            case R.id.tv_e_card_business:
                CloudBusinessECardActivity.start(mContext);
                break;

            case R.id.tv_e_card_setting:
                CloudBusinessCardSettingActivity.launch(mContext);
                break;

        }
    }

    private void onShopActivityClick(int position, StoreActivityBean bean, View view) {
        // A content type of 2 opens the bean's href in a web page with a fixed title. Every other
        // type opens the activity page by its id through the mini-program launcher.
        if (bean.getContentType() == 2) {
            WebActivity.start(mContext, "云店活动", bean.getHref());
        } else {
            MiniProgramLauncher.getInstance().launchActivityPage(mContext, bean.getId());
        }
    }

    private void onNewReleaseClick(int position, NewReleasesBean bean, View view) {
        String userAgentId = UserInfoCache.getInstance().getCurrentUser().getUserAgentId();
        // Goods and shop codes are turned into strings by concatenation with "", and the current
        // user's agent id goes with them.
        MiniProgramLauncher.getInstance().launchGoodsPage(mContext, bean.getGoodsCode() + "", bean.getShopCode() + "", userAgentId);
    }

    public final void loadShopActivities() {
        // A new map is made for each request, because the mParameters field is shared with
        // reloadRecentShelves.
        mParameters = new HashMap<>();
        mParameters.put("agentId", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        mParameters.put("showStatus", "1");
        mParameters.put("page", "1");
        // Asks for the first page of three activities only, as a preview. The "more" link opens
        // the full list.
        mParameters.put("limit", "3");
        ApiServices.staffApi.getLotteryActivityList(mParameters).enqueue(new ResponseCallback<BaseResponse<Page<StoreActivityBean>>>() {
            @Override
            public void onSuccess(BaseResponse<Page<StoreActivityBean>> response) {
                // Goods are requested from here on both success and failure, so every refresh ends
                // up loading goods page 1 and closing the spinner.
                reloadRecentShelves();
                // A missing response, a missing page or an empty list all hide the list and show
                // the empty text.
                if (response != null && response.getReturnDataList() != null && response.getReturnDataList().getData() != null && response.getReturnDataList().getData().size() > 0) {
                    shopActivityList.setVisibility(View.VISIBLE);
                    activityEmptyText.setVisibility(View.GONE);
                    List<StoreActivityBean> data = response.getReturnDataList().getData();
                    shopActivities.clear();
                    shopActivities.addAll(data);
                    shopActivityAdapter.notifyDataSetChanged();
                } else {
                    shopActivityList.setVisibility(View.GONE);
                    activityEmptyText.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(ApiException exception) {
                reloadRecentShelves();
                shopActivityList.setVisibility(View.GONE);
                activityEmptyText.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void reloadRecentShelves() {
        mParameters = new HashMap<>();
        // The user agent id is sent under the shopId key.
        mParameters.put("shopId", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        mParameters.put("type", "2");
        mParameters.put("limit", "10");
        mParameters.put("page", pageIndex + "");
        ApiServices.staffApi.getGoodsInfoList(mParameters).enqueue(new ResponseCallback<BaseResponse<Page<NewReleasesBean>>>() {
            @Override
            public void onSuccess(BaseResponse<Page<NewReleasesBean>> response) {
                Page<NewReleasesBean> returnDataList = response.getReturnDataList();
                // Stays at this page when the page is empty, so an empty page ends with no more
                // data.
                int pageCount = pageIndex;
                if (returnDataList.getData() != null && returnDataList.getData().size() > 0) {
                    recentShelvesList.setVisibility(View.VISIBLE);
                    shopEmptyText.setVisibility(View.GONE);
                    // Example: a count of 25 gives (25 + 9) / 10 = 3 pages.
                    pageCount = (returnDataList.getCount() + 9) / 10;
                    List<NewReleasesBean> data = response.getReturnDataList().getData();
                    // Page 1 replaces the list and later pages append to it, so a refresh drops
                    // goods that were loaded earlier.
                    if (pageIndex == 1) {
                        newReleases.clear();
                    }
                    newReleases.addAll(data);
                    recentShelvesAdapter.notifyDataSetChanged();
                } else if (pageIndex == 1) {
                    recentShelvesList.setVisibility(View.GONE);
                    shopEmptyText.setVisibility(View.VISIBLE);
                }
                // The refresh spinner is closed only for page 1, since only a refresh sets
                // pageIndex to 1.
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                }

                // With a count of 25 there are 3 pages, so on page 3 the footer reports no more
                // data. On pages 1 and 2 it stays ready for another load.
                if (pageIndex == pageCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(ApiException exception) {
                // A failure on page 1 shows the empty state, while a failure on a later page keeps
                // the loaded items.
                if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                    recentShelvesList.setVisibility(View.GONE);
                    shopEmptyText.setVisibility(View.VISIBLE);
                } else {
                    pageIndex--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    public final void loadStoreStats() {
        String agentId = UserInfoCache.getInstance().getCurrentUser().getUserAgentId();
        ApiServices.staffApi.getTodayPerformance(agentId).enqueue(new ResponseCallback<BaseResponse<CloudStoreResultsBean>>() {
            @Override
            public void onSuccess(BaseResponse<CloudStoreResultsBean> response) {
                // Both copies of the first card get the same values. If the request fails or
                // returns nothing, the earlier text stays.
                if (response != null && response.getReturnDataList() != null) {
                    CloudStoreResultsBean cloudStoreResultsBean = response.getReturnDataList();
                    // The %d format requires each getter to return an integral type, or
                    // String.format throws at run time.
                    orderMoneyText.setText(String.format(Locale.CHINA, "%d", cloudStoreResultsBean.getPayPrice()));
                    orderCountText.setText(String.format(Locale.CHINA, "%d", cloudStoreResultsBean.getOrderCount()));
                    registerCountText.setText(String.format(Locale.CHINA, "%d", cloudStoreResultsBean.getCustoemrCount()));

                    secondOrderMoneyText.setText(String.format(Locale.CHINA, "%d", cloudStoreResultsBean.getPayPrice()));
                    secondOrderCountText.setText(String.format(Locale.CHINA, "%d", cloudStoreResultsBean.getOrderCount()));
                    secondRegisterCountText.setText(String.format(Locale.CHINA, "%d", cloudStoreResultsBean.getCustoemrCount()));
                }
            }

            @Override
            public void onFailure(ApiException exception) {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids a second registration, which EventBus rejects with an exception, and
        // onDestroy unregisters in the same guarded way.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void scrollToTop() {
        // scrollView is null until initView runs, so a call that comes earlier does nothing.
        if (scrollView == null) {
            return;
        }
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number goes up before the request. The request's failure handler takes it back
        // down.
        pageIndex++;
        reloadRecentShelves();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 is what tells the goods callback to replace the list and close the
        // refresh spinner.
        pageIndex = 1;
        loadStoreStats();
        loadShareStats();
        loadShopActivities();

    }

    public final void loadShareStats() {
        JsonObject params = new JsonObject();
        // Unlike the other requests, this one is keyed by the user id, not the agent id, and it
        // sends a JSON body.
        params.addProperty("userId", UserInfoCache.getInstance().getCurrentUser().getUserId());
        ApiServices.staffApi.getTodayShareRecord(params).enqueue(new ResponseCallback<BaseResponse<CloudShareNumBean>>() {
            @Override
            public void onSuccess(BaseResponse<CloudShareNumBean> response) {
                if (response != null && response.getReturnDataList() != null) {
                    CloudShareNumBean cloudShareNumBean = response.getReturnDataList();
                    // Both copies of the second card get the same counts. A failure leaves them
                    // unchanged.
                    shareShopCountText.setText(String.format(Locale.CHINA, "%d", cloudShareNumBean.getShareStoreNum()));
                    shareGoodsCountText.setText(String.format(Locale.CHINA, "%d", cloudShareNumBean.getShareGoodsNum()));
                    shareActivityCountText.setText(String.format(Locale.CHINA, "%d", cloudShareNumBean.getShareActivityNum()));
                    secondShareShopCountText.setText(String.format(Locale.CHINA, "%d", cloudShareNumBean.getShareStoreNum()));
                    secondShareGoodsCountText.setText(String.format(Locale.CHINA, "%d", cloudShareNumBean.getShareGoodsNum()));
                    secondShareActivityCountText.setText(String.format(Locale.CHINA, "%d", cloudShareNumBean.getShareActivityNum()));
                }
            }

            @Override
            public void onFailure(ApiException exception) {
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage event) {
        if (event == null) return;
        // Only an event with code 123 reacts here, and it reloads just the share counts. Other
        // codes are ignored.
        if (123 == event.getCode()) {
            loadShareStats();
        }
    }

    @Override
    public void refresh() {
        // Scrolls back to the top and then starts the same refresh flow a pull would start.
        scrollToTop();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is folded onto the four cards and then onto the two dots. Pages 0 and 2
        // select dot 0, and pages 1 and 3 select dot 1.
        final int pagePosition = position % pageViews.size();
        int selectedIndex = pagePosition % dotViews.length;
        for (int i = 0; i < dotViews.length; i++) {
            dotViews[i].setSelected(selectedIndex == i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
