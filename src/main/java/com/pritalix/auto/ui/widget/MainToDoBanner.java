/*
 * Shows the notices from a notice-list request as an image carousel and opens a web page for the
 * notice the user taps. loadNoticeList fills two parallel lists, image URLs and notice IDs, from
 * the response; setBannerData then shows or hides the banner, and OnBannerClick uses the tapped
 * position to pick the matching ID. The call is held both in noticeCall and in a CallManager under
 * the "getNoticeList" tag, so cancelNoticeRequest can stop it. The banner height is set once, at
 * construction, from the screen width.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.NoticeInfo;
import com.pritalix.auto.ui.activity.todo.NoticeWebActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import app.api.ApiServices;
import app.util.ImageLoader2;
import app.util.request.CallManager;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;

public class MainToDoBanner extends FrameLayout implements OnBannerListener {

    public Banner banner;
    /**
     * Tracks in-flight calls by tag; loadNoticeList registers under "getNoticeList", the same tag
     * that cancelNoticeRequest cancels.
     */
    public CallManager requestManager = new CallManager();
    public Call<BaseResponse<Page<NoticeInfo>>> noticeCall;
    public ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Kept index-aligned with imageUrls: both are cleared and filled together on success, so
     * banner position i maps to noticeIds.get(i).
     */
    public ArrayList<String> noticeIds = new ArrayList<>();

    public MainToDoBanner(@NonNull Context context) {
        this(context, null);
    }

    public MainToDoBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initBanner must run first because it assigns banner, which adjustBannerHeight reads.
        initBanner();
        setupBanner();
    }

    private void setBannerData(ArrayList<String> data) {
        // Null or empty data hides the banner instead of starting an empty carousel.
        if (data == null || data.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        banner.setImages(data);
        banner.start();
    }

    @Override
    public void OnBannerClick(int position) {
        String noticeId = noticeIds.get(position);
        String userId = SPUtils.getInstance().getString("user_id");
        // Builds the page address from the pritalix.notice.url system property, or its default,
        // plus the notice path, then appends the notice id and the user id stored under "user_id"
        // as query parameters.
        final String url = String.format("%sid=%s&userId=%s", System.getProperty("pritalix.notice.url", "https://notice.example") + "/app/notice.html?", noticeId, userId);
        Intent intent = new Intent(getContext(), NoticeWebActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", "公告");
        getContext().startActivity(intent);
    }

    /**
     * 取消公告请求
     */
    public void cancelNoticeRequest() {
        // Does nothing before the first loadNoticeList call, or once the call is already
        // cancelled.
        if (noticeCall != null && !noticeCall.isCanceled()) {
            requestManager.cancel("getNoticeList");
        }
    }

    public final void initBanner() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_todo_banner, this);
        banner = view.findViewById(R.id.banner);
        banner.setImageLoader(new BannerImageLoader());
        banner.setOnBannerListener(this);
    }

    public final void setupBanner() {
        adjustBannerHeight();
    }

    /**
     * 通知公告列表
     */
    public void loadNoticeList() {
        final JsonObject params = new JsonObject();
        // Asks for the first page, with a limit of five notices.
        params.addProperty("limit", 5);
        params.addProperty("page", 1);
        noticeCall = ApiServices.noticeApi.getNoticeList(params);
        requestManager.add("getNoticeList", noticeCall);
        noticeCall.enqueue(new ResponseCallback<BaseResponse<Page<NoticeInfo>>>() {
            @Override
            public void onSuccess(BaseResponse<Page<NoticeInfo>> response) {
                Page<NoticeInfo> page = response.getReturnDataList();
                // Clearing before refilling keeps repeated loads from stacking old notices onto
                // new ones.
                imageUrls.clear();
                noticeIds.clear();
                if (page != null && page.getData() != null) {
                    for (NoticeInfo noticeInfo : page.getData()) {
                        imageUrls.add(noticeInfo.getImg());
                        noticeIds.add(noticeInfo.getId());
                    }
                }
                setBannerData(imageUrls);
            }

            @Override
            public void onFailure(ApiException e) {
                imageUrls.clear();
                setBannerData(imageUrls);
            }
        });
    }

    /**
     * 宽度为屏幕宽，高度按 375:214 的比例
     */
    public final void adjustBannerHeight() {
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Integer arithmetic keeps the 375:214 ratio; a 1080-pixel-wide screen gives 1080 * 214 /
        // 375 = 616 pixels, with 616.32 truncated.
        layoutParams.height = layoutParams.width * 214 / 375;
        banner.setLayoutParams(layoutParams);
    }

    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // CENTER_CROP fills the fixed-ratio frame and crops any image whose shape differs.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (context != null) {
                // The path is cast to String, which matches the URL strings passed to setImages.
                ImageLoader2.getInstance().loadImage(context, (String) path, imageView);
            }
        }
    }
}
