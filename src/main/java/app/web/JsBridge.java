/*
 * Methods made callable from WebView JavaScript through @JavascriptInterface. Both only show a
 * toast, and share displays just the title.
 */
package app.web;

import android.webkit.JavascriptInterface;

import com.cy.common.utils.ToastUtils;

/**
 * Info: JavaScript 桥接
 */
public class JsBridge {

    /**
     * 分享
     */
    @JavascriptInterface
    public void share(String title, String text, String url, String iconURL) {
        ToastUtils.show("title = " + title);
    }

    /**
     * Toast
     */
    @JavascriptInterface
    public void toast(String message) {
        ToastUtils.show(message);
    }

}
