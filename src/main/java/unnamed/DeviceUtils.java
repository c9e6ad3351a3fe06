/*
 * Static helpers that read display metrics, real screen size, navigation-bar and notch
 * adjustments, locale, fullscreen window flags, settings and package state from Android APIs. Size
 * helpers start from computeScreenSize, then width and height helpers subtract navigation-bar or
 * notch sizes depending on orientation, SDK level and EnvironmentChecker results. Settings keys
 * and reflected class, method and resource names come from StringDecoder.decode. The only mutable
 * shared state is the lazily filled system-feature cache; the unit conversions round by adding 0.5
 * before truncating to int.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceUtils {

    /**
     * Names of the Settings keys read by the setting helpers, decoded once at class
     * initialization.
     */
    private static final String unusedSettingName =  StringDecoder.decode(new byte[] {}, new byte [] {});
    private static final String secureSettingSecondary = StringDecoder.decode(new byte[] {}, new byte [] {});
    private static final String secureSettingPrimary = StringDecoder.decode(new byte[] {}, new byte [] {});
    private static final String secondaryGlobalSettingName = StringDecoder.decode(new byte[] {}, new byte [] {});
    private static final String globalSettingName = StringDecoder.decode(new byte[] {}, new byte [] {});
    /**
     * System density captured at class load; dpToPx and pxToDpValue use it, so they ignore
     * per-context density and any later configuration change.
     */
    public static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Tri-state cache for hasSystemFeatures: null until the first call, then the combined result
     * for as long as the class stays loaded.
     */
    private static Boolean cachedHasSystemFeature = null;

    /**
     * Reports true when the package manager returns info for the name; a NameNotFoundException is
     * swallowed, so a missing package yields false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        try {
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return installed;
    }

    public static int[] getRealScreenSize(Context context) {
        return computeScreenSize(context);
    }

    /**
     * Starts from the resource display-metrics height and adds the navigation bar height only when
     * the manufacturer matches and the global setting is on; e.g. 2214 px with a 126 px bar gives
     * 2340.
     */
    public static int getRealScreenHeight(Context context) {
        int height;
        height = getDisplayMetrics(context).heightPixels;
        if (EnvironmentChecker.isManufacturerMatch()) {
            if (isGlobalSettingOn(context)) {
                height += getNavigationBarHeight(context);
            }
        }
        return height;

    }

    /**
     * Adds 0.5 before the int cast to round; e.g. 100 px at density 3.0 gives 33.33 + 0.5 = 33.83,
     * cast to 33.
     */
    public static int pxToDp(Context context, int px) {
        return (int) ((float) px / getDensity(context) + 0.5D);
    }

    /**
     * Layers three sources, each overriding the previous one on success: DisplayMetrics of the
     * default display, two reflected no-arg Display getters, then on API 17 and above the real
     * size. Each reflective failure is swallowed so the last successful values remain; index 0
     * holds width, index 1 height.
     */
    private static int[] computeScreenSize(Context context) {
        int[] resoluations = new int[2];
        WindowManager windowManager;
        Display display;
        DisplayMetrics metrics;
        int width;
        int height;
        Method methodGetWidth;
        Method methodGetHeight;
        windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        display = windowManager.getDefaultDisplay();
        metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        try {
            methodGetWidth = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            methodGetHeight = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Width is assigned before the height call runs, so if the second invoke or its
            // Integer unboxing fails, width holds the reflected value while height keeps the
            // metrics value.
            width = (Integer) methodGetWidth.invoke(display);
            height = (Integer) methodGetHeight.invoke(display);
        } catch (Exception e) {
        }
        // Display.getRealSize exists only from API 17, so older devices keep the values gathered
        // above.
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point point = new Point();
                display.getRealSize(point);
                Method methodGetRealSize = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class);
                // The Point is copied into width and height only after both the direct and the
                // reflected calls return without exception.
                methodGetRealSize.invoke(display, point);
                width = point.x;
                height = point.y;
            } catch (Exception e) {
            }
        }
        resoluations[0] = width;
        resoluations[1] = height;
        return resoluations;
    }

    /**
     * Looks up a dimension resource by decoded name, type and package; an identifier of 0 means
     * not found and yields -1, which getNavigationBarHeightCompat treats as the signal to fall
     * back.
     */
    private static int getNavigationBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        } else {
            return -1;
        }
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static int getUsableScreenWidth(Activity activity) {
        return getAdjustedScreenWidth(activity, NotchHelper.hasNotch(activity));
    }

    /**
     * Below API 11 a menu key is assumed, API 11 to 13 assume none, and from API 14
     * ViewConfiguration decides.
     */
    public static boolean hasMenuKey(Context context) {
        int buildSdk = Build.VERSION.SDK_INT;
        return buildSdk < 11 ? true :
                buildSdk < 14 ? false :
                        ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    /**
     * Loads a class by decoded name, invokes a static no-arg accessor on it to get an instance,
     * then invokes a no-arg boolean method declared on that instance's runtime class; any
     * reflection failure is printed and yields false.
     */
    private static boolean checkReflectedFlag(){
        boolean result = false;
        try {
            Class targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte [] {}));
            Method instanceMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte [] {}));
            instanceMethod.setAccessible(true);
            Object o = instanceMethod.invoke(null);
            Method flagMethod = o.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[] {}));
            flagMethod.setAccessible(true);
            result = (Boolean) flagMethod.invoke(o);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A missing secure setting defaults to 0, which counts as off.
     */
    public static boolean isSecureSettingOff(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingPrimary , 0) == 0;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * On API 24 and above the first entry of the locale list is used instead of
     * Configuration.locale; language and country are joined with a decoded string.
     */
    public static String getLocaleString(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale ;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte [] {}) + locale.getCountry();
    }

    /**
     * Starts from the real width. With notch handling requested, landscape devices where
     * isRomMatchA holds and the primary secure setting is non-zero lose element 1 of
     * NotchHelper.getNotchSize. Otherwise landscape devices matching brand A below API 26 lose
     * twice the navigation bar height; e.g. 2340 px with a 126 px bar gives 2340 - 252 = 2088.
     */
    public static int getAdjustedScreenWidth(Context context, boolean shouldConsiderNotchHeight) {

        int[] screenRealSize = getRealScreenSize(context);
        int width = screenRealSize[0];
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if(shouldConsiderNotchHeight){
            if (isLandscape) {
                if (EnvironmentChecker.isRomMatchA() && !isSecureSettingOff(context)) {
                    width -= NotchHelper.getNotchSize(context)[1];
                }
            }

        }else if (isLandscape && EnvironmentChecker.isBrandMatchA() && Build.VERSION.SDK_INT < 26 ) {
            width -= (getNavigationBarHeightCompat(context) * 2);
        }

        return width;
    }

    /**
     * A missing global setting defaults to 0, which reads as off.
     */
    public static boolean isGlobalSettingOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalSettingName, 0) != 0;
    }

    /**
     * Returns 0 when no navigation bar is inferred. When the resource lookup reports -1, it falls
     * back to real height minus getRealScreenHeight; e.g. 2340 real and 2214 metric height give
     * 126.
     */
    public static int getNavigationBarHeightCompat(Context context) {
        int height = 0;
        if (hasNavigationBar(context)) {
            height = getNavigationBarHeight(context);
            if (height < 0) {
                height = getRealScreenSize(context)[1] - getRealScreenHeight(context);
            }
        }

        return height;
    }

    /**
     * Infers an on-screen navigation bar only when the device has neither a permanent menu key nor
     * a hardware back key.
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasPermanentMenuKey && !hasBackKey;
    }

    /**
     * True only when the current external storage state equals a decoded state string.
     */
    public static boolean isExternalStorageStateMatching() {
        String extState = Environment.getExternalStorageState();
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(extState);
    }

    /**
     * Non-Activity contexts have no window here, so they count as not fullscreen; for activities
     * the FLAG_FULLSCREEN bit of the window attributes decides.
     */
    public static boolean isNotFullscreen(Context context) {

        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            Window window = activity.getWindow();
            WindowManager.LayoutParams attrs = window.getAttributes();
            return (attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            return true;
        }
    }

    /**
     * Removes both flags that setFullscreenFlags adds.
     */
    public static void clearFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Uses the class-load density instead of a context; e.g. 16 dp at 2.75 gives 44.0 + 0.5 =
     * 44.5, cast to 44.
     */
    public static int dpToPx(int dp) {
        return (int) ((float) dp * displayDensity + 0.5F);
    }

    /**
     * Resolves the theme's actionBarSize attribute and converts its complex dimension to pixels;
     * returns 0 when the theme does not resolve it.
     */
    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }

        return actionBarHeight;
    }

    public static int getUsableScreenWidthForView(View view) {
        return getAdjustedScreenWidth(view.getContext(), NotchHelper.hasNotchInView(view));
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Returns true whenever an active NetworkInfo exists; with the lint check suppressed, the app
     * must hold the network-state permission for this call to work.
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Passes the notch result as the ignore flag, so notched activities skip the navigation-bar
     * subtraction.
     */
    public static int getWindowHeight(Activity activity) {
        return getUsableScreenHeightInternal(activity, NotchHelper.hasNotch(activity));
    }

    /**
     * On the first call computes the OR of two decoded feature checks and caches it; later calls
     * ignore the context argument.
     */
    public static final boolean hasSystemFeatures(Context context) {
        if (cachedHasSystemFeature == null) {
            PackageManager pm = context.getPackageManager();
            boolean hasFirstFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSecondFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedHasSystemFeature = hasFirstFeature || hasSecondFeature;
        }

        return cachedHasSystemFeature;
    }



    /**
     * In portrait on brand-A devices below API 26, twice the navigation bar height is subtracted
     * unless the flag is set; e.g. 1920 px with a 96 px bar gives 1728.
     */
    private static int getUsableScreenHeightInternal(Context context, boolean ignoreAdjustedScreenHeight) {
        int[] realScreenSize = getRealScreenSize(context);
        int height = realScreenSize[1];
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (!ignoreAdjustedScreenHeight && isPortrait && EnvironmentChecker.isBrandMatchA() && Build.VERSION.SDK_INT < 26) {
            height -= getNavigationBarHeightCompat(context) * 2;
        }
        return height;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * On non-matching manufacturers, reads a resource id from a public field of a reflectively
     * instantiated class by parsing its string form; on matching ones, looks the resource up by
     * decoded name, type and package. Both paths return 0 when the id is not positive.
     */
    public static int getSystemDimensionPixelSize(Context context) {
        int dimensionPixelSize = 0;
        int resourceId;
        if (!EnvironmentChecker.isManufacturerMatch()) {
            try {
                // Resolve the resource id through a reflected class field
                Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = clazz.newInstance();
                Field field = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int height = Integer.parseInt(field.get(obj).toString());
                resourceId = height;
                if (height > 0) {
                    dimensionPixelSize = context.getResources().getDimensionPixelSize(resourceId);
                }
                // Returning here means the final return is reached only after a caught exception.
                return dimensionPixelSize;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                dimensionPixelSize = context.getResources().getDimensionPixelSize(resourceId);
            }
            return dimensionPixelSize;
        }
        // Reached only when the reflective path throws before assigning a size, so the result is
        // 0.
        return dimensionPixelSize;
    }

    /**
     * The reflected flag must hold first; on brand-B devices the secondary secure setting must
     * also be non-zero, elsewhere the flag alone decides.
     */
    public static boolean isReflectedFlagEnabled(Context context) {
        if (!checkReflectedFlag()) {
            return false;
        }
        if (EnvironmentChecker.isBrandMatchB()) {
            return isSecureSettingOn(context);
        } else {
            return true;
        }
    }

    /**
     * scaledDensity includes the user's font scale; e.g. 42 px at 3.45 gives 12.17 + 0.5 = 12.67,
     * cast to 12.
     */
    public static int pxToSp(Context context, int px) {
        return (int) ((float) px / getScaledDensity(context) + 0.5D);
    }

    /**
     * e.g. 14 sp at scaled density 3.45 gives 48.3 + 0.5 = 48.8, cast to 48.
     */
    public static int spToPx(Context context, int sp) {
        return (int) ((float) sp * getScaledDensity(context) + 0.5D);
    }

    public static boolean isFullscreen(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        return (attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Settings.Global exists from API 17; a missing value defaults to 0 and counts as off.
     */
    @TargetApi(17)
    public static boolean isSecondaryGlobalSettingOff(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), secondaryGlobalSettingName, 0) == 0;
    }

    public static boolean isSecureSettingOn(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingSecondary , 0) != 0;
    }

    public static void setFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }


    /**
     * Compares the primary locale's country case-insensitively with a decoded code, choosing the
     * locale the same way as getLocaleString.
     */
    public static boolean isCountryLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        return locale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte [] {}));
    }

    /**
     * Float-input counterpart of pxToDp using class-load density; e.g. 45.0 at 3.0 gives 15.5,
     * cast to 15.
     */
    public static int pxToDpValue(float pixelValue) {
        return (int) (pixelValue / displayDensity + 0.5F);
    }

    /**
     * Context-density counterpart of dpToPx, so it follows the given context's configuration.
     */
    public static int dpToPixels(Context context, int dp) {
        return (int) ((float) dp * getDensity(context) + 0.5D);
    }

    public static int getUsableScreenHeightForView(View view) {
        return getUsableScreenHeightInternal(view.getContext(), NotchHelper.hasNotchInView(view));
    }

}
