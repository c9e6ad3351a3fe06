/*
 * Stand-in for the closed Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk). It sends nothing:
 * each event that is collected is merged with the super properties and the distinct id and written to the
 * log under the tag "SensorsDataAPI" as one JSON line. Data collection stays off until enableDataCollect()
 * when the options disabled it. Only the members the tree calls.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class SensorsDataAPI {
    private static final String TAG = "SensorsDataAPI";
    private static volatile SensorsDataAPI instance;

    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private SAConfigOptions options = new SAConfigOptions("");
    private boolean dataCollect = true;
    private String distinctId = "";

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        SensorsDataAPI api = sharedInstance();
        api.options = options;
        api.dataCollect = options.dataCollectEnabled;
    }

    public static SensorsDataAPI sharedInstance() {
        if (instance == null) {
            synchronized (SensorsDataAPI.class) {
                if (instance == null) {
                    instance = new SensorsDataAPI();
                }
            }
        }
        return instance;
    }

    public synchronized void enableDataCollect() {
        dataCollect = true;
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId == null ? "" : distinctId;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(superProperties, properties, true);
    }

    /**
     * No event-name or property-type checks run here, unlike the real SDK, which rejects invalid
     * names and values.
     */
    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject record = new JSONObject();
        JSONObject props = new JSONObject();
        merge(props, superProperties, true);
        merge(props, properties, true);
        try {
            record.put("event", eventName).put("distinct_id", distinctId).put("time", System.currentTimeMillis())
                    .put("properties", props);
        } catch (JSONException ignored) {
        }
        emit(record);
    }

    /**
     * Logs the event on every call, while the real SDK records its installation event only once
     * per install.
     */
    public void trackInstallation(String eventName) {
        track(eventName, null);
    }

    public synchronized void profileSet(JSONObject properties) {
        merge(profile, properties, true);
        emitProfile();
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        merge(profile, properties, false);
        emitProfile();
    }

    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
        // The JS bridge of the real SDK is not rebuilt: pages get no sensorsdata bridge object.
    }

    /**
     * Logs the whole profile gathered so far each time, while the real SDK's profile calls send
     * only the properties passed in.
     */
    private void emitProfile() {
        JSONObject record = new JSONObject();
        try {
            record.put("type", "profile").put("distinct_id", distinctId).put("properties", new JSONObject(profile.toString()));
        } catch (JSONException ignored) {
        }
        emit(record);
    }

    private void emit(JSONObject record) {
        if (dataCollect) {
            Log.i(TAG, record.toString());
        }
    }

    private static void merge(JSONObject into, JSONObject from, boolean overwrite) {
        if (from == null) {
            return;
        }
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            if (overwrite || !into.has(key)) {
                try {
                    into.put(key, from.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }
    }
}
