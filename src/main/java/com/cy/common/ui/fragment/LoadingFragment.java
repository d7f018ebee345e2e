/*
 * Shows a placeholder for loading, empty or error states over a content frame that holds the
 * subclass layout, and switches between the two. Subclasses give the layout id and the initView2
 * hook, fetch data in load(), and report the outcome through switchLayout. The placeholder's
 * reload listener returns to the loading state and calls load() again, so load() can run more than
 * once per fragment.
 */
package com.cy.common.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cy.common.R;
import com.cy.common.base.BaseFragment;
import com.cy.common.ui.widget.PlaceHolderView;

/**
 * 带placeHolder的LoadingFragment
 */

public abstract class LoadingFragment extends BaseFragment {

    protected boolean mIsShowLoading = true;//是否需要显示Loading 默认为true false 交由子类控制显示或者隐藏Loading
    protected PlaceHolderView mPlaceHolderView;
    private FrameLayout mFlContent, mFlHeaderContent;
    private boolean isUserWhiteBg = true; // loading 页面是否使用白色背景

    @Override
    protected int initLayout() {
        return R.layout.fragment_loading;
    }

    @Override
    protected void initView(View rootView) {

        mFlContent = (FrameLayout) rootView.findViewById(R.id.fl_content);
        mFlHeaderContent = (FrameLayout) rootView.findViewById(R.id.fl_header_content);
        mPlaceHolderView = (PlaceHolderView) rootView.findViewById(R.id.placeHolderView);
        // Reload shows the loading state before calling load(), so the content frame is already
        // hidden while data is fetched again.
        mPlaceHolderView.setReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLayout(PlaceHolderView.State.LOADING,"");
                load();
            }
        });
    }

    @Override
    protected void onAfterInitView() {
        super.onAfterInitView();
        // The background is set only here, so setUserDefaultBg must run before this step to keep
        // the placeholder transparent.
        if (isUserWhiteBg()){
            mPlaceHolderView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // The subclass layout is attached to the content frame first, so initView2 can find its
        // views in the root view.
        getLayoutInflater().inflate(setLayoutId(), mFlContent, true);
        initView2(getRootView());
    }


    @Override
    protected void onAfterInitData() {
        super.onAfterInitData();
        load();
    }

    protected abstract void initView2(View rootView);

    protected abstract int setLayoutId();

    /*
     * 加载数据，由子类重写
     */
    protected void load() {
    }

    protected void showLoading(boolean isShowLoading) {
        this.mIsShowLoading = isShowLoading;
        // Passing true only stores the flag and leaves the current visibility as it is.
        if (!isShowLoading) {
            //不启用loading,直接显示内容布局
            mFlContent.setVisibility(View.VISIBLE);
            mPlaceHolderView.setVisibility(View.GONE);
        }
    }

    protected void addHeaderContent(View view) {
        if (view != null) {
            // A view can have only one parent, so it is detached first; otherwise addView would
            // throw.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mFlHeaderContent.addView(view);
        }
    }

    /*
    * 切换状态布局
    * */
    public void switchLayout(PlaceHolderView.State state,String text) {
        // COMPLETE is the only state that shows the content; any other state shows the placeholder
        // with the given prompt text, such as the empty string the reload listener passes with
        // LOADING.
        if (state == PlaceHolderView.State.COMPLETE) {
            mPlaceHolderView.setVisibility(View.GONE);
            mFlContent.setVisibility(View.VISIBLE);
        }else {
            mPlaceHolderView.setVisibility(View.VISIBLE);
            mFlContent.setVisibility(View.GONE);
            mPlaceHolderView.setState(state);
            mPlaceHolderView.setNoDataPrompt1Text(text);
        }
    }

    private boolean isUserWhiteBg() {
        return isUserWhiteBg;
    }

    /**
     * 使用默认的透明
     */
    protected void setUserDefaultBg() {
        this.isUserWhiteBg = false;
    }

}
