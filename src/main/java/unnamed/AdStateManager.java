/*
 * Keys are weak, so an entry goes once its wrapper is collected; check records isStarted and
 * reports whether it equals the previous record.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the started/stopped state last applied to each ad (AdWrapper.start/stop ask it first):
 * a state the ad already has is answered as handled, a change as not handled, so the caller applies it.
 */
public class AdStateManager {

    private static final AdStateManager INSTANCE = new AdStateManager();

    private final Map<AdWrapper, Boolean> applied = new WeakHashMap<>();

    public static AdStateManager getInstance() {
        return INSTANCE;
    }

    public void check(AdWrapper wrapper, ResultCallback12<Boolean> callback) {
        boolean handled;
        synchronized (applied) {
            // The first check of a wrapper finds null and reports false; the same state next time
            // gives true, a flip gives false.
            Boolean last = applied.put(wrapper, wrapper.isStarted());
            handled = last != null && last == wrapper.isStarted();
        }
        callback.onResult(handled);
    }
}
