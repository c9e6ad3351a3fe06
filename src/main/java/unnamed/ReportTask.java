/*
 * A Runnable that reports a timestamp and a count as one tracked event. When run, it builds a JSON
 * object with both values, logs them, then passes the object to the EventTracker4 singleton.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {
    private final long timestamp;
    private final int count;
    public ReportTask(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    /**
     * If a JSONException is thrown by put, the log and trackEvent calls after it are skipped and
     * the exception is only printed.
     */
    private void reportEvent() {
		long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            EventTracker4.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322755L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void run() {
		long startTime = System.currentTimeMillis();
        // A negative timestamp skips reporting entirely; for example -1 sends nothing, while 0 is
        // reported.
        if (timestamp >= 0) {
            reportEvent();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322755L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
