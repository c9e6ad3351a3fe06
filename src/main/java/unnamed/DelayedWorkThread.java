/*
 * startThread must be called before schedule, because the handler exists only once the looper is
 * running.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A worker thread with its own looper that runs one task, now or after a delay; a new schedule
 * replaces the pending one.
 */
public class DelayedWorkThread extends HandlerThread {
    private final Runnable task;
    private Handler handler;

    public DelayedWorkThread(Runnable task) {
        super("delayed-work");
        this.task = task;
    }

    public static void startThread(DelayedWorkThread worker) {
        worker.start();
        // getLooper blocks until the started thread has prepared its looper, so the handler is
        // bound to this worker thread.
        worker.handler = new Handler(worker.getLooper());
    }

    public static void schedule(DelayedWorkThread worker, long delayMillis) {
        // Removing first keeps at most one pending run: scheduling 100 ms and then 500 ms runs the
        // task once, 500 ms after the second call.
        worker.handler.removeCallbacks(worker.task);
        worker.handler.postDelayed(worker.task, delayMillis);
    }
}
