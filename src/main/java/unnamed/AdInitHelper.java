/*
 * Sets up an ad SDK and a device-identifier SDK and tells the ad SDK which permissions it may use,
 * as a subclass of BasePrivacyManager. performRequest returns early when the config's client
 * secret is empty. Otherwise it gives non-main processes their own WebView data directory on API
 * 28+, and initializes the ad SDK and calls setGranted in processes whose name starts with the
 * package name. It then starts MdidSdkHelper and logs the OAID it delivers. attachActivity runs
 * requestPermissions only while the inherited enabled flag is true, then clears the flag.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;

public class AdInitHelper extends BasePrivacyManager {
    private static final String permissionFlagKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String appKeyName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Finds the current process name by matching android.os.Process.myPid() against the running
     * app processes. Returns null for a null context or when no entry matches.
     */
    private String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long duration = System.currentTimeMillis() - startTime;
            // Elapsed time is printed only when it exceeds this fixed constant; the same check
            // closes every method here.
            if (duration > 1715329322284L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return null;
        }
        ActivityManager manager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                String result = processInfo.processName;
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715329322284L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
                return result;
            }
        }
        long duration5 = System.currentTimeMillis() - startTime;
        if (duration5 > 1715329322284L) {
            System.out.println(duration5 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity context) {
        long startTime = System.currentTimeMillis();
        if (context.checkSelfPermission(StringDecoder.decode(new byte[]{},
                new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // The location flag is set when either of the two checked permissions is missing.
        if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0 ||
                context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        PrefsStore infoStore = new PrefsStore(context, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The flag is written as true before the app-list setting is enabled, so only the first
        // call with a fresh PrefsStore enables it; later calls skip this block.
        if (!infoStore.getBooleanWithDefault(permissionFlagKey, false)) {
            infoStore.putBoolean(permissionFlagKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1715329322284L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Builds the ad SDK config from config's package name and client secret, bound to the
     * application context rather than the caller's context. It then initializes the SDK and
     * enables device-ID reading unconditionally.
     */
    private void initAdSdk(Context context, AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        BDAdConfig adConfig = new BDAdConfig.Builder()
                .setAppName(config.getPackageName())
                .setAppsid(config.getClientSecret())
                .build(context.getApplicationContext());
        adConfig.init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long duration3 = System.currentTimeMillis() - startTime;
        if (duration3 > 1715329322284L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    @Override
    public String resolveCategory() {
        long startTime = System.currentTimeMillis();
        String result = appKeyName;
        long duration4 = System.currentTimeMillis() - startTime;
        if (duration4 > 1715329322284L) {
            System.out.println(duration4 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isAllowed(int module) {
        long startTime = System.currentTimeMillis();
        // Only modules 5 and 6 are allowed; every other value gives false.
        boolean result = module == 6 || module == 5;
        long duration6 = System.currentTimeMillis() - startTime;
        if (duration6 > 1715329322284L) {
            System.out.println(duration6 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isSupported(int type) {
        long startTime = System.currentTimeMillis();
        long duration7 = System.currentTimeMillis() - startTime;
        if (duration7 > 1715329322284L) {
            System.out.println(duration7 + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        // Reports every type as supported.
        return true;
    }

    @Override
    public void performRequest(Context context, AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        // An empty or null client secret would leave the ad SDK without an appsid, so the method
        // logs an error and returns before touching WebView or either SDK.
        if (TextUtils.isEmpty(config.getClientSecret())) {
            Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration8 = System.currentTimeMillis() - startTime;
            if (duration8 > 1715329322284L) {
                System.out.println(duration8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String processName = AppUtils2.getProcessName(context);
        // 子进程中使用 WebView 时为其设置单独的数据目录后缀
        if (Build.VERSION.SDK_INT >= 28) {
            // A process whose name differs from the package name gets its process name as the
            // WebView data-directory suffix. For example, process "com.example.app:push" under
            // package "com.example.app" gets suffix "com.example.app:push", while the main process
            // keeps the default directory.
            if (processName != null && !context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // The prefix test accepts the main process and its named sub-processes alike, so both
        // "com.example.app" and "com.example.app:push" initialize the ad SDK.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            // 仅在本应用的进程中初始化广告 SDK
            initAdSdk(context, config);
            setGranted();
        }
        try {
            // MdidSdkHelper runs even when the ad SDK was skipped. Its return code is logged, and
            // the OAID arrives through the callback, which only reads it when idSupplier is
            // non-null.
            int ret = MdidSdkHelper.InitSdk(SdkCore.getApplication(), true,
                    (support, idSupplier) -> {
                        long startTime2 = System.currentTimeMillis();
                        if (idSupplier != null) {
                            String oaid = idSupplier.getOAID();
                            Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
                        }
                        long duration9 = System.currentTimeMillis() - startTime2;
                        if (duration9 > 1715329322284L) {
                            System.out.println(duration9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ret);

        } catch (Throwable throwable) {
            // Catching Throwable keeps any failure from the identifier SDK from escaping
            // performRequest.
            throwable.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322284L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    @Override
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The superclass sees the activity before permissions are requested.
        super.attachActivity(activity);
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        // Cleared even when the SDK level is below M, so later attachActivity calls skip
        // requestPermissions unless enabled is set again.
        enabled = false;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715329322284L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }
}
