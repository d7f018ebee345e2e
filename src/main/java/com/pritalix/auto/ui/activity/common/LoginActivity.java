/*
 * Logs a staff member in and prepares the session before the home screen opens. login checks the
 * two inputs, sends the mobile, the MD5 of the password and the push client id, and stores the
 * token and user id it gets back. It then chains three calls: loadUserInfo caches the profile,
 * loadImAccount saves the IM account or the lack of one, and openMain ends the chain. The progress
 * dialog shown by login stays up through the whole chain and is dismissed either by openMain or by
 * the first failure that stops it.
 */
package com.pritalix.auto.ui.activity.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cy.common.base.BaseActivity;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pritalix.auto.R;
import com.pritalix.auto.model.UserInfo;
import com.pritalix.auto.model.mellelor.UserIMBean;
import com.pritalix.auto.model.todo.LoginInfo;
import com.pritalix.auto.ui.activity.manager.ModifyPasswordActivity;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiServices;
import app.detect.model.UserInfoCache;
import app.util.CacheUtils;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    public EditText phoneInput;
    public EditText passwordInput;
    /**
     * Kept in a field so that the success callback can still hash it once the server answers.
     */
    public String password;

    /**
     * Ends the session (the stored token) and opens the login screen as a new task with an optional
     * message, e.g. after the session expired or on logout.
     */
    public static void start(Context context, String msg) {
        // Clearing the token first means that a later launch, or any check of the token, sees the
        // user as logged out.
        SPUtils.getInstance().put("token", "");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("msg", msg);
        // NEW_TASK lets a non-activity context start this screen; CLEAR_TASK removes the old back
        // stack, so Back cannot return to screens of the ended session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        phoneInput = findViewById(R.id.et_phone);
        passwordInput = findViewById(R.id.et_password);
    }

    @Override
    public void initData() {
        super.initData();
        String msg = getIntent().getStringExtra("msg");
        // Only a non-empty message is shown; a plain launch or a null extra shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    public void forgetPassword(View view) {
        ModifyPasswordActivity.startModifyPassword(this, true, getString(R.string.forget_password));
    }

    public void login(View view) {
        // Both inputs are trimmed, so input made only of spaces counts as empty and is stopped by
        // the checks below.
        String mobile = phoneInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        // Only the MD5 hex of the password goes over the wire; the plain text stays in the
        // password field.
        params.addProperty("password", EncryptUtils.encryptMD5ToString(password));
        params.addProperty("clientId", CacheUtils.getString("key_getui_key_id"));
        showProgressDialog();
        ApiServices.userApi.login(params).enqueue(new ResponseCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                Gson gson = new Gson();
                // The payload arrives as a generic Object, so it goes through a JSON tree and back
                // out as a LoginInfo.
                LoginInfo loginInfo = gson.fromJson(gson.toJsonTree(response.getReturnDataList()), LoginInfo.class);
                SPUtils.getInstance().put("token", loginInfo.getToken());
                SPUtils.getInstance().put("user_id", loginInfo.getUserid());
                // Kept only as a salted hash, for the new-password check in ModifyPasswordActivity.
                SPUtils.getInstance().put("user_key_password", EncryptUtils.encryptSHA256ToString(loginInfo.getUserid() + password));
                // The dialog stays up on purpose; the next steps continue the chain.
                loadUserInfo();
            }

            @Override
            public void onFailure(ApiException e) {
                dismissProgressDialog();
                ToastUtils.show(e.getMessage());
            }
        });
    }

    public final void loadUserInfo() {
        ApiServices.cartApi.getUserInfoById().enqueue(new ResponseCallback<BaseResponse<UserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response) {
                UserInfo userInfo = response.getReturnDataList();
                // The profile is cached before the IM lookup, which needs its user id.
                UserInfoCache.saveAll(UserInfo.class, userInfo);
                loadImAccount(userInfo.getUserId());
            }

            @Override
            public void onFailure(ApiException e) {
                dismissProgressDialog();
                // The token saved in login is removed again, so a half-finished login leaves no
                // session behind.
                SPUtils.getInstance().put("token", "");
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Saves the IM account of the user; without one, the information tab stays closed.
     */
    public final void loadImAccount(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffAccountId", userId);
        ApiServices.userApi.getCustomerServiceInfo(params).enqueue(new ResponseCallback<BaseResponse<UserIMBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserIMBean> response) {
                UserIMBean bean = response.getReturnDataList();
                // Stores false when the server returns no IM account; MainActivity reads this flag
                // to decide whether to log into IM.
                SPUtils.getInstance().put("key_user_im_login_permissions", bean != null);
                if (bean != null) {
                    SPUtils.getInstance().put("key_user_im_user_id", bean.getCustomerServiceHxName());
                    SPUtils.getInstance().put("key_user_im_user_password", bean.getCustomerServicePassword());
                }
                openMain();
            }

            @Override
            public void onFailure(ApiException e) {
                SPUtils.getInstance().put("key_user_im_login_permissions", false);
                // An IM failure does not block the login; the user reaches the home screen without
                // IM.
                openMain();
            }
        });
    }

    public final void openMain() {
        dismissProgressDialog();
        startActivity(new Intent(this, MainActivity.class));
        // Closing the login screen keeps Back on the home screen from returning here.
        finish();
    }
}
