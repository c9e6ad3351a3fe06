// Stand-in for the closed device-id SDK (cn.shuzilm.core). The real SDK asks its server for a device id;
// this one answers an id made once per install and kept in the app's own preferences. No HMS here:
// the HMS id is "".
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Main {
    private static final Map<String, String> CONFIG = new HashMap<>();
    private static String appId;

    private Main() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        SharedPreferences prefs = context.getSharedPreferences("shuzilm_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        listener.handler(id);
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }
}
