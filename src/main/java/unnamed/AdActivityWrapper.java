/*
 * A single lazily built instance registers itself for activity lifecycle callbacks, so every
 * activity created afterwards is checked against the current rules. A caller adds a rule before
 * showing an ad and later calls removeMatched to learn whether the rule matched. isTouchStalled
 * reports whether a recent touch reached a wrapped window. markSeen is a separate set of tag and
 * value pairs that records which pairs have already been seen.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Watches the activities an ad SDK opens: a rule (added before an ad is shown) matches when an activity
 * whose class name holds one of its tags comes up; touches on those activities are recorded by wrapping
 * their window callback, so that a click with no touch before it can be told apart.
 */
public class AdActivityWrapper implements Application.ActivityLifecycleCallbacks {
    /** A click counts as touched when a touch came at most this long before it. */
    private static final long TOUCH_WINDOW_MILLIS = 2000;
    /**
     * Guarded by the synchronized getInstance; lifecycle registration is attempted only when the
     * instance is first built and only happens if SdkCore gives an application.
     */
    private static AdActivityWrapper instance;

    /**
     * Concurrent collections let rules be added or removed while match iterates over them.
     */
    private final Map<String, ArrayList<String>> rules = new ConcurrentHashMap<>();
    private final Set<String> matched = ConcurrentHashMap.newKeySet();
    private final Set<String> seen = ConcurrentHashMap.newKeySet();
    /**
     * Starts one window before zero, so before any touch the state reads as stalled: at uptime
     * 5000 the gap is 7000, which is over the 2000 limit.
     */
    private volatile long lastTouchTime = -TOUCH_WINDOW_MILLIS;

    public static synchronized AdActivityWrapper getInstance() {
        if (instance == null) {
            instance = new AdActivityWrapper();
            Application app = SdkCore.getApplication();
            if (app != null) {
                app.registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    /** Expects an activity whose class name holds one of the tags, for the ad of the key. */
    public void addRule(String key, ArrayList<String> tags) {
        if (key != null && tags != null) {
            // Clearing the old match first means a re-added key reports a match only for
            // activities created after this call.
            matched.remove(key);
            rules.put(key, tags);
        }
    }

    /** Drops the rule of the key; whether its activity came up. */
    public boolean removeMatched(String key) {
        if (key == null) {
            return false;
        }
        rules.remove(key);
        // Set.remove returns whether the key was present, so this call both clears the match and
        // reports whether it happened.
        return matched.remove(key);
    }

    /** Records the value under the tag; whether it was recorded before. */
    public boolean markSeen(String tag, String value) {
        // Tag and value are joined with a newline into one key. Set.add returns false for a
        // duplicate, so the first call for a pair returns false and every later call returns true.
        return !seen.add(tag + "\n" + value);
    }

    /** No touch came in the last moments on a watched activity. */
    public boolean isTouchStalled() {
        // Uses uptimeMillis because MotionEvent.getEventTime is on the same clock. A touch at
        // 10000 checked at 11500 gives a gap of 1500, which is not stalled; checked at 12500, the
        // gap of 2500 is stalled.
        return SystemClock.uptimeMillis() - lastTouchTime > TOUCH_WINDOW_MILLIS;
    }

    private boolean match(Activity activity) {
        String name = activity.getClass().getName();
        boolean any = false;
        // Every rule is checked, not just the first, so one activity can mark several keys; the
        // inner break stops at the first matching tag within a rule.
        for (Map.Entry<String, ArrayList<String>> rule : rules.entrySet()) {
            for (String tag : rule.getValue()) {
                if (tag != null && name.contains(tag)) {
                    matched.add(rule.getKey());
                    any = true;
                    break;
                }
            }
        }
        return any;
    }

    private void wrap(Activity activity) {
        Window window = activity.getWindow();
        Window.Callback original = window.getCallback();
        // A callback that is already a dynamic proxy is left alone, which keeps the same window
        // from being wrapped twice; a missing callback leaves nothing to wrap.
        if (original == null || Proxy.isProxyClass(original.getClass())) {
            return;
        }
        window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class}, (proxy, method, args) -> {
                    // Only single-argument dispatchTouchEvent calls carrying a MotionEvent update
                    // the time. Every call, touch or not, is still forwarded unchanged to the
                    // original callback.
                    if (args != null && args.length == 1 && args[0] instanceof MotionEvent
                            && "dispatchTouchEvent".equals(method.getName())) {
                        lastTouchTime = ((MotionEvent) args[0]).getEventTime();
                    }
                    try {
                        return method.invoke(original, args);
                    } catch (InvocationTargetException e) {
                        // Rethrows the callback's own exception instead of the reflective wrapper,
                        // so callers see the same error they would see without the proxy.
                        throw e.getCause();
                    }
                }));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only activities that match a rule at creation are wrapped; an activity created before
        // its rule is added is never watched.
        if (match(activity)) {
            wrap(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
