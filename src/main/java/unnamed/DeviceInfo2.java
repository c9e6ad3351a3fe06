/*
 * Static helpers that read app, display, network, telephony, storage and battery state from an
 * Android Context, usually with one system query per call. Many of them turn failures into a
 * default such as empty, zero, false or null, while others let exceptions reach the caller. Three
 * static fields are shared: a write-once cached string used by setCachedValue and getCachedValue,
 * and a lazily computed large-screen flag with its checked marker. getMacAddress depends on
 * getLocalInetAddress to choose the interface. System service names, labels and format patterns
 * come from StringDecoder.decode on every call.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo2 {

    /**
     * Write-once: setCachedValue stores only while this is null or empty, and getCachedValue maps
     * null to an empty string.
     */
    private static String cachedValue;
    /**
     * Memoized result for isLargeScreen; the checked flag tells "not computed yet" apart from a
     * computed false, and neither field is synchronized.
     */
    private static boolean largeScreen;
    private static boolean largeScreenChecked;
    /**
     * Evaluated once at class load; true on API level 19 and above.
     */
    public static final boolean hasKitKatApi = android.os.Build.VERSION.SDK_INT >= 19;

    /**
     * The context argument is not used, and the result is never null.
     */
    public static String getCachedValue(Context context) {
        if (android.text.TextUtils.isEmpty(cachedValue)) {
            return "";
        } else {
            return cachedValue;
        }
    }

    /**
     * Masks the size bits of screenLayout and compares them as ordered values, so both large and
     * extra-large count; for example, XLARGE (4) >= LARGE (3) gives true.
     */
    private static boolean computeLargeScreen(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    /**
     * Returns 0 when the package lookup throws.
     */
    public static int getVersionCode(Context context) {
        int code = 0;
        try {
            code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return code;
    }

    /**
     * Only NoSuchFieldError is caught, so other exceptions from the service lookup propagate; a
     * null context or a null manager gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isNetworkAvailable = false;
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        isNetworkAvailable = true;
                    }
                }
            }
        } catch (NoSuchFieldError error) {
            error.printStackTrace();
        }
        return isNetworkAvailable;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionName;
    }

    /**
     * The first call fixes the answer for the life of the process, so a later configuration change
     * is not picked up.
     */
    public static boolean isLargeScreen(Context context) {
        if (largeScreenChecked) {
            return largeScreen;
        }
        largeScreenChecked = true;
        return largeScreen = computeLargeScreen(context);
    }

    /**
     * There is no null check or catch here: a null manager causes a NullPointerException, and
     * getDeviceId can throw SecurityException when the phone-state permission is missing.
     */
    public static String getDeviceId2(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tm.getDeviceId();
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Returns an empty string when there is no active network or when anything throws; otherwise
     * each branch assigns its own decoded label.
     */
    public static String getNetworkType(Context context) {
        String netType = "";

        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return "";
            }

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Subtype values, both named constants and raw ints of the same kind, are sorted
                // into three groups; any subtype not listed falls to the default label.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case 7:
                    case 11:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case 5:
                    case 6:
                    case 8:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Reached for an active network that is neither wifi nor mobile, for example
                // ethernet.
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return netType;
    }

    /**
     * Starts from a decoded default, which is kept when the context is null or when the telephony
     * call throws.
     */
    public static String getSimOperator3(Context context) {
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                simOperator = tm.getSimOperator();
            }
        } catch (Throwable th) {
        }
        return simOperator;
    }

    /**
     * Reads the default display's metrics and joins them as width, then a decoded separator, then
     * height; for example, 1080 and 2340 give 1080, the separator and 2340. A null window manager
     * throws.
     */
    public static String getScreenResolution(Context context) {
        final DisplayMetrics metrics = new DisplayMetrics();

        final WindowManager manager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Display display = manager.getDefaultDisplay();
        display.getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }

    /**
     * Formats each hardware-address byte as two uppercase hex digits joined by colons; for
     * example, bytes 0x0A and 0xFF give 0A:FF. A null address from getLocalInetAddress or a
     * missing hardware address throws, and the catch then returns null.
     */
    public static String getMacAddress() {
        try {
            byte[] mac = NetworkInterface.getByInetAddress(getLocalInetAddress()).getHardwareAddress();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    stringBuffer.append(':');
                }
                // The & 0xFF removes sign extension, so byte -1 becomes ff instead of ffffffff.
                String str = Integer.toHexString(mac[i] & 0xFF);
                // 0 + str is int-to-String concatenation, which pads a single digit to two; for
                // example, a becomes 0a.
                stringBuffer.append(str.length() == 1 ? 0 + str : str);
            }
            return stringBuffer.toString().toUpperCase();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Formats the lowercased locale language with the lowercased SIM country using a decoded
     * pattern, and falls back to the locale country when the SIM gives none.
     */
    public static String getCountryCode(Context context) {
        String strKeycode = null;
        Locale locale = Locale.getDefault();

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (tm != null) {
                strKeycode = tm.getSimCountryIso();
                if (strKeycode != null && !strKeycode.equals("")) {
                    strKeycode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), strKeycode.toLowerCase());
                }
            }

        } catch (Throwable th) {
        }
        // Also reached when the telephony query threw or the manager was null.
        if (strKeycode == null || strKeycode.equals("")) {
            strKeycode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        return (strKeycode == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : strKeycode;
    }

    /**
     * True only when the active network is connected and of wifi type; any exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        boolean isWifiAvailable = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            isWifiAvailable = true;
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return isWifiAvailable;
    }

    // First non-loopback address whose host string passes the filter, or null.
    public static InetAddress getLocalInetAddress() {
        // Stays null unless an accepted address is found, and a null result makes getMacAddress
        // return null.
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) en_netInterface.nextElement();
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // Loopback addresses and addresses whose host string contains the decoded
                    // marker are rejected; ip is reset to null on each rejection so a rejected
                    // last candidate is never returned.
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
                        break;
                    } else {
                        ip = null;
                    }
                }

                // Stops at the first interface that yields an accepted address, in the order the
                // system enumerates interfaces.
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            // Thrown only by the interface enumeration before any address is assigned, so the
            // result is null.
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * The first non-empty value wins and later calls are ignored; passing null or empty leaves the
     * cache unset, so a later call can still store a value.
     */
    public static void setCachedValue(String value) {
        if (android.text.TextUtils.isEmpty(cachedValue)) {
            cachedValue = value;
        }
    }

    /**
     * Falls back to the default locale's country in lowercase; unlike getCountryCode it adds no
     * language, and the result can be empty if the locale has no country.
     */
    public static String getSimCountryCode(Context context) {
        String countryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countryCode = tm.getSimCountryIso();
            }
        } catch (Throwable th) {
        }
        if (countryCode == null || countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        return countryCode;
    }


    /**
     * No catch here: a null manager throws, and getLine1Number can itself return null.
     */
    public static String getPhoneNumber(Context context) {
        String phoneNumber = "";
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            phoneNumber = tm.getLine1Number();
        }
        return phoneNumber;
    }

    /**
     * Null when the context is null; the Settings.Secure key comes from StringDecoder.
     */
    public static String getAndroidId(Context context) {
        String ANDROID_ID = null;
        if (context != null) {
            ANDROID_ID = android.provider.Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ANDROID_ID;
    }

    /** 内部存储总字节数 */
    public static long getFixedInfo(Context context) {
        // StatFs on the app's files directory measures the whole volume that holds it, not just
        // the app's own files.
        android.os.StatFs stat = new android.os.StatFs(context.getFilesDir().getAbsolutePath());
        return stat.getTotalBytes();
    }

    /** 内部存储可用字节数 */
    public static long getCurrentInfo(Context context) {
        // Same volume as getFixedInfo, but counts only the bytes available to the app.
        android.os.StatFs stat = new android.os.StatFs(context.getFilesDir().getAbsolutePath());
        return stat.getAvailableBytes();
    }

    /** 电量百分比 (取不到时为 -1) */
    public static int getCurrentState(Context context) {
        // The capacity property is read as a percentage; -1 is returned only when the battery
        // service is missing.
        android.os.BatteryManager battery = (android.os.BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return battery == null ? -1 : battery.getIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
