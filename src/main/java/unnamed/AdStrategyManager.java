/*
 * Coordinates loading of ad auto-strategies from the network, resolving their entries through the
 * shared StrategyManager cache, and telling interested callbacks whether loading succeeded.
 * requestStrategy starts a protobuf request whose outcome moves the state from IDLE to LOADED or
 * FAILED and then drains the pending callback list on the main thread. Callbacks registered before
 * that outcome wait in the list, and later ones are answered at once from the state. The loadFrom*
 * methods fetch a strategy batch as JSON or as a file response and merge directly parsed entries
 * with ones resolved asynchronously by the cache. fetchStrategy and recordEvent pass key/version
 * pairs to the ResourceDownloader, which shares the same cache.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {

    private final AutoStrategyRequester network;
    public static final boolean DEBUG = false;

    /**
     * Items from the parsed response are cached one by one and also seeded into the archived list.
     * The response's own archived entries are then resolved by the cache, appended after the
     * items, and the combined list replaces the model's archived list. The listener fires only
     * inside the cache callback, so it sees the merged list, not the raw parse.
     */
    private void handleFileResponse(RequestCallbacks.SuccessListener<Batch> successListener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        Batch model = StrategyParser.parseResponse(response);
        List<Batch.Entry> archived = new ArrayList<>();
        List<Batch.Entry> items = model.getItems();
        archived.addAll(items);
        for (Batch.Entry strategy : items) {
            strategyCache.cacheStrategy(strategy);
        }
        strategyCache.processStrategies(model.getArchived(), new ValueCallback2<List<Batch.Entry>>() {
            @Override
            public void accept(List<Batch.Entry> entries) {
                long startTimef = System.currentTimeMillis();
                archived.addAll(entries);
                model.setArchived(archived);
                if (successListener != null) {
                    successListener.onSuccess(model);
                }
                long endTime1 = System.currentTimeMillis();
                if (endTime1 - startTimef > 1715329322500L) {
                    System.out.println(endTime1 - startTimef + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Callbacks waiting for the first strategy result. Every access is synchronized on the list
     * itself, because flushCallbacks may run on a network response thread while callers register
     * or unregister.
     */
    private final List<ResultCallback12<Boolean>> pendingCallbacks;
    /**
     * Downloads individual strategy files; it is given the same cache instance so downloaded files
     * land where handleDownloadedStrategy reads them.
     */
    private final ResourceDownloader remoteSource;
    /**
     * Holds one of the STATE_* values. It starts at IDLE and is changed only by onStrategyLoaded
     * and onStrategyError.
     */
    private int state;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;

    /**
     * Shared singleton cache, also used by remoteSource and by the anonymous callback in
     * fetchStrategy via getCache.
     */
    private final StrategyManager strategyCache;

    /**
     * Static accessor that lets inner classes reach the private cache field.
     */
    public static StrategyManager getCache(AdStrategyManager i) {
        long startTime = System.currentTimeMillis();
        StrategyManager strategyCache = i.strategyCache;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyCache;
    }

    private void onStrategyLoaded(LoadCallback2 callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        // State is set before the callback and flush, so a callback that calls registerCallback
        // from inside onSuccess is answered immediately instead of being queued.
        state = STATE_LOADED;
        callback.onSuccess(AdStrategyConverter.convertResponse(response));
        // Wakes every waiter with true after the caller's own callback has run.
        flushCallbacks(true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdStrategyManager() {
        this.network = new AutoStrategyRequester(SdkCore.getApplication());
        this.pendingCallbacks = new ArrayList<>();
        this.state = STATE_IDLE;
        this.strategyCache = StrategyManager.getInstance();
        // The manager registers itself as the cache's listener during construction, so the cache
        // holds a reference to a manager whose remaining fields may not be assigned yet.
        this.strategyCache.setListener(this);
        // Created last because it needs the already-obtained cache.
        this.remoteSource = new ResourceDownloader(strategyCache);
    }

    /**
     * The instance is created when InstanceHolder is first initialised, which the JVM does once
     * and thread-safely on the first call here.
     */
    public static AdStrategyManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdStrategyManager instance = InstanceHolder.get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private void onStrategyError(LoadCallback2 callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // The caller hears about the failure before the waiting callbacks do.
        callback.onError(error.getMessage());
        // Only IDLE becomes FAILED. If an earlier request already reached LOADED, a later failure
        // leaves that state alone, and isLoaded and new registrations keep reporting success.
        if (state == STATE_IDLE) {
            state = STATE_FAILED;
        }
        // Waiters are drained with false even when the state stayed LOADED, so their answer can
        // differ from what a later registerCallback would return.
        flushCallbacks(false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchStrategy(final String key, final String version) {
        long startTime = System.currentTimeMillis();
        remoteSource.fetchFile(key, version, new LoadCallback2<String>() {
            @Override
            public void onSuccess(String response) {
                long startTime12 = System.currentTimeMillis();
                // After a successful download the cache is told to pick up the file for this exact
                // key/version. The response string passed in is not used.
                getCache(AdStrategyManager.this).handleDownloadedStrategy(key, version);
                long endTime12 = System.currentTimeMillis();
                if (endTime12 - startTime12 > 1715329322500L) {
                    System.out.println(endTime12 - startTime12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String msg) {
                // Download failures are swallowed here; callers that need to know about errors
                // should use fetchStrategyWithCallback.
                long startTime1 = System.currentTimeMillis();
                long endTime1 = System.currentTimeMillis();
                if (endTime1 - startTime1 > 1715329322500L) {
                    System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any state other than IDLE counts as a final answer. For example, after a failed request
     * (state 2) a new callback gets onResult(false) synchronously on the calling thread.
     */
    public void registerCallback(ResultCallback12<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        if (state == STATE_IDLE) {
            // Result not known yet: keep the callback until the strategy request finishes
            synchronized (pendingCallbacks) {
                Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingCallbacks.add(callback);
            }
        } else {
            // Unlike callbacks drained by flushCallbacks, this answer is delivered on the caller's
            // thread, not posted to the main thread.
            callback.onResult(state == STATE_LOADED);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestStrategy(final LoadCallback2<Batch> callback) {
        long startTime = System.currentTimeMillis();
        // Each call starts a new request. Overlapping calls each invoke their own callback, and
        // each completion flushes whatever is pending at that moment.
        network.requestAutoStrategy(
                response -> onStrategyLoaded(callback, response),
                error -> onStrategyError(callback, error)
        );
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void flushCallbacks(final boolean isSuccess) {
        long startTime = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Each callback is posted rather than called directly, so the lock is not held while
            // user code runs and delivery happens on the main thread.
            for (ResultCallback12<Boolean> callback : pendingCallbacks) {
                ThreadUtils2.runOnMainThread(() -> {
                    long startTime1 = System.currentTimeMillis();
                    callback.onResult(isSuccess);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime1 > 1715329322500L) {
                        System.out.println(endTime - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            // The list is cleared under the same lock, so a callback is notified at most once per
            // flush. The posted lambdas already hold their own callback references.
            pendingCallbacks.clear();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleJsonResponse(RequestCallbacks.SuccessListener<Batch> successListener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // The model's archived list is the same object as strategies, so entries appended later
        // through the cache callback appear in the model without another setArchived call.
        Batch model = new Batch();
        List<Batch.Entry> strategies = new ArrayList<>();
        model.setArchived(strategies);
        JSONArray array12 = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The first array is mapped straight to Batch.Entry objects through fastjson by
        // round-tripping it through its JSON text.
        List<Batch.Entry> items = JSON.parseArray(array12.toString(), Batch.Entry.class);
        strategies.addAll(items);
        JSONArray array1 = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The second array is handed to the cache for asynchronous resolution. The listener runs
        // only once those entries have been appended, so it receives directly parsed entries
        // followed by cache-resolved ones.
        strategyCache.parseJsonStrategies(array1, new ValueCallback2<List<Batch.Entry>>() {
            @Override
            public void accept(List<Batch.Entry> entries) {
                long startTime1 = System.currentTimeMillis();
                strategies.addAll(entries);
                if (successListener != null) {
                    successListener.onSuccess(model);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime1 > 1715329322500L) {
                    System.out.println(endTime - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, this asks the network requester for the strategy JSON; errors go straight
     * to the caller's errorListener without touching state or pending callbacks.
     */
    public void loadFromDisk(RequestCallbacks.SuccessListener<Batch> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        network.requestStrategyJson(response -> handleJsonResponse(successListener, response), errorListener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as loadFromDisk but for the file-response format, which is parsed by
     * handleFileResponse.
     */
    public void loadFromFile(RequestCallbacks.SuccessListener<Batch> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        network.requestAutoStrategyFile(response -> handleFileResponse(successListener, response), errorListener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordEvent(String key, String version) {
        long startTime = System.currentTimeMillis();
        // Only forwards the key/version to the downloader, which decides for itself whether a
        // refresh is needed.
        remoteSource.refreshIfStale(key, version);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        // True for both LOADED and FAILED: this reports that a result exists, not that loading
        // succeeded.
        boolean result = state != STATE_IDLE;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void unregisterCallback(ResultCallback12<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            // Removing a callback that is not pending, or was already flushed, has no effect.
            pendingCallbacks.remove(callback);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchStrategyWithCallback(String key, String version, LoadCallback2<String> callback) {
        long startTime = System.currentTimeMillis();
        // The caller's callback is passed through unchanged, so unlike fetchStrategy nothing calls
        // handleDownloadedStrategy on success.
        remoteSource.fetchFile(key, version, callback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322500L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final static class InstanceHolder {
        private final static AdStrategyManager INSTANCE = new AdStrategyManager();

        private InstanceHolder() {
        }

        public static AdStrategyManager get() {
            long startTime = System.currentTimeMillis();
            AdStrategyManager adStrategyManager = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322500L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adStrategyManager;
        }
    }
}
