/*
 * All lookups go through cutoutOf, which needs API 28 or later, a non-null view and available root
 * insets; if any of these is missing there is no cutout, and callers get false, 0 or {0, 0}.
 * getNotchSize finds a decor view only when the Context is an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.List;

/**
 * The display cutout (notch) of a window, read from its insets (Android 9+).
 */
public class NotchHelper {

    private static DisplayCutout cutoutOf(View view) {
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        // getRootWindowInsets is null until the view is attached to a window, so asking too early
        // reports no notch.
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    private static View decorView(Context context) {
        return context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : null;
    }

    public static boolean hasNotchInView(View view) {
        DisplayCutout cutout = cutoutOf(view);
        // A cutout with no bounding rects still counts as no notch.
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }

    public static boolean hasNotch(Activity activity) {
        return activity != null && hasNotchInView(activity.getWindow().getDecorView());
    }

    public static boolean detectNotch(Activity activity) {
        return hasNotch(activity);
    }

    /** The height (px) the cutout takes from the top of the window; 0 without one. */
    public static int measureNotchHeight(Activity activity) {
        DisplayCutout cutout = activity == null ? null : cutoutOf(activity.getWindow().getDecorView());
        // The safe top inset is used, not the cutout's rect, so a cutout on another edge gives 0.
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    /** The width and height (px) of the cutout; {0, 0} without one. */
    public static int[] getNotchSize(Context context) {
        DisplayCutout cutout = cutoutOf(decorView(context));
        if (cutout == null) {
            return new int[]{0, 0};
        }
        List<Rect> rects = cutout.getBoundingRects();
        if (rects.isEmpty()) {
            return new int[]{0, 0};
        }
        // Only the first rect counts; a 200×80 rect gives {200, 80} even when a second cutout
        // exists.
        return new int[]{rects.get(0).width(), rects.get(0).height()};
    }
}
