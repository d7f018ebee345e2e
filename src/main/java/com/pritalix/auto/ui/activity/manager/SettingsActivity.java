/*
 * Settings screen that shows the app version and opens the password-change and about screens.
 * Logout posts an event, opens the login screen, signs out of the chat client and removes the
 * shared message listener.
 */
package com.pritalix.auto.ui.activity.manager;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.LoginActivity;
import com.pritalix.auto.ui.activity.common.SplashActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import app.model.value.IntValue;
import app.util.Logger;
import com.blankj.utilcode.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends TitleActivity {

    public TextView versionText;


    @Override
    public int setLayoutId2() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView2() {
        versionText = findViewById(R.id.tv_version);
    }

    @Override
    public void initData() {
        super.initData();
        showLoading(false);
        versionText.setText(AppUtils.getAppVersionName());
    }

    public void modifyPassword(View view) {
        // false means the phone is taken from the cached user and cannot be edited.
        ModifyPasswordActivity.startModifyPassword(this, false, getResources().getString(R.string.modify_password));
    }

    public void aboutUs(View view) {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    public void logout(View view) {
        // Posts IntValue(1) on the default EventBus for any subscribers before leaving the screen.
        EventBus.getDefault().post(new IntValue(1));
        LoginActivity.start(this, "");
        // Sign-out runs asynchronously; its outcome is only logged, and navigation does not wait
        // for it.
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                Logger.log("环信退出成功！");
            }

            @Override
            public void onError(int code, String error) {
                Logger.log("环信退出失败！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
        // The listener is created by SplashActivity, so the null check covers a process where the
        // splash never ran.
        if (SplashActivity.messageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(SplashActivity.messageListener);
        }
    }


}
