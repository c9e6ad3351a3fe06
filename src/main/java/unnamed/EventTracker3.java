/*
 * Builds JSON event payloads and routes them through one shared tracker instance that holds the
 * application context and an EventSender. The report methods fill a JSONObject under decoded field
 * names and pass it to routeEvent. routeEvent either queues the event in pendingEvents, when
 * ConfigProvider.isLoggingEnabled() returns true, or hands it to eventSender.sendEventAsync.
 * flushEvents(false) replays the queue through routeEvent and then flushes EventDispatcher. The
 * static pendingParam is shared state: setPendingParam stores it, and reportWithPendingParam
 * attaches and clears it, so the order of those two calls decides which event carries it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects tracking events and routes them to the event sender.
 */
public class EventTracker3 {
    /**
     * Application context taken in the constructor, so the long-lived singleton does not hold on
     * to an Activity passed to getInstance.
     */
    private Context appContext;
    /**
     * Sender built once per tracker; routeEvent uses it for events that are not queued, and
     * trackUrl uses it for plain URL requests.
     */
    private EventSender eventSender;
    /**
     * Volatile so a value written by setPendingParam on one thread is seen by
     * reportWithPendingParam on another; null or empty means there is nothing to attach.
     */
    private static volatile String pendingParam;
    /**
     * Created lazily by getInstance; only the context from the first successful call is ever used.
     */
    private static EventTracker3 instance;
    /**
     * Stays null until the first queued event, so readers such as flushEvents must check for null
     * before iterating.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Inner holder for one queued event: its name and its data object, stored by reference, so
     * later changes to that object show up when the queue is replayed.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject eventData;

        public PendingEvent(String eventName, JSONObject eventData) {
            this.eventName = eventName;
            this.eventData = eventData;
        }
    }

    private EventTracker3(Context context) {
        // Only the application context is kept; the EventSender on the next line is built from it,
        // not from the caller's context.
        this.appContext = context.getApplicationContext();
        this.eventSender = new EventSender(appContext);
    }

    /**
     * Stores a value that the next reportWithPendingParam call adds to its event and then clears.
     *
     * @param param the parameter (maybe null)
     */
    public static void setPendingParam(String param) {
        // Measures this call's own duration and prints it with a decoded suffix only when it
        // exceeds the fixed threshold; the same check ends most methods in this class and does not
        // affect their results.
        long startTime = System.currentTimeMillis();
        // The last value written wins; passing null clears any value that has not been consumed
        // yet.
        pendingParam = param;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Adds a pending event to the pending events list.
    private void addPendingEvent(String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // The list is created on first use, so a tracker that never queues anything keeps the
        // field null.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        // Events are appended in arrival order, and flushEvents replays them in that same order.
        pendingEvents.add(new PendingEvent(event, data));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Checks if the specified timestamp falls on the same day of the year as now.
    private boolean isSameDay(long timestamp) {
        long startTime = System.currentTimeMillis();
        // The timestamp goes into a Calendar in the default time zone, and its DAY_OF_YEAR is
        // compared with that of a fresh Calendar for the current moment.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timestamp);
        Calendar cal2 = Calendar.getInstance();
        boolean sameDay = cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sameDay;
    }

    /**
     * Puts the two given values into a nested object of the JSON string.
     *
     * @param jsonStr the original JSON string
     * @param key the first value to put
     * @param value the second value to put
     * @return the modified JSON string, or the original one if it cannot be parsed
     */
    public static String appendToJson(String jsonStr, String key, String value) {
        long startTime = System.currentTimeMillis();
        String result;
        try {
            // Parsing the input can throw JSONException; the catch below then hands back the
            // untouched input string.
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optJSONObject returns null both when the field is missing and when it holds a
            // non-object value, so either case leads to a new nested object.
            JSONObject nested = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Example: for input {} the nested object is created and attached here, and the result
            // then has one nested object holding the two values.
            if (nested == null) {
                nested = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), nested);
            }
            // Both arguments are stored as values under fixed decoded field names inside the
            // nested object, not used as field names themselves.
            nested.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), key);
            nested.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322975L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // On any failure the caller gets exactly the string it passed in, so a caller cannot
            // tell from the result whether the append happened.
            return jsonStr;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Maps the given network name to its ADN enum value.
     *
     * @param network the network name
     * @return the corresponding ADN enum value
     */
    private UROIAdEnum.ADN parseAdNetwork(String network) {
        long startTime = System.currentTimeMillis();
        // Each branch compares a decoded constant with the argument via equals on the constant, so
        // a null network matches no branch and falls through to the last case.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(network)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.bytedance_pangle;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322975L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(network)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.gdt;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322975L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(network)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.baidu;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322975L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn;
        } else {
            // Any name not matched by the three comparisons above maps to the generic other value.
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.other;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322975L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn;
        }
    }

    /**
     * Returns the singleton instance of EventTracker3.
     *
     * @param context the context
     * @return the EventTracker3 instance
     */
    public static EventTracker3 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // The first null check skips the lock once the instance exists; the second one inside the
        // lock stops two threads that both saw null from each building a tracker.
        if (instance == null) {
            try {
                synchronized (EventTracker3.class) {
                    if (instance == null) {
                        instance = new EventTracker3(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322975L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The throwable is rethrown unchanged after the timing check, so construction
                // failures still reach the caller and instance stays null for the next attempt.
                throw e;
            }
        }
        // Read into a local once, so the value returned is the same one that the timing check
        // follows.
        EventTracker3 tracker = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    // Queues the event while the config provider asks for it, otherwise hands it to the sender.
    public void routeEvent(String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // When the config provider reports logging enabled, the event is held in memory instead of
        // being sent; flushEvents later routes it again.
        if (ComponentRegistry.get(ConfigProvider.class).isLoggingEnabled()) {
            addPendingEvent(event, data);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322975L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Otherwise the event goes straight to the sender, with a null data object passed on as it
        // is.
        eventSender.sendEventAsync(event, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports an event without data.
     */
    public void reportEmptyEvent() {
        long startTime = System.currentTimeMillis();
        // The decoded event name is sent with null data, so no JSONObject is created for this
        // event.
        routeEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a fixed pair of values through the config provider.
     */
    public void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        // Two decoded constant pairs are put here; a JSONException is only printed, so the object
        // is still passed on even if it is only partly filled.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This goes to ConfigProvider.trackEvent directly rather than through routeEvent, so the
        // pending queue never holds this event.
        ComponentRegistry.get(ConfigProvider.class)
                .trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the queued events and flushes the dispatcher, unless the flag is set.
     */
    public void flushEvents(boolean isEmpty) {
        long startTime = System.currentTimeMillis();
        // Passing true skips both the replay and the dispatcher flush; only the timing check runs.
        if (!isEmpty) {
            if(pendingEvents != null){
                // Each queued event goes back through routeEvent, so whether it is sent or queued
                // again depends on the config provider's answer at flush time.
                for(PendingEvent event : pendingEvents){
                    this.routeEvent(event.eventName, event.eventData);
                }
                // The list is cleared after the loop rather than set to null, so the same list
                // object is reused for later queued events.
                pendingEvents.clear();
            }
            // The dispatcher is flushed even when no event was ever queued and pendingEvents is
            // still null.
            EventDispatcher.getInstance(appContext).flush();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports tagged data with optional channel and code.
     *
     * @param code the code
     * @param placementId the placement ID
     * @param channel the channel
     */
    public void reportTagged(String code, String placementId, String channel) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and the empty string alike, so a missing placement ID
        // drops the whole report with nothing sent.
        if (TextUtils.isEmpty(placementId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322975L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), placementId);
            // Channel and code are optional: each field is written only when its value is
            // non-empty, so absent values leave no field at all.
            if (!TextUtils.isEmpty(channel)) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), channel);
            }
            if (!TextUtils.isEmpty(code)) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), code);
            }
            // Routed only when every put succeeded, because this call sits inside the try block.
            routeEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a single string value.
     *
     * @param value the value to report
     */
    public void reportSingleValue(String value) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            // A null value leaves this field out of the object, so the event is still routed but
            // carries no value.
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
            routeEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a pair of string values.
     *
     * @param key the first value
     * @param value the second value
     */
    public void reportKeyValue(String key, String value) {
        long startTime = System.currentTimeMillis();
        // Unlike most report methods here, the puts and the routing are split: a JSONException is
        // printed and the possibly partial object is still routed on the line after the catch.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), key);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        routeEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the given value to the data object and reports it.
     *
     * @param code the value to add
     * @param params the data object (maybe null)
     */
    public void reportWithParams(String code, JSONObject params) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject;
            // A null params argument gets a fresh object; otherwise the caller's own object is
            // used and changed in place.
            if(params == null){
                jsonObject = new JSONObject();
            }else{
                // The caller's object is both changed and handed to routeEvent by reference, so
                // later changes by the caller also alter a queued event's data.
                jsonObject =  params;
            }
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), code);
            routeEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a message and code with optional extra data.
     *
     * @param errorCode the error code
     * @param message the message
     * @param code the code
     * @param extra the extra data
     */
    public void reportWithCode(int errorCode, String message, String code, String extra) {
        long startTime = System.currentTimeMillis();
        try {
            // errorCode is stored as an int; message and code are put unconditionally, so a null
            // one leaves its field out.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), errorCode);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), message);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), code);
            // The extra field appears only for a non-empty string.
            if (!TextUtils.isEmpty(extra)) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), extra);
            }
            routeEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a string event.
     *
     * @param message the message
     */
    public void reportStringEvent(String message) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), message);
            routeEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to EventTracker#reportTypeThree.
     */
    public void reportAdEvent(String channel, String slotId, String sdkName, int sdkVersion, @Nullable Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        // This event bypasses routeEvent and this class's queue; it is forwarded to the
        // EventTracker instance obtained with the same application context.
        EventTracker.getInstance(appContext).reportTypeThree(channel, slotId, sdkName, sdkVersion, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does no work beyond the timing check below and changes no state.
     */
    public void doNothing() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uploads events through the dispatcher with a new collector.
     */
    public void uploadEvents() {
        long startTime = System.currentTimeMillis();
        // A new collector is created on every call and handed to the dispatcher, so no collector
        // is shared between uploads.
        EventDispatcher.getInstance(appContext).flushEvents(new StatCollectorFactory().createCollector());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to EventTracker#reportWithExtras.
     */
    public void reportAdDetailed(TextHolder channel, String slotId, String sdkName, int sdkVersion, @Nullable Map<String, Object> extra, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        // Forwarded with all six arguments unchanged to the EventTracker instance, without passing
        // through routeEvent.
        EventTracker.getInstance(appContext).reportWithExtras(channel, slotId, sdkName, sdkVersion, extra, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to EventTracker#reportWithCallbacks.
     */
    public void reportAdExposure(int sdkVersion, String channel, String slotId, String sdkName, String adType) {
        long startTime = System.currentTimeMillis();
        // Note the argument order: sdkVersion comes first here, matching the target method rather
        // than the other forwarders in this class.
        EventTracker.getInstance(appContext).reportWithCallbacks(sdkVersion, channel, slotId, sdkName, adType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the map as an event under the given name.
     *
     * @param code the event name
     * @param object the Map data to be reported (maybe is null)
     */
    public void reportWithObject(String code, Map<?, ?> object) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject;
            // Here code is the event name itself, not a field value; a null map gives null event
            // data rather than an empty object.
            if(object == null){
                jsonObject = null;
            }else{
                // The JSONObject is built from the map's entries at this point, so later changes
                // to the map do not reach the event; an error during conversion is caught below
                // and nothing is routed.
                jsonObject =  new JSONObject(object);
            }
            routeEvent(code, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to EventTracker#reportClickSimple.
     */
    public void reportAdSimple(TextHolder channel, String slotId, String sdkName, int sdkVersion, @Nullable Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        // Forwards the five arguments unchanged to EventTracker, bypassing this class's queue.
        EventTracker.getInstance(appContext).reportClickSimple(channel, slotId, sdkName, sdkVersion, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the code, adding and clearing the pending parameter if one is set.
     *
     * @param code the code
     */
    public void reportWithPendingParam(String code) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), code);
            // The pending value is attached only when non-empty; a null or empty one leaves this
            // event without the field.
            if(!TextUtils.isEmpty(pendingParam)){
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), pendingParam);
                // Cleared right after being attached, so the value rides on exactly one event; a
                // later call sees nothing until setPendingParam runs again.
                pendingParam = null;
            }
            routeEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
            // The same JSONObject instance is routed above and passed to the ad manager here, so
            // both receivers share one object.
            AdManagerHolder.getInstance().trackEvent(appContext,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a string and a long value.
     *
     * @param key the string value
     * @param value the long value
     */
    public void reportLongValue(String key, long value) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            // The long value is stored as a number, not as a string.
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), key);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
            routeEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports full details of an event, including the user's current city.
     *
     * @param subType the event subtype
     * @param sdkName the holder whose content is reported
     * @param slotId the slot ID
     * @param code the event code
     * @param version added only when greater than zero
     * @param extra the extra data (maybe null)
     */
    public void reportFullEvent(int subType, TextHolder sdkName, String slotId, String code, long version, Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), subType);
            // sdkName must not be null: getContent is called on it directly, and only
            // JSONException is caught here.
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sdkName.getContent());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), slotId);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), code);
            // The current city comes from the user service; with no user info, location is null
            // and the field is left out of the event.
            UserInfo userInfo = ComponentRegistry.get(UserService.class).getUserInfo();
            String location = userInfo != null ? userInfo.getCurrentCity() : null;
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), location);
            // Example: version 0 or a negative value adds nothing; version 3 adds the field with
            // value 3.
            if(version > 0L){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
            }
            // Extra entries are copied after the fixed fields, so an extra key equal to a fixed
            // field name replaces that field's value.
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            routeEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the given value to the data object and reports it.
     *
     * @param code the value to add
     * @param params the data object (maybe null)
     */
    public void reportExtraParams(String code, JSONObject params) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject;
            if(params == null){
                jsonObject = new JSONObject();
            }else{
                jsonObject =  params;
            }
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), code);
            routeEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the URL with two added query parameters if the timestamp is from today.
     *
     * @param url the URL to track
     * @param timestamp the timestamp of the event
     */
    public void trackUrl(String url, long timestamp) {
        long startTime = System.currentTimeMillis();
        // Two guards run first: an empty URL or a non-positive timestamp logs a warning and stops
        // with no request made.
        if (TextUtils.isEmpty(url) || timestamp <= 0L) {
            Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322975L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: a timestamp from yesterday fails this check, logs a warning and sends nothing;
        // one from earlier today passes.
        if (!isSameDay(timestamp)) {
            Logger2.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322975L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The URL is rebuilt with two extra query parameters, and any parameters it already has
        // are kept.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The time added here is the current time when the request is built, not the timestamp
        // argument checked above.
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{},
                new byte[]{}), String.valueOf(System.currentTimeMillis()));
        String finalUrl = builder.build().toString();
        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{},
                new byte[]{}) + finalUrl);
        // The finished URL, already logged above, goes to the sender as a plain request rather
        // than as a JSON event.
        this.eventSender.sendRequest(finalUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a code with an optional second value and passes the data to the ad manager.
     *
     * @param code the code
     * @param feedback the optional value
     */
    public void reportFeedback(String code, String feedback) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), code);
            // The feedback field is added only when non-empty; the code field is always written,
            // or left out when code is null.
            if (!TextUtils.isEmpty(feedback)) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), feedback);
            }
            routeEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
            // As in reportWithPendingParam, one object instance is both routed and given to the ad
            // manager under a decoded event name.
            AdManagerHolder.getInstance().trackEvent(appContext,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to EventTracker#reportClick.
     */
    public void reportAdEventWithExtras(TextHolder channel, String slotId, String sdkName, int sdkVersion, @Nullable Map<String, Object> extra, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        // Passes both the nullable extra map and params unchanged to EventTracker, outside this
        // class's queue.
        EventTracker.getInstance(appContext).reportClick(channel, slotId, sdkName, sdkVersion, extra, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to EventTracker#reportSimple.
     */
    public void reportAdLoad(TextHolder channel, String slotId, String sdkName, int sdkVersion, @Nullable Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        // Forwarded unchanged to EventTracker; the pending queue and logging switch in routeEvent
        // do not apply to this event.
        EventTracker.getInstance(appContext).reportSimple(channel, slotId, sdkName, sdkVersion, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322975L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
