/*
 * Base activity that fixes the order of setup hooks and ties loading dialogs, Retrofit calls and
 * Rx subscriptions to the activity's lifetime. onCreate calls the hooks one after another,
 * subclasses fill in the ones they need, and onDestroy dismisses the dialog, cancels every stored
 * call and clears the subscriptions.
 */
package com.cy.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import rx.subscriptions.CompositeSubscription;

/**
 * Root of the app's activities. onCreate runs the hooks in this order: initWindow, the content
 * view from setLayoutId, initView, onAfterInitView, initData, initListener, onAfterCreate.
 * Calls given to putCall and subscriptions added to mRxManager end with the activity.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this at the start of onCreate, so it is ready for every hook.
     */
    public Activity mContext;
    public HashMap<String, String> mParameters = new HashMap<>();
    public CompositeSubscription mRxManager = new CompositeSubscription();
    /**
     * Holds every call given to putCall until onDestroy cancels it.
     */
    private final Map<String, Call> mCalls = new HashMap<>();
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initWindow();
        // Layout and window setup come before initView, so views can be looked up there.
        setContentView(setLayoutId());
        initView();
        onAfterInitView();
        initData();
        initListener();
        onAfterCreate();
    }

    public abstract int setLayoutId();

    public abstract void initView();

    /**
     * Runs before the content view is set, so window features can still be requested here.
     */
    public void initWindow() {
    }

    public void onAfterInitView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void onAfterCreate() {
    }

    public void RequestData() {
    }

    @Override
    public void onClick(View v) {
    }

    public void putCall(String key, Call call) {
        // Putting the same call again changes nothing. A different call under a used key takes the
        // key, and the earlier one moves aside: putCall("list", a) then putCall("list", b) leaves
        // "list" mapped to b and "list#" plus a's identity hash mapped to a, so both are cancelled
        // on destroy.
        Call previous = mCalls.put(key, call);
        if (previous != null && previous != call) {
            // Kept under a key of its own, so that onDestroy still cancels it.
            mCalls.put(key + "#" + System.identityHashCode(previous), previous);
        }
    }

    public void showProgressDialog() {
        // The dialog is made once and reused for later shows.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Skipped while the activity is finishing, and when already showing, so repeated calls do
        // not stack dialogs.
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Layout flags let the content draw under the status bar, which is made transparent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, so its window is not left
        // attached.
        dismissProgressDialog();
        for (Call call : mCalls.values()) {
            call.cancel();
        }
        mCalls.clear();
        // clear unsubscribes everything added so far.
        mRxManager.clear();
        super.onDestroy();
    }
}
