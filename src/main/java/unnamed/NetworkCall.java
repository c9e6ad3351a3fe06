/*
 * Wraps one Volley Request; of, fromQueuedRequest and execute all just wrap it and none of them
 * sends it. cancel and isCanceled go straight to the wrapped request.
 */
package unnamed;

import com.android.volley.Request;

/** A handle on a request that was handed to the queue: it can be cancelled. */
public final class NetworkCall {
    private final Request<?> request;

    private NetworkCall(Request<?> request) {
        this.request = request;
    }

    public static NetworkCall of(Request<?> request) {
        return new NetworkCall(request);
    }

    public static NetworkCall fromQueuedRequest(Request<?> request) {
        return new NetworkCall(request);
    }

    public static NetworkCall execute(Request<?> request) {
        return new NetworkCall(request);
    }

    public void cancel() {
        request.cancel();
    }

    public boolean isCanceled() {
        return request.isCanceled();
    }
}
