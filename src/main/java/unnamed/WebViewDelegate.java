/*
 * Provides one shared instance that relays WebView page and resource callbacks from the
 * WebResourceDelegate base to a WebViewListener supplied by applyConfig. Each relayed callback
 * checks for the listener first. Without one, void callbacks do nothing and callbacks that return
 * a value return null. onReceivedError is the exception: it ignores the listener and starts an
 * AssetResolver scan.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebViewDelegate extends WebResourceDelegate {

    /**
     * This field is replaced by applyConfig and read by every relaying callback; it is not
     * volatile, unlike instance2.
     */
    private WebViewListener listener;
    private static volatile WebViewDelegate instance2 = null;

    public WebViewDelegate() {
    }

    /**
     * Uses double-checked locking: the volatile instance2 lets other threads see a fully built
     * object without taking the lock once it is set. The constructor is public, so separate
     * instances can still be created outside this method.
     */
    public static WebViewDelegate getInstance2() {
        if (instance2 == null) {
            synchronized (WebViewDelegate.class) {
                if (instance2 == null) {
                    instance2 = new WebViewDelegate();
                }
            }
        }
        return instance2;
    }

    /**
     * A null config leaves the current listener in place. A config whose getListener returns null
     * removes it, which turns the relaying callbacks back into no-ops.
     */
    public void applyConfig(WebConfig.WebConfigOptions config) {
        if (config == null) {
            return;
        }
        this.listener = config.getListener();
    }

    @Override
    public void onScriptInjected(String jsonData, String s2) {
        if (listener == null) {
            return;
        }
        listener.onScriptInjected(jsonData, s2);
    }

    @Override
    public void onPageStarted(WebView webView, String url) {
        if (listener == null) {
            return;
        }
        listener.onPageStarted(webView, url);
    }

    @Override
    public void onPageRequest(WebView webView, String s, Map<String, String> map) {
        if (listener == null) {
            return;
        }
        listener.onPageRequest(webView, s, map);
    }

    @Override
    public void onPageFinished() {
        if (listener == null) {
            return;
        }
        listener.onPageFinished();
    }

    @Override
    public InputStream openResourceStream(String url) {
        if (listener == null) {
            return null;
        }
        return listener.openResourceStream(url);
    }

    @Override
    public void setLoading(boolean loading) {
        if (listener == null) {
            return;
        }
        listener.setLoading(loading);
    }

    @Override
    public void onReceivedError() {
        // This runs whether or not a listener is set, since it calls AssetResolver directly.
        AssetResolver.getInstance().startScan();
    }

    @Override
    public WebResourceResponse interceptRequest(String i) {
        if (listener == null) {
            return null;
        }
        return listener.interceptRequest(i);
    }

    /**
     * WebResourceRequest exists from API level 21, hence the LOLLIPOP target for this override.
     */
    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse interceptResourceRequest(WebResourceRequest webResourceRequest) {
        if (listener == null) {
            return null;
        }
        return listener.interceptResourceRequest(webResourceRequest);
    }

    @Override
    public void onPostRequest(String s, Map<String, String> map, String jsonData) {
        if (listener == null) {
            return;
        }
        listener.onPostRequest(s, map, jsonData);
    }

    @Override
    public File getCacheFile() {
        if (listener == null) {
            return null;
        }
        return listener.getCacheFile();
    }

}
