/*
 * Counts completed events of one decoded bucket type over a sliding time window and lets send
 * report when a limit is reached. logEvent marks a module and event pair as pending, logWithCode
 * turns a pending pair into a timestamp, and send drops old timestamps and compares timestamps
 * plus pending pairs with the limit. Every method does nothing but its timing print until
 * configure sets both window and limit above zero. The set and list are plain collections with no
 * locking.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class RateLimitedTracker implements StatLogger {
    /**
     * Window in seconds, turned into milliseconds in evictExpired to compare with elapsedRealtime
     * values.
     */
    private int windowSeconds = 0;
    /**
     * Limit compared in send against timestamps plus pending keys.
     */
    private int maxEvents = 0;
    /**
     * Keys of pairs logged by logEvent and not yet completed; being a set, logging one pair twice
     * keeps a single entry.
     */
    private Set pendingKeys = new HashSet<>();
    /**
     * Completion times in elapsedRealtime milliseconds; offer appends the newest at the tail, so
     * the head is the oldest.
     */
    private LinkedList<Long> timestamps = new LinkedList();
    private boolean enabled = false;

    /**
     * logEvent and logWithCode build the same key so a completion finds the matching start.
     */
    private String buildKey(String module, String event) {
        long start = System.currentTimeMillis();
        String key = module + StringDecoder.decode(new byte[0], new byte[0]) + event;
        long end = System.currentTimeMillis() - start;
        if (end > 1715329322619L) {
            System.out.println(end + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return key;
    }

    // Drops timestamps that have fallen out of the time window.
    private void evictExpired() {
        long start = System.currentTimeMillis();
        Long ts = this.timestamps.peekFirst();
        while (ts != null) {
            // Stops at the first timestamp still inside the window, since all later ones are
            // newer. Example: window 60 s, now 100000, head 30000 gives 70000, not below 60000, so
            // it is dropped.
            if (SystemClock.elapsedRealtime() - ts.longValue() < this.windowSeconds * 1000) {
                break;
            }
            this.timestamps.poll();
            ts = this.timestamps.peekFirst();
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1715329322619L) {
            System.out.println(end + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void logEvent(String module, String event, String bucketType) {
        long start = System.currentTimeMillis();
        if (this.enabled) {
            // The constant is the receiver of equals, so a null bucketType just fails the match.
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(bucketType)) {
                this.pendingKeys.add(buildKey(module, event));
                long end = System.currentTimeMillis() - start;
                if (end > 1715329322619L) {
                    System.out.println(end + StringDecoder.decode(new byte[0], new byte[0]));
                }
            } else {
                long end = System.currentTimeMillis() - start;
                if (end > 1715329322619L) {
                    System.out.println(end + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        } else {
            long end2 = System.currentTimeMillis() - start;
            if (end2 > 1715329322619L) {
                System.out.println(end2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    @Override
    public void logWithCode(String module, String event, String bucketType, int code, String extra) {
        long start = System.currentTimeMillis();
        if (this.enabled) {
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(bucketType)) {
                // Only a pair still pending adds a timestamp; remove returns false for an unknown
                // or already completed pair, so one start yields at most one timestamp.
                if (this.pendingKeys.remove(buildKey(module, event))) {
                    this.timestamps.offer(Long.valueOf(SystemClock.elapsedRealtime()));
                }
                long end = System.currentTimeMillis() - start;
                if (end > 1715329322619L) {
                    System.out.println(end + StringDecoder.decode(new byte[0], new byte[0]));
                }
            } else {
                long end = System.currentTimeMillis() - start;
                if (end > 1715329322619L) {
                    System.out.println(end + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        } else {
            long end2 = System.currentTimeMillis() - start;
            if (end2 > 1715329322619L) {
                System.out.println(end2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    @Override
    public int send(String moduleId, String bucketType, String errorMsg, boolean forceRelease, boolean needSend) {
        long start = System.currentTimeMillis();
        if (this.enabled) {
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(bucketType)) {
                // forceRelease skips the limit check and falls through to return 0.
                if (!forceRelease) {
                    evictExpired();
                    // Pending pairs count toward the limit as well. Example: limit 5, three
                    // timestamps left in the window and two pending gives 5, which is not below 5,
                    // so send returns 6.
                    int currentCount = this.timestamps.size() + this.pendingKeys.size();
                    StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[0], new byte[0]));
                    sb.append(moduleId);
                    sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb.append(this.timestamps.size());
                    sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb.append(this.pendingKeys.size());
                    sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                    // Both outcomes report the module id and both counts through EventRouter; the
                    // over-limit one adds a decoded suffix first.
                    if (currentCount < this.maxEvents) {
                        EventRouter.getInstance().reportValue(StringDecoder.decode(new byte[0], new byte[0]), sb.toString());
                        long end = System.currentTimeMillis() - start;
                        if (end > 1715329322619L) {
                            System.out.println(end + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                        return 0;
                    }
                    // Limit reached within the window.
                    StringBuffer append = sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                    EventRouter.getInstance().reportValue(StringDecoder.decode(new byte[0], new byte[0]), append.toString());
                    long end2 = System.currentTimeMillis() - start;
                    if (end2 > 1715329322619L) {
                        System.out.println(end2 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return 6;
                }
                long end3 = System.currentTimeMillis() - start;
                if (end3 > 1715329322619L) {
                    System.out.println(end3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            } else {
                long end4 = System.currentTimeMillis() - start;
                if (end4 > 1715329322619L) {
                    System.out.println(end4 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        } else {
            long end5 = System.currentTimeMillis() - start;
            if (end5 > 1715329322619L) {
                System.out.println(end5 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        // A disabled tracker, another bucket type and a forced release all return 0 here.
        return 0;
    }

    public void configure(int window, int maxCount) {
        long start = System.currentTimeMillis();
        this.windowSeconds = window;
        this.maxEvents = maxCount;
        boolean active = false;
        // A zero or negative window or limit turns tracking off; the values are still stored and
        // reported, and existing pending keys and timestamps are kept.
        if (window > 0 && maxCount > 0) {
            active = true;
        }
        this.enabled = active;
        EventRouter router = EventRouter.getInstance();
        String decode = StringDecoder.decode(new byte[0], new byte[0]);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb.append(window);
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb.append(maxCount);
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        // The enabled flag is reported as one of two decoded words.
        sb.append(this.enabled ? StringDecoder.decode(new byte[]{-56, -118, -72, -48, -88, -100}, new byte[0]) : StringDecoder.decode(new byte[]{-56, -77, -117, -36, -81, -98}, new byte[0]));
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        router.reportValue(decode, sb.toString());
        long end = System.currentTimeMillis() - start;
        if (end > 1715329322619L) {
            System.out.println(end + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
