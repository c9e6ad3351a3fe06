/*
 * Accumulates play time in a preference store while timing is running and saves each finished
 * stretch. onPause and onComplete start timing and post the runnable for 60 seconds later; onPlay
 * and onRelease stop timing, save the elapsed time if it is under a minute, and cancel the
 * runnable. If a minute passes first, run saves a full minute and starts again, so long stretches
 * are stored in one-minute pieces. The runnable executes on a dedicated HandlerThread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer2 implements LifecycleListener, Runnable {
    private static final int MAX_SESSION_MS = 60000;
    private static final String KEY_TOTAL_DURATION = StringDecoder.decode(new byte[]{}, new byte[]{});

    private long totalDuration = PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    private long startTime;
    private TimerHandler handler;

    private void saveDuration(long duration) {
        PrefsHelper webStore = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        // Adds to the in-memory total, which was read from the store at construction, and then
        // writes the sum back.
        totalDuration += duration;
        webStore.putLong(KEY_TOTAL_DURATION, totalDuration);
        webStore.commit2();
    }

    public static UsageTimer2 getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class TimerHandler extends Handler {

        public TimerHandler(Looper looper) {
            super(looper);
        }
    }


    @Override
    public void onPlay() {
        // A startTime of 0 means timing is off. Example: started at 100000 ms and stopped at
        // 125000 ms gives 25000, which is under 60000 and is saved.
        if (startTime != 0) {
            long curDuration = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            if (curDuration < MAX_SESSION_MS) {
                saveDuration(curDuration);
            }
        }
        // Cancels the pending one-minute save so it cannot fire after timing has stopped.
        handler.removeCallbacks(this);
    }

    @Override
    public void onPause() {
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, MAX_SESSION_MS);
    }

    @Override
    public void onComplete() {
        onPause();
    }

    public long getTotalDuration() {
        long current = 0;
        if (startTime != 0) {
            current = SystemClock.uptimeMillis() - startTime;
        }
        // Adds the live, unsaved stretch to the stored total, which is read from the store rather
        // than from the field.
        return current + PrefsHelper.openWebStore(AppSystemUtils.getApplication()).getLong(KEY_TOTAL_DURATION, 0);
    }

    @Override
    public void onRelease() {
        onPlay();
    }




    public static final class InstanceHolder {
        private static final UsageTimer2 instance = new UsageTimer2();

        private InstanceHolder() {
        }

        public static UsageTimer2 getInstance() {
            return instance;
        }
    }

    // Saves a full session every minute while timing is running, then restarts timing.
    @Override
    public void run() {
        startTime = 0;
        saveDuration(MAX_SESSION_MS);
        onPause();
    }

    private UsageTimer2() {
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();
        // The handler sits on the background thread's looper, so run executes off the main thread.
        handler = new TimerHandler(handlerThread.getLooper());
    }
}
