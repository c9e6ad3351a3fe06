/*
 * Reports a fixed sequence of analytics events for an app start-up flow to SensorsAnalyticsHelper
 * and records the furthest step reached in currentStep. Every event body starts from
 * createEventObject and is then enriched by the attach helpers, which read timestamps set by
 * markLaunchStart, markPreloadStart, markStageStart and reportSessionStop. Once-only events are
 * guarded by AtomicBoolean flags, and some methods share a flag, so only the first of them to run
 * is ever sent. A stop request that arrives before the start event is held in readyFlag and
 * replayed by reportSessionStart. The late page events are gated on currentStep, so their outcome
 * depends on which steps ran before them.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static, so every caller in the process shares one flow, one set of timestamps and
 * one set of once-only flags.
 */
public class AnalyticsTracker2 {
    public static final String tagPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tagSecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Step markers stored in currentStep; the fraction encodes a sub-step, for example 2.21 and
     * 2.22 are the on and off outcomes of one switch under step 2. Ordering by value matters
     * because reportLimitedEvent8 and reportLimitedEvent9 compare currentStep with these
     * constants.
     */
    public static final float STEP_1_0 = 1.0f;
    public static final float STEP_2_0 = 2.0f;
    public static final float STEP_2_1 = 2.1f;
    public static final float STEP_2_11 = 2.11f;
    public static final float STEP_2_12 = 2.12f;
    public static final float STEP_2_2 = 2.2f;
    public static final float STEP_2_21 = 2.21f;
    public static final float STEP_2_22 = 2.22f;
    public static final float STEP_2_3 = 2.3f;
    public static final float STEP_2_31 = 2.31f;
    public static final float STEP_2_32 = 2.32f;
    public static final float STEP_2_4 = 2.4f;
    public static final float STEP_2_41 = 2.41f;
    public static final float STEP_2_42 = 2.42f;
    public static final float STEP_2_5 = 2.5f;
    public static final float STEP_2_51 = 2.51f;
    public static final float STEP_2_52 = 2.52f;
    public static final float STEP_3_0 = 3.0f;
    public static final float STEP_4_1 = 4.1f;
    public static final float STEP_4_2 = 4.2f;
    public static final float STEP_4_3 = 4.3f;
    public static final float STEP_5_1 = 5.1f;
    public static final float STEP_5_2 = 5.2f;
    public static final float STEP_6_0 = 6.0f;
    public static final float STEP_7_0 = 7.0f;
    public static final float STEP_8_0 = 8.0f;
    public static final float STEP_9_0 = 9.0f;
    public static final float STEP_10_0 = 10.0f;
    // Last step reached by the flow; 0 until the first step has been reported.
    public static float currentStep;
    /**
     * Set once by markLaunchStart; attachElapsedTimes subtracts it from the current time.
     */
    public static long launchStartMillis = 0;
    /**
     * Set once by markStageStart, which runs inside reportSessionStart; reportSessionStop reports
     * the time since it only when it is positive.
     */
    public static long sessionStartMillis = 0;
    /**
     * Set once by markPreloadStart, called from reportFlagEvent3; attachElapsedTimes adds the
     * second duration only while it is positive.
     */
    public static long preloadStartMillis = 0;
    /**
     * Overwritten with the current time each time reportSessionStop sends its event;
     * attachSessionDuration measures from it.
     */
    public static long stageStartMillis = 0;
    /**
     * Only the first non-empty key passed to setUserKey is kept here; attachUserKey copies it into
     * events.
     */
    public static String pendingUserKey = "";
    /**
     * Records a stop requested before reportSessionStart ran, so that the start can replay it.
     */
    public static final AtomicBoolean readyFlag = new AtomicBoolean(false);
    /**
     * Set by the first reportSessionStart; until then reportSessionStop only sets readyFlag.
     */
    public static final AtomicBoolean initDone = new AtomicBoolean(false);
    /**
     * Lets reportSessionStop send its event at most once.
     */
    public static final AtomicBoolean stageFinished = new AtomicBoolean(false);
    /**
     * Shared by reportLimitedEvent8 and reportLimitedEvent9, so at most one of those two events is
     * sent, whichever passes its step check first.
     */
    public static final AtomicBoolean eventSent = new AtomicBoolean(false);
    /**
     * Shared by the three reportMergedEvent methods; only the first call among them is sent.
     */
    public static final AtomicBoolean mergeSent = new AtomicBoolean(false);
    /**
     * Shared by reportFlagEvent5 and reportFlagEvent5B, so the first of them decides whether
     * currentStep becomes 5.1 or 5.2.
     */
    public static final AtomicBoolean exposureSent = new AtomicBoolean(false);
    /**
     * Guards reportFlagEvent3, which also starts the preload timer.
     */
    public static final AtomicBoolean purchaseSent = new AtomicBoolean(false);
    public static final AtomicBoolean unusedFlag = new AtomicBoolean(false);
    /**
     * Null means not yet read; isEnabledFlag fills it once from AppPrefs.
     */
    public static Boolean enabledCache = null;

    /**
     * Unguarded, so every call sends another event; it moves currentStep to 1.0, which the page
     * events need before they can send.
     */
    public static void reportCode1() {
        JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
        currentStep = STEP_1_0;
    }

    /**
     * Only the first call records the time, so later calls cannot move the launch origin that
     * attachElapsedTimes uses.
     */
    public static void markLaunchStart() {
        if (launchStartMillis == 0) {
            launchStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + launchStartMillis;
        }
    }

    public static void reportCode2() {
        JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
        currentStep = STEP_2_0;
    }

    /**
     * This method and the four like it below send code 50 with only the status key filled in,
     * because putNonEmptyStrings drops the empty value; they differ only in the sub-step they
     * leave in currentStep (2.2, 2.5, 2.3, 2.4 and 2.1).
     */
    public static void reportCode50A() {
        JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyStrings(base, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
        currentStep = STEP_2_2;
    }

    public static void reportCode50B() {
        JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyStrings(base, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
        currentStep = STEP_2_5;
    }

    public static void reportCode50C() {
        JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyStrings(base, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
        currentStep = STEP_2_3;
    }

    public static void reportCode50D() {
        JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyStrings(base, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
        currentStep = STEP_2_4;
    }

    public static void reportCode2B() {
        JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putNonEmptyStrings(base, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
        currentStep = STEP_2_1;
    }

    /**
     * Routes through forwardSessionEvent to reportSessionStop, so before the start event it only
     * records the request in readyFlag.
     */
    public static void requestSessionStop() {
        forwardSessionEvent();
    }

    /**
     * Competes with reportFlagEvent5 for exposureSent; whichever runs first sends and sets its own
     * step, and the other call then does nothing.
     */
    public static void reportFlagEvent5B(boolean value) {
        if (exposureSent.compareAndSet(false, true)) {
            JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            attachElapsedTimes(base);
            try {
                base.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
            currentStep = STEP_5_2;
        }
    }

    /**
     * Sent at most once; besides setting step 3.0 it starts the preload timer that later adds a
     * second duration in attachElapsedTimes.
     */
    public static void reportFlagEvent3(boolean enabled) {
        if (purchaseSent.compareAndSet(false, true)) {
            JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            try {
                base.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
            currentStep = STEP_3_0;
            // Runs after the event is tracked, so this event itself never carries the preload
            // duration.
            markPreloadStart();
        }
    }

    public static void reportFlagEvent5(boolean flag) {
        if (exposureSent.compareAndSet(false, true)) {
            JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            attachElapsedTimes(base);
            try {
                base.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
            currentStep = STEP_5_1;
        }
    }

    /**
     * The compareAndSet lets only the first caller send the start event and start the session
     * timer; later calls do nothing.
     */
    public static void reportSessionStart() {
        if (initDone.compareAndSet(false, true)) {
            // Read before the event is built, so the event reports whether a stop was already
            // waiting, and the same value decides the replay below.
            boolean wasReady = readyFlag.get();
            JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
            attachNetworkType(base);
            try {
                base.put(StringDecoder.decode(new byte[]{}, new byte[]{}), wasReady);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
            currentStep = STEP_6_0;
            // Starts the timer that reportSessionStop reports; markStageStart keeps an earlier
            // value if one was already set.
            markStageStart();
            // A stop requested before the start is replayed now.
            if (wasReady) {
                forwardSessionEvent();
            }
        }
    }

    /**
     * Before the start event it only sets readyFlag and returns, so the stop is deferred, not
     * lost. After the start, the first call sends the stop event once, restarts the timer read by
     * attachSessionDuration, and sets step 7.0.
     */
    public static void reportSessionStop() {
        if (!initDone.get()) {
            readyFlag.set(true);
            return;
        }
        if (stageFinished.compareAndSet(false, true)) {
            // Recorded before the event is sent, so later page events measure their duration from
            // this stop.
            stageStartMillis = System.currentTimeMillis();
            JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
            attachNetworkType(base);
            try {
                // The duration is added only when a start time exists; without one the key is left
                // out instead of reporting a raw clock value.
                if (sessionStartMillis > 0) {
                    base.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - sessionStartMillis);
                }
                attachUserKey(base);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
            currentStep = STEP_7_0;
        }
    }

    /**
     * Sent only once the flow has reached step 1.0 and only while it is below 8.0; for example, at
     * step 7.0 this sends, but reportLimitedEvent9 does not, since 7.0 is not below 7.0. The event
     * includes the elapsed times, the page name, any user key and the time since the stop event.
     */
    public static void reportLimitedEvent8(@NonNull String pageName) {
        if (currentStep < STEP_1_0) return;
        if (currentStep < STEP_8_0 && eventSent.compareAndSet(false, true)) {
            JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            attachElapsedTimes(base);
            try {
                base.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            attachUserKey(base);
            attachSessionDuration(base);
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
        }
    }

    /**
     * Same as reportLimitedEvent8 but with code 9 and an upper bound of 7.0, so it can only send
     * before the stop event has moved currentStep to 7.0. It shares eventSent, so once either
     * method sends, the other never will.
     */
    public static void reportLimitedEvent9(@NonNull String pageName) {
        if (currentStep < STEP_1_0) return;
        if (currentStep < STEP_7_0 && eventSent.compareAndSet(false, true)) {
            JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            attachElapsedTimes(base);
            try {
                base.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            attachUserKey(base);
            attachSessionDuration(base);
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
        }
    }

    /**
     * The first of the three merged methods to run sends code 4 with the caller's fields and sets
     * its own sub-step (4.1, 4.3 or 4.2); the others then do nothing.
     */
    public static void reportMergedEventA(JSONObject data) {
        if (mergeSent.compareAndSet(false, true)) {
            JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            // Copied after createEventObject, so keys in data with the same names replace the base
            // fields; the elapsed times are added afterwards and so take precedence over data.
            copyAllKeys(base, data);
            attachElapsedTimes(base);
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
            currentStep = STEP_4_1;
        }
    }

    public static void reportMergedEventB(JSONObject data) {
        if (mergeSent.compareAndSet(false, true)) {
            JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllKeys(base, data);
            attachElapsedTimes(base);
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
            currentStep = STEP_4_3;
        }
    }

    public static void reportMergedEventC(JSONObject data) {
        if (mergeSent.compareAndSet(false, true)) {
            JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllKeys(base, data);
            attachElapsedTimes(base);
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
            currentStep = STEP_4_2;
        }
    }

    /**
     * This method and the four like it below are unguarded and send code 51 with a status key and
     * one of two values chosen by on. Each maps on and off to its own pair of sub-steps, here 2.21
     * and 2.22.
     */
    public static void reportSwitchEvent51A(boolean on) {
        JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String statusKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusValue = on ? StringDecoder.decode(new byte[]{-56, -90, -76, -45, -68, -68}, new byte[]{}) : StringDecoder.decode(new byte[]{-53, -67, -86, -46, -125, -82}, new byte[]{});
        putNonEmptyStrings(base, statusKey, statusValue);
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
        currentStep = on ? STEP_2_21 : STEP_2_22;
    }

    public static void reportSwitchEvent51B(boolean on) {
        JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String statusKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusValue = on ? StringDecoder.decode(new byte[]{-56, -90, -76, -45, -68, -68}, new byte[]{}) : StringDecoder.decode(new byte[]{-53, -67, -86, -46, -125, -82}, new byte[]{});
        putNonEmptyStrings(base, statusKey, statusValue);
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
        currentStep = on ? STEP_2_41 : STEP_2_42;
    }

    public static void reportSwitchEvent51C(boolean on) {
        JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String statusKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusValue = on ? StringDecoder.decode(new byte[]{-56, -90, -76, -45, -68, -68}, new byte[]{}) : StringDecoder.decode(new byte[]{-53, -67, -86, -46, -125, -82}, new byte[]{});
        putNonEmptyStrings(base, statusKey, statusValue);
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
        currentStep = on ? STEP_2_11 : STEP_2_12;
    }

    public static void reportSwitchEvent51D(boolean on) {
        JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String statusKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusValue = on ? StringDecoder.decode(new byte[]{-56, -90, -76, -45, -68, -68}, new byte[]{}) : StringDecoder.decode(new byte[]{-53, -67, -86, -46, -125, -82}, new byte[]{});
        putNonEmptyStrings(base, statusKey, statusValue);
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
        currentStep = on ? STEP_2_31 : STEP_2_32;
    }

    public static void reportSwitchEvent51E(boolean on) {
        JSONObject base = createEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String statusKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusValue = on ? StringDecoder.decode(new byte[]{-56, -90, -76, -45, -68, -68}, new byte[]{}) : StringDecoder.decode(new byte[]{-53, -67, -86, -46, -125, -82}, new byte[]{});
        putNonEmptyStrings(base, statusKey, statusValue);
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), base);
        currentStep = on ? STEP_2_51 : STEP_2_52;
    }

    /**
     * Same routing as requestSessionStop: a stop before the start event is deferred through
     * readyFlag.
     */
    public static void stopSessionFlow() {
        forwardSessionEvent();
    }

    /**
     * The single path that both public stop methods and the replay in reportSessionStart use to
     * reach reportSessionStop.
     */
    private static void forwardSessionEvent() {
        reportSessionStop();
    }

    /**
     * First writer wins: after setUserKey("a"), a call to setUserKey("b") leaves "a" in place, and
     * a null or empty key never replaces anything.
     */
    public static void setUserKey(String key) {
        if (TextUtils.isEmpty(pendingUserKey) && !TextUtils.isEmpty(key)) {
            pendingUserKey = key;
        }
    }

    /**
     * Builds the common body of every event: the given key, the integer code and the cached flag
     * from isEnabledFlag. A JSONException stops filling early, but the object is still returned,
     * so callers never get null.
     */
    @NonNull
    public static JSONObject createEventObject(@NonNull String key, int value) {
        JSONObject base = new JSONObject();
        try {
            base.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            base.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // Reads the cache, so only the first event of the process goes to AppPrefs.
            base.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabledFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return base;
    }

    /**
     * Lazily caches the AppPrefs answer on the first call; later changes in the preferences are
     * not seen until the cache is changed.
     */
    public static boolean isEnabledFlag() {
        if (enabledCache == null) {
            enabledCache = AppPrefs.getInstance().hasNonDefaultState();
        }
        return enabledCache;
    }

    /**
     * Sets the cache to FALSE, not null, so isEnabledFlag keeps returning false without reading
     * AppPrefs again.
     */
    public static void resetEnabledCache() {
        enabledCache = Boolean.FALSE;
    }

    /**
     * Writes one of three values under a single key: the first when the environment check on the
     * application passes, otherwise the second or third depending on whether AppPrefs allows ads.
     */
    public static void attachNetworkType(@NonNull JSONObject target) {
        if (target == null) return;
        String netType = DeviceEnvironmentChecker.isEnvironmentSafe(AppSystemUtils.getApplication()) ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                (AppPrefs.getInstance().canShowAds() ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            target.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always adds the time since launchStartMillis, and adds the time since preloadStartMillis
     * only once reportFlagEvent3 has started that timer. Any exception is printed and the
     * remaining fields are skipped.
     */
    public static void attachElapsedTimes(@NonNull JSONObject target) {
        if (target == null) return;
        try {
            long now = System.currentTimeMillis();
            // One now value serves both durations, so they are measured from the same instant;
            // with a launch at 1000 and a preload at 1500, a call at 4000 writes 3000 and 2500.
            target.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - launchStartMillis);
            if (preloadStartMillis > 0) {
                target.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - preloadStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the time since reportSessionStop sent its event; before that stop, stageStartMillis is
     * 0 and nothing is added.
     */
    public static void attachSessionDuration(@NonNull JSONObject target) {
        if (target == null) return;
        try {
            if (stageStartMillis > 0) {
                target.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - stageStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the user key only after setUserKey has stored a non-empty one.
     */
    public static void attachUserKey(@NonNull JSONObject target) {
        if (target == null) return;
        if (!TextUtils.isEmpty(pendingUserKey)) {
            try {
                target.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingUserKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite the parameter names, key and value are both written as values under two fixed field
     * names, not as a name and value pair. Each is skipped when null or empty, so either can be
     * sent without the other.
     */
    public static void putNonEmptyStrings(@NonNull JSONObject target, @NonNull String key, String value) {
        if (target == null) return;
        try {
            if (!TextUtils.isEmpty(key)) {
                target.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            }
            if (!TextUtils.isEmpty(value)) {
                target.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every top-level entry of source into target, replacing entries that have the same
     * name. Null inputs are ignored, and any exception ends the loop silently, so only the keys
     * copied before it remain.
     */
    public static void copyAllKeys(JSONObject target, JSONObject source) {
        if (target == null || source == null) return;
        try {
            Iterator<String> iterator = source.keys();
            while (iterator.hasNext()) {
                String k = iterator.next();
                // Values are put by reference, so nested objects or arrays are shared between
                // source and target rather than duplicated.
                target.put(k, source.get(k));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Like markLaunchStart, only the first call records the time, here the origin reported as the
     * session duration by reportSessionStop.
     */
    public static void markStageStart() {
        if (sessionStartMillis == 0) {
            sessionStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionStartMillis;
        }
    }

    /**
     * First call wins; reportFlagEvent3 is the caller, and since it runs once, the preload origin
     * is fixed there.
     */
    public static void markPreloadStart() {
        if (preloadStartMillis == 0) {
            preloadStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadStartMillis;
        }
    }
}
