/*
 * Resets a password with an SMS code. getCode checks the phone, asks the server to send a code and
 * starts a 60-second countdown on the button; submit then validates every field locally and sends
 * the phone, the typed code and the hashed new password. verificationCode is set only after a send
 * succeeds, so submit is refused until a code has been requested on this screen. Depending on the
 * canInput extra, the phone field is either editable or filled from the cached user and locked.
 * The countdown timer is built in initData from the button found in initView2, and it is cancelled
 * in onDestroy.
 */
package com.pritalix.auto.ui.activity.manager;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.manager.VerificationCodeBean;
import com.pritalix.auto.ui.activity.common.LoginActivity;

import app.api.ApiServices;
import app.detect.model.UserInfoCache;
import com.blankj.utilcode.util.EncryptUtils;
import app.util.Logger;
import app.util.PhoneValidator;
import com.cy.common.utils.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import retrofit2.Call;

import java.util.Locale;

public class ModifyPasswordActivity extends TitleActivity {

    public TextView codeButton;

    public EditText phoneInput;
    public EditText codeInput;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    /**
     * Set only after a send succeeds; it holds the phone the code went to, not the code, and only
     * whether it is empty is checked.
     */
    public String verificationCode;
    /**
     * MD5 hex of the phone followed by the salt, as sent with the code request.
     */
    public String checkCode;
    public CodeCountDownTimer countDownTimer;
    /**
     * Stops doModifyPassword from sending twice on repeated taps; both callbacks clear it.
     */
    public boolean submitting;

    /**
     * canInput true lets the user type any phone; false fills in the current user's mobile and
     * makes the field unfocusable. The title extra becomes the screen title.
     */
    public static void startModifyPassword(Context context, boolean canInput, String title) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        intent.putExtra("canInput", canInput);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId2() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initData() {
        super.initData();
        showLoading(false);
        // 60000 ms in total with a tick every 1000 ms; each tick shows the remaining milliseconds
        // divided by 1000, so 42300 ms shows 42.
        countDownTimer = new CodeCountDownTimer(60000, 1000, codeButton);
    }

    @Override
    public void initView2() {

        boolean b = getIntent().getBooleanExtra("canInput", false);

        codeButton = findViewById(R.id.tv_get_code);
        phoneInput = findViewById(R.id.et_phone);
        codeInput = findViewById(R.id.et_code);
        newPasswordInput = findViewById(R.id.et_pw_new);
        confirmPasswordInput = findViewById(R.id.et_pw_confirm);
        if (b) {
            phoneInput.setFocusableInTouchMode(true);
            phoneInput.setFocusable(true);
            phoneInput.requestFocus();
        } else {
            // Without canInput the number comes from the cached current user, and removing focus
            // keeps it from being edited.
            String userMobile = UserInfoCache.getInstance().getCurrentUser().getUserMobile();
            phoneInput.setText(userMobile);
            phoneInput.setFocusable(false);
            phoneInput.setFocusableInTouchMode(false);
        }

        setActivityTitle(getIntent().getStringExtra("title"));
    }

    public void getCode(View view) {
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.show("手机号不正确");
            return;
        }
        // The request is sent before the button is disabled; if it fails, onFailure re-enables the
        // button and cancels the countdown.
        requestVerificationCode(phone);
        codeButton.setBackgroundResource(R.drawable.bg_radius_5dp_gray);
        codeButton.setClickable(false);
        countDownTimer.start();
    }

    public void submit(View view) {
        if (validateInput()) {
            doModifyPassword();
        }
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast: phone format, code
     * requested, code typed, both passwords filled, length, match, and a difference from the
     * stored old password.
     */
    public final boolean validateInput() {

        String phone = phoneInput.getText().toString().trim();
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.show("手机号不正确");
            return false;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.show("请获取验证码");
            return false;
        }
        // The server checks the typed code when the new password is sent.
        String inputCode = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(inputCode)) {
            ToastUtils.show("请正确输入验证码");
            return false;
        }

        String newPassword = newPasswordInput.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show("请输入新密码");
            return false;
        }

        String confirmPassword = confirmPasswordInput.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.show("请再次输入密码");
            return false;
        }

        // The length is measured after trimming, so " 12345 " counts as 5 characters and is
        // rejected.
        if (newPassword.length() < 6) {
            ToastUtils.show("新密码不得少于6位");
            return false;
        }

        if (!newPassword.equals(confirmPassword)) {
            ToastUtils.show("两次密码输入不一致");
            return false;
        }

        // The stored old password is the SHA-256 of user_id joined with the password, so the same
        // hash is built from the confirmation to compare; user id "7" with "abc123" hashes
        // "7abc123".
        String oldPassword = SPUtils.getInstance().getString("user_key_password");
        if (oldPassword.equals(EncryptUtils.encryptSHA256ToString(SPUtils.getInstance().getString("user_id") + confirmPassword))) {
            ToastUtils.show("新密码与旧密码相同，请重新设置");
            return false;
        }
        return true;
    }

    public final void requestVerificationCode(String phone) {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", phone);
        // 校验码：手机号加盐后加密
        checkCode = phone + "YOUR_CHECK_CODE_SALT";
        checkCode = EncryptUtils.encryptMD5ToString(checkCode);
        params.addProperty("checkCode", checkCode);
        Call<BaseResponse<VerificationCodeBean>> call = ApiServices.staffApi
                .sendCaptcha(params);
        call.enqueue(new ResponseCallback<BaseResponse<VerificationCodeBean>>() {
            @Override
            public void onSuccess(BaseResponse<VerificationCodeBean> response) {
                VerificationCodeBean bean = response.getReturnDataList();
                if (bean != null) {
                    ToastUtils.show(bean.getSuccess());
                    // The code goes only to the phone; this marks the mobile it was sent to.
                    verificationCode = phone;
                    Logger.log("验证码为：******");
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // Puts the button back in its clickable dark state, as onFinish would, so the user
                // can try again at once.
                codeButton.setBackgroundResource(R.drawable.bg_radius_5dp_black);
                codeButton.setClickable(true);
                codeButton.setText("获取验证码");
                countDownTimer.cancel();
                ToastUtils.show(e.getMessage());
            }
        });
    }

    public final void doModifyPassword() {
        if (submitting)
            return;
        submitting = true;
        showProgressDialog();
        String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        String new_pw = newPasswordInput.getText().toString().trim();
        // Only the MD5 hex of the trimmed new password is sent, and the typed code goes along for
        // the server to check.
        String pw = EncryptUtils.encryptMD5ToString(new_pw);
        JsonObject params = new JsonObject();
        params.addProperty("mobile", phone);
        params.addProperty("captcha", code);
        params.addProperty("password", pw);
        Call<BaseResponse<VerificationCodeBean>> call = ApiServices.staffApi
                .sendFindPwdCaptcha(params);
        call.enqueue(new ResponseCallback<BaseResponse<VerificationCodeBean>>() {
            @Override
            public void onSuccess(BaseResponse<VerificationCodeBean> response) {
                // The dialog and the flag are reset before the body is read, so another submit is
                // possible whatever the response says.
                dismissProgressDialog();
                submitting = false;
                VerificationCodeBean bean = response.getReturnDataList();
                if (bean != null) {
                    String success = bean.getSuccess();
                    // A non-empty success message means the reset worked and the login screen
                    // opens; otherwise the error text is shown and the user stays here.
                    if(!TextUtils.isEmpty(success)){
                        ToastUtils.show(success);
                        LoginActivity.start(ModifyPasswordActivity.this, "");
                    }else{
                        ToastUtils.show(bean.getError());
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
                dismissProgressDialog();
                submitting = false;
                ToastUtils.show(e.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Static nested, so it holds only the button and not the activity.
     */
    public static class CodeCountDownTimer extends CountDownTimer {

        public TextView codeText;

        public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView codeText) {
            super(millisInFuture, countDownInterval);
            this.codeText = codeText;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled again on every tick, so the button stays unclickable for the whole
            // countdown.
            codeText.setClickable(false);
            codeText.setText(String.format(Locale.CHINA, "%d秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button shows a resend label, becomes clickable and gets
            // the dark background back.
            codeText.setText("重新发送");
            codeText.setClickable(true);
            codeText.setBackgroundResource(R.drawable.bg_radius_5dp_black);
        }
    }
}
