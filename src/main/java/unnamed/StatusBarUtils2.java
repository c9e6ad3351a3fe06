/*
 * Resolves the status bar height and sets status bar color, transparency and icon style for an
 * activity's window. getStatusBarHeight tries a reflected resource field, then a named dimension
 * resource, then a 36dp default, and keeps the first positive result in a static cache that the
 * other height helpers reuse. The window methods branch on API level: from 21 the window draws the
 * bar background itself in a set color, on 19-20 the status bar is made translucent, and below 19
 * most do nothing. Each method times itself with currentTimeMillis and prints the elapsed time
 * only past a fixed threshold.
 */
package unnamed;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class StatusBarUtils2 {
    /**
     * 0 until the first successful lookup; once positive it is returned by every later call,
     * whatever Resources is passed.
     */
    private static int cachedStatusBarHeight;
    private static final int fallbackHeightDp = 36;

    public static int getStatusBarHeight(Resources resources) {
        long currentTimeMillis = System.currentTimeMillis();
        if (resources == null) {
            // A null Resources goes straight to the dp default and leaves the cache untouched.
            int result = getFallbackStatusBarHeight();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322481L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (cachedStatusBarHeight <= 0) {
            try {
                // The class and field names come from StringDecoder; the field's value becomes a
                // resource id by parsing its string form, and any failure along the way is printed
                // and falls through to the next tier.
                Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object newInstance = cls.newInstance();
                cachedStatusBarHeight = resources.getDimensionPixelSize(Integer.parseInt(cls.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(newInstance).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getStatusBarHeightFromResources(resources);
        }
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getFallbackStatusBarHeight();
        }
        int result = cachedStatusBarHeight;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static int getFallbackStatusBarHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = DisplayUtils.dpToPx(fallbackHeightDp);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * color is used only from API 23, and lightStatusBar only there too; API 21-22 and 19-20 both
     * use fallbackColor instead.
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean lightStatusBar, int color, int fallbackColor) {
        long currentTimeMillis = System.currentTimeMillis();
        Window window = activity.getWindow();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setSystemUiVisibility replaces all flags, dropping any earlier light-status-bar bit,
            // so setLightStatusBar must run after it to set that bit again.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (sdkInt >= 23) {
                window.setStatusBarColor(color);
                if (lightStatusBar) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(fallbackColor);
            }
        } else if (sdkInt >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                // Failures from the tint library are swallowed, leaving only the translucent flag
                // applied.
                SystemBarTintManager statusBarTint = new SystemBarTintManager(activity);
                statusBarTint.setStatusBarTintEnabled(true);
                statusBarTint.setStatusBarTintColor(fallbackColor);
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLightStatusBar(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            // ORs the flag into the current value so layout flags set earlier stay in place; below
            // API 23 nothing changes.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeightIfSupported(Resources resources) {
        long currentTimeMillis = System.currentTimeMillis();
        // Below API 19 returns 0 without touching the cache.
        int statusBarHeight = Build.VERSION.SDK_INT >= 19 ? getStatusBarHeight(resources) : 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    public static void setViewHeightToStatusBar(Context context, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            // A view without layout params keeps its height, though the height is still looked up
            // and cached.
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusBarTransparent(Activity activity, boolean darkMode) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activity == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322481L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: darkMode false on API 24 gives a status bar color of 0, fully transparent in
        // ARGB, plus the light-status-bar flag; on API 19-22 the fixed nonzero fallback color is
        // used instead. darkMode true passes 0 for both colors.
        boolean lightStatusBar = !darkMode;
        setStatusBarColor(activity, lightStatusBar, 0, lightStatusBar ? 855638016 : 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void makeStatusBarTransparent(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                // Same steps as the API 21 branch of setStatusBarColor with color 0, but the
                // light-status-bar bit is never set and API 19-20 get no tint.
                if (sdkInt >= 21) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(0);
                } else if (sdkInt >= 19) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setFullScreenFlags(Window window) {
        long currentTimeMillis = System.currentTimeMillis();
        // Below API 19 the status bar is hidden with FLAG_FULLSCREEN; from 19 the window only
        // becomes translucent under it.
        if (Build.VERSION.SDK_INT < 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static int getStatusBarHeightFromResources(Resources resources) {
        long currentTimeMillis = System.currentTimeMillis();
        int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // -1 marks a failed lookup (identifier 0); getStatusBarHeight treats any value of 0 or
        // less as missing and moves on to the dp default.
        int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : -1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dimensionPixelSize;
    }
}
