/*
 * Estimates transfer rate in offset units per millisecond. start records the starting time and
 * offset, and onTick samples an instantaneous rate at most once per minInterval. end replaces the
 * rate with the overall average since start, and reset clears the sampling state.
 */
package unnamed;

import android.os.SystemClock;

public class SpeedTracker implements Listeners.TimerListener, Listeners.SpeedListener {

    /** 期望最小刷新间隔, <= 0 永不刷新，速度为总体速度; >0 定时间隔刷新速度 */
    private int minInterval = 1000; // 速度刷新间隔

    private long startTime, elapsedTime;
    private long startOffset, lastOffset;
    private long lastSampleTime;
    private int speed;

    public SpeedTracker() {
    }

    @Override
    public void end(final long endOffset) {
        // Without an earlier start() no average can be formed, so the current speed is kept.
        if (startTime <= 0) {
            return;
        }
        long offset = endOffset - startOffset;
        // Clearing the sample time makes the next onTick only set a new baseline.
        lastSampleTime = 0;
        // e.g. 5000 units over 2000 ms gives 2 after integer division; with no elapsed time the
        // raw offset difference is used.
        long delta = SystemClock.uptimeMillis() - startTime;
        if (delta <= 0) {
            this.speed = (int) offset;
        } else {
            this.speed = (int) (offset / delta);
        }
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    @Override
    public void onSpeedChanged(int interval) {

        this.minInterval = interval;
    }

    @Override
    public void onTick(long absOffset) {

        if (minInterval <= 0) {
            return;
        }

        boolean shouldUpdateLastOffset = true;

        // The first tick after start or reset only records a baseline.
        if (lastSampleTime != 0) { // 定时刷新瞬时速度
            long delta = SystemClock.uptimeMillis() - lastSampleTime;
            // A sample is skipped while younger than minInterval unless speed is still 0 and time
            // has moved; e.g. minInterval 1000, speed 0, delta 200 and 3000 units give 15.
            if (delta < minInterval && (speed != 0 || delta <= 0)) {
                shouldUpdateLastOffset = false;
            } else {
                // Clamped at 0 so an offset that moves backwards cannot yield a negative speed.
                this.speed = Math.max(0, (int) ((absOffset - lastOffset) / delta));
            }
        }

        if (shouldUpdateLastOffset) {
            lastOffset = absOffset;
            lastSampleTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void reset() {
        speed = 0;
        lastSampleTime = 0;
    }

    @Override
    public void start(final long startOffset) {
        this.startTime = SystemClock.uptimeMillis();
        this.startOffset = startOffset;
    }
}
