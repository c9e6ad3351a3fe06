/*
 * Every call is forwarded to one StatWorker built from the owner callback and a null second
 * argument. log always follows the stored event with a flush request carrying the batch size of
 * 20, so a caller never triggers uploads directly except through flush.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The event cache of a BaseJsonCache: each logged event is stored by a StatWorker; once enough wait (or on
 * flush) the batch goes to the owner's onResponse for upload, and the server's reply marks the rows uploaded.
 */
public final class JsonCache {
    private static final int BATCH_SIZE = 20;

    private final StatWorker worker;

    public JsonCache(JsonCallback owner) {
        this.worker = new StatWorker(owner, null);
    }

    public void log(String eventType, JSONObject fields) {
        worker.enqueueStat(eventType, fields);
        worker.enqueueFlush(BATCH_SIZE);
    }

    public void flush() {
        worker.flush();
    }

    public void onResponse(JSONObject reply) {
        worker.enqueueJson(reply);
    }
}
