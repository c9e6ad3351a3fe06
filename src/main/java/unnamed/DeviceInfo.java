/*
 * Collects device, network, telephony, package and location facts through static helpers, looking
 * up system services, permissions and setting names through StringDecoder.decode. Several answers
 * are kept in static fields (IMEI, MAC address, first install time, tablet check, secure setting
 * value, location), so an early successful call fixes later answers for the process; some caches
 * keep only non-null or positive results and query again otherwise. The user agent and a system
 * property are filled asynchronously: initUserAgent schedules a ThreadUtils2 background task that
 * calls the two setters, and the getters return null until it finishes. ConfigProvider, fetched
 * from ComponentRegistry, gates IMEI reading, unique-ID selection and the app flag. Each method
 * notes its start time and prints the elapsed milliseconds with a decoded suffix only when they
 * exceed a fixed large threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * Static-only holder: every member is static and the cache fields below are shared by all callers
 * in the process, with no locking, so values written on the background user-agent thread and read
 * elsewhere are plain field accesses.
 */
public class DeviceInfo {

    /**
     * Computed once at class load from SDK_INT; true on API 19 and above.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * Written only through setSystemPropertyValue by the task that initUserAgent schedules; stays
     * null until then, or if the property is absent.
     */
    private static String systemPropertyValue = null;
    private static String userAgent = null;
    /**
     * Set once the background load has been scheduled and never cleared in this class, so a failed
     * load is not retried by initUserAgent.
     */
    private static boolean userAgentLoading = false;
    /**
     * null means not yet looked up; any non-null value, including an empty string, is returned by
     * getImei without querying again.
     */
    private static String imei = null;
    private static String macAddress = null;
    /**
     * 0 means unknown; getFirstInstallTime keeps querying the PackageManager while this stays 0.
     */
    private static long firstInstallTime = 0;
    /**
     * tabletChecked guards tabletCache; isTablet sets both on its first call.
     */
    private static boolean tabletChecked = false;
    private static boolean tabletCache = false;
    /**
     * Shared by getUniqueId and getSecureSettingValue; only null counts as absent, so a cached
     * empty string is still returned.
     */
    private static String secureSettingValue = null;
    /**
     * Two elements, longitude then latitude; set only when some provider had a last known
     * location.
     */
    private static double[] location = null;

    /**
     * Below KitKat there is no AppOpsManager, so the method answers true without checking. From
     * KitKat on it looks up the app's own ApplicationInfo to get its uid and package name and asks
     * checkOpNoThrow about the decoded operation; only MODE_ALLOWED counts as allowed, so
     * MODE_IGNORED, MODE_ERRORED or MODE_DEFAULT all give false.
     */
    public static boolean isAppOpAllowed(Context context) {
        long e_clazz = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int mode;
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager;
                appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[] {}, new byte[] {}), info.uid, info.packageName);
                mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[] {}, new byte[] {}), info.uid, info.packageName);
            } catch (Exception e) {
                e.printStackTrace();
                long duration = (System.currentTimeMillis() - e_clazz);
                // Prints only when the elapsed milliseconds exceed this constant; the same
                // threshold check closes every path of every method.
                if (duration > 1715329323037L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            boolean clazz = mode == AppOpsManager.MODE_ALLOWED;
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return clazz;
        } else {
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
    }

    /**
     * Fills a DisplayMetrics from the default display and returns its widthPixels; the context
     * must be non-null and the service lookup must succeed, because nothing here catches a
     * failure.
     */
    public static int getScreenWidth(Context context) {
        long e_clazz = System.currentTimeMillis();
        DisplayMetrics display = new DisplayMetrics();
        String serviceName = StringDecoder.decode(new byte[] {}, new byte[] {});
        WindowManager wm = (WindowManager) context.getSystemService(serviceName);
        wm.getDefaultDisplay().getMetrics(display);
        int clazz = display.widthPixels;
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * When the app targets API 29 or higher, a warning is logged and a decoded constant is
     * returned without touching TelephonyManager. Otherwise the decoded permission must be granted
     * before getSubscriberId is called; when it is not, another decoded constant is returned
     * instead.
     */
    public static String getSubscriberId2(Context context) {
        long e_clazz = System.currentTimeMillis();
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            Logger2.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            String permission = StringDecoder.decode(new byte[] {}, new byte[] {});
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                String serviceName = StringDecoder.decode(new byte[] {}, new byte[] {});
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(serviceName);
                // getSubscriberId may itself return null, and that null is passed straight to the
                // caller.
                String clazz = telephonyManager.getSubscriberId();
                long duration = (System.currentTimeMillis() - e_clazz);
                if (duration > 1715329323037L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return clazz;
            }
            String clazz = StringDecoder.decode(new byte[] {}, new byte[] {});
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return clazz;
        }
        String clazz = StringDecoder.decode(new byte[] {}, new byte[] {});
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * A null context, a missing ConnectivityManager or any exception all give false rather than
     * failing.
     */
    public static boolean isWifiConnected(Context context) {
        long e_clazz = System.currentTimeMillis();
        boolean clazz = false;
        if (context != null) {
            try {
                String serviceName = StringDecoder.decode(new byte[] {}, new byte[] {});
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(serviceName);
                if (cm != null) {//如果cm不为空
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // Type 1 is the value of ConnectivityManager.TYPE_WIFI, so only a connected
                    // active Wi-Fi network counts; a connected mobile network gives false.
                    if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.getType() == 1) {
                        clazz = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323036L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Maps the active network to a decoded label: one for Wi-Fi, one per group of mobile subtypes,
     * and one for every other network type. No active network gives an empty string.
     */
    public static String getNetworkType(Context context) {
        long e_clazz = System.currentTimeMillis();
        String clazz = "";
        try {
            String serviceName = StringDecoder.decode(new byte[] {}, new byte[] {});
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(serviceName);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                long duration = (System.currentTimeMillis() - e_clazz);
                if (duration > 1715329323037L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return "";
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                clazz = StringDecoder.decode(new byte[] {}, new byte[] {});
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // GPRS and EDGE share one label, the long UMTS to TD_SCDMA list shares another,
                // LTE has its own, and any other subtype, for example NR or an unknown value,
                // falls to the default label.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        clazz = StringDecoder.decode(new byte[] {}, new byte[] {});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        clazz = StringDecoder.decode(new byte[] {}, new byte[] {});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        clazz = StringDecoder.decode(new byte[] {}, new byte[] {});
                        break;
                    default:
                        {
                            clazz = StringDecoder.decode(new byte[] {}, new byte[] {});
                            break;
                        }
                }
            } else {
                clazz = StringDecoder.decode(new byte[] {}, new byte[] {});
            }
        } catch (Exception e) {
        }
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Returns the cached value when one exists, logging it only if non-empty. Otherwise, from
     * Android Q on, the identifier is not read and an empty string is cached. Below Q the
     * ConfigProvider must be non-null, and reading happens only when uploading is not enabled and
     * the decoded permission is granted; O and above use getImei, older releases getDeviceId.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long e_clazz = System.currentTimeMillis();
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                Logger2.infoMessage(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + imei);
            }
            String clazz = imei;
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323036L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return clazz;
        }

        ConfigProvider config = ComponentRegistry.get(ConfigProvider.class);
        String clazz = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Logger2.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            clazz = "";
        } else if (!config.isUploadEnabled()) {
            String permission = StringDecoder.decode(new byte[] {}, new byte[] {});
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                String serviceName = StringDecoder.decode(new byte[] {}, new byte[] {});
                TelephonyManager tm = (TelephonyManager) context.getSystemService(serviceName);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    clazz = tm.getImei();
                } else {
                    clazz = tm.getDeviceId();
                }

                if (clazz == null) {
                    imei = "";
                    Logger2.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    Logger2.infoMessage(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + clazz);
                }
            } else {
                Logger2.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            Logger2.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The cache takes the final result as is, so a null result leaves it null and the next
        // call goes through the lookup again.
        imei = clazz;
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323036L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;

    }

    /**
     * Reads an integer secure setting named by the decoded string, defaulting to 0 when unset; any
     * non-zero value means enabled, and any Throwable gives false.
     */
    public static boolean isSecureFlagEnabled(Context context) {
        long e_clazz = System.currentTimeMillis();
        try {
            int clazz = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return clazz != 0;
        } catch (Throwable e) {
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
    }

    /**
     * Scans the network interfaces for one whose name matches the decoded name, ignoring case, and
     * renders its hardware address; an empty string comes back when no interface matches, when the
     * address is unavailable, or on any exception.
     */
    private static String getMacFromNetworkInterface() {
        long e_clazz = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface networkInterface;
            // Runs until the interface is found; an exhausted enumeration throws and is caught below
            while (true) {
                networkInterface = interfaces.nextElement();
                if (networkInterface == null) {
                    break;
                }
                String interfaceName = StringDecoder.decode(new byte[] {}, new byte[] {});
                if (networkInterface.getName().equalsIgnoreCase(interfaceName)) {
                    // An interface can exist without a readable hardware address, in which case
                    // getHardwareAddress gives null and the method returns an empty string.
                    byte[] addr = networkInterface.getHardwareAddress();
                    if (addr == null) {
                        long duration = (System.currentTimeMillis() - e_clazz);
                        if (duration > 1715329323037L) {
                            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        return "";
                    }

                    StringBuilder buf = new StringBuilder();
                    for (byte b : addr) {
                        // Each byte is rendered with the decoded pattern and appended in order.
                        buf.append(String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), b));
                    }
                    // Removes only the final character, so a per-byte pattern that ends in a
                    // separator leaves none trailing; a zero-length address leaves the buffer
                    // empty and the result is an empty string.
                    if (!TextUtils.isEmpty(buf)) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    String clazz = buf.toString();
                    long duration = (System.currentTimeMillis() - e_clazz);
                    if (duration > 1715329323037L) {
                        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return clazz;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return "";
    }

    /**
     * Does nothing once a load has been scheduled or once either cached value is present;
     * otherwise hands the work to ThreadUtils2 and returns at once without waiting for it.
     */
    public static void initUserAgent(final Context context) {
        long e_clazz = System.currentTimeMillis();
        if (userAgentLoading) {
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        if (userAgent == null && systemPropertyValue == null) {
            ThreadUtils2.runInBackground(new Runnable() {
                @Override
                public void run() {
                    long o_clazz = System.currentTimeMillis();
                    try {
                        String clazz = StringDecoder.decode(new byte[] {}, new byte[] {});
                        // The system property is read first; because both calls share one try
                        // block, a Throwable from the property read also leaves the user agent
                        // unset.
                        DeviceInfo.setSystemPropertyValue(System.getProperty(clazz));
                        // WebSettings.getDefaultUserAgent needs a Context and runs here on the
                        // background thread, so callers must not expect getUserAgent to be filled
                        // right after initUserAgent returns.
                        DeviceInfo.setUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    } finally {
                        long duration = (System.currentTimeMillis() - o_clazz);
                        if (duration > 1715329323036L) {
                            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                }
            });
            // Set after scheduling rather than inside the task, so repeat calls return early even
            // while the task is still running or after it failed.
            userAgentLoading = true;
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the value and returns it, allowing the call to be used inline.
     */
    public static String setUserAgent(String ua) {
        long e_clazz = System.currentTimeMillis();
        userAgent = ua;
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return userAgent;
    }

    /**
     * Same pattern as isSecureFlagEnabled, reading the secure setting named by its own decode
     * call: 0 or unset means false, anything else true, and a Throwable gives false.
     */
    public static boolean isSecureSettingEnabled(Context context) {
        long e_clazz = System.currentTimeMillis();
        try {
            int clazz = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return clazz != 0;
        } catch (Throwable e) {
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
    }

    /**
     * Returns the cached time only when it is positive; PackageInfo.firstInstallTime is
     * milliseconds since the epoch.
     */
    public static long getFirstInstallTime(Context context) {
        long e_clazz = System.currentTimeMillis();
        if (DeviceInfo.firstInstallTime > 0) {
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return firstInstallTime;
        }
        PackageManager packageManager = context.getPackageManager();
        long clazz = 0L;
        try {
            clazz = packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DeviceInfo.firstInstallTime = clazz;
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Tries two sources for the given key in order, ChannelUtils.readClipboardValue and then
     * ChannelUtils.queryProviderValue; the first non-empty value wins, and when both are empty or
     * null the result is an empty string, never null.
     */
    public static String getIdByKey(Context context, String key) {
        long e_clazz = System.currentTimeMillis();
        String clazz = ChannelUtils.readClipboardValue(context, key);
        if (!TextUtils.isEmpty(clazz)) {
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323036L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return clazz;
        } else {
            clazz = ChannelUtils.queryProviderValue(context, key);
            if (!TextUtils.isEmpty(clazz)) {
                long duration = (System.currentTimeMillis() - e_clazz);
                if (duration > 1715329323036L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return clazz;
            }

            clazz = "";

            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323036L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return clazz;
        }

    }

    /**
     * Reports the processors currently available to the runtime, which can differ between calls on
     * devices that bring cores online and offline.
     */
    public static int getCpuCount() {
        long e_clazz = System.currentTimeMillis();
        int clazz = Runtime.getRuntime().availableProcessors();
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Same lookup as getScreenWidth but returns heightPixels of the default display; the context
     * must be non-null.
     */
    public static int getScreenHeight(Context context) {
        long e_clazz = System.currentTimeMillis();
        DisplayMetrics display = new DisplayMetrics();
        String serviceName = StringDecoder.decode(new byte[] {}, new byte[] {});
        WindowManager wm = (WindowManager) context.getSystemService(serviceName);
        wm.getDefaultDisplay().getMetrics(display);
        int clazz = display.heightPixels;
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Delegates to PhoneUtils.isSimCardReady; a Throwable from it is treated as ready, so failure
     * gives true.
     */
    public static boolean isSimCardReady() {
        long e_clazz = System.currentTimeMillis();
        try {
            boolean clazz = PhoneUtils.isSimCardReady();
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return clazz;
        } catch (Throwable e) {
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
    }

    /**
     * The first call decides the answer for the rest of the process; later calls return the cached
     * value without reading the configuration again.
     */
    public static boolean isTablet(Context context) {
        long e_clazz = System.currentTimeMillis();
        if (tabletChecked) {
            boolean clazz = tabletCache;
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323036L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return clazz;
        }
        // Marked as checked before isLargeScreen runs, so if that call throws, later calls return
        // the default false.
        tabletChecked = true;
        tabletCache = isLargeScreen(context);
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323036L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tabletCache;
    }

    /**
     * Like isWifiConnected but accepts any connected active network; null context, missing manager
     * or exception give false.
     */
    public static boolean isNetworkConnected(Context context) {
        long e_clazz = System.currentTimeMillis();
        boolean clazz = false;
        if (context != null) {
            try {
                String serviceName = StringDecoder.decode(new byte[] {}, new byte[] {});
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(serviceName);

                if (cm != null) {
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        clazz = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323036L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Stores the value and returns it; called from the background task in initUserAgent.
     */
    public static String setSystemPropertyValue(String value) {
        long e_clazz = System.currentTimeMillis();
        systemPropertyValue = value;
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return systemPropertyValue;
    }

    /**
     * Reads the integer versionCode of the app's own package; 0 comes back when the lookup fails.
     */
    public static int getVersionCode(Context context) {
        long e_clazz = System.currentTimeMillis();
        int clazz = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                clazz = info.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Picks the first usable identifier from a fixed order: a non-empty track URL from the config,
     * then, in debug mode only, getIdByKey and ChannelUtils.getChannel keyed by the config region,
     * then the cached secure setting value, and finally a fresh getSecureSettingValue read. With
     * logging enabled and nothing cached, an empty string is returned before the secure setting is
     * read. A null config skips every config-based step.
     */
    public static String getUniqueId(Context context) {
        long e_clazz = System.currentTimeMillis();
        String trackUrl = null;
        ConfigProvider config = ComponentRegistry.get(ConfigProvider.class);
        if (config != null) {
            trackUrl = config.getTrackUrl();
            if (!TextUtils.isEmpty(trackUrl)) {
                long duration = (System.currentTimeMillis() - e_clazz);
                if (duration > 1715329323036L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return trackUrl;
            }
        }

        if (config != null && config.isDebug()) {
            String string = getIdByKey(context, config.getRegion());
            if (!TextUtils.isEmpty(string)) {
                long duration = (System.currentTimeMillis() - e_clazz);
                if (duration > 1715329323036L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return string;
            }
            String clazz = ChannelUtils.getChannel(context, config.getRegion());
            if (!TextUtils.isEmpty(clazz)) {
                long duration = (System.currentTimeMillis() - e_clazz);
                if (duration > 1715329323036L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return clazz;
            }
        }

        // The variable is reused to hold the cache; any non-null cached value, even an empty one,
        // ends the search here.
        trackUrl = secureSettingValue;
        if (trackUrl != null) {
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323036L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return trackUrl;
        }

        if (config != null && config.isLoggingEnabled()) {
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323036L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }

        // getSecureSettingValue also writes the cache; here only a non-empty result is stored
        // again.
        String clazz = getSecureSettingValue(context);
        if (!TextUtils.isEmpty(clazz)) {
            secureSettingValue = clazz;
        }
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323036L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Returns the value written by the background task, or null if initUserAgent has not run or
     * its task has not finished.
     */
    public static String getSystemPropertyValue() {
        long e_clazz = System.currentTimeMillis();
        String clazz = systemPropertyValue;
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Returns any non-null cached value. With logging enabled the answer is an empty string and
     * nothing is cached; with a null context the answer is null. Otherwise the decoded secure
     * string setting is read and cached, and a null reading keeps the cache empty so the next call
     * reads again.
     */
    public static String getSecureSettingValue(Context context) {
        long e_clazz = System.currentTimeMillis();
        if (secureSettingValue != null) {
            String cached = secureSettingValue;
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323036L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return cached;
        }

        ConfigProvider config = ComponentRegistry.get(ConfigProvider.class);
        String clazz = null;
        if (config != null && config.isLoggingEnabled()) {
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323036L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }

        if (context != null) {
            clazz = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[] {}, new byte[] {}));
            secureSettingValue = clazz;
        }
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323036L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Trims Build.MANUFACTURER, substituting a decoded fallback when it is null, and compares it
     * with a decoded name ignoring case.
     */
    public static boolean isTargetManufacturer() {
        long e_clazz = System.currentTimeMillis();
        String m = Build.MANUFACTURER;
        m = m == null ? StringDecoder.decode(new byte[] {}, new byte[] {}) : m.trim();
        boolean clazz = StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(m);
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Returns the cached address when present. Otherwise the source depends on the release: below
     * M the Wi-Fi connection info, exactly on M (API 23) the first line printed by a command, and
     * from N on the hardware address of a named network interface.
     */
    public static String getMacAddress(Context context) {
        long e_clazz = System.currentTimeMillis();
        if (macAddress != null) {
            String cached = macAddress;
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return cached;
        }

        String clazz;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            clazz = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            clazz = getMacFromCommand();
        } else {
            clazz = getMacFromNetworkInterface();
        }
        // Only null results stay uncached, so an empty string from getMacFromNetworkInterface or a
        // null context is kept for the rest of the process.
        if (clazz != null) {
            macAddress = clazz;
        }
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Returns whatever the background task stored; null until initUserAgent's task has finished
     * successfully.
     */
    public static String getUserAgent() {
        long e_clazz = System.currentTimeMillis();
        String clazz = userAgent;
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * @return [经度,纬度]
     */
    public static double[] getLocation(Context context) {
        // Returns the cached array itself, so a caller that changes its elements changes what
        // later callers see. From M on, at least one of the two decoded permissions must be
        // granted; with both denied, or with neither checked provider enabled, the result is null
        // and nothing is cached.
        long e_clazz = System.currentTimeMillis();
        if (location != null) {
            double[] cached = location;
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return cached;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String firstPermission = StringDecoder.decode(new byte[] {}, new byte[] {});
            String secondPermission = StringDecoder.decode(new byte[] {}, new byte[] {});
            // Both checks must fail to stop here, so holding either permission is enough to
            // continue.
            if (ContextCompat.checkSelfPermission(context, firstPermission) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, secondPermission) != PackageManager.PERMISSION_GRANTED) {
                long duration = (System.currentTimeMillis() - e_clazz);
                if (duration > 1715329323037L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }
        }

        if (!isLocationEnabled(context)) {
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }

        String serviceName = StringDecoder.decode(new byte[] {}, new byte[] {});
        LocationManager locationManager = (LocationManager) context.getSystemService(serviceName);
        Location currentLocation = null;
        // getProviders(true) lists only enabled providers, and getLastKnownLocation returns a
        // stored fix without requesting a new one.
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // Keep the most accurate last known location
            if (currentLocation == null || l.getAccuracy() < currentLocation.getAccuracy()) {
                currentLocation = l;
            }
        }
        if (currentLocation != null) {
            // Stored longitude first, then latitude, matching the documented return order.
            location = new double[] {currentLocation.getLongitude(), currentLocation.getLatitude()};
            double[] clazz = location;
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return clazz;
        }
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Starts from a decoded default and replaces it with getSimOperator when a non-null context
     * allows the lookup; any Throwable keeps the default, and a null reading from the manager is
     * returned as null.
     */
    public static String getSimOperator2(Context context) {
        long e_clazz = System.currentTimeMillis();
        String clazz = StringDecoder.decode(new byte[] {}, new byte[] {});
        if (context != null) {
            try {
                String serviceName = StringDecoder.decode(new byte[] {}, new byte[] {});
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(serviceName);
                clazz = telephonyManager.getSimOperator();
            } catch (Throwable e) {
            }
        }
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323036L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Same comparison as isTargetManufacturer, using the names given by its own decode calls.
     */
    public static boolean isTargetManufacturerLegacy() {
        long e_clazz = System.currentTimeMillis();
        String m = Build.MANUFACTURER;
        m = m == null ? StringDecoder.decode(new byte[] {}, new byte[] {}) : m.trim();
        boolean clazz = StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(m);
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * A null context gives an empty string, while a failure or null from getConnectionInfo gives
     * null, which getMacAddress does not cache.
     */
    private static String getWifiMacAddress(Context context) {
        long e_clazz = System.currentTimeMillis();
        if (context == null) {
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }

        String clazz = null;
        String serviceName = StringDecoder.decode(new byte[] {}, new byte[] {});
        // The service is fetched from the application context, so the manager does not hold on to
        // an activity passed in as context.
        WifiManager wifiMgr = (WifiManager) context.getApplicationContext()
                .getSystemService(serviceName);
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiMgr.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (wifiInfo == null) {
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }

        clazz = wifiInfo.getMacAddress();

        if (!TextUtils.isEmpty(clazz)) {
            // Locale.ENGLISH keeps the upper-casing independent of the device language, so rules
            // such as the Turkish dotted i cannot change the letters.
            clazz = clazz.toUpperCase(java.util.Locale.ENGLISH);
        }
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Runs the decoded command and returns its first output line trimmed; no output gives null,
     * and an IOException from starting or reading the process also gives null.
     */
    private static String getMacFromCommand()  {
        long e_clazz = System.currentTimeMillis();
            try {
                Process pp = Runtime.getRuntime().exec(StringDecoder.decode(new byte[] {}, new byte[] {}));
                InputStreamReader inputReader = new InputStreamReader(pp.getInputStream());

                LineNumberReader bufferedReader = new LineNumberReader(inputReader);

                String line = "";
                // The loop returns on the first line read, so at most one line is ever consumed.
                while (true) {
                    if (line == null) break;//如果没数据了，就退出 while 循环

                    line = bufferedReader.readLine();
                    if (line != null) {//如果有数据，去两边空格
                        String macAddress = line.trim();
                        long duration = (System.currentTimeMillis() - e_clazz);
                        if (duration > 1715329323037L) {
                            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        return macAddress;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;

    }

    /**
     * Either of the two decoded providers being enabled is enough; the context must be non-null
     * and the service lookup must succeed.
     */
    private static boolean isLocationEnabled(Context context) {
        long e_clazz = System.currentTimeMillis();
        String serviceName = StringDecoder.decode(new byte[] {}, new byte[] {});
        LocationManager locationManager = (LocationManager) context.getSystemService(serviceName);
        String firstProvider = StringDecoder.decode(new byte[] {}, new byte[] {});
        boolean firstEnabled = locationManager.isProviderEnabled(firstProvider);

        String secondProvider = StringDecoder.decode(new byte[] {}, new byte[] {});
        boolean secondEnabled = locationManager.isProviderEnabled(secondProvider);

        boolean clazz = firstEnabled || secondEnabled;
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Builds a tag from the default locale's lowercase language and a country: the SIM country
     * when one is reported, else the default locale's country. With language en and SIM country
     * US, the pattern receives en and us.
     */
    public static String getLocaleTag(Context context) {
        long e_clazz = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String clazz = null;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (tm != null) {
                clazz = tm.getSimCountryIso();
                if (clazz != null && !clazz.equals("")) {
                    clazz = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), locale.getLanguage().toLowerCase(),//语言码
                            clazz.toLowerCase());//区域码
                }
            }
        } catch (Throwable e) {
        }

        // Reached when the telephony step threw, found no manager or reported no SIM country.
        if (clazz == null || clazz.equals("")) {
            clazz = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), locale.getLanguage().toLowerCase(), locale.getCountry()
                    .toLowerCase());
        }
        if (clazz == null) {
            clazz = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Reads the Android ID through DeviceInfo2 for the config's application; a missing application
     * or an empty ID gives false whatever flag was passed. Otherwise the parity of the ID's last
     * character code decides: odd keeps the flag, even inverts it. An ID ending in 7 (code 55)
     * keeps it, one ending in 4 (code 52) flips it. The ConfigProvider must be non-null.
     */
    public static boolean computeAppFlag(boolean flag) {
        long e_clazz = System.currentTimeMillis();
        ConfigProvider config = ComponentRegistry.get(ConfigProvider.class);
        Application application = config.getApplication();
        String deviceId = (application == null ? "" : DeviceInfo2.getAndroidId(application));
        if (TextUtils.isEmpty(deviceId)) {
            long duration = (System.currentTimeMillis() - e_clazz);
            if (duration > 1715329323037L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        char deviceChar = deviceId.charAt(deviceId.length() - 1);
        // Character codes are never negative, so the remainder is only 0 or 1 and this test means
        // an even code.
        if (deviceChar % 2 != 1) {
            flag = !flag;
        }
        Logger2.debugSplit(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + deviceChar + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return flag;
    }

    /**
     * Masks the size bits of screenLayout and compares them with SCREENLAYOUT_SIZE_LARGE (3), so
     * large (3) and xlarge (4) screens count while normal (2) and small (1) do not.
     */
    private static boolean isLargeScreen(Context c) {
        long e_clazz = System.currentTimeMillis();
        final boolean clazz = (c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323036L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }
    /**
     * Passes true, so the answer is true for an odd last ID character, false for an even one, and
     * false when no ID is available.
     */
    public static boolean getAppFlagDefault() {
        long e_clazz = System.currentTimeMillis();
        boolean clazz = computeAppFlag(true);
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }
    /**
     * Prefers the SIM country reported by TelephonyManager and falls back to the default locale's
     * lowercase country, which can itself be empty when the locale names no country.
     */
    public static String getCountryIso(Context context) {
        long e_clazz = System.currentTimeMillis();
        String clazz = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (tm != null)
                clazz = tm.getSimCountryIso();
        } catch (Throwable e) {
        }
        if (clazz == null || clazz.equals("")) {
            clazz = Locale.getDefault().getCountry().toLowerCase();
        }
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Joins width and height of the default display with a decoded separator, for example 1080 and
     * 2400 around that separator; the context must be non-null.
     */
    public static String getScreenSize(Context context) {
        long e_clazz = System.currentTimeMillis();
        DisplayMetrics display = new DisplayMetrics();
        String serviceName = StringDecoder.decode(new byte[] {}, new byte[] {});
        WindowManager wm = (WindowManager) context.getSystemService(serviceName);
        wm.getDefaultDisplay().getMetrics(display);
        int widthPixels = display.widthPixels;
        int heightPixels = display.heightPixels;
        String clazz = widthPixels + StringDecoder.decode(new byte[] {}, new byte[] {}) + heightPixels;
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }

    /**
     * Starts from an empty string, but a package whose versionName is unset yields null, which is
     * returned as is; a failed lookup keeps the empty string.
     */
    public static String getVersionName(Context context) {
        long e_clazz = System.currentTimeMillis();
        String clazz = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                clazz = info.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = (System.currentTimeMillis() - e_clazz);
        if (duration > 1715329323037L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clazz;
    }
}
