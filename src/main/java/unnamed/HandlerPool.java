/*
 * Spreads runnables over POOL_SIZE handlers, each on its own HandlerThread looper, choosing for
 * each post the handler with the fewest pending messages. CountingHandler keeps that count,
 * raising it as a message is queued and lowering it after dispatch. startThreads must run before
 * any post or removal, since until then every slot of handlers is null.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * Maintains a pool of Handler to let the system select the one that is handling the less load.
 *
 */
public class HandlerPool {
    private static final int POOL_SIZE = 2;
    private static final String threadNamePrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final CountingHandler[] handlers;

    public HandlerPool() {
        handlers = new HandlerPool.CountingHandler[POOL_SIZE];
    }

    /**
     * Keeps the first handler with the strictly lowest count, so ties go to the lower index:
     * counts 3 and 3 pick handler 0, while counts 3 and 1 pick handler 1.
     */
    private CountingHandler leastBusyHandler() {
        if (handlers.length > 0) {
            CountingHandler leastBusy = handlers[0];
            for (CountingHandler h : handlers) {
                if (h.pendingCount < leastBusy.pendingCount) {
                    leastBusy = h;
                }
            }
            return leastBusy;
        }
        return null;
    }

    public void post(Runnable runnable) {
        postRunnable(runnable, false);
    }

    public void removeCallbacks(Runnable runnable) {
        if (runnable == null) return;
        for (CountingHandler h : handlers) {
            h.removeCallbacks(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) return;
        Handler handler = leastBusyHandler();
        if (handler != null)
            handler.postDelayed(runnable, delayMillis);
    }

    public void startThreads() {
        for (int i = 0; i < POOL_SIZE; i++) {
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + i);
            handlerThread.start();
            handlers[i] = new CountingHandler(handlerThread.getLooper());
        }
    }

    public void postRunnable(Runnable runnable, boolean checkThread) {
        if (runnable == null) return;
        Handler handler = leastBusyHandler();
        if (handler != null) {
            // On the chosen handler's own looper with checkThread false, the runnable runs at once
            // instead of being queued; post always passes false, so it can run inline.
            if (Looper.myLooper() == handler.getLooper() && !checkThread) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    /**
     * Counting handler, references counter.
     *
     */
    public static class CountingHandler extends Handler {
        private int pendingCount = 0;

        public CountingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // Handler.post and postDelayed both end in sendMessageAtTime, so each queued runnable
            // raises the count once here.
            ++pendingCount;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Lowered only after handling ends, so a running task still counts as load.
            --pendingCount;
        }
    }
}
