/*
 * One dispatcher per process, bound to the application context, with a StatWorker that it serves
 * as both the JSON and the progress callback. dispatch queues the event for storage and then a
 * flush whose threshold depends on the collector; onResponse uploads a batch and queues the
 * server's reply back to the worker.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * The front of the statistics pipeline: each event is stored in the Room table by the StatWorker;
 * a batch is uploaded once enough are waiting, or at once for an event that the collector accepts
 * (flushEvents); the server's reply marks the uploaded rows.
 */
public final class EventDispatcher implements JsonCallback, ProgressListener {
    private static final String TAG = "EventDispatcher";
    /**
     * Threshold given to enqueueFlush for ordinary events; an event that the collector accepts
     * passes 0 instead.
     */
    private static final int BATCH_SIZE = 20;
    private static volatile EventDispatcher instance;

    private final Context context;
    private final StatWorker worker;
    @Nullable
    private volatile JsonHandler collector;

    private EventDispatcher(Context context) {
        // The application context is kept when there is one, so the singleton does not hold on to
        // an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.worker = new StatWorker(this, this);
        // Init is queued in the constructor, ahead of anything dispatch can queue.
        this.worker.enqueueInit();
    }

    /**
     * Double-checked locking on the volatile field; only the context of the first call is used,
     * and later contexts are ignored.
     */
    public static EventDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher(context);
                }
            }
        }
        return instance;
    }

    public void dispatch(String eventName, JSONObject data) {
        worker.enqueueStat(eventName, data);
        // Read once into a local, so a concurrent flushEvents cannot swap it between the null
        // check and the call.
        JsonHandler handler = collector;
        // Example: with no collector or null data the threshold is 20; if the collector handles
        // the event and returns true it is 0. The stat is queued before the flush.
        worker.enqueueFlush(handler != null && data != null && handler.handle(eventName, data) ? 0 : BATCH_SIZE);
    }

    public void flush() {
        worker.flush();
    }

    public void flushEvents(JsonHandler collector) {
        // The collector stays set for all later dispatch calls until it is replaced.
        this.collector = collector;
        worker.flush();
    }

    @Override
    public void onResponse(JSONObject batch) {
        // On success the server's JSON reply goes to the worker; a failure is only logged as a
        // warning.
        JsonRequestSender.createBuilder(context)
                .setUrl(ReportParamUtils.generateToken(ReportParamUtils.getAppKey(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setObjectParams(batch)
                .setSuccessListener(worker::enqueueJson)
                .setErrorListener(error -> Logger2.warn(TAG, "stat upload failed: " + error))
                .build()
                .sendRequest();
    }

    @Override
    public void onStateChanged(int state) {
    }
}
