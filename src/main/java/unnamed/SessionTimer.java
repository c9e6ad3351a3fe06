/*
 * Tracks a session start on the elapsedRealtime clock and reports expiry after timeoutMillis, 30
 * minutes by default.
 */
package unnamed;

import android.os.SystemClock;

public class SessionTimer {
    private long startTime;
    public long timeoutMillis = 1800000;
    public boolean needsRefresh;

    public boolean isExpired() {
        // A start of 0, before start or after reset, never counts as expired.
        if (this.startTime > 0 && SystemClock.elapsedRealtime() - this.startTime > this.timeoutMillis) {
            return true;
        }
        return false;
    }

    public long getStartTime() {
        return this.startTime;
    }

    /**
     * Resets only when needsRefresh is set, clearing that flag so later calls do nothing until it
     * is set again.
     */
    public void refreshIfExpired() {
        if (this.needsRefresh && isExpired()) {
            this.needsRefresh = false;
            reset();
        }
    }

    public void reset() {
        this.startTime = 0;
    }

    public void start() {
        this.startTime = SystemClock.elapsedRealtime();
    }
}
