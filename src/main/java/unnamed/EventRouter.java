/*
 * Fans statistics calls out to a fixed list of StatLogger handlers, a RateLimitedTracker then a
 * FrequencyCapper, reached through a lazily created shared instance. Some calls go to every
 * handler, findFirstPositive stops at the first handler returning a positive value, and
 * updateLevels passes each handler its own settings by type. Every public method also measures its
 * elapsed milliseconds and prints them to standard output only when they exceed a fixed threshold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventRouter {
    private static volatile EventRouter instance;
    /**
     * Order is fixed by the constructor and matters for findFirstPositive, which asks the rate
     * limiter before the frequency capper.
     */
    private ArrayList<StatLogger> handlers = new ArrayList<>();

    /**
     * Public, so code can build extra routers with new handler lists beside the shared one.
     */
    public EventRouter() {
        handlers.add(new RateLimitedTracker());
        handlers.add(new FrequencyCapper());
    }

    public static EventRouter getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // Double-checked locking: the volatile field makes a fully built router visible to
            // other threads, and the second check inside the lock stops two threads that passed
            // the first check from building two.
            if (instance == null) {
                synchronized (EventRouter.class) {
                    if (instance == null) {
                        instance = new EventRouter();
                    }
                }
            }
            EventRouter eventRouter = instance;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715329322619L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return eventRouter;
        } catch (Throwable th) {
            long cost2 = System.currentTimeMillis() - startTime;
            if (cost2 > 1715329322619L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Timing is reported on failure too, then the original throwable is rethrown
            // unchanged.
            throw th;
        }
    }

    public int findFirstPositive(String category, String action, String label, boolean includeScreenWidth, boolean includeDeviceId) {
        long startTime = System.currentTimeMillis();
        for (StatLogger abstractEventLogger : handlers) {
            int result = abstractEventLogger.send(category, action, label, includeScreenWidth, includeDeviceId);
            // Zero or negative means the handler declined; the next one is tried, and if none
            // accepts the result is 0.
            if (result > 0) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715329322619L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1715329322619L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void broadcastEvent(String category, String action, String label, int code, String extra) {
        long startTime = System.currentTimeMillis();
        for (StatLogger abstractEventLogger : handlers) {
            abstractEventLogger.logWithCode(category, action, label, code, extra);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715329322619L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateLevels(int intervalHours, int intervalMinutes, int maxCount, List<String> whitelistActions) {
        long startTime = System.currentTimeMillis();
        for (StatLogger abstractEventLogger : handlers) {
            // Handlers of any other type are left unconfigured.
            if (abstractEventLogger instanceof RateLimitedTracker) {
                ((RateLimitedTracker) abstractEventLogger).configure(intervalHours, intervalMinutes);
            } else if (abstractEventLogger instanceof FrequencyCapper) {
                ((FrequencyCapper) abstractEventLogger).configure(maxCount, whitelistActions);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715329322619L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordEvent(String category, String action, String nameOrId) {
        long startTime = System.currentTimeMillis();
        for (StatLogger abstractEventLogger : handlers) {
            abstractEventLogger.logEvent(category, action, nameOrId);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715329322619L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Touches no handler; it only logs adGroup, after a decoded prefix, with granular through
     * Logger2.
     */
    public void reportValue(String adGroup, String granular) {
        long startTime = System.currentTimeMillis();
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + adGroup, granular);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715329322619L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
