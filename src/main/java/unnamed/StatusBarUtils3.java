/*
 * Null-tolerant status bar helpers that forward color and light-mode requests to StatusBarUtils
 * and StatusBarUtils2, plus a toggle for system window fitting.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtils3 {
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) return;
        StatusBarUtils.setStatusBarColor(activity, color);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        if (activity == null) return;

        // When light is false, this passes true and 0x33000000, a translucent black in ARGB; when
        // light is true, it passes false and 0.
        StatusBarUtils2.setStatusBarColor(activity, !light, 0, !light ? 0x33000000 : 0);
    }


    /**
     * 是否让view填充状态栏
     */
    public static void setContentFitsSystemWindows(Activity activity, boolean fitSystemWindow) {
        // Only the first child of the content frame is changed. If the frame is not a ViewGroup or
        // has no children, nothing happens.
        View contentViewGroup = activity.findViewById(android.R.id.content);
        if (contentViewGroup instanceof ViewGroup) {
            View contentView = ((ViewGroup) contentViewGroup).getChildAt(0);
            if (contentView != null) {
                contentView.setFitsSystemWindows(fitSystemWindow);
            }
        }
    }
}
