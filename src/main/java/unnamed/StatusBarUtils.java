/*
 * Sets the status bar color and its light/dark icon mode through reflection, trying Activity
 * methods first and falling back to window attributes and decor view flags. A static block
 * resolves the reflective members once by decoded names; any that fail stay null or 0, and each
 * method checks them before use. setStatusBarColor picks light or dark by a weighted luminance of
 * the color and calls the other helpers in a fixed order.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils {
 
    /**
     * Null when the matching Activity method is missing, which switches callers to the window
     * fallbacks.
     */
    private static Method statusBarColorMethod, lightStatusBarMethod;
    private static Field extraFlagsField;
    /**
     * Stays 0 if the View field lookup fails, which makes applyLightStatusBarFlag leave the flags
     * unchanged.
     */
    private static int lightStatusBarFlag;
 
    static
    {
        try
        {
            statusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE);
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        try
        {
            lightStatusBarMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TYPE);
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        try
        {
            extraFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        try
        {
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
    }
 
    /**
     * Writes the value into the reflected extra-flags field of the window attributes, then calls
     * setAttributes so the window applies it; it does nothing when the field was not found or
     * already holds the value.
     */
    private static void setExtraFlags(Window window, int color)
    {
        WindowManager.LayoutParams params = window.getAttributes();
        if (extraFlagsField != null) {
            try {
                if (extraFlagsField.getInt(params) != color) {
                    extraFlagsField.set(params, color);
                    window.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
 
    public static boolean isColorDark(int color, int threshold)
    {
        // Alpha is ignored; 0xFF000000 gives 0, so it counts as dark for any positive threshold.
        int ng=calculateLuminance(color);
        return ng < threshold;
    }
 
    private static void applyLightStatusBarFlag(View decor, boolean light)
    {
        int systemUI = decor.getSystemUiVisibility();
        // Sets or clears only the light-status-bar bit, leaving the other system UI flags as they
        // were.
        int newSystemUI = light ? (systemUI | lightStatusBarFlag) : (systemUI & ~lightStatusBarFlag);
        if (newSystemUI != systemUI) {
            decor.setSystemUiVisibility(newSystemUI);
        }
    }
 
    private static boolean applyFlagViaReflection(WindowManager.LayoutParams lp, String name, boolean apply)
    {
        try
        {
            // Reads the bit mask stored in the field named by name; getDeclaredField finds only
            // fields declared on the runtime class itself.
            Field flagsField = lp.getClass().getDeclaredField(name);
            flagsField.setAccessible(true);
            int flags = flagsField.getInt(lp);
 
            Field lpFlagsField = lp.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            lpFlagsField.setAccessible(true);
            int lpFlags = lpFlagsField.getInt(lp);
            // Returns true only when the flags actually changed; a missing field or any other
            // error is printed and returns false.
            int newFlags = (apply ? (lpFlags | flags) : (lpFlags & ~flags));
            if (lpFlags != newFlags)
            {
                lpFlagsField.setInt(lp, newFlags);
                return true;
            }
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return false;
    }
 
    public static void setLightStatusBar(Activity activity, boolean dark)
    {
        applyLightStatusBar(activity, dark, true);
    }
 
    private static void applyLightStatusBar(Activity activity, boolean dark, boolean force)
    {
        // The Activity method wins when present; otherwise the window path runs only if force is
        // true.
        if (lightStatusBarMethod != null) {
            try {
                lightStatusBarMethod.invoke(activity, dark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (force) {
            setLightStatusBarForWindow(activity.getWindow(), dark);
        }
    }
 
    public static void setLightStatusBarForWindow(Window window, boolean dark)
    {
        // Below Android M the bit goes into the window attributes by reflection; from M on it goes
        // into the decor view's system UI flags, and the extra flags are reset to 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            applyFlagViaReflection(window.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), dark);
        }
        else
        {
            View decor = window.getDecorView();
            if (decor != null) {
                applyLightStatusBarFlag(decor, dark);
                setExtraFlags(window, 0);
            }
        }
    }
 
    public static void setStatusBarColorForWindow(Window window, int color)
    {
        try
        {
            setExtraFlags(window, color);
            // Above LOLLIPOP_MR1 this always sets the light flag, whatever the color.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                View decor = window.getDecorView();
                applyLightStatusBarFlag(decor, true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
 
    public static void setStatusBarColor(Activity activity, int color) {
        if (statusBarColorMethod != null) {
            try {
                statusBarColorMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // With threshold 50, pure blue 0x0000FF gives 29 and counts as dark, while pure red
            // 0xFF0000 gives 75 and does not.
            boolean dark = isColorDark(color, 50);
            if (extraFlagsField != null) {
                // force equals dark, so the window fallback runs only for dark colors; the color
                // is written afterwards so it replaces the 0 that fallback puts in the extra
                // flags.
                applyLightStatusBar(activity, dark, dark);
                setStatusBarColorForWindow(activity.getWindow(), color);
            } else {
                setLightStatusBar(activity, dark);
            }
        }
    }
 
 
    /**
     * Weights 38, 75 and 15 sum to 128, and the shift applies to the whole sum, dividing it by
     * 128: white 0xFFFFFF gives 255*128>>7 = 255, and pure red gives 9690>>7 = 75.
     */
    public static int calculateLuminance(int color) {
        return ((color & 0x00FF0000) >> 16) * 38 + ((color & 0x0000FF00) >> 8) * 75 + (color & 0x000000FF) * 15 >> 7;
    }
}
