/*
 * Fetches a boolean flag through a network config request and caches it for the rest of the
 * current UTC day. initialize answers from the cache when the cache was filled today; otherwise it
 * posts a request. A successful response stores the result, while a failure reports false without
 * caching. preload clears the cache, which forces the next initialize to refetch, and sends device
 * id information.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class DailyFlagChecker implements AdInitializer {
    private Boolean cachedResult;
    private boolean loaded = false;
    private long lastCheckMillis = 0;

    /**
     * The flag is true only when the response contains the key and its value is boolean true; any
     * other response is cached as false.
     */
    private void handleResponse(ResponseListener<Boolean> listener, JSONObject response) {
        long _start = System.currentTimeMillis();
        boolean status = false;
        if (response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            status = true;
        }
        loaded = true;
        lastCheckMillis = System.currentTimeMillis();
        cachedResult = status;
        if (null != listener) {
            listener.onSuccess(status);
        }
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322252L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares UTC day starts, found as epoch millis minus the remainder of one day. With day =
     * 86,400,000, the times 90,000,000 and 100,000,000 both floor to 86,400,000, so they count as
     * the same day.
     */
    private boolean isSameDay(long lastTime) {
        long _start = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        long day = 24 * 60 * 60 * 1000L;
        boolean result = currentTime - (currentTime % day) == lastTime - (lastTime % day);
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322252L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public void initialize(ResponseListener<Boolean> sdkInitListener) {
        long _start = System.currentTimeMillis();
        // The cache is used only when a listener is given; a null listener always falls through to
        // a network request, whose result is still cached.
        if (loaded && cachedResult != null && lastCheckMillis > 0 && isSameDay(lastCheckMillis)
                && null != sdkInitListener) {
            sdkInitListener.onSuccess(cachedResult);
            long _cost = System.currentTimeMillis() - _start;
            if (_cost > 1715329322252L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        NetworkConfigRequest request = new NetworkConfigRequest(SdkCore.getApplication());
        // Failures answer false but leave the cache untouched, so the next call retries the
        // request.
        request.postRequest(response -> handleResponse(sdkInitListener, response), error -> {
            long _start2 = System.currentTimeMillis();
            if (null != sdkInitListener) {
                sdkInitListener.onSuccess(false);
            }
            long _cost = System.currentTimeMillis() - _start2;
            if (_cost > 1715329322252L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322252L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void preload(Context context) {
        long _start = System.currentTimeMillis();
        loaded = false;
        lastCheckMillis = 0;
        cachedResult = null;
        AppInfoReporter.reportDeviceIdInfo(context);
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322252L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
