/*
 * Opens app screens through ARouter from route strings and reports routes that cannot be resolved.
 * navigateWithContext and navigateWithTransition share one flow: they ignore an empty path, build
 * a postcard from Uri.parse(routePath), and hand lost routes to onRouteLost. onRouteLost forwards
 * to reportLostRoute, which sends a SensorsDataAPI event outside debug mode. If navigation throws,
 * they print the stack trace and post a toast on the main thread. The toast shows the exception
 * message in debug mode and a fixed decoded text otherwise. getFragment and navigateWithParams
 * call navigation() with no context or callback, so their exceptions reach the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class ArouterNavigator {
    public static void navigateWithContext(String routePath, Context context) {
        // 检查是否处于调试模式
        DebugFlags.isDebug();
        // A null or empty path returns before any ARouter call, so neither a lost-route report nor
        // a toast happens.
        if (TextUtils.isEmpty(routePath)) {
            return;
        }

        // 执行路由跳转
        try {
            // 构建路由对象
            ARouter.getInstance().build(Uri.parse(routePath)).navigation(context, new NavCallback() {

                // ARouter calls onLost when no route matches the postcard; after the base
                // handling, the postcard goes to onRouteLost for reporting.
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    onRouteLost(postcard);
                }

                // A successful jump needs no follow-up, so onArrival is left empty.
                @Override
                public void onArrival(Postcard postcard) {

                }

            });
        } catch (Exception e) {
            // 打印异常信息
            e.printStackTrace();

            // 根据调试模式，显示不同的提示信息
            if (DebugFlags.isDebug()) {
                // The toast is posted through runOnMainThread because the catch block runs on
                // whatever thread called this method. The Runnable captures context and e, which
                // stay effectively final.
                ThreadUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // 显示异常信息
                        ToastUtils2.showText(context, e.getMessage());
                    }
                });

            } else {
                // Outside debug mode, the decoded fixed text is shown instead of the exception
                // message.
                ThreadUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // 显示默认提示信息
                        ToastUtils2.showText(context,
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                });
            }
        }
    }

    /**
     * Follows the same flow as navigateWithContext, but withTransition sets the enter and exit
     * animation resources. Navigation is started from the activity so those animations can be
     * applied.
     */
    public static void navigateWithTransition(String routePath, Activity activity, int enterAnim, int exitAnim) {
        // 检查是否处于调试模式
        DebugFlags.isDebug();
        if (TextUtils.isEmpty(routePath)) {
            return;
        }

        // 执行路由跳转
        try {
            // 构建路由对象
            Postcard postcard = ARouter.getInstance().build(Uri.parse(routePath))
                    // 设置进入和退出动画
                    .withTransition(enterAnim, exitAnim);

            // 执行路由跳转
            postcard.navigation(activity, new NavCallback() {

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    onRouteLost(postcard);
                }

                @Override
                public void onArrival(Postcard postcard) {

                }

            });
        } catch (Exception e) {
            // 打印异常信息
            e.printStackTrace();

            // 获取 Application 的 Context
            Context context = activity.getApplicationContext();

            // 根据调试模式，显示不同的提示信息
            if (DebugFlags.isDebug()) {
                // The toast uses the application context taken from the activity in the catch
                // block above.
                ThreadUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // 显示异常信息
                        ToastUtils2.showText(context, e.getMessage());
                    }
                });

            } else {
                ThreadUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // 显示默认提示信息
                        ToastUtils2.showText(context,
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                });
            }
        }
    }

    /**
     * Both navigate methods funnel lost routes through this public hook; it only delegates to
     * reportLostRoute.
     */
    public static void onRouteLost(Postcard postcard) {
        reportLostRoute(postcard);
    }

    /**
     * With no context, navigation() returns whatever object ARouter creates for the path. The cast
     * throws ClassCastException if that object is not a Fragment, while a null result passes the
     * cast unchanged.
     */
    public static Fragment getFragment(String path) {
        // 构建路由对象并执行跳转
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    /**
     * Lost routes are not reported in debug mode, or when the postcard has no Uri to include in
     * the event.
     */
    private static void reportLostRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        if (DebugFlags.isDebug() || uri == null) {
            // 如果处于调试模式或者 Uri 为空，则不进行路由丢失上报
            return;
        }

        try {
            // The event properties hold the full lost URI under one decoded key and a fixed
            // decoded value under another. They are tracked under a decoded event name.
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    uri.toString());
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));

            // 上报路由丢失事件
            SensorsDataAPI.sharedInstance()
                    .track(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            properties);
        } catch (JSONException e) {
            // 打印异常信息
            e.printStackTrace();
        }
    }

    /**
     * Opens a fixed decoded route carrying two string extras (extraValue and resrcode) and one
     * boolean extra set to true. There is no callback, so lost routes here are not reported.
     */
    public static void navigateWithParams(String resrcode, String extraValue) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .withString(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        extraValue)
                .withBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        true)
                .withString(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        resrcode)
                .navigation();
    }

}
