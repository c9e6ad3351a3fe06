/*
 * Reports an event when an activity starts after enough time has passed since the last pause.
 * onActivityPaused stores the current time in sessionTimer, and onActivityStarted later measures
 * the gap from that time. When the gap exceeds the timer's timeout, onActivityStarted saves a
 * formatted time in store if none is there yet, switches sessionFlag off and sends one event
 * through EventTracker4. The eventSent field lasts across calls, so each event tells whether an
 * earlier one was sent from this instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {

    /**
     * Tag passed to Logger2.debugSplit when the expiry result is logged.
     */
    private static final String sessionStartEvent = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * False until the first event is tracked; it is read into the payload before being set, so the
     * first event carries false and every later one carries true.
     */
    private boolean eventSent = false;
    /**
     * Holds one string that initStoredTime writes only while it is empty, so the first write is
     * kept.
     */
    private PrefsStore2 store = new PrefsStore2();
    /**
     * Switched off on each reported start; this class never switches it on.
     */
    private SettingsFlagStore sessionFlag = new SettingsFlagStore();
    /**
     * Holds the time of the latest pause, which only onActivityPaused sets here, and the timeout
     * that decides whether a later start counts.
     */
    private ExpiringValue sessionTimer = new ExpiringValue();

    /**
     * Decides whether the gap since the last pause is long enough for a start to be reported, and
     * logs the answer.
     */
    private boolean checkSessionExpired() {
        long startTime = System.currentTimeMillis();
        // The clock is floored at a fixed constant and the absolute gap is compared strictly: with
        // the pause at T−300000 ms and a 200000 ms timeout, 300000 > 200000 gives true, while a
        // gap exactly equal to the timeout gives false.
        boolean expired = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - sessionTimer.getValue()) > sessionTimer.getTimeoutMs();
        Logger2.debugSplit(sessionStartEvent, StringDecoder.decode(new byte[]{}, new byte[]{}) + expired);
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322840L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    private void initStoredTime() {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty, so later calls leave an existing
        // value alone.
        if (TextUtils.isEmpty(store.getString())) {
            store.putString(DateFormatUtils.formatMillis(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322840L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322840L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322840L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each pause overwrites the stored time, so expiry is always measured from the most recent
     * pause.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        sessionTimer.setValue(System.currentTimeMillis());
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322840L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322840L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322840L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            if (checkSessionExpired()) {
                initStoredTime();
                // The check skips the write when the flag is already off.
                if (sessionFlag.isEnabled()) {
                    sessionFlag.setEnabled(false);
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventSent);
                try {
                    // This put has its own catch, so if it fails the event still goes out without
                    // the class name.
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception ignored) {
                }
                EventTracker4.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                // Reached only after trackEvent returns; if the first put throws JSONException,
                // the outer catch skips both trackEvent and this assignment.
                eventSent = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322840L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322840L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
