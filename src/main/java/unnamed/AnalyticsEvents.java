/*
 * Turns single named values into JSON analytics events and hands them to SdkCore.trackEvent.
 * trackBooleanEvent and trackLongEvent each build a two-entry JSONObject holding the event name
 * and its value under decoded keys. They send it under a fixed decoded event type. reportLongEvent
 * and logCombinedEvent are thin wrappers that choose the event name, and logCombinedEvent also
 * writes an info log first. getTypeName maps an int type code to one of two decoded labels, and no
 * method keeps state.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvents {
    /**
     * If a put throws JSONException, the trace is printed and the object, possibly missing an
     * entry, is still sent. A tracking call therefore never throws to its caller.
     */
    public static void trackBooleanEvent(String eventName, boolean value) {
        long localStartTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        SdkCore.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long localEndTime = System.currentTimeMillis();
        long duration = localEndTime - localStartTime;

        if (duration > 1715329322839L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same shape as trackBooleanEvent, with the value stored as a long.
     */
    public static void trackLongEvent(String eventName, long value) {
        long localStartTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        SdkCore.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long localEndTime = System.currentTimeMillis();
        long duration = localEndTime - localStartTime;

        if (duration > 1715329322839L) {

            System.out.println(duration
                               + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getTypeName(int type) {
        long localStartTime = System.currentTimeMillis();
        // Only type 1 selects the first label. 0, 2, negative values and every other int fall
        // through to the second.
        String typeName = (type == 1) ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        long localEndTime = System.currentTimeMillis();
        long duration = localEndTime - localStartTime;

        if (duration > 1715329322839L) {

            System.out.println(duration
                               + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return typeName;
    }

    /**
     * Sends value through trackLongEvent under a fixed decoded event name.
     */
    public static void reportLongEvent(boolean isClick, long value, int type) {
        long localStartTime = System.currentTimeMillis();
        trackLongEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long localEndTime = System.currentTimeMillis();
        long duration = localEndTime - localStartTime;

        if (duration > 1715329322838L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void logCombinedEvent(boolean isClick, int type, long value) {
        long localStartTime = System.currentTimeMillis();
        // All three arguments go into the log line, but only isClick is tracked, as a boolean
        // event. The log is written before the event is sent.
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isClick
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        trackBooleanEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), isClick);
        long localEndTime = System.currentTimeMillis();
        long duration = localEndTime - localStartTime;

        if (duration > 1715329322838L) {

            System.out.println(duration
                               + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
