/*
 * Stand-in for the closed Sensors Analytics SDK: the auto-track hooks that its bytecode plug-in puts after
 * clicks, dialog buttons and WebView loads (the load itself is the caller's own call before the hook).
 * Clicks and dialog buttons become $AppClick events; WebView loads are not tracked.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        if (view == null) {
            return;
        }
        JSONObject props = new JSONObject();
        try {
            props.put("$element_type", view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                // The raw int id is sent here, while the real SDK sends the view's id resource
                // name as $element_id.
                props.put("$element_id", view.getId());
            }
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", props);
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        JSONObject props = new JSONObject();
        try {
            props.put("$element_type", "Dialog").put("$element_position", which);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", props);
    }

    public static void loadUrl2(View webView, String url) {
    }

    public static void postUrl2(View webView, String url, byte[] postData) {
    }
}
