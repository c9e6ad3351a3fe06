/*
 * Callback contract that a WebView host implements to learn about page start, finish and errors
 * and about script injection. It also supplies resource streams, intercepted responses, a cache
 * file and the loading state.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebViewListener {
    void onScriptInjected(String scriptId, String scriptUrl);

    void onPageStarted(WebView view, String title);

    void onPageRequest(WebView webView, String url, Map<String, String> formData);

    void onPageFinished();

    InputStream openResourceStream(String resourceUrl);

    void setLoading(boolean isLoading);

    void onReceivedError();

    /**
     * There are two interception hooks: one takes only a URL string, and the other takes the full
     * WebResourceRequest.
     */
    WebResourceResponse interceptRequest(String url);

    WebResourceResponse interceptResourceRequest(WebResourceRequest resourceRequest);

    void onPostRequest(String url, Map<String, String> headers, String body);

    File getCacheFile();
}
