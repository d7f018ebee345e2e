package com.cy.common.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cy.common.R;

/**
 * Shows the page at the "web_url" extra under the title from the "web_title" extra.
 */
public class WebActivity extends TitleActivity {

    public WebView webView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    @Override
    public String setActivityTitle() {
        return getIntent().getStringExtra("web_title");
    }

    @Override
    public int setLayoutId2() {
        return R.layout.activity_web;
    }

    @Override
    public void initView2() {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        super.initData();
        showLoading(false);
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }
}
