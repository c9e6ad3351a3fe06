/*
 * Routes Runnables to three places: a lazily started HandlerPool for ordered or delayed background
 * work, a lazily created main-looper Handler, and ThreadPoolManager for general background work.
 * The ensure methods are synchronized, so concurrent first calls create one instance of each. Null
 * tasks are ignored everywhere except runInBackground, which passes them straight on.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils2 {
    private static HandlerPool executor;
    private static Handler mainHandler;

    private static synchronized void ensureExecutor() {
        if (executor == null) {
            executor = new HandlerPool();
            // The pool threads are started right away, so tasks posted just after creation have
            // threads to run on.
            executor.startThreads();
        }
    }

    private static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void executeOrdered(Runnable task, boolean insert) {
        if (task == null) return;
        ensureExecutor();
        executor.postRunnable(task, insert);
    }

    public static void postDelayedOnMain(Runnable task, long delayMillis) {
        if (task == null) return;
        ensureMainHandler();
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void runInBackground(Runnable task) {
        ThreadPoolManager.getInstance().execute(task);
    }

    public static void cancelMainCallback(Runnable task) {
        if (task == null) return;
        ensureMainHandler();
        mainHandler.removeCallbacks(task);
    }

    public static void postOrdered(Runnable task) {
        executeOrdered(task, true);
    }

    public static void runOnMainThread(Runnable task) {
        // Passing true means the task is always posted, even when already on the main thread, so
        // it runs later rather than inline.
        dispatchOnMain(task, true);
    }

    public static void scheduleDelayed(Runnable task, long delayMillis) {
        if (task == null) return;
        ensureExecutor();
        executor.postDelayed(task, delayMillis);
    }

    public static void dispatchOnMain(Runnable task, boolean ensureDelay) {
        if (task == null) return;
        ensureMainHandler();
        // The task runs inline only when the caller is already on the main thread and no delay is
        // asked for.
        if (Looper.myLooper() == Looper.getMainLooper() && !ensureDelay) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * Cancelling also creates and starts the pool if it does not exist yet.
     */
    public static synchronized void cancelScheduled(Runnable task) {
        if (task == null) return;
        ensureExecutor();
        executor.removeCallbacks(task);
    }
}
