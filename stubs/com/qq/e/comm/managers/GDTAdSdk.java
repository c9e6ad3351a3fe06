// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: GDTAdSdk, the SDK's entry point.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;
    private static final GDTAdManager MANAGER = new GDTAdManager();

    /**
     * Only keeps the id, and the context is ignored.
     */
    public static void init(Context context, String id) {
        appId = id;
    }

    public static boolean isInitSuccess() {
        return appId != null && !appId.isEmpty();
    }

    public static String getAppId() {
        return appId;
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
