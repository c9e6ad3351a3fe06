/*
 * Static helpers that each pass their arguments unchanged to one StatusBarUtils2 method and return
 * its result where there is one. Each call is timed, and the elapsed milliseconds are printed only
 * when they exceed a fixed threshold. The class holds no state, so the helpers can be called in
 * any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * description：状态栏工具类
 */
public class WindowUtils {

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Resources resources) {
        // Returns what StatusBarUtils2.getStatusBarHeightIfSupported gives for these resources,
        // unchanged.
        long startTime = System.currentTimeMillis();
        int theRetInt =
                StatusBarUtils2.getStatusBarHeightIfSupported(resources
                );
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715329322750L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return theRetInt;
    }

    /**
     * Returns the value of StatusBarUtils2.getStatusBarHeight for the given resources, unchanged.
     */
    public static int getNavigationBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int theRetInt = StatusBarUtils2.getStatusBarHeight(resources);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322750L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return theRetInt;
    }

    /**
     * 设置状态栏显示模式
     */
    public static void setStatusBarMode(Activity activity, boolean statusHide) {
        // The statusHide flag is passed unchanged to StatusBarUtils2.setStatusBarTransparent.
        long startTime = System.currentTimeMillis();
        StatusBarUtils2.setStatusBarTransparent(
                activity, statusHide);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715329322750L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    /**
     * 设置全屏
     */
    public static void setFullScreen(Activity activity) {
        // The work is done by StatusBarUtils2.setLightStatusBar on the given activity.
        long startTime = System.currentTimeMillis();
        StatusBarUtils2.setLightStatusBar(
                activity);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715329322750L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return;
    }

    /**
     * 设置状态栏
     */
    public static void setStatusBarStyle(@NonNull Activity activity, boolean statusColor,
                                         int statusBarColor, int alpha) {
        // statusColor, statusBarColor and alpha are forwarded as given; no range check on alpha is
        // made here.
        long startTime = System.currentTimeMillis();
        StatusBarUtils2.setStatusBarColor(
                activity, statusColor, statusBarColor, alpha);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715329322750L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return;
    }

    public static void setImmersive(Activity activity) {
        // The work is done by StatusBarUtils2.makeStatusBarTransparent on the given activity.
        long startTime = System.currentTimeMillis();
        StatusBarUtils2.makeStatusBarTransparent(
                activity);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715329322750L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return;
    }

    public static void applyWindowInsets(Window window) {
        // Acts on the Window passed in rather than an Activity, so it can be used wherever a
        // window is at hand.
        long startTime = System.currentTimeMillis();
        StatusBarUtils2.setFullScreenFlags(window);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715329322750L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return;
    }

    public static void adjustViewPadding(Context context, View view) {
        // The view is handed with the context to StatusBarUtils2.setViewHeightToStatusBar, which
        // does the sizing.
        long startTime = System.currentTimeMillis();
        StatusBarUtils2.setViewHeightToStatusBar(
                context, view);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715329322750L) {
            System.out.println(elapsed +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return;
    }
}
