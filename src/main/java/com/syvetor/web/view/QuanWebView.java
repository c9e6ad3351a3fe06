/*
 * Stacks a web view under a white cover in one frame and removes the cover once the page has
 * finished loading. The web view is set up through WebViewHelper with the DebugFlags value.
 * bindHost then fetches the web business service through ARouter and registers that service's
 * bridge object. On destruction the bridge is told before the web view itself is destroyed.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;

import unnamed.AdWebHost;
import unnamed.DebugFlags;
import unnamed.JsContainer;
import unnamed.WebBridge;
import unnamed.WebViewHelper;

/**
 * A web page with a cover over it until it has loaded. The business module's JS object
 * (IWebBusinessService, "/web_business/service/main") is registered on its DSBridge web view.
 */
public class QuanWebView extends FrameLayout {
    public static final String WEB_BUSINESS_SERVICE = "/web_business/service/main";

    private final BaseWebView webView;
    private final View cover;
    /**
     * Null until bindHost finds the service, and replaced by each later bindHost.
     */
    private WebBridge webBridge;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new BaseWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cover = new View(context);
        cover.setBackgroundColor(Color.WHITE);
        // The cover is added after the web view, so the frame draws it on top until hideCover
        // runs.
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        WebViewHelper.setupWebView(webView, DebugFlags.isDebug(), new WebViewHelper.WebViewCallback() {
            @Override
            public boolean shouldOverrideUrl(WebView view, String url) {
                // Returning false lets the web view load every link itself.
                return false;
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                hideCover();
            }
        });
    }

    /** Registers the business module's JS object for this page and its container. */
    public void bindHost(AdWebHost host, JsContainer container) {
        // With no service, the page still loads, but it has no JS object.
        IWebBusinessService service = (IWebBusinessService) ARouter.getInstance().build(WEB_BUSINESS_SERVICE).navigation();
        if (service == null) {
            return;
        }
        webBridge = service.createWebInterface();
        // A null namespace registers the object in DSBridge's default namespace.
        webView.addJavascriptObject(webBridge, null);
        webBridge.onCreate(webView, container);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public String getContainerSize() {
        return "";
    }

    /** The page has loaded: it is shown. */
    public void hideCover() {
        cover.setVisibility(GONE);
    }

    public BaseWebView getWebView() {
        return webView;
    }

    public View getContentView() {
        // Returns the same web view as getWebView.
        return webView;
    }

    public WebBridge getWebBridge() {
        return webBridge;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        if (webBridge != null) {
            // The bridge hears of the destruction while the web view is still alive.
            webBridge.onDestroy(webView);
        }
        webView.destroy();
    }
}
