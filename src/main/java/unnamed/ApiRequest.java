/*
 * Base Volley request that keeps the url and an optional string body, sends the body as UTF-8 JSON
 * and passes the parsed result to an optional success listener; subclasses supply the parsing
 * Volley requires.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.Request;

import java.nio.charset.StandardCharsets;

/** A Volley request whose body is an already encoded string; the reply goes to the success listener. */
public abstract class ApiRequest<T> extends Request<T> {
    private final String path;
    @Nullable
    private final String body;
    @Nullable
    private final RequestCallbacks.SuccessListener<T> listener;

    public ApiRequest(int method, String url, @Nullable String body, @Nullable RequestCallbacks.SuccessListener<T> listener,
                      @Nullable RequestCallbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        // Keeps the url exactly as passed to the constructor.
        this.path = url;
        this.body = body;
        this.listener = listener;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String getBodyContentType() {
        // Declared as JSON even when there is no body.
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null body gives null, and Volley then writes no body.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void deliverResponse(T response) {
        // With no listener, the parsed response is dropped.
        if (listener != null) {
            listener.onSuccess(response);
        }
    }
}
