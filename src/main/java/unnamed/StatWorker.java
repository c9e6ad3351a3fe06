/*
 * Queues statistics work onto one Handler and processes it in handleMessage. The enqueue methods
 * post messages to save a Stat, reset upload state at init, mark entries uploaded from a JSON
 * reply, or flush pending entries to the StatReporter. A flush runs call() inside a database
 * transaction, which loads pending stats and marks them uploading before they are reported. On a
 * database lock, a copy of the message is re-posted with its payload wrapped in an Envelope.
 * Before each message, the worker also tries, until it succeeds once, to wrap the Room
 * invalidation tracker's runnable so that its exceptions are logged.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Implements Handler.Callback for its own handler, and Callable so that it can be passed to
 * runInTransaction, with call() as the transaction body.
 */
public final class StatWorker implements Handler.Callback, Callable<List<Stat>> {
    /**
     * Message codes routed by dispatch; each enqueue method posts exactly one of them.
     */
    private static final int MSG_INIT = 101;
    private static final int MSG_HANDLE_JSON = 102;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_SAVE_STAT = 104;

    private final Handler handler;
    private final StatReporter dataSink;
    private final ProgressListener callback;

    /**
     * Stays false until a non-null tracker runnable has been wrapped, so the hook is retried on
     * later messages until then.
     */
    private volatile boolean trackerHooked = false;

    public StatWorker(JsonCallback jsonCallback, ProgressListener callback) {
        this.dataSink = new StatReporter(jsonCallback);
        this.callback = callback;
        // The handler's callback is this worker, so every message posted by the enqueue methods is
        // processed by handleMessage on that handler's looper, one at a time.
        this.handler = StatUtils.newHandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * Lock, full-disk and disk I/O exceptions are not caught here; they propagate to
     * handleMessage, which decides whether to retry.
     */
    private void dispatch(Message message) {
        long startTick = System.currentTimeMillis();
        Object data = message.obj;

        switch (message.what) {
            case MSG_INIT:
                StatStore.getStatDao().resetUploadFlags();
                StatStore.getStatDao().deleteUploaded();
                StatUtils.logTiming(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_HANDLE_JSON:
                // A retried message carries its original payload inside an Envelope, so each case
                // unwraps it before casting.
                JSONObject obj = data instanceof Envelope
                        ? (JSONObject) ((Envelope) data).payload
                        : (JSONObject) data;
                // Only a non-null, non-empty parsed list marks rows as uploaded; otherwise the
                // table is left unchanged.
                List list = StatUtils.parseStringList(obj);
                if (list != null && !list.isEmpty()) {
                    StatStore.getStatDao().markUploaded(list);
                    StatUtils.logTiming(StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                }
                break;
            case MSG_SAVE_STAT:
                Stat stat = data instanceof Envelope
                        ? (Stat) ((Envelope) data).payload
                        : (Stat) data;
                try {
                    // A full-disk failure on insert is caught here, so the stat is not stored but
                    // the timing log below still runs.
                    StatStore.getStatDao().insertStat(stat);
                } catch (SQLiteFullException fullEx) {
                   fullEx.printStackTrace();
                }
                StatUtils.logTiming(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            case MSG_FLUSH:
                StatUtils.logTiming(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int threshold = data instanceof Envelope
                        ? ((Integer) ((Envelope) data).payload).intValue()
                        : ((Integer) data).intValue();
                // If counting throws, the count stays 0, so this flush neither notifies the
                // callback nor reports.
                int countVal = 0;
                try {
                    countVal =  StatStore.getStatDao().countNotUploaded();
                } catch (Exception ex) {
                    Logger2.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
                }
                // Any pending row triggers onStateChanged(2), even when the count is below the
                // threshold and nothing gets reported.
                if (callback != null && countVal != 0) {
                    callback.onStateChanged(2);
                }
                // Example: enqueueFlush(5) with 3 pending rows only notifies, while 7 pending rows
                // reach the report step. flush() passes 0, so any non-zero count qualifies.
                if (countVal != 0 && countVal >= threshold) {
                    // When the config provider reports logging enabled, the flush only logs and
                    // leaves the rows pending.
                    if (ComponentRegistry.get(ConfigProvider.class).isLoggingEnabled()) {
                        StatUtils.logTiming(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        try {
                            // runInTransaction(this) executes call(), so loading pending stats and
                            // marking them uploading happen in one transaction. The list is handed
                            // to the reporter only after that transaction returns.
                            List statsToReport = StatStore.getDatabase().runInTransaction(this);
                            dataSink.report(statsToReport);
                            StatUtils.logTiming(StringDecoder.decode(new byte[]{}, new byte[]{}) + statsToReport);
                        } catch (SQLiteFullException fullFlush) {
                            fullFlush.printStackTrace();
                        }
                    }
                }
                break;
        }
        // Elapsed time is printed only when it exceeds the fixed limit; every method below ends
        // with the same check.
        long elapsed = System.currentTimeMillis() - startTick;
        if (elapsed > 1715329322978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Wraps the tracker's runnable once so that exceptions it throws are logged instead of propagating.
    private void hookInvalidationTracker() {
        long startTime = System.currentTimeMillis();
        // Once hooked, later calls return at once, so the reflection below runs only until the
        // first successful wrap.
        if (trackerHooked) {
            long track = System.currentTimeMillis() - startTime;
            if (track > 1715329322978L) {
                System.out.println(track + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatStore.getDatabase().getInvalidationTracker();
            // Reads a declared field of the tracker's runtime class by reflection. A missing field
            // or a non-Runnable value throws, which is caught and logged below, and the flag stays
            // false.
            Field runnableField = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            runnableField.setAccessible(true);
            Runnable original = (Runnable) runnableField.get(tracker);
            // A null runnable is left unwrapped and the flag stays false, so the next message
            // tries again.
            if (original != null) {
                runnableField.set(tracker, new Runnable() {
                    @Override
                    public void run() {
                        long taskStart = System.currentTimeMillis();
                        // Only Exception is caught, so Errors thrown by the original runnable
                        // still propagate.
                        try {
                            original.run();
                        } catch (Exception ex) {
                            Logger2.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
                        }
                        long taskEnd = System.currentTimeMillis() - taskStart;
                        if (taskEnd > 1715329322978L) {
                            System.out.println(taskEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                trackerHooked = true;
            }
        } catch (Exception ex) {
            Logger2.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715329322978L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a message that hit a locked database. A bare payload is wrapped in a new Envelope
     * with retries set to 1 and re-posted after 3000 ms. An Envelope with retries of 1 ends the
     * current transaction and is re-posted after 5000 ms. Any other retries value rethrows the
     * lock exception out of handleMessage.
     */
    private void retryLater(Message message, SQLiteDatabaseLockedException lockEx) {
        long retryStart = System.currentTimeMillis();
        Object data = message.obj;
        if (data instanceof Envelope) {
            Envelope envelope = (Envelope) data;
            if (envelope.retries != 1) {
                long failTime = System.currentTimeMillis() - retryStart;
                if (failTime > 1715329322978L) {
                    System.out.println(failTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw lockEx;
            }
            StatStore.getDatabase().endTransaction();
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(message, 5000L);
        } else {
            Envelope newEnvelope = new Envelope();
            newEnvelope.retries = 1;
            newEnvelope.payload = data;
            // Replacing obj on the copied message makes the next dispatch find an Envelope and
            // unwrap its payload.
            message.obj = newEnvelope;
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(message, 3000L);
        }
        long retryEnd = System.currentTimeMillis() - retryStart;
        if (retryEnd > 1715329322978L) {
            System.out.println(retryEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Extracts the nested JSON on the caller's thread and posts only that object; dispatch later
     * parses it into the list of entries to mark uploaded.
     */
    public void enqueueJson(JSONObject json) {
        long t0 = System.currentTimeMillis();
        JSONObject extracted = ReportParamUtils.getNestedJson(json);
        Message msg = handler.obtainMessage(MSG_HANDLE_JSON, extracted);
        handler.sendMessage(msg);
        long d = System.currentTimeMillis() - t0;
        if (d > 1715329322978L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<Stat> call() throws Exception {
        long startExec = System.currentTimeMillis();
        List<Stat> result = takeStats();
        long execTime = System.currentTimeMillis() - startExec;
        if (execTime > 1715329322978L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean handleMessage(Message message) {
        long handleStart = System.currentTimeMillis();
        // A null message is skipped. Returning false, here and at the end, lets the Handler also
        // run its own handleMessage.
        if (message == null) {
            long skip = System.currentTimeMillis() - handleStart;
            if (skip > 1715329322978L) {
                System.out.println(skip + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The tracker hook is attempted before every dispatch until it succeeds once.
        hookInvalidationTracker();
        try {
            dispatch(message);
        } catch (SQLiteDatabaseLockedException lockEx) {
            // Message.obtain copies the message because the Looper recycles the original after
            // handleMessage returns; retryLater re-posts the copy.
            retryLater(Message.obtain(message), lockEx);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long handleEnd = System.currentTimeMillis() - handleStart;
        if (handleEnd > 1715329322978L) {
            System.out.println(handleEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Deletes rows already marked uploaded, loads the pending stats, and marks those rows
     * uploading by session id. Reached through call(), all of this runs inside the flush
     * transaction.
     */
    public List<Stat> takeStats() throws Exception {
        long sTime = System.currentTimeMillis();
        StatStore.getStatDao().deleteUploaded();
        List<Stat> loadedList;
        try {
            loadedList = StatStore.getStatDao().getPendingStats();
        } catch (Exception ex) {
            loadedList = new ArrayList<>();
            Logger2.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
        }
        List<String> ids = new ArrayList<>();
        if (loadedList.isEmpty()) {
            long eTime = System.currentTimeMillis() - sTime;
            if (eTime > 1715329322978L) {
                System.out.println(eTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadedList;
        }
        for (Stat s : loadedList) {
            // Session ids identify the rows passed to markUploading.
            ids.add(s.sessionId);
        }
        StatStore.getStatDao().markUploading(ids);
        long tTime = System.currentTimeMillis() - sTime;
        if (tTime > 1715329322978L) {
            System.out.println(tTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedList;
    }

    public void enqueueStat(String sessionId, JSONObject json) {
        long startT = System.currentTimeMillis();
        // The Stat is built on the caller's thread; only the insert happens on the handler thread.
        Stat stat = StatUtils.createStat(sessionId, json);
        Message m = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(m);
        long dT = System.currentTimeMillis() - startT;
        if (dT > 1715329322978L) {
            System.out.println(dT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueInit() {
        long s = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(msg);
        long e = System.currentTimeMillis() - s;
        if (e > 1715329322978L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueFlush(int limit) {
        long startQ = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_FLUSH, Integer.valueOf(limit));
        handler.sendMessage(msg);
        long endQ = System.currentTimeMillis() - startQ;
        if (endQ > 1715329322978L) {
            System.out.println(endQ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A threshold of 0 means any non-zero pending count is reported, unless logging is enabled.
     */
    public void flush() {
        long fStart = System.currentTimeMillis();
        enqueueFlush(0);
        long fEnd = System.currentTimeMillis() - fStart;
        if (fEnd > 1715329322978L) {
            System.out.println(fEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps a payload once its message has hit a database lock, and retries records the stage that
     * retryLater checks. The private constructor means only StatWorker creates one.
     */
    public static class Envelope {
        public Object payload;
        public int retries;

        private Envelope() {
        }
    }
}
