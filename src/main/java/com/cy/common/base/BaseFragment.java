/*
 * Base fragment that fixes the order of setup hooks and ties loading dialogs, Retrofit calls and
 * Rx subscriptions to the fragment's lifetime. The layout is inflated and initView runs in
 * onCreateView; initData runs only after the view exists, in onViewCreated. onDestroy dismisses
 * the dialog, cancels every stored call and clears the subscriptions.
 */
package com.cy.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import rx.subscriptions.CompositeSubscription;

/**
 * Root of the app's fragments. onCreateView inflates initLayout and runs initView and
 * onAfterInitView; onViewCreated then runs initData and onAfterInitData. Calls given to putCall
 * and subscriptions added to mRxManager end with the fragment.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Taken from getActivity in onAttach; showProgressDialog builds its dialog on it, so it needs
     * the fragment to be attached.
     */
    public Activity mContext;
    public HashMap<String, String> mParameters = new HashMap<>();
    public CompositeSubscription mRxManager = new CompositeSubscription();
    /**
     * Holds every call given to putCall until onDestroy cancels it.
     */
    private final Map<String, Call> mCalls = new HashMap<>();
    private View mRootView;
    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the framework adds the returned view to the container
        // itself.
        mRootView = inflater.inflate(initLayout(), container, false);
        initView(mRootView);
        onAfterInitView();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data loading waits until the view is created, so initData can fill the views set up in
        // initView.
        initData();
        onAfterInitData();
    }

    protected abstract int initLayout();

    protected abstract void initView(View rootView);

    protected void onAfterInitView() {
    }

    protected void initData() {
    }

    protected void onAfterInitData() {
    }

    protected void loadOthers() {
    }

    /**
     * The view inflated from initLayout; set before initView runs, unlike getView().
     */
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onClick(View v) {
    }

    public void putCall(String key, Call call) {
        // Putting the same call again changes nothing; a different call under a used key takes the
        // key, and the earlier one is kept under key plus "#" plus its identity hash, so both are
        // cancelled in onDestroy.
        Call old = mCalls.put(key, call);
        if (old != null && old != call) {
            // Kept under a key of its own, so that onDestroy still cancels it.
            mCalls.put(key + "#" + System.identityHashCode(old), old);
        }
    }

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Only shows when not already showing, so repeated calls do not stack dialogs.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        dismissProgressDialog();
        // This runs in onDestroy, not onDestroyView, so calls live on while the view is torn down
        // and rebuilt.
        for (Call call : mCalls.values()) {
            call.cancel();
        }
        mCalls.clear();
        mRxManager.clear();
        super.onDestroy();
    }
}
