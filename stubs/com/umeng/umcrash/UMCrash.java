// Stand-in for the closed Umeng crash SDK (com.umeng.umcrash): keeps the app version and the callback;
// no crash is reported anywhere.
package com.umeng.umcrash;

public class UMCrash {
    private static String appVersion;
    private static String subVersion;
    private static String buildId;
    private static UMCrashCallback callback;

    public static void setAppVersion(String version, String sub, String build) {
        appVersion = version;
        subVersion = sub;
        buildId = build;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        // Never called here; the real SDK calls it when reporting a crash.
        callback = crashCallback;
    }
}
