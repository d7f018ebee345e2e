package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalix.auto.R;
import com.pritalix.auto.model.UserInfo;

import app.detect.model.UserInfoCache;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * 首页底部自定义tab控件
 */
public class MainBottomNavigation extends FrameLayout implements View.OnClickListener {

    /**
     * 当前选中的按钮
     */
    public View selectedTab;

    public TextView noReadMessageView;
    /**
     * Holds the tabs by index 0..3, matching each tab's tag. setCurrentItem looks views up here.
     */
    public SparseArray<View> tabViews = new SparseArray<>();
    public int currentIndex = 0;

    public TabSelectedListener listener;

    public MainBottomNavigation(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_navigation, this);
        TextView todo = view.findViewById(R.id.tv_todo);
        TextView information = view.findViewById(R.id.tv_information);
        TextView melleLor = view.findViewById(R.id.tv_cloud_shop);
        TextView manager = view.findViewById(R.id.tv_manager);
        noReadMessageView = view.findViewById(R.id.tv_easeui_message_no_read);

        // Tags hold the tab index as an Integer. onClick casts the tag straight to int.
        todo.setTag(0);
        information.setTag(1);
        melleLor.setTag(2);
        manager.setTag(3);

        tabViews.put(0, todo);
        tabViews.put(1, information);
        tabViews.put(2, melleLor);
        tabViews.put(3, manager);

        // Tab 0 starts selected to match the initial currentIndex of 0.
        todo.setSelected(true);
        selectedTab = todo;

        todo.setOnClickListener(this);
        information.setOnClickListener(this);
        melleLor.setOnClickListener(this);
        manager.setOnClickListener(this);

        //默认隐藏IM消息标记
        noReadMessageView.setVisibility(View.GONE);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag();

        // Tab 1 needs both a current user and the stored flag. Otherwise the tap is dropped: no
        // listener call and no selection change.
        UserInfo userInfo = UserInfoCache.getInstance().getCurrentUser();
        boolean im = SPUtils.getInstance().getBoolean("key_user_im_login_permissions", false);

        //没有登录或没有客服权限时不允许切换到“信息”tab
        if (index == 1 && (userInfo == null || !im)) {
            ToastUtils.show("对不起，您尚未开通客服权限");
            return;
        }

        // This must run before setCurrentItem, which replaces selectedTab. Afterwards every tap
        // would look like a reselect.
        if (selectedTab == v) {
            if (listener != null) {
                listener.onTabReselected(index);
            }
        } else {
            if (listener != null) {
                listener.onTabSelected(index);
            }
        }
        setCurrentItem(index);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState below.
        NavigationState ss = (NavigationState) state;
        super.onRestoreInstanceState(ss);
        currentIndex = ss.selectedIndex;
        // Any saved index other than -1 ends with tab 0 selected, because setCurrentItem(0)
        // overwrites the index just read.
        if (currentIndex != -1) {
            setCurrentItem(0);
        }
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        NavigationState ss = new NavigationState(superState);
        ss.selectedIndex = currentIndex;
        return ss;
    }

    /**
     * The index is stored even if it has no tab. In that case the old tab is deselected, nothing
     * is selected, and selectedTab keeps the old view.
     */
    public void setCurrentItem(int index) {
        this.currentIndex = index;

        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }

        View view = tabViews.get(index);
        if (view != null) {
            view.setSelected(true);
            selectedTab = view;
        }
    }

    /**
     * 设置未读消息数
     */
    public void setNoReadMessageCount(int num) {
        if (noReadMessageView != null) {
            // Zero or negative hides the badge. Positive counts are shown as plain decimals with
            // no cap.
            if (num <= 0) {
                noReadMessageView.setVisibility(View.GONE);
            } else {
                noReadMessageView.setVisibility(View.VISIBLE);
                noReadMessageView.setText(num + "");
            }
        } else {
            Logger.log("---消息对象为空！");
        }
    }

    public void setOnTabSelectedListener(TabSelectedListener listener) {
        this.listener = listener;
    }

    public interface TabSelectedListener {
        void onTabSelected(int index);

        void onTabReselected(int index);
    }

    /**
     * The Parcel constructor must read fields in the same order writeToParcel writes them, after
     * the superclass state.
     */
    public static class NavigationState extends BaseSavedState {
        public static final Creator<NavigationState> CREATOR =
                new Creator<NavigationState>() {
                    @Override
                    public NavigationState createFromParcel(Parcel in) {
                        return new NavigationState(in);
                    }

                    @Override
                    public NavigationState[] newArray(int size) {
                        return new NavigationState[size];
                    }
                };

        /**
         * 当前选中位置
         */
        public int selectedIndex;

        public NavigationState(Parcelable superState) {
            super(superState);
        }

        public NavigationState(Parcel in) {
            super(in);
            selectedIndex = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(selectedIndex);
        }
    }
}
