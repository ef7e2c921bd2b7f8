/*
 * Loads a page named in the intent into a WebView and keeps navigation inside it. The back key
 * walks the page history before closing the screen, and the WebView is destroyed with the
 * activity. initData is where the WebView is found, so onBackPressed and onDestroy depend on it
 * having run first.
 */
package com.example.administrator.dmtest.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.uti.Conts;

/**
 * Shows the page at "web_view_url" in a WebView under the title "title"; links open in place.
 */
public class MyAgentWebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_agent_web);
    }

    @Override
    protected void initData() {
        setTitle(getIntent().getStringExtra(Conts.TITLE));
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks in this WebView instead of handing them to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(Conts.WEB_VIEW_URL);
        // Without a url extra the page stays blank, and a missing title extra passes null to
        // setTitle.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // This frees the WebView's resources, so the view must not be used after this call.
        webView.destroy();
        super.onDestroy();
    }
}
