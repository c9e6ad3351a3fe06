// Stand-in for DSBridge's DWebView (wendu.dsbridge, served only by JitPack): a WebView on which
// native objects are registered under a namespace; the page calls their methods by name through the
// "_dsbridge" JavaScript interface, and results (or CompletionHandler data) are handed back to it.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, "_dsbridge");
    }

    /** Registers a native object whose methods the page calls as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) namespace = "";
        if (object != null) javaScriptNamespaceInterfaces.put(namespace, object);
    }

    /**
     * The page's call: methodName is "[namespace.]method", argStr is {"data": arg, "_dscbstub": cb}.
     * Returns {"code": 0, "data": result}, or code -1 when no such method is registered.
     */
    public String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            int dot = methodName.lastIndexOf('.');
            Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            if (target == null) return ret.toString();
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object arg = args.opt("data");
            String cb = args.optString("_dscbstub", null);
            // Any public method with the matching name and parameter count is accepted here;
            // DSBridge also requires the @JavascriptInterface annotation.
            Method method = find(target.getClass(), name, cb != null);
            if (method == null) method = find(target.getClass(), name, cb == null);
            if (method == null) return ret.toString();
            Object param = method.getParameterTypes()[0] == JSONObject.class && !(arg instanceof JSONObject)
                    ? null : arg;
            Object result = method.getParameterTypes().length == 2
                    ? method.invoke(target, param, handlerFor(cb))
                    : method.invoke(target, param);
            ret.put("code", 0);
            ret.put("data", result == null ? "" : result);
        } catch (Exception e) {
            try {
                ret.put("code", -1);
                ret.put("data", String.valueOf(e));
            } catch (Exception ignored) {
            }
        }
        return ret.toString();
    }

    private static Method find(Class<?> type, String name, boolean async) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == (async ? 2 : 1)
                    && (!async || m.getParameterTypes()[1] == CompletionHandler.class)) {
                return m;
            }
        }
        return null;
    }

    private CompletionHandler<Object> handlerFor(String cb) {
        return new CompletionHandler<Object>() {
            @Override
            public void complete(Object retValue) {
                send(retValue, true);
            }

            @Override
            public void complete() {
                send(null, true);
            }

            @Override
            public void setProgressData(Object value) {
                send(value, false);
            }

            private void send(Object value, boolean complete) {
                if (cb == null) return;
                // Every value reaches the page as a JSON string, numbers and objects included,
                // while DSBridge keeps their JSON types.
                String data = JSONObject.quote(value == null ? "" : String.valueOf(value));
                String script = "try{" + cb + "(" + data + ");"
                        + (complete ? "delete window." + cb + ";" : "") + "}catch(e){}";
                mainHandler.post(() -> evaluateJavascript(script, null));
            }
        };
    }

    /** Runs a script in the page, on the main thread. */
    public void evaluateJavascript(String script) {
        mainHandler.post(() -> evaluateJavascript(script, null));
    }
}
