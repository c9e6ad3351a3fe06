/*
 * Sends a protobuf message through Volley and parses the protobuf reply into the caller's message
 * type T. A caller starts with builderWithMessage, which supplies the request queue and the reply
 * prototype, then sets the body and URL on the Builder, and build2 or create produces a
 * ProtobufRequest. Its createRequest override wraps these settings in a ProtobufByteRequest whose
 * callbacks lead back to deliverResult and deliverError here. The inner request fetches raw bytes.
 * It then either parses them directly in binary mode or unwraps a NetProtobuf.Response envelope,
 * whose code must be 0 before its data is parsed.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the built settings for one call. T is the reply type, and the request body may be any
 * Message.
 */
public class ProtobufRequest<T extends Message> extends BaseRequest<ProtobufRequest<T>, T> {

    /**
     * Collects the request body, reply prototype and binary flag on top of the URL and params kept
     * by BaseRequest.Builder. Its constructor is private, so code outside this class gets a
     * Builder through builderWithMessage.
     */
    public static class Builder<T extends Message> extends BaseRequest.Builder<ProtobufRequest<T>, T> {
        /**
         * Request body. ProtobufByteRequest.getBody serializes it, and the verbose logs print it
         * as JSON. Left null, no body bytes are produced.
         */
        private Message message;

        /**
         * Reply template; only its newBuilderForType is used, to parse the reply into T. It must
         * be set, because parseProtoData dereferences it whenever a success listener exists.
         */
        private T prototype;

        /**
         * When true, the reply bytes are parsed straight into T. When false, the default, they are
         * first read as a NetProtobuf.Response envelope.
         */
        private boolean binaryMode = false;

        /**
         * Private because builderWithMessage sets it at creation; no other path in this class
         * assigns the prototype.
         */
        private Builder<T> setPrototype(T prototype) {
            long time = System.currentTimeMillis();
            this.prototype = prototype;
            time = System.currentTimeMillis() - time;
            if(time > 1715329323021L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * M is independent of T, so the body can be any protobuf message while the reply is still
         * parsed as T. A later call replaces the earlier body.
         */
        public <M extends Message> Builder<T> setMessage(M message) {
            long time = System.currentTimeMillis();
            this.message = message;
            time = System.currentTimeMillis() - time;
            if(time > 1715329323021L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        @Override
        public ProtobufRequest<T> build2() {
            long time = System.currentTimeMillis();
            ProtobufRequest<T> request = this.create();
            time = System.currentTimeMillis() - time;
            if(time > 1715329323021L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return request;
        }

        /**
         * Fills in an empty JSONObject when no params were given and rejects a null URL with
         * IllegalArgumentException before anything is constructed. An empty but non-null URL
         * passes this check.
         */
        public ProtobufRequest<T> create() {
            long time = System.currentTimeMillis();
            if(this.params == null) {
                this.params = new JSONObject();
            }

            if(this.url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                time = System.currentTimeMillis() - time;
                if(time > 1715329323021L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                throw exception;
            }

            ProtobufRequest<T> request = new ProtobufRequest<>(this);
            time = System.currentTimeMillis() - time;
            if(time > 1715329323021L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return request;
        }

        // The names the callers use for setMessage, the URL and disableCache.
        public <M extends Message> Builder<T> withRequest(M message) { return setMessage(message); }
        public <M extends Message> Builder<T> setRequest(M message) { return setMessage(message); }
        public <M extends Message> Builder<T> withMessage(M message) { return setMessage(message); }
        public <M extends Message> Builder<T> setRequestMessage(M message) { return setMessage(message); }
        public <M extends Message> Builder<T> protoBody(M message) { return setMessage(message); }
        public Builder<T> withAuthorization(String url) { this.url = url; return this; }
        public Builder<T> setAuthorization(String url) { this.url = url; return this; }
        public Builder<T> withToken(String url) { this.url = url; return this; }
        public Builder<T> asCustom() { return disableCache(); }

        /**
         * Despite the name, this only switches on binaryMode. The reply is then parsed without the
         * NetProtobuf.Response envelope, so the envelope's code check is skipped.
         */
        public Builder<T> disableCache() {
            long time = System.currentTimeMillis();
            this.binaryMode = true;
            time = System.currentTimeMillis() - time;
            if(time > 1715329323021L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        private Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }
    }

    /**
     * Volley request that carries the serialized body and yields the raw reply bytes. Parsing into
     * T happens at delivery time in handleResponse, not in parseNetworkResponse.
     */
    public static class ProtobufByteRequest<T extends Message> extends Request<byte[]> {
        private final String contentType;
        private final MessageLite body;
        private final RequestCallbacks.SuccessListener<T> listener;
        private final T responsePrototype;
        /**
         * Same value as Volley's Request.Method.GET.
         */
        public static final int METHOD_GET = 0;
        private final boolean binary;
        /**
         * Guards the read of listener in parseProtoData.
         */
        private final Object lock;

        /**
         * errorListener goes to Volley's Request, so the inherited deliverError reaches it.
         * listener is kept here and is called only through parseProtoData.
         */
        public ProtobufByteRequest(int method, String url, String contentType, MessageLite body, T proto, boolean binary, RequestCallbacks.SuccessListener<T> listener, @Nullable RequestCallbacks.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.lock = new Object();
            this.contentType = contentType;
            this.body = body;
            this.listener = listener;
            this.responsePrototype = proto;
            this.binary = binary;
        }

        // Parses the payload into the prototype's type and hands it to the listener.
        private void parseProtoData(ByteString data) throws InvalidProtocolBufferException {
            long time = System.currentTimeMillis();
            // With no listener the payload is not parsed at all, so a malformed payload then
            // raises no error. An empty payload merges into T's default instance. A failure in
            // mergeFrom propagates as InvalidProtocolBufferException to handleResponse, which
            // turns it into a ParseError.
            if(this.listener != null) {
                RequestCallbacks.SuccessListener<T> successListener;
                synchronized(this.lock) {
                    successListener = this.listener;
                }

                // Builds a fresh T of the prototype's own class. The unchecked cast holds because
                // newBuilderForType returns a builder for that same class.
                successListener.onSuccess((T) this.responsePrototype.newBuilderForType().mergeFrom(data).build());
            }

            time = System.currentTimeMillis() - time;
            if(time > 1715329323021L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A non-empty contentType yields a new map holding that single header and nothing from
         * super.getHeaders. A null or empty contentType falls back to the inherited headers.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long time = System.currentTimeMillis();
            if(!TextUtils.isEmpty(this.contentType)) {
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.contentType);
                time = System.currentTimeMillis() - time;
                if(time > 1715329323021L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return map;
            }

            Map<String, String> map = super.getHeaders();
            time = System.currentTimeMillis() - time;
            if(time > 1715329323021L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return map;
        }

        /**
         * The value returned here is fixed and does not depend on the contentType field used in
         * getHeaders.
         */
        @Override
        public String getBodyContentType() {
            long time = System.currentTimeMillis();
            String type = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if(time > 1715329323021L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return type;
        }

        /**
         * Dispatches on binary. Raw bytes go straight to parseProtoData; otherwise the envelope is
         * parsed first, and its code decides between success and a YGServerError.
         */
        public void handleResponse(byte[] bytes) {
            long time = System.currentTimeMillis();
            try {
                if(this.binary) {
                    // Raw payload without the NetProtobuf.Response envelope
                    this.parseProtoData(ByteString.copyFrom(bytes));
                } else {
                    // Throws InvalidProtocolBufferException on malformed bytes, which the catch
                    // below turns into a ParseError.
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(bytes);
                    if(Logger2.isEnabled()) {
                        // Integer division by 1000: 7999 bytes gives 7, so the whole envelope is
                        // logged as JSON, while 8000 bytes gives 8, so only the size is logged.
                        // This keeps large replies out of the log.
                        int sizeKb = response.getData().size() / 1000;
                        if(sizeKb <= 7) {
                            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        } else {
                            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sizeKb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only code 0 counts as success. Any other code becomes a YGServerError
                    // carrying the code and msg, and the data is left unparsed.
                    if(response.getCode() == 0) {
                        this.parseProtoData(response.getData());
                    } else {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(response.getCode());
                        error.setMessage(response.getMsg());
                        // Inherited Request.deliverError, which hands the error to the
                        // errorListener passed to the constructor and so reaches the outer
                        // deliverError.
                        this.deliverError(error);
                    }
                }
            }
            catch(InvalidProtocolBufferException e) {
                if(Logger2.isEnabled()) {
                    e.printStackTrace();
                }

                // Keeps the protobuf exception as the cause and copies its stack trace, so the
                // reported trace points at the parse site.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                this.deliverError(parseError);
            }

            time = System.currentTimeMillis() - time;
            if(time > 1715329323021L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Volley's delivery hook. All parsing and routing of the bytes happens in handleResponse.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long time = System.currentTimeMillis();
            this.handleResponse(response);
            time = System.currentTimeMillis() - time;
            if(time > 1715329323021L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Passes the body through untouched with a cache entry built from the response headers.
         * Any exception there becomes a ParseError response instead of being thrown.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long time = System.currentTimeMillis();
            Response<byte[]> result;
            try {
                result = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            }
            catch(Exception e) {
                Response<byte[]> error = Response.error(new ParseError(e));
                time = System.currentTimeMillis() - time;
                if(time > 1715329323021L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return error;
            }

            time = System.currentTimeMillis() - time;
            if(time > 1715329323021L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        /**
         * Serializes body on each call and returns null when there is no body.
         */
        @Override
        public byte[] getBody() {
            long time = System.currentTimeMillis();
            MessageLite body = this.body;
            if(body != null) {
                byte[] bytes = body.toByteArray();
                time = System.currentTimeMillis() - time;
                if(time > 1715329323021L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return bytes;
            }

            time = System.currentTimeMillis() - time;
            if(time > 1715329323021L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Body sent to the server. The log lines of createRequest, deliverResult and deliverError also
     * print it.
     */
    private final Message requestMessage;
    private final T prototype;
    private boolean binaryMode;

    /**
     * Copies the builder's body, prototype and binary flag. It sets the inherited expectedCode to
     * 0, the same code handleResponse treats as success.
     */
    public ProtobufRequest(Builder<T> builder) {
        super(builder);
        this.requestMessage = builder.message;
        this.prototype = builder.prototype;
        this.binaryMode = builder.binaryMode;
        this.expectedCode = 0;
    }

    /**
     * When Logger2 is enabled, logs the method, URL, request body as JSON, content type and error
     * message; a null error logs an empty message. It then passes the error to callback if one was
     * set.
     */
    private void deliverError(String contentType, VolleyError error) {
        long time = System.currentTimeMillis();
        if(Logger2.isEnabled()) {
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message message = this.requestMessage;
            Logger2.verbose(tag, builder.append(message != null ? JsonFormat.printToString(message) : "").toString());
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + contentType);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ? error.getMessage() : "").toString());
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        RequestCallbacks.ErrorListener callback = this.callback;
        if(callback != null) {
            callback.onError(error);
        }

        time = System.currentTimeMillis() - time;
        if(time > 1715329323022L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the same lines as deliverError, plus the result as JSON. If the result is null or its
     * class simple name equals either of two decoded names, a fixed line is logged instead. It
     * then forwards the result to responseListener if one is set.
     */
    private void deliverResult(String contentType, Message result) {
        long time = System.currentTimeMillis();
        if(Logger2.isEnabled()) {
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message message = this.requestMessage;
            Logger2.verbose(tag, builder.append(message != null ? JsonFormat.printToString(message) : "").toString());
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + contentType);
            if(result != null && !result.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !result.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(result));
            }
            else {
                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        RequestCallbacks.SuccessListener<T> responseListener = this.responseListener;
        // The raw cast lets the Message-typed result reach a listener typed for T.
        if(responseListener != null) {
            ((RequestCallbacks.SuccessListener) responseListener).onSuccess(result);
        }

        time = System.currentTimeMillis() - time;
        if(time > 1715329323022L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for callers. It takes the queue from QueueProvider for this context and records
     * prototype as the reply template.
     */
    public static <T extends Message> Builder<T> builderWithMessage(Context context, T prototype) {
        long time = System.currentTimeMillis();
        Builder<T> builder = new Builder<T>(context, QueueProvider.getRequestQueue(context)).setPrototype(prototype);
        time = System.currentTimeMillis() - time;
        if(time > 1715329323022L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * params is not read here. The lambdas capture contentType, so the success and error paths log
     * the same type that went into the headers.
     */
    @Override
    public Request<?> createRequest(String contentType, JSONObject params) {
        long time = System.currentTimeMillis();
        RequestCallbacks.SuccessListener<T> successListener = result -> deliverResult(contentType, result);
        RequestCallbacks.ErrorListener errorListener = error -> deliverError(contentType, error);
        Request<byte[]> request = new ProtobufByteRequest<>(this.method, this.url, contentType, this.requestMessage, this.prototype, this.binaryMode, successListener, errorListener);
        RetryPolicy retryPolicy = this.retryPolicy;
        if(retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        else {
            // Default when no policy was set: a 10000 ms timeout, one retry and a backoff of 1.0.
            // Under Volley's DefaultRetryPolicy the retry therefore waits 10000 + 10000 × 1.0 =
            // 20000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }

        if(Logger2.isEnabled()) {
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // When paramsArray is present, it is logged in place of the request body.
            if(this.paramsArray != null) {
                Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramsArray.toString());
            }
            else {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Message message = this.requestMessage;
                Logger2.verbose(tag, builder.append(message != null ? JsonFormat.printToString(message) : "").toString());
            }

            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + contentType);
            Logger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        time = System.currentTimeMillis() - time;
        if(time > 1715329323022L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }
}
