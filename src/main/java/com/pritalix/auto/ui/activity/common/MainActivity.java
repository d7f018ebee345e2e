/*
 * Hosts the home screen's four tabs (to-do, conversations, cloud shop, management) and swaps them
 * through a bottom navigation bar. Every tab fragment is added once and then only shown or hidden,
 * so all of them stay registered for their events. showTab is the single path for tab changes,
 * whether they come from the bar, the launch intent or a later intent. The activity also keeps the
 * IM connection listener and the unread badge, and it reacts to IM events and to logout through
 * EventBus, registering in initData and unregistering in onDestroy.
 */
package com.pritalix.auto.ui.activity.common;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.cy.common.base.EventMessage;
import com.cy.common.ui.activity.TitleActivity;
import com.hyphenate.chat.EMClient;
import com.pritalix.auto.R;
import com.pritalix.auto.global.App;
import com.pritalix.auto.ui.UpdateActivity;
import com.pritalix.auto.ui.activity.qrcode.QRCodeActivity;
import com.pritalix.auto.ui.activity.todo.InformationActivity;
import com.pritalix.auto.ui.widget.MainBottomNavigation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api2.Refreshable;
import app.chat.ChatConnectionListener;
import app.chat.ui.HxConversationFragment;
import app.mellelor.fragment.MelleLorFragment;
import app.model.value.IntValue;
import app.todo.fragment.TodoServiceFragment;
import app.ui.manager.ManagerHomeFragment;

/**
 * 首页：待办、信息、云店、管理四个tab
 */
public class MainActivity extends TitleActivity implements MainBottomNavigation.TabSelectedListener {

    public MainBottomNavigation bottomNavigation;
    public Fragment[] fragments;
    public String[] titles;
    /**
     * Starts at -1 so the first showTab call, even for tab 0, is never skipped as a repeat.
     */
    public int currentPosition = -1;
    public ChatConnectionListener connectionListener;

    @Override
    public int setLayoutId2() {
        return R.layout.activity_main;
    }

    @Override
    public void initView2() {
        setLeftImageVisibility(View.GONE);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnTabSelectedListener(this);
        showTvRight();
    }

    @Override
    public void initData() {
        super.initData();
        // The tabs show their own content, so the title screen's loading view is hidden.
        showLoading(false);
        EventBus.getDefault().register(this);
        titles = getResources().getStringArray(R.array.main_tab_titles);
        // The order must match the titles array and the bar's indices; handleEvent also expects
        // the conversation fragment at index 1.
        fragments = new Fragment[]{new TodoServiceFragment(), new HxConversationFragment(),
                new MelleLorFragment(), new ManagerHomeFragment()};
        connectionListener = new ChatConnectionListener(this);
        // Removed again in onDestroy, so the IM client does not keep a reference to a finished
        // activity.
        EMClient.getInstance().addConnectionListener(connectionListener);
        // The IM login runs only when LoginActivity found an IM account for this user.
        if (SPUtils.getInstance().getBoolean("key_user_im_login_permissions", false)) {
            HxConversationFragment.loginHx();
        }
        showTab(getIntent().getIntExtra("tabPosition", 0));
        // 启动页查到新版本时打开更新页；强制更新(flag 1)下载时不能返回跳过
        if (SPUtils.getInstance().getBoolean("sp_update", false)) {
            ((App) getApplication()).setEnabled(SPUtils.getInstance().getInt("sp_forced_to_update", 0) == 1);
            // When the flag for a forced update is 1, the application is told so before the update
            // screen opens.
            startActivity(new Intent(this, UpdateActivity.class).putExtra("url", SPUtils.getInstance().getString("sp_update_url")));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Falling back to the current tab makes an intent without tabPosition a no-op, because
        // showTab returns early on the same position.
        showTab(intent.getIntExtra("tabPosition", currentPosition));
    }

    /**
     * Shows the fragment of the tab and makes the others invisible. All four are added at the first
     * call, so each receives its events from the start; like pages of a pager, each is laid out while
     * not shown, and learns through its user-visible hint when it is shown (the list fragments load
     * lazily on it).
     */
    public final void showTab(int position) {
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            // Fragments already added are skipped, so each one is added only once in the
            // activity's life.
            if (!fragment.isAdded()) {
                fragment.setUserVisibleHint(false);
                transaction.add(R.id.fl_main_container, fragment);
            }
        }
        // Runs synchronously so isAdded is already true on the next call; it also allows a commit
        // after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        // Views that do not exist yet are skipped here; onResume applies visibility again once
        // they do.
        showPage();
        bottomNavigation.setCurrentItem(position);
        setActivityTitle(titles[position]);
        // 待办tab右上角进入信息，管理tab进入二维码
        setTitleRight(position == 0 ? R.string.main_tab_information : R.string.main_qrcode);
        // For example tab 0 shows the information entry, tab 3 shows the QR code entry, and tabs 1
        // and 2 hide the right button.
        setRightLayoutVisibility(position == 0 || position == 3 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < fragments.length; i++) {
            // Exactly one fragment gets a true hint; the list fragments start loading on it.
            fragments[i].setUserVisibleHint(i == position);
        }
    }

    /** 其他tab不可见但仍参与布局：管理tab的柱状图要先有宽度再收到数据 */
    private void showPage() {
        for (int i = 0; i < fragments.length; i++) {
            View view = fragments[i].getView();
            if (view != null) {
                view.setVisibility(i == currentPosition ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * 刷新底部未读消息数
     */
    public void loadUnreadCount() {
        bottomNavigation.setNoReadMessageCount(EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    @Override
    public void onRightClick() {
        // The button is visible only on tabs 0 and 3, so any other position here means the
        // management tab.
        startActivity(new Intent(this, currentPosition == 0 ? InformationActivity.class : QRCodeActivity.class));
    }

    @Override
    public void onTabSelected(int index) {
        showTab(index);
    }

    @Override
    public void onTabReselected(int index) {
        // Tapping the current tab again refreshes it only if that fragment can refresh.
        if (fragments[index] instanceof Refreshable) {
            ((Refreshable) fragments[index]).refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // the fragments' views exist from onStart on
        showPage();
        // The badge is read again from the IM client each time the screen returns to the front.
        loadUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage event) {
        // 112 new IM message, 113 IM logged in, 115 a message read
        switch (event.getCode()) {
            case 112:
                // 新会话：刷新会话列表，显示列表而不是“暂无会话”
                HxConversationFragment conversations = (HxConversationFragment) fragments[1];
                conversations.refresh();
                conversations.refreshConversationState();
                loadUnreadCount();
                break;
            case 113:
            case 115:
                loadUnreadCount();
                break;
        }
    }

    /**
     * 退出登录 (only logout posts an IntValue)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(IntValue value) {
        // The IntValue is not read; receiving one is enough to close the home screen.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }
}
