/*
 * Static helpers that set up Android WebViews, post JSON to them, run injected scripts and decide
 * how navigation URLs are handled. Two setup routines apply overlapping settings. setupWebView
 * also routes page-finished and URL-override events to a WebViewCallback. configureWebView also
 * registers the view in a shared weak-reference list, so that setBlockNetworkImage can later
 * switch image loading on every live registered view. All script injection runs through
 * evaluateScript, which picks evaluateJavascript or loadUrl by platform level. URL helpers chain:
 * normalizeUrl may prefix a URL, falls back to encodeUrl when isValidUrl rejects it, and encodeUrl
 * falls back to BLANK_URL when encoding fails.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * WebView 辅助工具类
 * 负责 WebView 的配置、JS 注入、URL 处理等
 */
public class WebViewHelper {

    /**
     * Returned by encodeUrl when the charset name it passes is not supported, so encodeUrl and
     * normalizeUrl still return a non-null string.
     */
    public static final String BLANK_URL = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Shared registry for image-mode updates, created lazily in registerWebView and only read or
     * changed while holding the class lock. Weak references let destroyed views be collected, and
     * dead entries are pruned on each register or update pass.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * 判断是否是有效的URL
     *
     * @param url
     */
    public static boolean isValidUrl(String url) {
        // The pattern is compiled again on every call.
        Pattern Url = Pattern
                .compile(StringDecoder.decode(new byte[] {}, new byte[] {}).trim()); // 获取正则表达式对象
        // matches() requires the whole trimmed URL to fit the pattern, not just a prefix of it; a
        // null url throws here because trim is called first.
        return Url.matcher(url.trim()).matches(); // 进行正则匹配
    }

    /**
     * POST请求加载 Url
     *
     * @param webView
     * @param url
     * @param postDataJsonObject
     */
    public static void postJson(WebView webView, String url, JSONObject postDataJsonObject) {
        // The caller's object becomes one field of an envelope beside two numeric fields set to 0,
        // and the envelope's JSON text, UTF-8 encoded, is the request body.
        JSONObject tmpParam = new JSONObject();
        try {
            tmpParam.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            tmpParam.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            tmpParam.put(StringDecoder.decode(new byte[] {}, new byte[] {}), postDataJsonObject);
        } catch (Exception e) {
            // If a put fails, the envelope is still posted with whichever fields were added before
            // the error.
            e.printStackTrace();
        }

        webView.postUrl(url, tmpParam.toString().getBytes(StandardCharsets.UTF_8));
        // Reports the same URL and body to the analytics helper after the load has been started.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, tmpParam.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 销毁WebView
     *
     * @param webView
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // On API 15 and above the view is first detached from its parent, so the layout no
            // longer holds a destroyed view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup webParentView = (ViewGroup) webView.getParent();

                if (webParentView != null) {
                    webParentView.removeView(webView);
                }
            }
            // Child views are removed before destroy() releases the WebView, and the view must not
            // be used after this call.
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * 是否包含标记
     */
    public static boolean containsMarker(String url) {
        // True when the URL contains either of two fixed substrings; a null URL yields false
        // instead of throwing.
        return url != null && (url
                .contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || url.contains(
                        StringDecoder.decode(new byte[] {}, new byte[] {})));
    }

    /**
     * 如果可以，返回上一步
     *
     * @param webView
     * @return 是否执行了返回上一步操作
     */
    public static boolean goBackIfPossible(WebView webView) {
        // The boolean lets the caller fall back to its own back handling when there is no history
        // entry to return to.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }

    /**
     * 注入默认脚本
     *
     * @param webView
     */
    public static void injectDefaultScript(DWebView webView) {
        // A fixed script is passed to evaluateScript, which adds a prefix before running it.
        String defaultMode = StringDecoder.decode(new byte[] {}, new byte[] {});

        evaluateScript(webView, defaultMode);
    }

    /**
     * 移除JS注入的相关接口
     *
     * @param webView
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView != null) {
            // The three named interfaces are removed only below API 17; from API 17 on, this
            // method does nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, new byte[] {}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, new byte[] {}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 规范化url，无效时返回编码后的url
     *
     * @param url
     */
    public static String normalizeUrl(@NonNull String url) {
        // When the URL starts with a fixed prefix, a fixed string is put in front of it, and that
        // combined value is what gets validated and returned.
        if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            url = StringDecoder.decode(new byte[] {}, new byte[] {}) + url;
        }

        // 如果无效
        if (!isValidUrl(url)) {
            // Invalid input is not rejected but rewritten by encodeUrl into a fixed prefix plus
            // the percent-encoded URL.
            return encodeUrl(url);
        }

        return url;
    }

    /**
     * 打开外部Url
     *
     * @param context
     * @param url
     * @return 是否拦截该URL
     */
    public static boolean openExternalUrl(Context context, String url) {
        // URLs with either of two prefixes are acted on only when they also end with a fixed
        // suffix. The return value then reports whether an activity was started, and false leaves
        // loading to the WebView.
        if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            boolean handled = false;
            if (url.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                try {
                    Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            Uri.parse(url));
                    // startActivity throws when no activity can handle the intent; the exception
                    // is swallowed and handled stays false.
                    context.startActivity(intent);
                    handled = true;
                } catch (Exception e) {
                    // ignore
                }
            }
            return handled;
        }

        // URLs with any of four fixed prefixes are claimed by returning true without starting
        // anything.
        if (isSkippableUrl(url)) {
            return true;
        }

        // Every other URL goes to an activity with a fixed action, and true is returned whether or
        // not the start succeeded.
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            // ignore
        }

        return true;
    }

    /**
     * 注册webView到列表，用于统一更新图片加载模式。
     *
     * @param webView
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }

        // Locking the class object serialises this with setBlockNetworkImage, which walks the same
        // list.
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }

            // Entries are collected first and removed after the loop, because removing from an
            // ArrayList during a for-each loop throws ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> removedList = new ArrayList<>();
            for (WeakReference<DWebView> webViewWeakReference : webViews) {
                if (webViewWeakReference == null) {
                    removedList.add(webViewWeakReference);
                    continue;
                }

                DWebView dWebView = webViewWeakReference.get();
                if (dWebView == null) {
                    removedList.add(webViewWeakReference);

                    continue;
                }

                // This is an identity check: an already registered view returns early, so the list
                // holds no duplicates, and the dead entries found so far stay until the next pass.
                if (dWebView == webView) {
                    return;
                }
            }

            // remove cleared weak references
            webViews.removeAll(removedList);

            webViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * 设置Blocknetwork和加载图片
     *
     * @param blockNetworkImage
     */
    public static void setBlockNetworkImage(boolean blockNetworkImage) {
        // Applies only to live views registered through registerWebView; views set up only by
        // setupWebView are not affected.
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                return;
            }

            ArrayList<WeakReference<DWebView>> removedList = new ArrayList<>();
            for (WeakReference<DWebView> webViewWeakReference : webViews) {
                if (webViewWeakReference == null) {
                    removedList.add(webViewWeakReference);
                    continue;
                }

                DWebView dWebView = webViewWeakReference.get();
                if (dWebView == null) {
                    removedList.add(webViewWeakReference);

                    continue;
                }

                WebSettings webSettings = dWebView.getSettings();
                // Views whose settings are null are skipped but remain registered.
                if (webSettings != null) {
                    webSettings.setBlockNetworkImage(blockNetworkImage);
                }
            }
            // remove cleared weak references
            webViews.removeAll(removedList);
        }
    }

    /**
     * 接口回调
     */
    public interface WebViewCallback {
        /**
         * Return true to stop the WebView from loading the URL itself; false lets default handling
         * run.
         */
        boolean shouldOverrideUrl(WebView view, String url);

        /**
         * Called from onPageFinished before the base class handler runs.
         */
        void onPageFinished2(WebView view, String url);
    }

    /**
     * 设置WebView
     *
     * @param webView
     * @param isEnableDebug
     * @param callback
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView webView, boolean isEnableDebug, WebViewCallback callback) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This debugging flag is process-wide and affects every WebView in the app, not just
            // this one.
            WebView.setWebContentsDebuggingEnabled(isEnableDebug); // 是否可调试
        }

        // A default WebChromeClient is installed, replacing any client set earlier.
        webView.setWebChromeClient(new WebChromeClient());

        // 设置WebView属性，解析h5
        WebSettings setting = webView.getSettings();
        // If settings are null, the WebViewClient and all remaining setup are skipped.
        if (setting == null) {
            return;
        }
        setting.setJavaScriptEnabled(true);// 支持JS
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages loaded from file URLs may not read other files or other origins; with
        // setAllowFileAccess(false) below, local files cannot be loaded here at all.
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setAllowContentAccess(true);
        setting.setAppCacheEnabled(true);// 支持app_cache缓存
        setting.setDomStorageEnabled(true); // 开启DOM缓存
        setting.setUseWideViewPort(true); // 自适应加载页面宽度
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(true); // 设置显示缩放按钮，支持缩放
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        setting.setAllowFileAccess(false); // 是否可以访问本地文件:
        setting.setLoadsImagesAutomatically(true); // 设置是否自动加载图片
        setting.setCacheMode(WebSettings.LOAD_DEFAULT); // 缓存模式

        // Multiple windows, database storage and geolocation are off here, whereas
        // configureWebView turns database and geolocation on.
        setting.setSupportMultipleWindows(false);
        setting.setDatabaseEnabled(false);
        setting.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0后https页面不加载http混合内容.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }

        removeJsInterfaces(webView);
        // Stores the view's user agent string in UserAgentCache once the settings above are
        // applied.
        UserAgentCache.setUserAgent(setting.getUserAgentString());

        setting.setMediaPlaybackRequiresUserGesture(false);// 允许播放视频

        // Unlike configureWebView, this installs a client that forwards events to the callback.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A null callback is allowed, and events then get only the default behaviour.
                if (callback != null) {
                    callback.onPageFinished2(view, url);
                }

                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (callback != null) {
                    if (callback.shouldOverrideUrl(view, url)) {
                        return true;
                    }
                }

                // The String overload is the one overridden; the base implementation returns
                // false, so the WebView loads the URL itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }

    /**
     * 注入基础脚本
     * 
     * @param webView
     */
    public static void injectBaseScript(DWebView webView) {
        // A fixed script is chosen and passed to evaluateScript.
        String defTheme = StringDecoder.decode(new byte[] {}, new byte[] {});
        evaluateScript(webView, defTheme);
    }

    /**
     * 编码URL
     * 
     * @param url
     */
    public static String encodeUrl(@NonNull String url) {
        try {
            // The result is a fixed prefix followed by the URL encoded by URLEncoder; for example,
            // a space becomes '+' and '/' becomes %2F.
            return StringDecoder.decode(new byte[] {}, new byte[] {})
                    + URLEncoder.encode(url, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return BLANK_URL;
    }

    /**
     * 如果是这些URL，则跳过。
     *
     * @param url
     */
    private static boolean isSkippableUrl(String url) {
        // Null counts as skippable.
        if (url == null) {
            return true;
        }

        // Each check is a plain prefix test, and the first match returns true, so the order of the
        // checks does not change the result.
        if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            return true;
        }

        return false;
    }

    /**
     * 注入主题脚本
     * 
     * @param webView
     * @param isDarkMode
     */
    public static void injectModeScript(DWebView webView, boolean isDarkMode) {

        // The flag picks one of two fixed scripts, and only that one is run.
        String script = isDarkMode
                ? StringDecoder.decode(new byte[] {}, new byte[] {})
                : StringDecoder.decode(new byte[] {}, new byte[] {});

        evaluateScript(webView, script);
    }

    /**
     * 配置WebView
     * 
     * @param ctx
     * @param webView
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(Context ctx, DWebView webView, boolean isEnableDebug) {
        if (webView == null) {
            return;
        }
        // Same process-wide debugging switch as in setupWebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(isEnableDebug); // 是否可调试
        }

        webView.setWebChromeClient(new WebChromeClient());

        // 设置WebView属性，解析h5
        WebSettings setting = webView.getSettings();
        if (setting == null) {
            return;
        }
        setting.setJavaScriptEnabled(true);// 支持JS
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setAppCacheEnabled(true);// 支持app_cache缓存
        setting.setDomStorageEnabled(true); // 开启DOM缓存
        setting.setUseWideViewPort(true); // 自适应加载页面宽度
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(true); // 设置显示缩放按钮，支持缩放
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        // Unlike setupWebView, local file access is allowed here, while access from file URLs to
        // other files and to any origin stays off.
        setting.setAllowFileAccess(true);
        setting.setAllowContentAccess(true);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setLoadsImagesAutomatically(true); // 设置是否自动加载图片
        setting.setCacheMode(WebSettings.LOAD_DEFAULT); // 缓存模式

        setting.setSupportMultipleWindows(false);
        setting.setDatabaseEnabled(true);
        // The database path is an app-private directory from getDir, which creates the directory
        // if it is absent.
        setting.setDatabasePath(ctx.getDir(StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE).getPath());
        setting.setGeolocationEnabled(true);
        // Registration makes this view subject to later setBlockNetworkImage calls.
        WebViewHelper.registerWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0后https页面不加载http混合内容.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }

        removeJsInterfaces(webView);
        // Enables analytics tracking for this view; no WebViewClient is installed here.
        SensorsAnalyticsHelper.enableWebViewTracking(webView);
        UserAgentCache.setUserAgent(setting.getUserAgentString());

        setting.setMediaPlaybackRequiresUserGesture(false);// 允许播放视频
    }

    /**
     * 执行JS
     *
     * @param baseWebView
     * @param js
     */
    public static void evaluateJs(BaseWebView baseWebView, String js) {
        try {
            // A null view, a null script, or a script that is blank after trimming is ignored, and
            // any exception during evaluation is printed but not rethrown.
            if (baseWebView == null || js == null || TextUtils.isEmpty(js.trim())) {
                // invalid parameter
                return;
            }

            baseWebView.evaluateJavascript(js);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 脚本执行
     * 
     * @param webView
     * @param script
     */
    private static void evaluateScript(DWebView webView, String script) {
        // From API 19, evaluateJavascript runs the prefixed script without a result callback.
        // Earlier versions load it as a URL with a different prefix and also report that load to
        // the analytics helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[] {}, new byte[] {}) + script, null);

        } else {
            script = StringDecoder.decode(new byte[] {}, new byte[] {}) + script;
            webView.loadUrl(script);
            SensorsDataAutoTrackHelper.loadUrl2(webView, script);
        }
    }

    /**
     * 注入脚本
     * 
     * @param webView
     */
    public static void injectScript(DWebView webView) {
        // Runs a fixed script through the same version-dependent path as the other inject methods.
        evaluateScript(webView, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
