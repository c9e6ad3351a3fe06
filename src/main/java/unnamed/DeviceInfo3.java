/*
 * Static helpers that read device and environment details for the app. They cover clipboard text,
 * network state and type, SIM operator and country, locale, screen size, time zone, build fields,
 * channel and device id. Most lookups fetch a system service by name and catch failures, falling
 * back to an empty string, null, false or a locale value. Two values are cached in static fields
 * for the life of the process: a dimension in cachedDimension, and the device id in cachedString.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo3 {
    public static final int DEVICE_LEVEL_ONE = 1;
    public static final int DEVICE_LEVEL_TWO = 2;
    public static final int DEVICE_LEVEL_THREE = 3;
    public static final int DEVICE_LEVEL_FOUR = 4;
    public static final int DEVICE_LEVEL_FIVE = 5;
    public static final int DEVICE_LEVEL_SIX = 6;

    /**
     * -1 means the value has not been resolved yet. It stays -1 after a failed lookup, so the next
     * call tries again.
     */
    private static int cachedDimension = -1;

    private static String emptyValue = "";

    /**
     * Holds the device id once it has been read with permission. While it is null, every call
     * retries the lookup.
     */
    private static String cachedString;

    public static CharSequence getClipboardText(Context context) {
        CharSequence charSequence = null;
        try {
            // Any failure, such as a null context, is caught and gives null. Null is also returned
            // when the clipboard holds no text.
            return ((ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getText();
        } catch (Exception e) {
            e.printStackTrace();
            return charSequence;
        }
    }

    public static int getDeviceLevel() {
        // The checks run in order, so a device matching both yields 2. Devices matching neither
        // yield 1. Levels 4 to 6 are never returned.
        if (EnvironmentChecker.isManufacturerMatch()) {
            return 2;
        }
        if (EnvironmentChecker.isBrandMatchB()) {
            return 3;
        }
        return 1;
    }

    public static boolean isEnvironmentSuspicious() {
        // True as soon as any one of the seven EnvironmentChecker tests matches. The || operator
        // stops at the first true result.
        return (EnvironmentChecker.isBrandMatchC()) 
                || EnvironmentChecker.isBrandMatchA()
                || EnvironmentChecker.isBoardListed()
                || EnvironmentChecker.isBrandMatchB()
                || EnvironmentChecker.isModelMatchB()
                || EnvironmentChecker.isModelMatchA()
                || EnvironmentChecker.isManufacturerMatch();
    }
    
    /**
     * Connected means there is an active network that reports isConnected. A null context or no
     * active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean z = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        z = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return z;
    }

    /**
     * Looks up a class by name and calls a static method on it that takes two String arguments.
     * For a static method the receiver passed to invoke is ignored. Any failure returns the second
     * argument as the fallback.
     */
    private static String invokeReflectiveMethod(String string, String string2) {
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (String) clz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{
                String.class,
                String.class
            }).invoke(clz, new Object[]{
                string,
                string2
            });
        } catch (Exception e) {
            return string2;
        }
    }

    public static String getSimOperator4(Context context) {
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                // A null context, or any Throwable from the service call, leaves the decoded
                // default in place.
                simOperator = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
            } catch (Throwable th) {
            }
        }
        return simOperator;
    }

    public static String getCountryCode(Context context) {
        String simCountryIso;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null TelephonyManager or an exception both lead to the fallback below.
            simCountryIso = telephonyManager != null ? telephonyManager.getSimCountryIso().toLowerCase() : null;
        } catch (Throwable th) {
            simCountryIso = null;
        }
        // With no SIM country, the default Locale's country is used instead, also lower-cased.
        if (simCountryIso == null || simCountryIso.equals("")) {
            return Locale.getDefault().getCountry().toLowerCase();
        }
        return simCountryIso;
    }

    public static String getLocaleCode(Context context) {
        Locale locale = Locale.getDefault();
        String format = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                String simCountryIso = telephonyManager.getSimCountryIso();
                // The SIM country is used only when it is non-empty. The language always comes
                // from the default Locale.
                if (!(simCountryIso == null || simCountryIso.equals(""))) {
                    format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{
                        locale.getLanguage().toLowerCase(),
                        simCountryIso.toLowerCase()
                    });
                }
            }
        } catch (Throwable th) {
        }
        // The fallback uses the default Locale for both the language and the country. It also
        // applies when the context is null, since that exception is caught above.
        if (format == null || format.equals("")) {
            format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{
                locale.getLanguage().toLowerCase(),
                locale.getCountry().toLowerCase()
            });
        }
        return format == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : format;
    }

    /**
     * Nothing is caught here, so a null context or a missing service throws to the caller.
     */
    public static void setClipboardText(Context context, String text) {
        ((ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setText(text);
    }
    
    public static int getScreenWidth(Context context) {
        return ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getWidth();
    }
    
    /**
     * Asks only when running on API 23 or higher and the named permission is not granted; a result
     * of 0 is PERMISSION_GRANTED.
     */
    public static void requestPermission(Activity context) {
        if (context != null && Build.VERSION.SDK_INT >= 23 && 
            ContextCompat.checkSelfPermission(context.getApplicationContext(), 
            StringDecoder.decode(new byte[]{}, new byte[]{})) != 0)
             {
            ActivityCompat.requestPermissions(context, new String[]{}, 0);
        }
    }

    public static String getNetworkType(Context context) {
        String str = "";
        try {
            // Any exception, such as a null context, is caught below and gives an empty string.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return str;
            }
            // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE. Any other type
            // falls through to the last return.
            if (activeNetworkInfo.getType() == 1) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (activeNetworkInfo.getType() == 0) {
                switch (activeNetworkInfo.getSubtype()) {
                    // These subtypes are TelephonyManager's GPRS, EDGE, CDMA, 1xRTT and IDEN, and
                    // they share one label.
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    // These subtypes are UMTS, EVDO_0, EVDO_A, HSDPA, HSUPA and HSPA, and they
                    // share a second label.
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Every other mobile subtype, including LTE and any unknown value, gets a
                    // third label.
                    default:
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }
    
    public static boolean isWifiConnected(Context context) {
        boolean z = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // Requires a connected active network of TYPE_WIFI (1). A connected mobile
                    // network gives false.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == 1) {
                        z = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return z;
    }
    
    // Reads a dimension resource id from a class field by reflection and caches its pixel size.
    public static int getInternalDimension(Context context) {
        // Once the lookup has succeeded, later calls skip the reflection entirely.
        if (cachedDimension != -1) {
            return cachedDimension;
        }
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object newInstance = cls.newInstance();
            // The field's value is turned into a string and parsed as an int resource id. A
            // missing class or field, or a value that does not parse, leaves the cache at -1.
            cachedDimension = context.getResources().getDimensionPixelSize(Integer.parseInt(cls.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(newInstance).toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedDimension;
    }

    public static String getDeviceImei(Context context) {
        // Returns an empty string on API 29 and higher, or when AppPrefs already holds a stored
        // value. Both checks come before the cache.
        if (Build.VERSION.SDK_INT >= 29 || AppPrefs.getInstance().hasStoredValue()) {
            return "";
        }
        if (cachedString != null) {
            return cachedString;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without the named permission, nothing is cached and null is returned.
        if (telephonyManager != null && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            cachedString = telephonyManager.getDeviceId();
        }
        return cachedString;
    }

    public static String getChannelId(Context context) {
        // The context is ignored; the channel comes from the app service registered with
        // ComponentManager.
        return ComponentManager.Companion.getInstance().getAppService().getChannel();
    }

    public static int getResourceDimension(Context context) {
        int i = 0;
        // getIdentifier returns 0 when there is no such resource, and then the method returns 0.
        // When the resource exists, the id is looked up a second time to read its size.
        if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            i = context.getResources().getDimensionPixelSize(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return i;
    }

    public static void setViewHeight(Context context, View view) {
        // Does nothing below API 19 or when the view has no layout params yet. If the dimension
        // lookup failed, the height becomes -1, which LayoutParams reads as MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int dimension = getInternalDimension(context);
            if (layoutParams != null) {
                layoutParams.height = dimension;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(displayMetrics);
        // Gives the width, a decoded separator and then the height, for example 1080, the
        // separator, then 2340.
        return displayMetrics.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayMetrics.heightPixels;
    }

    public static String getTimeZoneName() {
        // Uses the short display name (TimeZone.SHORT is 0) without daylight time.
        return TimeZone.getDefault().getDisplayName(false, 0);
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /** 硬件名 */
    public static String getHardwareInfo() {
        return Build.HARDWARE;
    }

    /** 系统版本号 */
    public static String getSystemInfo() {
        return Build.DISPLAY;
    }
}
