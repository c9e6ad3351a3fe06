/*
 * Sends requests to the shared queue that QueueProvider returns for a Context, unless the static
 * disabled switch is on, in which case the request is handed back unsent. Every construction
 * overwrites the static appContext that the static add uses, so add works on the context stored
 * most recently and passes null before any instance exists.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

/**
 * The queue of the BaseApiClient clients, on the app's Volley queue (QueueProvider); each client makes one,
 * which also serves the static {@link #add}. While {@link #disabled} nothing is sent.
 */
public class RequestQueue2 {
    public static volatile boolean disabled;
    private static volatile Context appContext;

    private final Context context;

    public RequestQueue2(Context context) {
        // Prefers the application context, so the stored context, also kept in a static field, is
        // not a short-lived Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appContext = this.context;
    }

    public static <T> Request<T> add(Request<T> request) {
        if (disabled) {
            return request;
        }
        return QueueProvider.getRequestQueue(appContext).add(request);
    }

    public <T> Request<T> addRequest(Request<T> request) {
        if (disabled) {
            return request;
        }
        return QueueProvider.getRequestQueue(context).add(request);
    }
}
