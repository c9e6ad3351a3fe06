/*
 * Adapts the request layer's own callback names onto Volley's listener types through default
 * methods, so an implementer writes only onSuccess or onError and Volley's onResponse or
 * onErrorResponse forwards to it with the argument unchanged.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The request layer's listener names on Volley's {@link Response} listeners: a SuccessListener is a
 * Response.Listener, an ErrorListener a Response.ErrorListener, so either may be handed to Volley.
 */
public final class RequestCallbacks {

    /**
     * The class only groups the two nested interfaces, so it is never instantiated.
     */
    private RequestCallbacks() {
    }

    public interface SuccessListener<T> extends Response.Listener<T> {
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }
}
