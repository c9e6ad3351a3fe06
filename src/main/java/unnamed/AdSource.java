/*
 * Declares an ad component that carries a request id and a timestamp, reports whether it is valid,
 * and answers data or info requests asynchronously through ResultCallback.
 */
package unnamed;

import org.json.JSONObject;

public interface AdSource extends AdComponent {

    interface ResultCallback {
        void onResult(boolean hasData, String requestId, String posId, JSONObject result);
    }

    String getRequestId();

    long getTimestamp();

    boolean isValid();

    void requestData(String requestId, String adType, ResultCallback callback);

    void queryInfo(String adType, ResultCallback callback);
}
