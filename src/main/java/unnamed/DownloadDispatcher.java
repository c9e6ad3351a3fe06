/*
 * Routes download callbacks to the main thread, either one message per task or in throttled
 * batches. dispatch releases already attached tasks at once, hands interrupted ones to a
 * background executor, and otherwise posts them straight to the main-looper handler or queues
 * them. With batching on, flushQueue moves up to parallelBatchSize queued tasks into pendingTasks
 * and posts them after serialBatchSize milliseconds; the handler runs the batch, clears the list
 * and flushes again, so only one batch is in flight. One shared instance comes from
 * InstanceHolder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class DownloadDispatcher {
    public static final int MAX_PARALLEL = 5;
    public static final int MSG_FLUSH_DELAYED = 2;
    public static final int MAX_SERIAL_BATCH = 10;

    public static final int MSG_FLUSH = 1;
    private static final Executor BLOCK_EXECUTOR = ThreadPools.newFixedPool(5, "BlockCompleted");
    /**
     * Serves both as the batching switch (enabled when above zero) and as the delay in
     * milliseconds before each batch is handled.
     */
    public static int serialBatchSize = 10;
    public static int parallelBatchSize = 5;
    private final Object lock = new Object();
    /**
     * The batch currently posted to the handler; while it is non-empty a batch is in flight, and
     * this same list object travels in the message and is cleared by the handler.
     */
    private final ArrayList<DownloadCallback> pendingTasks = new ArrayList<>();
    private final Handler handler;
    private final LinkedBlockingQueue<DownloadCallback> taskQueue;

    private void enqueueTask(DownloadCallback task) {
        synchronized (lock) {
            this.taskQueue.offer(task);
        }
        flushQueue();
    }


    public static boolean tryExecuteDirect(DownloadCallback task) {
        return runIfBlocked(task);
    }


    public static boolean isSerialEnabled() {
        return serialBatchSize > 0;
    }


    public static void flushPending(DownloadDispatcher dispatcher) {
        dispatcher.flushQueue();
    }

    private DownloadDispatcher() {
        // Built on the main looper, so every posted task is handled on the main thread.
        this.handler = new Handler(Looper.getMainLooper(), new DispatchCallback());
        this.taskQueue = new LinkedBlockingQueue<>();
    }

    private void sendToHandler(DownloadCallback task) {
        this.handler.sendMessage(this.handler.obtainMessage(1, task));
    }

    // Runs the task on the background executor when it must not be handled on the main thread.
    private static boolean runIfBlocked(final DownloadCallback task) {
        if (task.isInterrupted()) {
            BLOCK_EXECUTOR.execute(new Runnable() {
                @Override
                public final void run() {
                    task.releaseResources();
                }
            });
            return true;
        }
        return false;
    }

    private void flushQueue() {
        int delayMillis = 0;
        synchronized (this.lock) {
            // Returning while pendingTasks is non-empty stops a second batch from being posted
            // before the handler has cleared the first.
            if (!this.pendingTasks.isEmpty() || this.taskQueue.isEmpty()) {
                return;
            }
            if (!isSerialEnabled()) {
                this.taskQueue.drainTo(this.pendingTasks);
            } else {
                // Example with defaults: 7 queued tasks give a batch of min(7, 5) = 5 posted after
                // 10 ms, and the handler's follow-up flush takes the other 2.
                delayMillis = serialBatchSize;
                int count = Math.min(this.taskQueue.size(), parallelBatchSize);
                for (int i = 0; i < count; i++) {
                    this.pendingTasks.add(this.taskQueue.remove());
                }
            }
        }
        this.handler.sendMessageDelayed(this.handler.obtainMessage(2, this.pendingTasks), delayMillis);
    }

    public static DownloadDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public void enqueue(DownloadCallback task) {
        dispatch(task, false);
    }

    public void dispatch(final DownloadCallback task, boolean immediate) {
        // Attached tasks are released immediately on the caller's thread and never queued.
        if (task.isAttached()) {
            task.releaseResources();
            return;
        }
        if (runIfBlocked(task)) {
            return;
        }
        // With batching off, leftover queued tasks are posted one by one first, so they reach the
        // handler ahead of this task.
        if (!isSerialEnabled() && !this.taskQueue.isEmpty()) {
            synchronized (this.lock) {
                if (!this.taskQueue.isEmpty()) {
                    for (DownloadCallback pendingTask : this.taskQueue) {
                        sendToHandler(pendingTask);
                    }
                }
                this.taskQueue.clear();
            }
        }
        // immediate skips the queue even when batching is on.
        if (isSerialEnabled() && !immediate) {
            enqueueTask(task);
        } else {
            sendToHandler(task);
        }
    }


    /**
     * Message 1 releases a single task; message 2 runs a whole batch and then asks for the next
     * one.
     */
    public static class DispatchCallback implements Handler.Callback {
        private DispatchCallback() {
        }

        private void processBatch(ArrayList<DownloadCallback> list) {
            for (DownloadCallback callback1 : list) {
                // Interrupted tasks go to the background executor; all others are released here on
                // the main thread.
                if (!tryExecuteDirect(callback1)) {
                    callback1.releaseResources();
                }
            }
            // Clearing the shared list is what lets the next flushQueue call post another batch.
            list.clear();
        }

        @Override
        public boolean handleMessage(Message msg) {
            int i = msg.what;
            if (i == 1) {
                ((DownloadCallback) msg.obj).releaseResources();
            }
            if (i == 2) {
                processBatch((ArrayList<DownloadCallback>) msg.obj);
                // Needed because enqueueTask does not post anything while a batch is in flight, so
                // queued tasks would otherwise wait.
                flushPending(DownloadDispatcher.getInstance());
            }
            return true;
        }
    }

    /**
     * The holder class is initialized on the first getInstance call, which creates the single
     * dispatcher lazily.
     */
    public static final class InstanceHolder {
        private static final DownloadDispatcher instance = new DownloadDispatcher();

        private InstanceHolder() {
        }

        public static DownloadDispatcher getInstance() {
            return instance;
        }
    }
}
