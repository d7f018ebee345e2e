// Stand-in for the Hyphenate (Easemob) IM SDK, which needs Android-only native libraries and
// Easemob's cloud. The stand-in is a local IM service kept in memory: no network; a login succeeds
// for any non-empty account/password pair.
// com.hyphenate.EMCallBack: the result of an asynchronous call (login, logout, send).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
