/*
 * Collects device and app details, holds a shared JSON config store, and routes tracking events
 * either to a named request or to a GET/POST JSON call through JsonRequestManager. Public entry
 * points funnel into dispatchEventNoCallback and then dispatchEvent, which checks
 * PrivacyPolicyManager first: while isAgreed() returns true events only go into pendingEvents,
 * otherwise they are sent at once. init(false) refreshes channelId and deviceInfo and then replays
 * and clears the queue. The config store is shared by the sending path and the
 * clear/remove/merge/get methods, each of which locks on it. A single instance is created lazily
 * through InstanceHolder.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton, reached only through getInstance because the constructor is private.
 */
public class EventTracker4
{
    /**
     * Created lazily by enqueue and used as its own lock; stays null until the first event is
     * queued, so init checks for null before replaying.
     */
    private List<QueuedEvent> pendingEvents;
    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Filled from DeviceInfo2.getAndroidId before collectDeviceInfo runs, so that method can add
     * it to the map when it is not empty.
     */
    private String channelId = null;
    /**
     * Unmodifiable map built by collectDeviceInfo; it seeds every request object built in the
     * first branch of dispatchEvent.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Built on first use by isSameDate and reused afterwards.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Persisted JSON config; every read-modify-write on it is done inside synchronized (store) so
     * concurrent callers do not lose each other's updates.
     */
    private final JsonStorage store;
    private final PrefsStore2 tracker;

    /**
     * Central routing step. While the privacy check returns true the event is only queued and
     * nothing is sent. Otherwise the type string selects one of three paths: a full request built
     * from device info, stored config, the caller's data and network/date flags, sent by name; a
     * GET of a copy of the data; or a POST of that copy. A type matching none of these sends
     * nothing.
     */
    private void dispatchEvent(String type, String name, JSONObject data, RequestCallbacks.SuccessListener<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        if (PrivacyPolicyManager.getInstance().isAgreed())
        {
            enqueue(type, name, data);
            start = System.currentTimeMillis() - start;
            if (start > 1715329322842L) {
                System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try
        {
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(type))
            {
                // Copies deviceInfo into a new JSONObject so the added keys never touch the shared
                // unmodifiable map.
                JSONObject jObject = new JSONObject(EventTracker4.this.deviceInfo);
                // Holds the store lock only while copying the stored config, so a concurrent
                // mergeData or removeKey cannot change it mid-copy.
                synchronized (store)
                {
                    try
                    {
                        ReportUtils.copyJson(store.loadConfig(), jObject);
                    }
                    catch (Throwable t)
                    {
                        start = System.currentTimeMillis() - start;
                        if (start > 1715329322843L) {
                            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw t;
                    }
                }
                // Caller data is copied after the stored config, so it is applied on top of the
                // object that already holds device info and config values.
                ReportUtils.copyJson(data, jObject);
                String networkTypeName = NetworkTypeHelper.getNetworkTypeName(SdkCore.getApplication());
                // Stores a boolean saying whether the current network type name equals one fixed
                // name, next to the raw name stored below.
                jObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), networkTypeName.equals(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})));
                jObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), networkTypeName);
                // Adds the result of isSameDate for the current time, which is true when the
                // tracker has no stored date yet.
                jObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                        isSameDate(System.currentTimeMillis()));
                // Copies one deviceInfo value back in only when the built object already has that
                // key and deviceInfo holds it, so a value that came from config or caller data
                // under that key is replaced by the device value.
                if ((jObject.has(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})))
                        && (EventTracker4.this.deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                {
                    jObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventTracker4.this.deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                JsonRequestManager.getInstance().sendRequest(name, jObject);
            }
            else
            {
                // The GET/POST paths send a fresh copy of the caller's data without device info or
                // stored config.
                JSONObject jData = new JSONObject();
                ReportUtils.copyJson(data, jData);
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(type)) {
                    JsonRequestManager.getInstance().getJson(jData, callback, errorListener);
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(type)) {
                    JsonRequestManager.getInstance().postJson(jData, callback, errorListener);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        start = System.currentTimeMillis() - start;
        if (start > 1715329322843L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shortcut for the fire-and-forget entry points: both listeners are null.
     */
    private void dispatchEventNoCallback(String type, String name, JSONObject data)
    {
        long start = System.currentTimeMillis();
        dispatchEvent(type, name, data, null, null);
        start = System.currentTimeMillis() - start;
        if (start > 1715329322842L) {
            System.out.println(start + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Wraps the three arguments in a QueuedEvent and appends it under the list's lock; the payload
     * object is stored as given, so later changes by the caller show up when the queue is
     * replayed.
     */
    private void enqueue(String type, String name, JSONObject payload)
    {
        long start = System.currentTimeMillis();
        // The null check and list creation run before the lock is taken, because the lock object
        // is the list itself.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents)
        {
            try {
                pendingEvents.add(new QueuedEvent(type, name, payload));
            } finally {
                start = System.currentTimeMillis() - start;
                if (start > 1715329322843L) {
                    System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Compares the date string kept by the tracker with the current time formatted through
     * dateFormat in the default locale. An empty or missing stored string yields true without
     * building the formatter.
     */
    private boolean isSameDate(long timeInMillis)
    {
        long start = System.currentTimeMillis();
        String stringRecord = tracker.getString();
        if (TextUtils.isEmpty(stringRecord))
        {
            start = System.currentTimeMillis() - start;
            if (start > 1715329322843L) {
                System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        boolean bool = stringRecord.equals(dateFormat.format(Long.valueOf(timeInMillis)));
        start = System.currentTimeMillis() - start;
        if (start > 1715329322843L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Builds the immutable device map: a fixed entry, app and SDK versions from ConfigProvider, OS
     * release, manufacturer, trimmed model, package versionName, screen size by rotation, and the
     * channel id when present. Failures in the config or package steps leave those keys out; the
     * package failure is logged.
     */
    private Map<String, Object> collectDeviceInfo()
    {
        long start = System.currentTimeMillis();
        Map<String, Object> pWapInfo = new HashMap<String, Object>();
        pWapInfo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        try
        {
            ConfigProvider config = ComponentRegistry.get(ConfigProvider.class);
            pWapInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    config.getAppVersion());
            pWapInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    config.getSDKVersionCode());
            pWapInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    config.getSDKVersionCode());
        }
        catch (Exception e) {}
        String osRelease = Build.VERSION.RELEASE;
        pWapInfo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                osRelease == null ? StringDecoder.decode(new byte[]{},
                        new byte[]{}) : osRelease);
        pWapInfo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), ReportUtils.getManufacturer());
        String model = Build.MODEL;
        // An empty or null model also falls back to a fixed string; otherwise surrounding
        // whitespace is trimmed.
        if (TextUtils.isEmpty(model)) {
            pWapInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            pWapInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        try
        {
            PackageInfo pInfo = SdkCore.getApplication().getPackageManager().getPackageInfo(SdkCore.getApplication().getPackageName(), 0);
            pWapInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    pInfo.versionName);
        }
        catch (Exception e)
        {
            Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger2.errorThrowable(logTag, e);
        }
        // Starts from the resource display metrics; the first variable takes widthPixels and the
        // second heightPixels, and they are kept if the WindowManager lookup fails.
        DisplayMetrics dm = SdkCore.getApplication().getResources().getDisplayMetrics();
        int screenHeight = dm.widthPixels;
        int screenWidth = dm.heightPixels;
        try
        {
            Display display = ((WindowManager) SdkCore.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int angle = display.getRotation();
            // On API 17 and above getRealSize replaces both values with the full physical size, x
            // into the first variable and y into the second.
            if (Build.VERSION.SDK_INT >= 17)
            {
                Point pt = new Point();
                display.getRealSize(pt);
                screenHeight = pt.x;
                screenWidth = pt.y;
            }
            // The rotation decides which of the two sizes goes under each key: ReportUtils picks
            // one for rotation modes 0 and 2 and the other for the remaining modes.
            pWapInfo.put(StringDecoder.decode(new byte[]{9, 69, 91, 71, 93, 86, 95, 104, 64, 81, 73, 66, 80},
                    new byte[]{}),
                    ReportUtils.valueUnlessModeZeroOrTwo(angle, screenHeight, screenWidth));
            pWapInfo.put(StringDecoder.decode(new byte[]{9, 69, 91, 71, 93, 86, 95, 104, 95, 93, 68, 81, 80, 65},
                    new byte[]{}),
                    ReportUtils.valueIfModeZeroOrTwo(angle, screenHeight, screenWidth));
        }
        catch (Exception e1)
        {
            pWapInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenHeight);
            pWapInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenWidth);
        }
        if (!TextUtils.isEmpty(channelId)) {
            pWapInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
        }
        // Wrapped as unmodifiable because the map is shared by every later dispatch.
        Map<String, Object> resultMap = Collections.unmodifiableMap(pWapInfo);
        start = System.currentTimeMillis() - start;
        if (start > 1715329322842L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultMap;
    }

    /**
     * Delegates to InstanceHolder, so the instance is created on the first call and the JVM's
     * class initialization makes that creation happen once.
     */
    public static EventTracker4 getInstance()
    {
        long start = System.currentTimeMillis();
        EventTracker4 eventTracker4 = EventTracker4.InstanceHolder.getInstance();
        start = System.currentTimeMillis() - start;
        if (start > 1715329322842L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventTracker4;
    }

    /**
     * Sends a named event with the caller's data through the same path as every other public event
     * call.
     */
    public void trackEvent(String eventName, JSONObject data)
    {
        long start = System.currentTimeMillis();
        dispatchEventNoCallback(StringDecoder.decode(new byte[]{},
                new byte[]{}), eventName, data);
        start = System.currentTimeMillis() - start;
        if (start > 1715329322842L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a false argument has any effect: the channel id and device map are rebuilt first, so
     * replayed events carry current values, then each queued event is dispatched in order and the
     * queue is emptied under its lock. A true argument leaves the queue untouched.
     */
    public void init(boolean isAgreedPrivacy)
    {
        long start = System.currentTimeMillis();
        if (!isAgreedPrivacy)
        {
            channelId = DeviceInfo2.getAndroidId(SdkCore.getApplication());
            deviceInfo = collectDeviceInfo();
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    try {
                        for (QueuedEvent event : pendingEvents)
                        {
                            dispatchEventNoCallback(event.type, event.name, event.payload);
                        }
                        pendingEvents.clear();
                    } catch (Throwable t) {
                        start = System.currentTimeMillis() - start;
                        if (start > 1715329322843L) {
                            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw t;
                    }
                }
            }
        }
        start = System.currentTimeMillis() - start;
        if (start > 1715329322843L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the stored config with an empty object, so later requests get no config keys until
     * mergeData adds some.
     */
    public void clear()
    {
        long start = System.currentTimeMillis();
        synchronized (store)
        {
            try {
                store.saveConfig(new JSONObject());
            } finally {
                start = System.currentTimeMillis() - start;
                if (start > 1715329322842L) {
                    System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Load, remove and save run under one lock so a concurrent merge cannot be overwritten with
     * stale data.
     */
    public void removeKey(String key)
    {
        long start = System.currentTimeMillis();
        synchronized (store) {
            try {
                JSONObject jObject = store.loadConfig();
                jObject.remove(key);
                store.saveConfig(jObject);
            } finally {
                start = System.currentTimeMillis() - start;
                if (start > 1715329322842L) {
                    System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Returns the object produced by loadConfig while holding the store lock; changes the caller
     * makes to it are not saved unless passed back through mergeData.
     */
    public JSONObject getData()
    {
        long start = System.currentTimeMillis();
        synchronized (store) {
            try {
                return store.loadConfig();
            } finally {
                start = System.currentTimeMillis() - start;
                if (start > 1715329322842L) {
                    System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * A null argument returns at once without touching the store. Otherwise the new data is merged
     * into the stored config with case-insensitive key handling and saved under the store lock.
     */
    public void mergeData(JSONObject data)
    {
        long start = System.currentTimeMillis();
        if (data == null)
        {
            start = System.currentTimeMillis() - start;
            if (start > 1715329322842L) {
                System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (store)
        {
            try {
                JSONObject jObject = store.loadConfig();
                ReportUtils.mergeJsonIgnoreCase(data, jObject);
                store.saveConfig(jObject);
            } finally {
                start = System.currentTimeMillis() - start;
                if (start > 1715329322842L) {
                    System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Routes through the listener-taking path with a null event name; the type string chooses the
     * request kind in dispatchEvent.
     */
    public void sendData(JSONObject jsonData, RequestCallbacks.SuccessListener<JSONObject> jsonListener, RequestCallbacks.ErrorListener errorListener)
    {
        long start = System.currentTimeMillis();
        dispatchEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), null, jsonData, jsonListener, errorListener);
        start = System.currentTimeMillis() - start;
        if (start > 1715329322843L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fire-and-forget send of the payload with a null event name.
     */
    public void sendPayload(JSONObject payload)
    {
        long start = System.currentTimeMillis();
        dispatchEventNoCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), null, payload);
        start = System.currentTimeMillis() - start;
        if (start > 1715329322843L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as trackEvent with an empty data object, so only device info, stored config and the
     * network/date flags are sent.
     */
    public void trackEventName(String eventName)
    {
        long start = System.currentTimeMillis();
        dispatchEventNoCallback(StringDecoder.decode(new byte[]{},
                new byte[]{}), eventName, new JSONObject());
        start = System.currentTimeMillis() - start;
        if (start > 1715329322842L) {
            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Device info is collected here only when the privacy check returns false; otherwise
     * deviceInfo and channelId stay null until init(false) fills them. The store and tracker are
     * always created.
     */
    private EventTracker4()
    {
        if (!PrivacyPolicyManager.getInstance().isAgreed())
        {
            channelId = DeviceInfo2.getAndroidId(SdkCore.getApplication());
            deviceInfo = collectDeviceInfo();
        }
        store = new JsonStorage();
        tracker = new PrefsStore2();
    }

    /**
     * Lazy-holder singleton: INSTANCE is built when this class is first initialized, which happens
     * on the first getInstance call.
     */
    public static class InstanceHolder
    {
        private static final EventTracker4 INSTANCE = new EventTracker4();

        private InstanceHolder() {}

        public static EventTracker4 getInstance() {
            long start = System.currentTimeMillis();
            EventTracker4 eventTracker4 = INSTANCE;
            start = System.currentTimeMillis() - start;
            if (start > 1715329322842L) {
                System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return eventTracker4;
        }
    }

    /**
     * Three string constants decoded once when the interface is initialized.
     */
    public static interface EventKeys
    {
        String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Inner, non-static class, so every instance holds a reference to the enclosing tracker; it
     * keeps the arguments of one deferred dispatch until init replays them.
     */
    public class QueuedEvent
    {
        public String type;
        public String name;
        public JSONObject payload;

        public QueuedEvent(String type, String name, JSONObject payload)
        {
            this.type = type;
            this.name = name;
            this.payload = payload;
        }
    }
}
