/*
 * Static helpers for windows on screens with a display cutout. On Android P and later, they set
 * the SHORT_EDGES cutout mode. On Android O and O_MR1, they call a window method through
 * reflection, and only when brand and system-property checks match. Notch detection and
 * measurement go to NotchHelper, and only the measured height is cached, in a static field.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 刘海屏适配工具类。
 */
public class CutoutUtils {

    public static final int FULLSCREEN_FLAG        = 0x400;
    /**
     * As arithmetic, NO_LIMITS_FLAG plus IN_SCREEN_FLAG is 0x200 + 0x100 = 512 + 256 = 768, the
     * same number passed in applyLegacyCutoutFlags.
     */
    public static final int NO_LIMITS_FLAG        = 0x200;
    public static final int IN_SCREEN_FLAG      = 0x100;

    // ---- 缓存 ----
    private static int cachedNotchHeight = -1;

    /**
     * Android P 及以上，将窗口的缺口模式设为 SHORT_EDGES。
     */
    public static void setShortEdgesCutoutMode(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are read, changed and written back, because the new mode only takes
            // effect once setAttributes is called.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    /**
     * 同上，传入 Activity 对象的便捷方法。
     */
    public static void applyCutoutMode(Activity activity) {
        setShortEdgesCutoutMode(activity.getWindow());
    }

    // 通过反射调用一个 (String, String) 方法，失败时返回 defaultValue
    private static String callStringMethod(String arg, String defaultValue) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // The method is invoked with clazz as the receiver; any failure, such as a missing
            // class, a missing method or a cast error, is printed, and defaultValue is returned.
            return (String) clazz.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), String.class, String.class).invoke(clazz, arg, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 对 Activity 的窗口应用 legacy 处理。
     */
    public static void applyLegacyFlags(Activity activity) {
        applyLegacyCutoutFlags(activity.getWindow());
    }

    /**
     * Android O / O_MR1 上，满足品牌与系统属性条件时，通过反射调用 Window 的方法并传入 768。
     * @param window The window to apply the flags to.
     */
    public static void applyLegacyCutoutFlags(Window window) {
        // All three checks must pass: SDK level 26 or 27, a matching brand, and a matching
        // reflective lookup. Otherwise nothing happens, and any reflection failure below is only
        // printed.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                && Build.BRAND.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                && callStringMethod(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            try {
                Window.class.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), int.class).invoke(window, 768);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 依次应用缺口模式与 legacy 处理。
     */
    public static void applyAll(Activity activity) {
        applyCutoutMode(activity);
        applyLegacyFlags(activity);
    }

    /**
     * 对指定窗口（如 Dialog 的窗口）应用 legacy 处理。
     */
    public static void applyWindowLegacyCutoutFlags(Window window) {
        applyLegacyCutoutFlags(window);
    }

    /**
     * 获取刘海高度（单位 px），首次测量后缓存结果。
     */
    public static int getNotchHeight(Activity activity) {
        // A null activity returns 0 without touching the cache.
        if (activity == null) return 0;
        if (cachedNotchHeight == -1) {
            cachedNotchHeight = NotchHelper.measureNotchHeight(activity);
        }
        return cachedNotchHeight;
    }

    // ==================== 刘海检测（委托 NotchHelper） ====================

    /**
     * 检测是否有刘海。
     */
    public static boolean hasNotch(Activity activity) {
        // Unlike getNotchHeight, this result is not cached, so each call asks NotchHelper again.
        return NotchHelper.detectNotch(activity);
    }

}
