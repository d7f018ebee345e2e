/*
 * Base activity that wraps every screen in a shared layout with a title bar, a content frame and a
 * placeholder view. setLayoutId supplies the outer layout and initView binds the title bar views.
 * onAfterInitView inflates the subclass layout from setLayoutId2 into mFlContent and calls
 * initView2, and onAfterCreate calls load. Title bar clicks go through onClick to overridable
 * hooks. switchLayout toggles between the content frame and the placeholder, whose reload button
 * shows the loading state and calls load again.
 */
package com.cy.common.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.cy.common.R;
import com.cy.common.ui.widget.PlaceHolderView;
import com.cy.common.ui.widget.PlaceHolderView.State;

/**
 * 带标题的Activity
 */

public abstract class TitleActivity extends TakePictureActivity implements View.OnClickListener {
    /**
     * 标题返回
     */
    private ImageView mIvBack;
    /**
     * 标题右边图标
     */
    private ImageView mIvRight;
    /**
     * 标题左边文字
     */
    private TextView mTvLeft;
    /**
     * 标题
     */
    private TextView mTvTitle;
    /**
     * 标题右边文字
     */
    private TextView mTvRight;
    /**
     * 标题栏右边容器
     */
    private FrameLayout mFlRightContainer;
    /**
     * 内容
     */
    public FrameLayout mFlContent;
    /**
     * 占位视图
     */
    public PlaceHolderView mPlaceHolderView;


    /**
     * Like every title bar setter here, this dereferences a field bound in initView and can only
     * run after it.
     */
    public void dismissTvRight(){
        mTvRight.setVisibility(View.GONE);
    }
    /**
     * Binds the title bar views from the activity_title layout. No click listener is set on
     * mTvTitle or mTvRight; right-side taps come from the container or the right icon.
     */
    @Override
    public void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_title_back);
        mIvRight = (ImageView) findViewById(R.id.iv_title_right);
        mTvLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_title_right);
        mFlRightContainer = (FrameLayout) findViewById(R.id.fl_right_container);
        mFlContent = (FrameLayout) findViewById(R.id.fl_content);
        mPlaceHolderView = (PlaceHolderView) findViewById(R.id.placeHolderView);
        mIvBack.setOnClickListener(this);
        mTvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mFlRightContainer.setOnClickListener(this);
        mPlaceHolderView.setReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state with an empty message before load runs; the subclass's
                // load then reports its outcome through switchLayout.
                switchLayout(State.LOADING, "");
                load();
            }
        });
        // The first title comes from setActivityTitle(), which defaults to the activity label, so
        // overriding it changes the title without calling a setter.
        mTvTitle.setText(setActivityTitle());
    }

    /**
     * 初始化内容区域的视图
     */
    public abstract void initView2();

    /**
     * 数据请求(默认直接调用)
     */
    public void load() {

    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        load();
    }

    @Override
    public void onAfterInitView() {
        super.onAfterInitView();
        // Attaching to mFlContent (true) gives the subclass root the frame's layout params, and
        // initView2 runs afterwards so it can find the inflated views.
        getLayoutInflater().inflate(setLayoutId2(), mFlContent, true);
        initView2();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back: the hook runs before finish, and the progress dialog is dismissed afterwards.
        if (id == R.id.iv_title_back) {//返回
            onClickFinish();
            finish();
            dismissProgressDialog();
        } else if (id == R.id.tv_title_left) {//左边
            onTvLeftClick();
        } else if (id == R.id.fl_right_container || id == R.id.iv_title_right) {//右边
            onRightClick();
        }
    }

    /**
     * 点击返回按钮后回调(可选)
     */
    public void onClickFinish() {
    }

    /**
     * 点击右边里边的View
     */
    public void onRightClick() {
    }

    /**
     * 点击左边的字
     */
    public void onTvLeftClick() {
    }

    /**
     * 修改标题栏右边布局
     *
     * @param layout layout
     */
    public void overrideRightLayout(@LayoutRes int layout) {
        if (layout != 0) {
            // Inflated with a null parent, so the root's own layout attributes are not applied.
            // Views are appended, so repeated calls stack inside the container.
            View view = LayoutInflater.from(this).inflate(layout, null);
            mFlRightContainer.addView(view);
        }
    }

    /**
     * 修改标题栏右边布局
     *
     * @param view view
     */
    public void overrideRightLayout(View view) {
        if (view != null) {
            mFlRightContainer.addView(view);
        }
    }

    /**
     * 设置Activity标题Title(可选)
     *
     * @return 标题字符串
     */
    public String setActivityTitle() {
        // toString drops any styling the CharSequence label carries.
        return getTitle().toString();
    }

    /**
     * 设置Activity标题Title(可选)
     *
     * @param title 标题字符串
     */
    public void setActivityTitle(@StringRes int title) {
        mTvTitle.setText(title);
    }

    /**
     * 设置Activity标题Title(可选)
     *
     * @param title 标题字符串
     */
    public void setActivityTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * 界面的layoutId
     *
     * @return layoutId
     */
    @Override
    public int setLayoutId() {
        return R.layout.activity_title;
    }

    /**
     * 内容区域的layoutId
     */
    public abstract int setLayoutId2();

    /**
     * 设置左边图片
     *
     * @param resId 资源Id
     */
    public void setLeftImage(@DrawableRes int resId) {
        mIvBack.setImageResource(resId);
    }

    /**
     * 设置左边图片是否显示
     *
     * @param visibility 显示，不显示，隐藏
     */
    public void setLeftImageVisibility(int visibility) {
        mIvBack.setVisibility(visibility);
    }

    /**
     * 设置右边图片
     *
     * @param resId 资源Id
     */
    public void setRightImage(@DrawableRes int resId) {
        mIvRight.setImageResource(resId);
    }

    /**
     * 设置右边按钮是否显示
     *
     * @param visibility 显示，不显示，隐藏
     */
    public void setRightLayoutVisibility(int visibility) {
        mFlRightContainer.setVisibility(visibility);
    }

    /**
     * 设置左边标题
     *
     * @param resId 资源Id
     */
    public void setTitleLeft(@StringRes int resId) {
        mTvLeft.setText(resId);
    }

    /**
     * 设置左边标题
     *
     * @param title 标题
     */
    public void setTitleLeft(String title) {
        mTvLeft.setText(title);
    }

    /**
     * 设置右边标题
     *
     * @param resId 资源Id
     */
    public void setTitleRight(@StringRes int resId) {
        mTvRight.setText(resId);
    }

    /**
     * 设置右边标题
     *
     * @param title 标题
     */
    public void setTitleRight(String title) {
        mTvRight.setText(title);
    }

    public void showIvRight(){
        mIvRight.setVisibility(View.VISIBLE);
    }
    /**
     * 占位布局是否显示
     *
     * @param isShow false时显示内容并隐藏占位布局
     */
    public void showLoading(boolean isShow) {
        // Only false has an effect, showing the content and hiding the placeholder; to show a
        // placeholder state, use switchLayout.
        if (!isShow) {
            mFlContent.setVisibility(View.VISIBLE);
            mPlaceHolderView.setVisibility(View.GONE);
        }
    }

    public void showTvRight(){
        mTvRight.setVisibility(View.VISIBLE);
    }

    /**
     * 切换布局
     *
     * @param state 状态
     */
    public void switchLayout(State state) {
        // Supplies the default message for the empty state.
        switchLayout(state, "没有记录哦～");
    }

    /**
     * 切换布局
     *
     * @param state 状态
     * @param msg 消息
     */
    public void switchLayout(State state, String msg) {
        // COMPLETE shows the content. Any other state shows the placeholder, sets msg as its first
        // prompt line, and applies the state last.
        if (state == State.COMPLETE) {
            mPlaceHolderView.setVisibility(View.GONE);
            mFlContent.setVisibility(View.VISIBLE);
        } else {
            mPlaceHolderView.setNoDataPrompt1Text(msg);
            mPlaceHolderView.setVisibility(View.VISIBLE);
            mFlContent.setVisibility(View.GONE);
            mPlaceHolderView.setState(state);
        }
    }
}
