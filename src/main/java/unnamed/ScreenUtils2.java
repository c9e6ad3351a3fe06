/*
 * Static helpers for Android screen geometry and window state: pixel and density-independent
 * conversions, screen and status-bar sizes, resizing or detaching views, immersive system UI, and
 * a chain of probes that reports a display cutout or navigation bar. Higher-level methods build on
 * lower ones: getScreenHeightDp switches the window to immersive mode, reads the real display
 * height and, when hasNotchOrNavBar finds anything, subtracts getStatusBarHeight before converting
 * through pxToDp. The probes load classes and methods by name through reflection and turn any
 * lookup or call failure into false or 0 rather than throwing. No instance state is kept. Every
 * method times itself and prints only if elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds no state, so every method can be called from any caller that supplies a suitable Context
 * or Activity; calls that touch the window or views still belong on the UI thread.
 */
public class ScreenUtils2 {

    /**
     * Sole int argument handed to the reflective call in probeBooleanMethodWithArg.
     */
    public static final int PROBE_ARG = 32;

    /**
     * System UI visibility value set by setImmersiveMode only on API levels 12 to 18.
     */
    public static final int UI_FLAG = 8;

    /**
     * Maps source to a replaced string using two decoded marker pairs; the first marker is tested
     * first, so when both occur only the first replacement is made. If neither marker occurs, the
     * result is the empty string, not source. Null or empty input also returns the empty string,
     * since TextUtils.isEmpty accepts null.
     */
    public static String replaceMarker(String source) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(source)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322292L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        String replace = StringDecoder.decode(new byte[]{}, new byte[]{});
        String replace10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String retStr = "";

        if(source.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
            retStr = source.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), replace);
        else if(source.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
            retStr = source.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), replace10);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retStr;
    }

    /**
     * Looks up a two-argument (String, int) method by name and invokes it with key and 0,
     * returning its int result. The call passes the Class object as receiver, which reflection
     * ignores when the method is static. Returns 0 if the probe class is absent or any of the five
     * caught reflection exceptions occurs; other exceptions, such as a ClassCastException from a
     * non-Integer result, propagate.
     */
    public static int callReflectiveIntMethod(String key, Activity activity) {
        long startTime = System.currentTimeMillis();
        int n = 0;
        // isClassAvailable checks with Class.forName's default loader, while the lookup below uses
        // the activity's class loader.
        if (isClassAvailable()) {
            try {
                ClassLoader classLoader = activity.getClassLoader();
                Class<?> cls = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Class[] paramTypes = new Class[]{String.class, int.class};
                Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), paramTypes);
                // The result is unboxed from Integer, so a method returning null would throw a
                // NullPointerException here, which is not among the caught types.
                n = (Integer) method.invoke(cls, new String(key),  new Integer(0));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    /**
     * Detaches view from its parent when that parent is a ViewGroup; a null view or a parent that
     * is not a ViewGroup (such as a root view's view root) leaves things unchanged.
     */
    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets width and height on the view's existing layout params, cast to the parent's layout
     * type, then requests a new layout. Only FrameLayout, RelativeLayout and LinearLayout parents
     * are handled; any other parent, or no parent, makes the call a no-op. The view must be
     * non-null and, in the handled cases, must already have layout params.
     */
    public static void setViewSize(View view, int width, int height) {
        long startTime = System.currentTimeMillis();
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the status bar height to the app-visible display height and truncates to int; for
     * example 2200 px plus 80.0 px gives 2280.
     */
    public static int getScreenHeightWithStatusBar(Context context) {
        long startTime = System.currentTimeMillis();
        int count = (int) (getScreenHeightPx(context) + getStatusBarHeight(context));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Changes window state as a side effect, since setImmersiveMode runs before any measurement.
     * The result is always a whole number because pxToDp returns int: with a real height of 2400
     * px, a 96 px status bar, density 3.0 and a detected notch or bar, (2400 - 96) / 3 + 0.5 =
     * 768.5, which truncates to 768.
     */
    public static float getScreenHeightDp(Activity activity) {
        long startTime = System.currentTimeMillis();
        setImmersiveMode(activity);
        int screenHeightPx = getRealScreenHeight(activity);
        boolean hasNavBar = hasNotchOrNavBar(activity);
        float v;
        if (hasNavBar) {
            v = pxToDp(activity, screenHeightPx - getStatusBarHeight(activity));
        } else {
            v = pxToDp(activity, screenHeightPx);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Resolves a resource by decoded name, type and package and reads its dimension in pixels.
     * getIdentifier returns 0 when nothing matches, so the > 0 check leaves the result at 0
     * instead of throwing.
     */
    public static float getStatusBarHeight(Context context) {
        long startTime = System.currentTimeMillis();
        int result = 0;
        int resourceId = context.getApplicationContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0)
            result = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads heightPixels from application resources, which reflects the area available to the app
     * and may leave out system decorations, unlike getRealScreenHeight.
     */
    public static int getScreenHeightPx(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm2 = context.getApplicationContext().getResources().getDisplayMetrics();
        int count = dm2.heightPixels;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Width counterpart of getScreenHeightPx, taken from application resource metrics in pixels.
     */
    public static int getScreenWidthPx(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm2 = context.getApplicationContext().getResources().getDisplayMetrics();
        int count = dm2.widthPixels;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Physical display height in pixels. The decoded service name must resolve to a WindowManager,
     * or the cast throws.
     */
    public static int getRealScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();

        // getRealMetrics exists from API 17 and includes system decorations; older devices fall
        // back to getMetrics, which may report a smaller height.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        int count = metrics.heightPixels;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    /**
     * Reports whether a class named by a decoded string can be loaded; any exception during
     * loading counts as absent. Errors such as a linkage failure are not Exceptions and would
     * propagate.
     */
    public static boolean isClassAvailable() {
        long startTime = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322292L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * True only on API 28 and above when the decor view's root insets report a cutout. Root insets
     * are null until the decor view is attached, so calling too early returns false even on a
     * device that has a cutout.
     */
    public static boolean hasDisplayCutout(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean has = false;
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            try {
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    has = displayCutout != null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return has;
    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, which rounds positive values to
     * nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px. Negative inputs truncate toward
     * zero, so they are not rounded the same way.
     */
    public static int dpToPx(Context context, float dpValue) {
        long startTime = System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        int count = (int) (dpValue * scale + 0.5f);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Divides by density, substituting 1.0 when density is zero or negative to avoid division by
     * zero, then rounds positive values as dpToPx does: 1080 px at density 3.0 gives 360.5,
     * truncated to 360.
     */
    public static int pxToDp(Context context, float pxValue) {
        long startTime = System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1.0f;
        }
        int count = (int) (pxValue / scale + 0.5f);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Unlike pxToDp, this adds 0.5 but never truncates, so the result keeps its fraction: 1080 px
     * at density 2.625 gives about 411.43 + 0.5 = 411.93.
     */
    public static float getScreenWidthDp(Context context) {
        long startTime = System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1.0f;
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        float count = screenWidth / scale + 0.5f;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Combines five independent probes with short-circuit OR, so it returns true at the first one
     * that succeeds. The reflective int probe counts only when it returns exactly 1. Each probe
     * yields false or 0 on its own failures, so for an attached activity on a typical device the
     * method falls through to false rather than throwing.
     */
    public static boolean hasNotchOrNavBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Depends on the window being attached for its insets; before that this probe reports
        // false and the remaining probes decide.
        boolean hasDisplay = hasDisplayCutout(activity);
        // Later probes only run while the earlier ones found nothing
        boolean hasNotchOrNav = hasDisplay
                || callReflectiveIntMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), activity) == 1
                || probeBooleanMethod(activity)
                || hasFeature(activity)
                || probeBooleanMethodWithArg(activity);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasNotchOrNav;
    }

    /**
     * Loads a class by decoded name with the context's class loader and invokes a no-argument
     * boolean method, with the Class object as receiver. Every failure, including Errors and a
     * NullPointerException from unboxing a null result, is caught by one of the four handlers,
     * each returning false.
     */
    public static boolean probeBooleanMethod(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            ClassLoader loader = context.getClassLoader();
            Class<?> clazz = loader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = (boolean) method.invoke(clazz);

        } catch (ClassNotFoundException e) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322292L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (NoSuchMethodException e) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322292L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322292L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable e) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322292L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null activity returns immediately. On API 12 to 18 only UI_FLAG is applied; from API 19
     * the decor view gets immersive, hide-navigation and layout-stable flags so content can lie
     * under the bars, and the window adds translucent navigation. API 11 and below are left
     * unchanged.
     */
    public static void setImmersiveMode(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322292L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            int sdkInt = android.os.Build.VERSION.SDK_INT;
            // The ranges are exclusive at 11 and 19 on the low branch, so API 19 falls into the
            // second branch and API 11 into neither.
            if (sdkInt > 11 && sdkInt < 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(UI_FLAG);
            } else if (sdkInt >= 19) {

                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                );
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queries the package manager for a system feature whose name is first run through
     * replaceMarker.
     */
    public static boolean hasFeature(Context context) {
        long startTime = System.currentTimeMillis();
        PackageManager packageManager = context.getPackageManager();
        boolean result = packageManager.hasSystemFeature(replaceMarker(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a new two-element array with width at index 0 and height at index 1, using the same
     * real-metrics rule as getRealScreenHeight; a null context yields {0, 0} without touching any
     * service.
     */
    public static int[] getScreenSize(Context context) {
        long startTime = System.currentTimeMillis();
        int[] result = new int[]{0,0};
        if (context == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322292L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();

        if (android.os.Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }

        result[0] = metrics.widthPixels;
        result[1] = metrics.heightPixels;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same pattern as probeBooleanMethod but looks up a method taking one int and passes
     * PROBE_ARG. Class or method lookup failures, any other Exception and any Throwable each
     * return false, so the caller only ever sees a boolean.
     */
    public static boolean probeBooleanMethodWithArg(Context context) {
        boolean res = false;
        long startTime = System.currentTimeMillis();
        try {
            ClassLoader loader = context.getClassLoader();
            Class<?> clazz = loader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method hasNavBarArg = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
            // The result is unboxed from the invoke return value, so a null return throws a
            // NullPointerException, which the Exception handler turns into false.
            res = (boolean) hasNavBarArg.invoke(clazz, PROBE_ARG);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322292L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322292L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable e) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322292L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322292L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

}
