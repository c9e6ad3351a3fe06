// Stand-in for the closed Kuaishou (kwad) ad SDK: KsAdSDK, the SDK's entry point. The load manager
// is there once init was given an app id.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static KsLoadManager loadManager;

    public static boolean init(Context context, SdkConfig config) {
        if (config == null || config.appId == null || config.appId.isEmpty()) return false;
        loadManager = new KsLoadManager(context.getApplicationContext());
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    /**
     * This is a fixed text, unlike the Kuaishou SDK, which reports its own version number.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }
}
