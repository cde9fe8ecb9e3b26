/*
 * startAc packs the url and title under the keys "url" and "title", and onCreate reads the same
 * keys, so both sides must change together. The page is a WebView built in code with JavaScript
 * enabled.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页：标题显示在ActionBar上，链接在本页内打开
 */
public class WebViewActivity extends ActionBarActivity {

    public static void startAc(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The load starts only after the settings and the client are in place, so the first page
        // already runs with them.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
