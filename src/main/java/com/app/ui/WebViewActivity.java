/*
 * Takes both the title and the URL from intent extras, so a caller must put DATA and DATA2 into
 * the bundle it passes to goToWebViewActivity.
 */
package com.app.ui;

import android.webkit.WebView;

import com.app.appbase.AppBaseActivity;
import com.dranolor.R;
import com.rest.WebRequestConstants;

/**
 * Shows the page at extra DATA under the title in extra DATA2.
 */
public class WebViewActivity extends AppBaseActivity {

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        setTitle(getIntent().getStringExtra(WebRequestConstants.DATA2));
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra(WebRequestConstants.DATA));
    }
}
