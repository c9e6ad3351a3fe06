/*
 * Static helpers that configure, track, script and tear down Android WebViews, route URLs, and
 * splice values into a template after a marker string. A shared list of weak references, filled by
 * addWebView (which setupWebView calls), lets setBlockNetworkImage change image blocking on every
 * registered view that is still alive. Both methods that touch that list are synchronized on the
 * class and drop cleared references as they go. Other helpers post a JSON wrapper to a page, run
 * scripts, return a boolean page check through a ValueCallback, and post a CodedException on the
 * default EventBus. Each method times itself and prints the elapsed milliseconds with a decoded
 * suffix only when they exceed a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper2 {


    /**
     * Created on the first addWebView call and null before it. Entries are weak, so being
     * registered does not keep a view alive. It is only read or changed inside synchronized static
     * methods.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * A null msg posts nothing. Any other msg reaches EventBus subscribers as a CodedException
     * that carries the code.
     */
    public static void postEvent(int code,String msg){
        long startWall = System.currentTimeMillis();
        if (msg == null) {
            long elapsedWall = System.currentTimeMillis() - startWall;
            // Each method has this timing check: elapsed wall-clock milliseconds are compared with
            // a fixed threshold and printed only when they pass it.
            if (elapsedWall > 1715329322753L) {
                System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        EventBus.getDefault().post(new CodedException(code, msg));
        long elapsedWall = System.currentTimeMillis() - startWall;
        if (elapsedWall > 1715329322753L) {
            System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Does nothing until some view has been registered. Every live registered view gets the flag,
     * and the list is pruned of cleared references in the same pass.
     */
    public static synchronized void setBlockNetworkImage(boolean block) {
        long startWall = System.currentTimeMillis();
        try {
            if (webViews == null) {
                return;
            }
            ArrayList<WeakReference<WebView>> removeList = new ArrayList<>();
            for (WeakReference<WebView> weakReference : webViews) {
                // A null slot is queued for removal like a cleared one, so neither kind can build
                // up in the list.
                if (weakReference == null) {
                    removeList.add(weakReference);
                } else {
                    WebView webView = weakReference.get();
                    if (webView == null) {
                        removeList.add(weakReference);
                    } else {
                        WebSettings webSettings = webView.getSettings();
                        if (webSettings != null) {
                            webSettings.setBlockNetworkImage(block);
                        }
                    }
                }
            }
            // Removal happens after the loop because removing from an ArrayList during a for-each
            // would throw ConcurrentModificationException.
            webViews.removeAll(removeList);
        } finally {
            long elapsedWall = System.currentTimeMillis() - startWall;
            if (elapsedWall > 1715329322753L) {
                System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Registers a view at most once, compared by identity. Example: with [ref(A), cleared ref],
     * adding B removes the cleared ref and gives [ref(A), ref(B)]. Adding A instead returns at the
     * duplicate check, so any dead entries already queued stay until a later call.
     */
    public static synchronized void addWebView(WebView webView) {
        long startWall = System.currentTimeMillis();
        try {
            if (webView == null) {
                return;
            }
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            ArrayList<WeakReference<WebView>> removeList = new ArrayList<>();
            for (WeakReference<WebView> weakReference : webViews) {
                if (weakReference == null) {
                    removeList.add(weakReference);
                } else if (weakReference.get() == null) {
                    removeList.add(weakReference);
                } else if (weakReference.get() == webView) {
                    return;
                }
            }
            webViews.removeAll(removeList);
            webViews.add(new WeakReference<WebView>(webView));
        } finally {
            long elapsedWall = System.currentTimeMillis() - startWall;
            if (elapsedWall > 1715329322753L) {
                System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * WebView默认设置
     *
     * @param isDebug 是否debug模式
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webview, boolean isDebug) {
        long startWall = System.currentTimeMillis();
        if (webview == null || context == null) {
            long elapsedWall = System.currentTimeMillis() - startWall;
            if (elapsedWall > 1715329322753L) {
                System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Uses the application context, so the getDir call below does not depend on an Activity.
        context = context.getApplicationContext();
        // setWebContentsDebuggingEnabled is static and exists only from API 19. It affects every
        // WebView in the process, not just this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isDebug) {
                webview.setWebContentsDebuggingEnabled(true);
            } else {
                webview.setWebContentsDebuggingEnabled(false);
            }
        }

        // Replaces any chrome client the view already had with a default one.
        webview.setWebChromeClient(new WebChromeClient());
        final WebSettings webSettings = webview.getSettings();
        // If the settings are null the method returns here, which skips the registration and the
        // interface removal further down.
        if (webSettings == null) {
            long elapsedWall = System.currentTimeMillis() - startWall;
            if (elapsedWall > 1715329322753L) {
                System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setUseWideViewPort(true);// 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);// 显示放大缩小
        webSettings.setBuiltInZoomControls(true);// 可以缩放
        webSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件
        webSettings.setAllowFileAccess(true);// 允许访问文件
        webSettings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setSupportMultipleWindows(false);//多窗口
        webSettings.setDatabaseEnabled(true);
        // Points the web database at a private app directory whose name is decoded at run time.
        // getDir creates the directory if it is missing.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);

        // Fixes text scaling at 100 percent, so the system font size does not resize page text.
        webSettings.setTextZoom(100);
        // File access stays on above, but file-scheme pages still may not read content from other
        // origins.
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Registration comes after the settings are applied, so a later setBlockNetworkImage call
        // overrides the automatic image loading set above.
        addWebView(webview);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some insecure subresources load on secure pages. The setting
            // exists only from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // On API 17 and above this call does nothing.
        removeJsInterfaces(webview);
        long elapsedWall = System.currentTimeMillis() - startWall;
        if (elapsedWall > 1715329322753L) {
            System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new string from the template text up to and including the character at the marker's
     * first index, then every non-null arg, then the rest of the template. String args are wrapped
     * in decoded prefix and suffix strings. Example: with template "f" + c + "t" and args (1,
     * null, 2), the result is "f" + c + "1" + S + "2" + "t", where S is the decoded separator.
     */
    public static String formatString(String formatStr, Object... args) {
        long startWall = System.currentTimeMillis();
        try {
            // A null or blank template, a null args array, or a template without the marker is
            // returned unchanged.
            if (formatStr == null)
                return formatStr;
            if (TextUtils.isEmpty(formatStr.trim()))
                return formatStr;
            if (args == null)
                return formatStr;
            int codeStart = formatStr.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (codeStart == -1)
                return formatStr;
            StringBuffer sb = new StringBuffer();
            sb.append(formatStr.substring(0, codeStart + 1));
            int index = 0;
            for (Object item : args) {
                if (item == null)
                    continue;
                if (item instanceof String)
                    item = StringDecoder.decode(new byte[]{}, new byte[]{}) + item + StringDecoder.decode(new byte[]{}, new byte[]{});
                // index counts only the args that were appended, so a skipped null never leaves a
                // leading or doubled separator.
                if (index == 0)
                    sb.append(item);
                else {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(item);
                }
                index++;
            }
            sb.append(formatStr.substring(codeStart + 1, formatStr.length()));
            return sb.toString();
        } finally {
            long elapsedWall = System.currentTimeMillis() - startWall;
            if (elapsedWall > 1715329322753L) {
                System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断是否是内部的url
     *
     * @return 是否是内部的url
     */
    private static boolean isInternalUrl(String url) {
        // A null url counts as internal, as does a url starting with any of the four decoded
        // prefixes.
        long startWall = System.currentTimeMillis();
        try {
            if (url == null)
                return true;
            if (url.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                return true;
            }
            if (url.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                return true;
            }
            if (url.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                return true;
            }
            return (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } finally {
            long elapsedWall = System.currentTimeMillis() - startWall;
            if (elapsedWall > 1715329322753L) {
                System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Only on versions below API 17 does this remove three script interfaces with decoded names.
     * On newer versions it does nothing.
     */
    public static void removeJsInterfaces(WebView webView) {
        long startWall = System.currentTimeMillis();
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedWall = System.currentTimeMillis() - startWall;
        if (elapsedWall > 1715329322753L) {
            System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 根据占位符，格式化字符串
     *
     * @param content          原始字符串
     * @param logicalParameter 逻辑参数
     * @return 处理过的字符串
     */
    public static String fillPlaceholder(String content, Object logicalParameter) {
        // Inserts one value into the content right after the character at the marker's first
        // index. A String value is wrapped the same way formatString wraps its String args.
        long startWall = System.currentTimeMillis();
        try {
            // Null or blank content, a null value, or content without the marker is returned
            // unchanged.
            if (content == null)
                return content;
            if (TextUtils.isEmpty(content.trim()))
                return content;
            if (logicalParameter == null)
                return content;
            int codeStart = content.indexOf(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (codeStart == -1)
                return content;
            if (logicalParameter instanceof String)
                logicalParameter = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + logicalParameter + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            return content.substring(0, codeStart + 1) + logicalParameter + content.substring(codeStart + 1, content.length());
        } finally {
            long elapsedWall = System.currentTimeMillis() - startWall;
            if (elapsedWall > 1715329322753L) {
                System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Detaches the view from its parent before destroying it. The cast assumes the parent, if any,
     * is a ViewGroup. The view's weak entry in webViews is not removed here; it is pruned by a
     * later synchronized call once the reference has cleared.
     */
    public static void destroyWebView(WebView webView) {
        long startWall = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long elapsedWall = System.currentTimeMillis() - startWall;
        if (elapsedWall > 1715329322753L) {
            System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行js
     */
    public static void evaluateJs(DWebView webView, String js) {
        // Null or blank scripts are skipped. Any exception from dsbridge's evaluateJavascript is
        // printed and swallowed, so callers are never interrupted.
        long startWall = System.currentTimeMillis();
        if (webView != null && js != null) {
            try {
                if (!TextUtils.isEmpty(js.trim())) {
                    webView.evaluateJavascript(js);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsedWall = System.currentTimeMillis() - startWall;
        if (elapsedWall > 1715329322753L) {
            System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false only for URLs that start with either of the first two decoded prefixes. Every
     * other URL returns true, whether it was skipped as internal or handed to another app.
     */
    public static boolean handleUrl(Context context, String url) {
        long startWall = System.currentTimeMillis();
        try {
            if (url.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return false;
            }
            // This check runs after the false case, so those two prefixes win even when a URL
            // would also count as internal.
            if (isInternalUrl(url))
                return true;
            try {
                // Starts an activity with a decoded action for the parsed URI. Failures, such as
                // no app handling the intent, are swallowed and still return true.
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Uri.parse(url)));
            } catch (Exception e) {
            }
            return true;
        } finally {
            long elapsedWall = System.currentTimeMillis() - startWall;
            if (elapsedWall > 1715329322753L) {
                System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 使用post方式加载
     */
    public static void postJson(WebView webView, String url, JSONObject jsonData) {
        // Wraps jsonData in an object with two zero-valued fields and a data field, then posts its
        // bytes in the platform default charset. The same url and bytes are also passed to
        // SensorsDataAutoTrackHelper.postUrl2.
        long startWall = System.currentTimeMillis();
        JSONObject jsonP = new JSONObject();
        try {
            // If a put throws, the exception is printed and the page is still posted with whatever
            // fields were already added.
            jsonP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] datas = jsonP.toString().getBytes();
        webView.postUrl(url, datas);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, datas);
        long elapsedWall = System.currentTimeMillis() - startWall;
        if (elapsedWall > 1715329322753L) {
            System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在页面中执行判断脚本，结果通过callback返回
     */
    public static void evaluateCondition(WebView webView, String className, ValueCallback<Boolean> callback) {
        long startWall = System.currentTimeMillis();
        // An empty className with a callback reports false at once, and that early return skips
        // the timing check. An empty className without a callback continues to the script step.
        if (TextUtils.isEmpty(className) && callback != null) {
            callback.onReceiveValue(false);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // The script is a decoded format template with the className inserted twice.
                // Before insertion, two decoded regex patterns are stripped from the className by
                // replaceAll.
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        className.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), className.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")), value -> {
                    long startWall1 = System.currentTimeMillis();
                    if (callback != null) {
                        // The WebView delivers the script result as a JSON-encoded string. The
                        // callback gets true only when that result equals the decoded string
                        // exactly.
                        callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                    }
                    long elapsedWall1 = System.currentTimeMillis() - startWall1;
                    if (elapsedWall1 > 1715329322753L) {
                        System.out.println(elapsedWall1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } catch (Exception e) {
                // If running the script fails, and on versions below API 19, the callback gets
                // true, so the check passes whenever it cannot run.
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else {
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }
        long elapsedWall = System.currentTimeMillis() - startWall;
        if (elapsedWall > 1715329322753L) {
            System.out.println(elapsedWall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
