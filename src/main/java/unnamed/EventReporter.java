/*
 * Each public method builds its event through the private report, which serializes the bean with
 * fastjson, parses it again as an org.json object, adds the named key/value pairs and passes the
 * result to sendJson. sendJson looks up the application through ComponentRegistry on every call
 * and hands the event to the EventDispatcher singleton. applyPositionLimits copies limit values
 * between two beans by reflection.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.UUID;

/**
 * Static facade of the SDK's statistics: each report turns its record (a bean) into JSON, adds its own
 * values, and hands it to the statistics pipeline (EventDispatcher) under the report's event name.
 */
public final class EventReporter {
    /**
     * Used as the log tag when a record cannot be turned into JSON.
     */
    public static final String reportFull = "EventReporter";
    public static final String logFilePath = "EventReporter";

    private EventReporter() {
    }

    /** A new id for one request, load or impression. */
    public static String getDeviceId() {
        // A random UUID without dashes: 32 hex characters, new on every call, and not derived from
        // the device.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String get() {
        // Same as getDeviceId: a new random id on each call.
        return getDeviceId();
    }

    public static void sendJson(String eventName, JSONObject data) {
        // ConfigProvider must be registered in ComponentRegistry with its application set before
        // the first report creates the dispatcher.
        EventDispatcher.getInstance(ComponentRegistry.get(ConfigProvider.class).getApplication()).dispatch(eventName, data);
    }

    public static void uploadBean(Object bean) {
        report("upload_bean", bean);
    }

    public static void uploadEvent(Object record, int stage) {
        report("upload_event", record, "stage", stage);
    }

    public static void uploadFullEvent(Object record) {
        report("upload_full_event", record);
    }

    public static void reportWithIndex(Object record, int index) {
        report("report_index", record, "index", index);
    }

    public static void reportResult(Object record, Object source, int status, Object positionId) {
        report("report_result", record, "source", source, "status", status, "position_id", positionId);
    }

    public static void reportBase(Object record) {
        report("report_base", record);
    }

    public static void reportChainStatus(Object state) {
        report("report_chain_status", state);
    }

    public static void reportRequest(Object state) {
        report("report_request", state);
    }

    public static void reportStart(Object state) {
        report("report_start", state);
    }

    public static void reportDetailed(Object record, long startTime, long stopTime, long cost) {
        report("report_detailed", record, "start_time", startTime, "stop_time", stopTime, "cost", cost);
    }

    public static void reportDeviceEvent(Object record) {
        report("report_device_event", record);
    }

    public static void reportRecord(Object record, int code, String message) {
        report("report_record", record, "code", code, "msg", message);
    }

    public static void reportKeyValue(Object key, Object value) {
        // No bean, so the JSON holds just the key and the value.
        report("report_key_value", null, "key", key, "value", value);
    }

    public static void reportEventDetail(Object record, Object result, int code, String message) {
        // The result is stored as a JSON string, not as a nested object.
        report("report_event_detail", record, "result", JSON.toJSONString(result), "code", code, "msg", message);
    }

    public static void reportError(Object record, Object result, int code, String message) {
        report("report_error", record, "result", JSON.toJSONString(result), "code", code, "msg", message);
    }

    public static void reportEvent(Object record, boolean win, Object price) {
        report("report_bid", record, "win", win, "price", price);
    }

    public static void reportExtended(Object record) {
        report("report_extended", record);
    }

    public static void timeRecord(Object record) {
        report("time_record", record);
    }

    public static void reportCodeMessage(int code, String message) {
        report("report_code_message", null, "code", code, "msg", message);
    }

    /** Copies the position's limit settings (each getLimit* of the config) onto the record's setLimit*. */
    public static void applyPositionLimits(Object record, Object config) {
        if (record == null || config == null) {
            return;
        }
        // getMethods returns public methods only, inherited ones included; example:
        // getLimitCount() on the config leads to setLimitCount on the record, with the same
        // parameter type.
        for (Method getter : config.getClass().getMethods()) {
            String name = getter.getName();
            if (!name.startsWith("getLimit") || getter.getParameterTypes().length != 0) {
                continue;
            }
            try {
                // The setter must take exactly the getter's return type; a boxed and a primitive
                // type, such as Integer and int, do not match, and that limit is skipped.
                Method setter = record.getClass().getMethod("set" + name.substring(3), getter.getReturnType());
                // Every reflective failure, including an exception thrown inside the getter or
                // setter (InvocationTargetException), is dropped for that one limit while the loop
                // goes on.
                setter.invoke(record, getter.invoke(config));
            } catch (ReflectiveOperationException ignored) {
                // the record keeps no such limit
            }
        }
    }

    private static void report(String eventName, Object bean, Object... keyValues) {
        JSONObject json;
        try {
            // The round trip through a fastjson string gives an org.json object that can take the
            // extra pairs; a null bean starts empty.
            json = bean == null ? new JSONObject() : new JSONObject(JSON.toJSONString(bean));
            // Pairs are read two at a time and an odd last element is ignored; a null value
            // becomes JSONObject.NULL so the key stays in the JSON.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                json.put((String) keyValues[i], keyValues[i + 1] == null ? JSONObject.NULL : keyValues[i + 1]);
            }
        } catch (JSONException e) {
            Logger2.warn(reportFull, "unreportable record " + bean + ": " + e);
            return;
        }
        sendJson(eventName, json);
    }
}
