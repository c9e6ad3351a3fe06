/*
 * Builds Volley JSON requests and sends their results through a chain of callbacks. A
 * RequestBuilder2 gathers the settings: URL, method, body, expected code, retry policy and error
 * listener go to a wrapped JsonRequestSender.Builder, while the response and complete listeners
 * stay in RequestBuilder2 itself. build() creates a JsonLoader, which passes the wrapped builder
 * to its superclass, copies both listeners and installs its own success handler. When a request
 * built by buildRequest succeeds, deliverSuccess logs the exchange and calls that handler, which
 * then calls the complete listener before the response listener. Failures go through deliverError
 * to the error listener.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.RequestCallbacks.SuccessListener;

/**
 * Adds two optional JSON listeners and a cached params object to JsonRequestSender; the class is
 * final, so the callback order below cannot be changed by subclassing.
 */
public final class JsonLoader extends JsonRequestSender {
    
    /**
     * Receives the actual network response; it is called second in handleResponse and may be null,
     * in which case it is skipped.
     */
    private final SuccessListener<JSONObject> responseListener;
    /**
     * Called first in handleResponse, but with lastResponse rather than the network response, so
     * it sees whatever the latest getParams() call stored (null if getParams() has not run yet).
     */
    private final SuccessListener<JSONObject> completeListener;
    
    /**
     * Despite its name, this holds the result of the most recent getParams() call; no other code
     * in this class writes it.
     */
    private JSONObject lastResponse;

    /**
     * The listeners are copied from the builder here, so calling the builder's listener setters
     * after build() has no effect on this instance.
     */
    public JsonLoader(RequestBuilder2 builder) {
        super(RequestBuilder2.getRequestBuilder(builder));
        this.responseListener = RequestBuilder2.getResponseListener(builder);
        this.completeListener = RequestBuilder2.getCompleteListener(builder);
        // Replaces the inherited successListener so that deliverSuccess sends every response
        // through handleResponse and on to both JSON listeners.
        this.successListener = response -> {
            long $currentTimeMillis = System.currentTimeMillis();
          
            this.handleResponse(response);
            long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        };
    }

    /**
     * Static accessor on an explicit instance; a null argument throws NullPointerException. It
     * returns the params cached by getParams(), not a network response.
     */
    public static JSONObject getLastResponse(JsonLoader $this) {
        long $currentTimeMillis = System.currentTimeMillis();
      
        JSONObject $static = $this.lastResponse;long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322981L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return $static;
    }

    /**
     * Returns the raw SuccessListener type, so callers that assign it to a typed variable get an
     * unchecked conversion.
     */
    public static SuccessListener getResponseListener(JsonLoader $this) {
        long $currentTimeMillis = System.currentTimeMillis();
      
        SuccessListener<JSONObject> $static = $this.responseListener;long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322981L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return $static;
    }

    public static SuccessListener getCompleteListener(JsonLoader $this) {
        long $currentTimeMillis = System.currentTimeMillis();
      
        SuccessListener<JSONObject> $static = $this.completeListener;long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322981L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return $static;
    }

    /**
     * Fans one response out to the two optional listeners; each one is checked for null
     * separately, so either can be left unset.
     */
    private void handleResponse(JSONObject response) {
        long $currentTimeMillis = System.currentTimeMillis();
      
        // The complete listener runs before the response listener, so code in it cannot rely on
        // the response listener having already handled this response.
        if (this.completeListener != null)
            this.completeListener.onSuccess(this.lastResponse);
        if (this.responseListener != null) this.responseListener.onSuccess(response);
        long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Creates one Volley request for the given child path and body; nothing in this method queues
     * it, so the caller must add it to a RequestQueue.
     */
    @Override
    public Request<?> buildRequest(String childUrl, JSONObject body) {
        long $currentTimeMillis = System.currentTimeMillis();
      
        // Both callbacks capture childUrl so that success and error logging can report which child
        // path the result belongs to.
        Request<JSONObject> request = new TimedJsonRequest(
            this.method,
            this.url,
            body,
            childUrl,
            response -> this.deliverSuccess(childUrl, response),
            error -> this.deliverError(childUrl, error),
            this.expectedCode);
                    
        // A policy set through the builder takes priority; otherwise Volley's
        // DefaultRetryPolicy(30000, 0, 1f) gives a single attempt with a 30-second timeout, no
        // retries and no backoff growth.
        if (this.retryPolicy != null)
            request.setRetryPolicy(this.retryPolicy);
        else
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        
        // The verbose log lines record the method, base URL, params, child path and two framing
        // lines, and they have no effect on the returned request.
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) 
        + this.method);
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) 
        + this.url);
        // An array body takes priority in the log: when paramsArray is set, jsonParams is not
        // logged. When neither is set, an empty string is logged.
        if (this.paramsArray != null)
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{})
            + this.paramsArray.toString());
        else
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) 
            + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) 
        + childUrl);
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return request;
    }

    /**
     * Volley calls this on success; after logging it hands the response to successListener, which
     * the constructor set to handleResponse.
     */
    private void deliverSuccess(String childUrl, JSONObject response) {
        long $currentTimeMillis = System.currentTimeMillis();
      
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) 
        + this.method);
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) 
        + this.url);
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) 
        + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) 
        + childUrl);
        // A null response is logged as an empty string but is still passed on to the listeners
        // unchanged.
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{})
        + (response != null ? response.toString() : ""));
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // The null check matters only if a subclass or later code clears successListener, because
        // the constructor always assigns it.
        if (this.successListener != null) this.successListener.onSuccess(response);
        long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322981L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Mirrors deliverSuccess for failures: it logs the same request details plus the error
     * message, then forwards the VolleyError unchanged.
     */
    private void deliverError(String childUrl, VolleyError error) {
        long $currentTimeMillis = System.currentTimeMillis();
      
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) 
        + this.method);
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) 
        + this.url);
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) 
        + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) 
        + childUrl);
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{})
        + (error != null ? error.getMessage() : ""));
        Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // With no error listener set, failures are only logged and reach no caller code.
        if (this.errorListener != null) this.errorListener.onError(error);
        long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Overrides the superclass params lookup so that each call also refreshes lastResponse, which
     * the complete listener later receives.
     */
    @Override
    public JSONObject getParams() {
        long $currentTimeMillis = System.currentTimeMillis();
      
        this.lastResponse = super.getParams();
        long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return this.lastResponse;
    }

    /**
     * Fluent builder; each setter returns this, so calls can be chained and closed with build().
     */
    public static class RequestBuilder2 {
        
        /**
         * Kept here rather than in the wrapped builder because only JsonLoader uses it; the
         * constructor reads it through the static getter.
         */
        private SuccessListener<JSONObject> responseListener;
        /**
         * Final and created from the Context, so every request setting below writes into this one
         * shared builder.
         */
        private final JsonRequestSender.Builder requestBuilder;
        private SuccessListener<JSONObject> completeListener;
        
        /**
         * The Context is used only to create the wrapped JsonRequestSender.Builder.
         */
        public RequestBuilder2(Context context) {
            this.requestBuilder = JsonRequestSender.createBuilder(context);
        }

        public static SuccessListener getResponseListener(RequestBuilder2 $this) {
            long $currentTimeMillis = System.currentTimeMillis();
          
            SuccessListener $static = $this.responseListener;long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return $static;
        }
        
        /**
         * Stores the listener locally; it takes effect only in loaders built after this call.
         */
        public RequestBuilder2 setResponseListener(SuccessListener<JSONObject> $param) {
            long $currentTimeMillis = System.currentTimeMillis();
          
            this.responseListener = $param;long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return this;
        }

        public static JsonRequestSender.Builder getRequestBuilder(RequestBuilder2 $this) {
            long $currentTimeMillis = System.currentTimeMillis();
          
            JsonRequestSender.Builder $static = $this.requestBuilder;long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return $static;
        }

        /**
         * Forwards to the wrapped builder; this becomes the base URL that buildRequest combines
         * with a child path.
         */
        public RequestBuilder2 setUrl(String $param) {
            long $currentTimeMillis = System.currentTimeMillis();
          
            this.requestBuilder.setUrl($param);long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return this;
        }

        /**
         * Sets an object body through setObjectParams; compare setArrayBody, whose array params
         * take priority in buildRequest's logging.
         */
        public RequestBuilder2 setBody(JSONObject $param) {
            long $currentTimeMillis = System.currentTimeMillis();
          
            this.requestBuilder.setObjectParams($param);long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return this;
        }

        /**
         * Forwarded unchanged; buildRequest passes the stored value to TimedJsonRequest as its
         * expected code.
         */
        public RequestBuilder2 setExpectedCode(int $param) {
          
            long $currentTimeMillis = System.currentTimeMillis();
            this.requestBuilder.setExpectedCode($param);long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return this;
        }

        /**
         * Forwarded to the wrapped builder; deliverError invokes the inherited errorListener with
         * the VolleyError from the failed request.
         */
        public RequestBuilder2 setErrorListener(RequestCallbacks.ErrorListener $param) {
            long $currentTimeMillis = System.currentTimeMillis();
          
            this.requestBuilder.setErrorListener($param);long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return this;
        }

        /**
         * Sets an array body through setArrayParams; when it is set, buildRequest logs it instead
         * of the object params.
         */
        public RequestBuilder2 setArrayBody(final JSONArray $param) {
            long $currentTimeMillis = System.currentTimeMillis();
          
            this.requestBuilder.setArrayParams($param);long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return this;
        }

        /**
         * Stores the listener locally, like setResponseListener; it is called before the response
         * listener and receives the cached params rather than the network response.
         */
        public RequestBuilder2 setCompleteListener(SuccessListener<JSONObject> $param) {
            long $currentTimeMillis = System.currentTimeMillis();
          
            this.completeListener = $param;long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return this;
        }

        /**
         * A policy set here replaces the single-attempt 30-second default that buildRequest would
         * otherwise apply.
         */
        public RequestBuilder2 setRetryPolicy(DefaultRetryPolicy policy) {
            long $currentTimeMillis = System.currentTimeMillis();
          
            this.requestBuilder.setRetryPolicy(policy);long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return this;
        }

        /**
         * Takes a Volley Request.Method constant, which buildRequest passes straight into the
         * request.
         */
        public RequestBuilder2 setMethod(int $param) {
            long $currentTimeMillis = System.currentTimeMillis();
          
            this.requestBuilder.setMethod($param);long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return this;
        }
      
        /**
         * Each call returns a new JsonLoader that shares this builder's wrapped
         * JsonRequestSender.Builder but copies the current listeners.
         */
        public JsonLoader build() {
            long $currentTimeMillis = System.currentTimeMillis();
          
            JsonLoader $static = new JsonLoader(this);
            long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return $static;
        }

        /**
         * Used by the JsonLoader constructor; it returns null when setCompleteListener was never
         * called, and handleResponse then skips that listener.
         */
        public static SuccessListener getCompleteListener(RequestBuilder2 $this) {
            long $currentTimeMillis = System.currentTimeMillis();
          
            SuccessListener $static = $this.completeListener;long $executionTime = System.currentTimeMillis() - $currentTimeMillis;if ($executionTime > 1715329322980L) {System.out.println($executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}return $static;
        }

    }

}
