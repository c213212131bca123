/*
 * Loads the page named by the "url" extra into a WebView with JavaScript on, and the toolbar keeps
 * the "title" extra only until the page reports a title of its own. The toolbar's left button and
 * the device back key both go through onBackPressed, so both step back through the WebView history
 * before the screen closes.
 */
package com.syratix.chechengwang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;

/**
 * Shows the page of the "url" extra under the "title" extra until the page brings its own title.
 */
public class CommonWebActivity extends BaseToolbarActivity {
    protected CommonToolbar toolbar;
    protected WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        // Relies on initView having already assigned mWebView by the time setContentView returns;
        // otherwise this dereferences null.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initView() {
        initToolbar();
        mWebView = (WebView) findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView, which is what gives
        // canGoBack a history to walk.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolbar.setTitle(title);
            }
        });
    }

    protected void initToolbar() {
        toolbar = (CommonToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the arrow also walks page history first.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
