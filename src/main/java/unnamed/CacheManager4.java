/*
 * Loads data with HTTP POST requests and keeps a refresh timestamp and a cached string in
 * MMKV-backed storage, all through one shared instance. refreshCache stores the elapsed-realtime
 * of each successful request, and getRemainingTime turns that stamp into the seconds left in a
 * 60-second block window. fetchData posts a JSON pair, starts token verification and writes under
 * dataKey. Both request paths send failures through notifyFailure to the caller's callback.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 类名: CacheManager4
 * 用途: 数据加载与缓存（基于 JSON + Cache + JsonRequestClient）
 */
public class CacheManager4 {

    /** 防止频繁请求的间隔（毫秒） */
    private static final long BLOCK_INTERVAL = 60000L;

    /**
     * Private so the only instance is the one SingletonHolder creates.
     */
    private CacheManager4() { }

    public static CacheManager4 getInstance() {
        return SingletonHolder.get();
    }

    // region  	懒汉式单例 静态内部类方式

    public static final class SingletonHolder {
        private SingletonHolder() {
        }

        /**
         * Built once, when SingletonHolder is first initialized on the first get() call; JVM class
         * initialization makes this lazy without explicit locking.
         */
        private static final CacheManager4 INSTANCE = new CacheManager4();

        public static CacheManager4 get() {
            return INSTANCE;
        }
    }

    // endregion

    //region common
    private static final String dataKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Holds the elapsed-realtime millis of the last successful refreshCache; dataKey holds the
     * string read by getCachedString.
     */
    private static final String timeKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Returns the whole seconds still blocked, or 0 when refreshing is allowed.
     */
    private long computeRemainingTime(long durationSeconds) {
        // A non-positive duration falls back to the 60-second default.
        if (durationSeconds <= 0) durationSeconds = BLOCK_INTERVAL / 1000;

        long lastTime = MmkvCache2.getMmkv(
                StringDecoder.decode(new byte[] {}, new byte[] {})
        ).decodeLong(timeKey, 0L);
        // 0 is the default read, so a refresh that never succeeded leaves nothing to wait for.
        if (lastTime == 0) return 0;

        long nowInMillis = SystemClock.elapsedRealtime();
        long elapsedMillis = nowInMillis - lastTime;
        // Stored stamps use elapsedRealtime, which restarts at boot, so a stamp later than now
        // yields no wait instead of a huge one.
        if (elapsedMillis <= 0) return 0;

        long remainMillis = durationSeconds * 1000 - elapsedMillis;
        // Rounds up: with 60 s and 59,001 ms elapsed, 999 ms remain and give 1. With 61,000 ms
        // elapsed, -1,000 ms gives -1, which is clamped to 0.
        long remainSeconds = (long) Math.ceil(remainMillis / 1000.0);
        return remainSeconds < 0 ? 0 : remainSeconds;
    }
    //endregion

    // region 是否可刷新 && 剩余时间
    public long getRemainingTime() {
        return computeRemainingTime(BLOCK_INTERVAL / 1000);
    }
    //endregion

    // region 获取缓存的数据
    public String getCachedString() {
        return MmkvCache2.getMmkv(
                StringDecoder.decode(new byte[] {}, new byte[] {})
        ).decodeString(dataKey, "");
    }

    public boolean hasCachedData() {
        // An empty stored value counts as no data, the same as a missing key, which reads as "".
        return !TextUtils.isEmpty(getCachedString());
    }
    // endregion

    // region 发起刷新请求 && 记录刷新时间
    public void refreshCache(String url, AdSource.ResultCallback callback) {
        HttpRequestClient jsonRequestClient = new HttpRequestClient(SdkCore.getApplication());
        jsonRequestClient.postRequest(
                url,
                response -> {
                    // The stamp is written only on success, so a failed refresh does not start the
                    // block window.
                    long now = SystemClock.elapsedRealtime();
                    MmkvCache2.getMmkv(
                            StringDecoder.decode(new byte[] {}, new byte[] {})
                    ).encode(timeKey, now);
                    // A null callback is allowed; the stamp is still saved.
                    if (callback != null) {
                        callback.onResult(true, StringDecoder.decode(new byte[] { }, new byte[] { }), StringDecoder.decode(new byte[] { }, new byte[] { }), response);
                    }
                },
                error -> handleRequestError(callback, error)
        );
    }

    private void handleRequestError(AdSource.ResultCallback callback, VolleyError error) {
        notifyFailure(error, callback);
    }
    // endregion

    // region 请求数据并缓存
    public void fetchData(String url, String appId, AdSource.ResultCallback callback) {
        HttpRequestClient jsonRequestClient = new HttpRequestClient(SdkCore.getApplication());
        jsonRequestClient.postJsonPair(
                url,
                appId,
                response -> onRequestSuccess(url, callback, response),
                error -> handleVolleyError(callback, error)
        );
    }

    private void onRequestSuccess(String url, AdSource.ResultCallback callback, JSONObject response) {
        // The verification result is not waited for: its success and error handlers do nothing,
        // and the callback below runs at once.
        SdkCore.getInnerBuy().verifyToken(url, new ResponseListener() {
            public void handleSuccess(String msg) {

            }

            @Override
            public void onSuccess(Object msg) {
                handleSuccess((String) msg);
            }
        }, errorInfo -> {
            // 失败时不做处理
        });
        MmkvCache2.getMmkv(
                StringDecoder.decode(new byte[] {}, new byte[] {})
        ).encode(dataKey, url);

        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[] { }, new byte[] { }), StringDecoder.decode(new byte[] { }, new byte[] { }), response);
        }
    }

    private void handleVolleyError(AdSource.ResultCallback callback, VolleyError error) {
        notifyFailure(error, callback);
    }
    
    private void notifyFailure(VolleyError error, AdSource.ResultCallback callback) {
        String errorCode = StringDecoder.decode(new byte[] { }, new byte[] { });
        String errorMsg = StringDecoder.decode(new byte[] { }, new byte[] { });

        // Only a YGServerError carries a server code and message; any other VolleyError keeps the
        // decoded defaults.
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            errorCode = String.valueOf(serverError.getErrorCode());
            errorMsg = serverError.getMessage();
        }
        if (callback != null) {
            // Failures always pass a fresh empty JSONObject rather than null.
            callback.onResult(false, errorCode, errorMsg, new JSONObject());
        }
    }
    // endregion

}
