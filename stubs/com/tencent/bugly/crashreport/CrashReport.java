/*
 * Stand-in for the closed Bugly crash service (com.tencent.bugly.crashreport). It uploads nothing:
 * initCrashReport keeps the strategy, and each caught exception posted is handed to the strategy's
 * CrashHandleCallback and written to the log under the tag "CrashReport". Only the members the tree calls.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static UserStrategy strategy;

    /**
     * The app id and the debug flag are ignored here, while Bugly needs the app id to file
     * reports.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy userStrategy) {
        strategy = userStrategy;
    }

    public static void postCatchedException(Throwable t) {
        String stack = Log.getStackTraceString(t);
        Map<String, String> extra = null;
        if (strategy != null && strategy.callback != null) {
            extra = strategy.callback.onCrashHandleStart(CrashHandleCallback.CRASHTYPE_CAUGHT_EXCEPTION,
                    t.getClass().getName(), String.valueOf(t.getMessage()), stack);
        }
        Log.w(TAG, (extra == null ? "" : extra + "\n") + stack);
    }

    public static void testJavaCrash() {
        throw new RuntimeException("test crash from CrashReport.testJavaCrash");
    }

    public static void testNativeCrash() {
        Log.w(TAG, "native crashes are not simulated by this stand-in");
    }

    public static void testANRCrash() {
        Log.w(TAG, "ANRs are not simulated by this stand-in");
    }

    public static class UserStrategy {
        /**
         * The device, channel, version, package and upload-process values are kept but never read
         * here, while Bugly attaches them to its reports.
         */
        String deviceId;
        String deviceModel;
        String appChannel;
        String appVersion;
        String appPackageName;
        boolean uploadProcess = true;
        CrashHandleCallback callback;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }

        public void setDeviceID(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            this.callback = callback;
        }
    }

    public static class CrashHandleCallback {
        public static final int CRASHTYPE_CAUGHT_EXCEPTION = 2;

        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }
}
