// Stand-in for the closed CSJ (bytedance openadsdk) ad SDK: TTAdSdk, the SDK's entry point.
// init keeps the config, start answers success once an app id was given; no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TTAdConfig config;
    private static Context context;
    private static boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context ctx, TTAdConfig cfg) {
        context = ctx.getApplicationContext();
        config = cfg;
    }

    public static void start(final Callback callback) {
        MAIN.post(() -> {
            if (config == null || config.appId == null || config.appId.isEmpty()) {
                if (callback != null) callback.fail(4000, "app id missing");
                return;
            }
            started = true;
            if (callback != null) callback.success();
        });
    }

    public static void updateAdConfig(TTAdConfig cfg) {
        if (config != null && cfg != null) config.data = cfg.data;
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static TTAdConfig config() {
        return config;
    }
}
