/*
 * Lifecycle hooks for a page bridge: set up with a web view and its container, torn down with the
 * web view.
 */
package unnamed;

import wendu.dsbridge.DWebView;

/** A JS object that a business module registers on a web page (DSBridge), with its life cycle. */
public interface WebBridge {
    void onCreate(DWebView webView, JsContainer container);

    void onDestroy(DWebView webView);
}
