/*
 * Builds ad requests and event reports and posts them as JSON to a URL that encryptWithApiKey
 * derives from the app key, getBaseUrl and a path. requestAd gathers device details into a payload
 * and starts ConfigLoader.load, which adds valid names to a shared set. It then asks TokenManager
 * for a token, and that callback hands everything to sendReport. sendReport adds the token and the
 * set, posts the request, and passes the first install time to updateVersion. updateVersion
 * persists that time and fires a tracking event only when it differs from the stored one.
 * reportEvent posts one event and also tracks it locally.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告请求及事件上报
 */
public class AdReporter extends BaseNetworkService {

    /**
     * Preferences file that holds the last recorded version, so the comparison in updateVersion
     * survives process restarts.
     */
    private PrefsStore store;

    /**
     * In-memory copy of the stored version, loaded once in the constructor and kept equal to the
     * stored value by updateVersion.
     */
    private long savedVersion;

    public AdReporter(Context context) {
        super(context);
        store = new PrefsStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        savedVersion = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records a version only on change. For example, with savedVersion 1000, a call with 1000 does
     * nothing. A call with 2000 sets the field, stores 2000 and tracks an event carrying the brand
     * name and 2000 formatted as a date.
     */
    private void updateVersion(long version) {
        long _methodStart = System.currentTimeMillis();
        // The finally block measures the elapsed time even when the body throws or returns early,
        // and prints it only above the fixed threshold.
        try {
            if (version != savedVersion) {
                savedVersion = version;
                store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
                JSONObject value = new JSONObject();
                try {
                    value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getBrandName());
                    value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatUtils.formatMillis(savedVersion, null));
                    EventTracker4.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322768L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completes the payload built by requestAd and sends it. version is the first install time,
     * and token comes from TokenManager.
     */
    private void sendReport(JSONObject payload, Set taskSources, String apiKey, RequestCallbacks.SuccessListener successListener, RequestCallbacks.ErrorListener errorListener, long version, String token) {
        long _methodStart = System.currentTimeMillis();
        try {
            try {
                // The token field is added only when the token is non-empty, so a missing token
                // still lets the request go out without it.
                if (!TextUtils.isEmpty(token)) {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                }
                JSONArray array = new JSONArray();
                int index = 0;
                // Copies the set into a JSON array in iteration order, which a HashSet does not
                // fix. An element that is not a String throws here, the catch below swallows it,
                // and the request is still sent without the array.
                for (Iterator iterator = taskSources.iterator(); iterator.hasNext(); ) {
                    String item = (String) iterator.next();
                    array.put(index, item);
                    index += 1;
                }
                // The set is read at this moment, so it holds only the names the load callback in
                // requestAd had added by then.
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The full payload is logged only in debug builds, unlike the unconditional log in
            // reportEvent.
            if (SdkCore.isDebugBuild()) {
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString());
            }

            ApiJsonRequest.Builder builder = ApiJsonRequest.newBuilder(context);
            ApiJsonRequest request = (ApiJsonRequest) builder.setUrl(apiKey).setBody(payload).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
            request.execute();
            // Runs right after execute returns and not from successListener, so the version is
            // recorded whatever the request outcome. It is skipped only if building or executing
            // throws.
            updateVersion(version);
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322768L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encryptWithApiKey(String payload) {
        long _methodStart = System.currentTimeMillis();
        try {
            String key = ReportParamUtils.getAppKey();
            return ReportParamUtils.generateToken(key, getBaseUrl(), payload);
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322768L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long _methodStart = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322768L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a single event with no listeners, then tracks the same event through EventTracker4. If
     * a JSON put in the outer block fails, neither the request nor the tracking happens. A failure
     * while building the tracking object does not undo the request already sent.
     */
    public void reportEvent(String event) {
        long _methodStart = System.currentTimeMillis();
        try {
            String apiKey = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                JSONObject payload = new JSONObject();
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                // Logged in every build, not only debug ones.
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event);
                ApiJsonRequest.Builder builder = ApiJsonRequest.newBuilder(context);
                ApiJsonRequest request = (ApiJsonRequest) builder.setUrl(apiKey).setBody(payload).setMethod(1).build();
                request.execute();

                // 事件上报
                JSONObject value = new JSONObject();
                try {
                    value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getBrandName());
                    value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                    EventTracker4.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322768L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects device details into a payload and defers sending until a token arrives. Exceptions
     * in this synchronous part are printed and no request is made. Work inside the token callback
     * runs outside this try block.
     */
    public void requestAd(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long _methodStart = System.currentTimeMillis();
        try {
            String apiKey = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                JSONObject payload = new JSONObject();
                // The first install time goes into the payload and is later passed to sendReport
                // as the version.
                long time = DeviceInfo.getFirstInstallTime(context);
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
                String ua = DeviceInfo.getUserAgent();
                String httpAgent = DeviceInfo.getSystemPropertyValue();
                if (!TextUtils.isEmpty(ua)) {
                    // The one-argument URLEncoder.encode uses the platform default charset. Empty
                    // or null values are left out of the payload.
                    String encoded = URLEncoder.encode(ua);
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
                }
                if (!TextUtils.isEmpty(httpAgent)) {
                    String encoded = URLEncoder.encode(httpAgent);
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
                }
                boolean locationAllowed = SdkCore.getConfig().isLocationAllowed();
                // Location is added only when the config allows it and the lookup returns an
                // array. Its first and second entries are stored under separate keys.
                if (locationAllowed) {
                    double[] loc = DeviceInfo.getLocation(context);
                    if (loc != null) {
                        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loc[0]);
                        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loc[1]);
                    }
                }
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isSecureFlagEnabled(context));
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isSecureSettingEnabled(context));
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasNetworkInterface());
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isSimCardReady());
                String taskName = ConfigLoader.getInstance().getCurrentName();
                // The current name is sent as a one-element array, and only when non-empty.
                if (!TextUtils.isEmpty(taskName)) {
                    JSONArray tasks = new JSONArray();
                    tasks.put(taskName);
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tasks);
                }
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                // Shared between the load callback, which fills it, and the token callback, which
                // reads it through sendReport. Nothing here orders those two callbacks.
                final Set taskSources = new HashSet();
                ConfigLoader.getInstance().load(context, name -> {
                    long _lambdaStart = System.currentTimeMillis();
                    try {
                        taskSources.addAll(ConfigLoader.getInstance().getValidNames());
                    } finally {
                        long _lambdaDuration = System.currentTimeMillis() - _lambdaStart;
                        if (_lambdaDuration > 1715329322769L) System.out.println(_lambdaDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // The payload, set, URL and listeners are captured, so the request is built only
                // once the token callback runs.
                TokenManager.fetchToken(token -> {
                    sendReport(payload, taskSources, apiKey, successListener, errorListener, time, token);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            long _methodDuration = System.currentTimeMillis() - _methodStart;
            if (_methodDuration > 1715329322768L) System.out.println(_methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
