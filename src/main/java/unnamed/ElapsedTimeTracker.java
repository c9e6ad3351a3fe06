/*
 * Keeps one millisecond reading per named moment, taken from SystemClock.elapsedRealtime, which
 * counts from boot and does not move when the wall clock is changed. Each mark method overwrites
 * one field with the current reading. The duration getters subtract one field from another and
 * clamp negative results to 0, so a pair marked in the opposite order, or whose first field is
 * unmarked, reads as 0. A field left at its default 0 counts as not marked, and getEndOrLastTime
 * and getLaunchToEnd use that to fall back from endTime to lastTime.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Records timestamps taken from {@link SystemClock#elapsedRealtime} and computes
 * the elapsed time between them.
 */
public class ElapsedTimeTracker {
    /**
     * Each timestamp field holds an elapsedRealtime reading in milliseconds, or 0 until its mark
     * method runs. Marking again replaces the earlier reading, so every getter sees only the
     * latest one.
     */
    private long createTime;
    private long startTime;
    private long resumeTime;
    private long pauseTime;
    private long stopTime;
    private long foregroundTime;
    private long focusTime;
    private long backgroundTime;
    private long sleepTime;
    private long wakeTime;
    private long readyTime;
    private long resultTime;
    /**
     * Unlike the other fields, this is set only through setExplicitTime with a caller-chosen
     * value, so it need not be an elapsedRealtime reading, and no duration getter uses it.
     */
    private long explicitTime;
    private long callbackTime;
    private long bindTime;
    private long lastTime;
    private long launchTime;
    private long endTime;
    private long destroyTime;

    /**
     * Start point for getPauseToStart, which is positive only if the pause is marked after this.
     */
    public void markStartTime() {
        long debugStart = System.currentTimeMillis();
        startTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * End point for getFocusToBackground, which counts from background to focus, so focus must be
     * marked later for a nonzero result.
     */
    public void markFocusTime() {
        long debugStart = System.currentTimeMillis();
        focusTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Baseline for getDestroyToCreate, which measures from here to markDestroyTime.
     */
    public void markCreateTime() {
        long debugStart = System.currentTimeMillis();
        createTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Start point for getForegroundToResult; a later markForegroundTime gives a positive span.
     */
    public void markResultTime() {
        long debugStart = System.currentTimeMillis();
        resultTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Stores the caller's value as given, with no clock read or clamping, so getExplicitTime
     * returns even a negative value unchanged.
     */
    public void setExplicitTime(long explicitTime) {
        long debugStart = System.currentTimeMillis();
        this.explicitTime = explicitTime;
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Returns 0 until setExplicitTime has been called.
     */
    public long getExplicitTime() {
        long debugStart = System.currentTimeMillis();
long returnValue = explicitTime;
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * Returns destroyTime minus createTime, floored at 0. For example, create at 1000 and destroy
     * at 4000 gives 3000; if destroy is not yet marked, 0 - 1000 = -1000 and the result is 0.
     */
    public long getDestroyToCreate() {
        long debugStart = System.currentTimeMillis();
long returnValue = Math.max(0, destroyTime - createTime);
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * End point for getBindToResume, which is positive only when the bind follows the resume.
     */
    public void markBindTime() {
        long debugStart = System.currentTimeMillis();
        bindTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Start point for getSleepToWake, which subtracts this from sleepTime.
     */
    public void markWakeTime() {
        long debugStart = System.currentTimeMillis();
        wakeTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Computes sleepTime minus wakeTime: wake at 3000 and sleep at 5000 gives 2000, while the
     * reverse order gives -2000, which is clamped to 0. If wakeTime is still 0, the result is the
     * raw sleepTime reading.
     */
    public long getSleepToWake() {
        long debugStart = System.currentTimeMillis();
long returnValue = Math.max(0, sleepTime - wakeTime);
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * Computes foregroundTime minus resultTime: result at 1200 and foreground at 1500 gives 300;
     * foreground marked first gives 0.
     */
    public long getForegroundToResult() {
        long debugStart = System.currentTimeMillis();
long returnValue = Math.max(0, foregroundTime - resultTime);
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * End point for getPauseToStart.
     */
    public void markPauseTime() {
        long debugStart = System.currentTimeMillis();
        pauseTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * End point for getCallbackToStop, measured from the latest markStopTime.
     */
    public void markCallbackTime() {
        long debugStart = System.currentTimeMillis();
        callbackTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Computes bindTime minus resumeTime: resume at 800 and bind at 950 gives 150.
     */
    public long getBindToResume() {
        long debugStart = System.currentTimeMillis();
long returnValue = Math.max(0, bindTime - resumeTime);
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    public void markForegroundTime() {
        long debugStart = System.currentTimeMillis();
        foregroundTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    public void markStopTime() {
        long debugStart = System.currentTimeMillis();
        stopTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    public void markResumeTime() {
        long debugStart = System.currentTimeMillis();
        resumeTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Computes callbackTime minus stopTime: stop at 3000 and callback at 3400 gives 400; callback
     * unmarked gives 0.
     */
    public long getCallbackToStop() {
        long debugStart = System.currentTimeMillis();
long returnValue = Math.max(0, callbackTime - stopTime);
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * Start point for getFocusToBackground.
     */
    public void markBackgroundTime() {
        long debugStart = System.currentTimeMillis();
        backgroundTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Start point for getLaunchToEnd. Marking a new launch after an earlier end makes endTime -
     * launchTime negative, which sends getLaunchToEnd to lastTime.
     */
    public void markLaunchTime() {
        long debugStart = System.currentTimeMillis();
        launchTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Preferred end for getLaunchToEnd and getEndOrLastTime; once this is nonzero,
     * getEndOrLastTime ignores lastTime.
     */
    public void markEndTime() {
        long debugStart = System.currentTimeMillis();
        endTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    public void markDestroyTime() {
        long debugStart = System.currentTimeMillis();
        destroyTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Uses 0 as the not-marked sentinel and returns a raw elapsedRealtime reading, not a duration.
     * That reading is endTime if marked, otherwise lastTime, which is itself 0 if markLastTime
     * never ran.
     */
    public long getEndOrLastTime() {
        long debugStart = System.currentTimeMillis();
        if (endTime != 0) {
          long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return endTime;
        }
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return lastTime;
    }

    /**
     * End point for getSleepToWake.
     */
    public void markSleepTime() {
        long debugStart = System.currentTimeMillis();
        sleepTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Fallback end, used only when endTime is 0 (getEndOrLastTime) or does not lie after
     * launchTime (getLaunchToEnd).
     */
    public void markLastTime() {
        long debugStart = System.currentTimeMillis();
        lastTime = SystemClock.elapsedRealtime();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Raw launch reading, 0 if markLaunchTime has not run.
     */
    public long getLaunchTime() {
        long debugStart = System.currentTimeMillis();
long returnValue = launchTime;
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    public long getLaunchToEnd() {
        long debugStart = System.currentTimeMillis();
        long endMinusLaunch = endTime - launchTime;
        // A non-positive span covers both an unset endTime and an end marked before the current
        // launch; in either case lastTime is tried instead.
        if (endMinusLaunch <= 0) {
            endMinusLaunch = lastTime - launchTime;
        }
// Clamps because lastTime may also be unset or earlier than the launch. For example, launch 2000,
// end 0 and last 4500 gives 2500, while launch 2000 with end and last both 0 gives -2000, which is
// returned as 0.
long returnValue = Math.max(0, endMinusLaunch);
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * Computes pauseTime minus startTime: start at 100 and pause at 600 gives 500.
     */
    public long getPauseToStart() {
        long debugStart = System.currentTimeMillis();
long returnValue = Math.max(0, pauseTime - startTime);
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * Computes focusTime minus backgroundTime: background at 2000 and focus at 2600 gives 600;
     * focus marked before background gives 0.
     */
    public long getFocusToBackground() {
        long debugStart = System.currentTimeMillis();
long returnValue = Math.max(0, focusTime - backgroundTime);
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329323018L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }
}
