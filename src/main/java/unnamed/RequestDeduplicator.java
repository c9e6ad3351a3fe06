/*
 * Sends a request for a test result at most once per key. Completed keys are remembered
 * persistently in an MMKV store, and in-flight keys are kept in a list. load checks both before it
 * sends through NewsAdLoader. The success handler records the key as done and clears it from the
 * pending list, while the error and exception paths only clear it, so a failed key can be tried
 * again on a later call. One shared instance comes from getInstance.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestDeduplicator {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RequestDeduplicator instance;
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the keys of requests sent but not yet answered. The copy-on-write list lets callbacks
     * remove entries while load reads it from other threads.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    private RequestDeduplicator() {
    }

    /**
     * Marks the key as done only if the store is available. With a null store the key stays
     * unmarked, and a later load sends it again.
     */
    private void onSuccess(String key, TestResult testResult, JSONObject object) {
        MMKV mmkv = MmkvCache.getInstance().getMmkv(cacheKey);
        if (null != mmkv) {
            mmkv.encode(key, true);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + testResult.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        pendingKeys.remove(key);
    }

    public static RequestDeduplicator getInstance() {
        if (instance == null) {
            synchronized (RequestDeduplicator.class) {
                if (instance == null) {
                    instance = new RequestDeduplicator();
                }
            }
        }
        return instance;
    }

    /**
     * Clears only the pending entry and leaves the store untouched, so the next load for this key
     * retries.
     */
    private void onError(TestResult testResult, String key, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + testResult.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        pendingKeys.remove(key);
    }


    // Sends the request once per key: skips keys already stored or still pending.
    public void load(TestResult testResult) {
        // The key joins id and name, so a testId of 7 and a testName of "banner" give "7banner".
        String key = testResult.testId + testResult.testName;
        try {
            MMKV mmkv = MmkvCache.getInstance().getMmkv(cacheKey);
            // A missing store counts as not done, so requests still go out without persistence.
            boolean isDone = null != mmkv && mmkv.decodeBool(key);
            if (isDone) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + testResult.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            if (pendingKeys.contains(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + testResult.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // The key is added before sending, so a repeat call made while the request is in
            // flight returns at the check above.
            pendingKeys.add(key);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + testResult.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});

            NewsAdLoader.getInstance().sendAdRequest(testResult, res -> this.onSuccess(key, testResult, res), error -> {
                this.onError(testResult, key, error);
            });

        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + testResult.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Removing the key after a failure to send lets a later load try again.
            pendingKeys.remove(key);
        }
    }

}
