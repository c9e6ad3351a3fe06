/*
 * A process-wide singleton WebViewListener that forwards each callback to the listener taken from
 * a WebConfigOptions. Until setDelegate supplies one, void callbacks do nothing and those
 * returning a stream, response or file return null. onReceivedError never forwards and instead
 * starts AssetFileIndex indexing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebResourceDelegate implements WebViewListener {
    /**
     * volatile keeps the double-checked locking in getInstance from publishing a partly
     * constructed object to other threads.
     */
    private static volatile WebResourceDelegate instance;
    private WebViewListener delegate;

    public static WebResourceDelegate getInstance() {
        // Checked once without the lock and again inside it, so two racing threads still create
        // only one instance.
        if (instance == null) {
            synchronized (WebResourceDelegate.class) {
                if (instance == null) {
                    instance = new WebResourceDelegate();
                }
            }
        }
        return instance;
    }

    /**
     * A null config keeps the current delegate; a non-null one replaces it, and if its listener is
     * null, forwarding stops.
     */
    public void setDelegate(WebConfig.WebConfigOptions config) {
        if (config != null) {
            this.delegate = config.getListener();
        }
    }

    @Override
    public void onScriptInjected(String url, String js) {
        if (delegate != null) {
            delegate.onScriptInjected(url, js);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url) {
        if (delegate != null) {
            delegate.onPageStarted(webView, url);
        }
    }

    @Override
    public void onPageRequest(WebView webView, String url, Map<String, String> headers) {
        if (delegate != null) {
            delegate.onPageRequest(webView, url, headers);
        }
    }

    @Override
    public void onPageFinished() {
        if (delegate != null) {
            delegate.onPageFinished();
        }
    }

    @Override
    public InputStream openResourceStream(String url) {
        if (delegate != null) {
            return delegate.openResourceStream(url);
        }
        return null;
    }

    @Override
    public void setLoading(boolean isFinished) {
        if (delegate != null) {
            delegate.setLoading(isFinished);
        }
    }

    @Override
    public void onReceivedError() {
        // Unlike the other callbacks, this ignores the delegate and always triggers
        // AssetFileIndex.
        AssetFileIndex.getInstance().startIndexing();
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        if (delegate != null) {
            return delegate.interceptRequest(url);
        }
        return null;
    }

    /**
     * WebResourceRequest exists only from API 21, hence the Lollipop target.
     */
    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse interceptResourceRequest(WebResourceRequest request) {
        if (delegate != null) {
            return delegate.interceptResourceRequest(request);
        }
        return null;
    }

    @Override
    public void onPostRequest(String url, Map<String, String> headers, String data) {
        if (delegate != null) {
            delegate.onPostRequest(url, headers, data);
        }
    }

    @Override
    public File getCacheFile() {
        if (delegate != null) {
            return delegate.getCacheFile();
        }
        return null;
    }
}
