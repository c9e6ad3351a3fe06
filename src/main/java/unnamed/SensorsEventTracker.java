/*
 * Builds JSON event objects and sends them through the SensorsDataAPI shared instance's track
 * call. The static distinctId is shared state: setDistinctId and resetDistinctId change it, and
 * buildEventObject reads it each time an event is built. Each public tracking method builds a base
 * object with a fixed numeric type (1 or 2), adds its own fields, then hands the object to
 * sendTrackEvent. Exceptions from put are caught and printed, so a partly filled object is still
 * sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SensorsEventTracker {
    /**
     * Read at build time, so every event carries whatever value this holds when buildEventObject
     * runs.
     */
    private static String distinctId = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 核心功能: 动态设置用户标识
    public static void setDistinctId(String newId) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String logMsg = StringDecoder.decode(new byte[]{},
                new byte[]{}) + newId;
        // Affects only events built after this assignment; objects already built keep the earlier
        // value.
        distinctId = newId;
    }
    // 核心功能: 重置用户标识
    public static void resetDistinctId() {
        // Restores the same decoded value the field initializer uses.
        distinctId = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Fills the action name, numeric type and current distinctId, then either the caller's
     * reference or a fixed fallback value.
     */
    private static JSONObject buildEventObject(int eventType, String actName, String reference) {
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), actName);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            event.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), distinctId);
            // Null and empty are treated alike: a reference of "" takes the fallback branch.
            if (reference != null && !reference.isEmpty()) {
                event.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), reference);
            } else {
                event.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // A failing put skips the remaining puts, but the object built so far is still
            // returned and sent.
            e.printStackTrace();
        }
        return event;
    }

    /**
     * Type 1 event; JSONObject.put replaces an existing key, so a key here that matches one set by
     * the builder overwrites it.
     */
    public static void trackEventWithValue(String targetType, String targetId, String referencePoint) {
        JSONObject event = buildEventObject(1,
                StringDecoder.decode(new byte[]{}, new byte[]{}), referencePoint);
        try {
            event.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), targetType);
            event.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), targetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent(event);
    }

    // 核心功能-可配置事件构建
    public static void trackSimpleEvent(String actName, String reference) {
        // The builder gets a fixed decoded action name, and the caller's actName is put
        // afterwards, so it wins if it shares the builder's key.
        JSONObject event = buildEventObject(2,
                StringDecoder.decode(new byte[]{}, new byte[]{}), reference);
        try {
            event.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), actName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent(event);
    }

    // 核心执行-事件上报
    private static void sendTrackEvent(JSONObject event) {
        // The event is sent before and regardless of the debug check below.
        SensorsDataAPI.sharedInstance()
                .track(StringDecoder.decode(new byte[]{},
                new byte[]{}), event);
        // Pretty-printing with JsonUtils.formatJson happens only when the debug flag is on.
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String logMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(event.toString());
        }
    }
}
