/*
 * Fills the screen with a single BaseWebView and, in onCreate only, loads the URL read from the
 * starting intent's extra.
 */
package com.talratra.guang.pack.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.web.view.BaseWebView;

import unnamed.StringDecoder;

/** The SDK's web page screen (IntentWebLauncher starts it with the page in extras under hidden keys). */
public class YGSdkWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseWebView webView = new BaseWebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
}
