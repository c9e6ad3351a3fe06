/*
 * Sends signed JSON requests through one lazily built OkHttp client and reports the outcome to
 * success and error listeners on the main thread. postJson puts device info from ReportParamUtils,
 * plus a timestamp and a Convert.sign signature, into a single header, and sends the request
 * parameters wrapped in a JSONObject and encoded by Convert. The reply is decoded by Convert and
 * parsed: status 0 goes to the success listener, any other status becomes a YGServerError, and a
 * missing body or any thrown exception becomes a ParseError. Each outcome is logged through
 * logRequest or logFailure just before its listener runs.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestHelper {

    /**
     * Built on the first getHttpClient call and returned by every later call, so all requests
     * share its connection pool, its 30-second connect timeout and its TimingEventListener.
     */
    private static OkHttpClient sharedClient;
    /**
     * Tag passed to every Logger2.verbose call in this class.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Builds the client only while sharedClient is still null. retryOnConnectionFailure lets
     * OkHttp retry a request after some connection failures before onFailure is reached.
     */
    public static OkHttpClient getHttpClient() {
        long startTime = System.currentTimeMillis();
        if (sharedClient == null) {
            sharedClient = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).eventListenerFactory(TimingEventListener.get()).retryOnConnectionFailure(true).build();
        }
        OkHttpClient client = sharedClient;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }

    /**
     * Writes one block of verbose lines for a finished exchange. Method and URL come from
     * call.request(), followed by the request parameters (empty text when null), the header JSON
     * and the whole parsed response. Nothing is read or logged while Logger2 is disabled.
     */
    private static void logRequestDetails(@NonNull Call call, String headerJson, JSONObject requestParams, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (Logger2.isEnabled()) {
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestParams == null ? "" : requestParams.toString()));
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same block as logRequestDetails, but ends with the exception's message instead of a
     * response. postJson uses it for transport failures, a missing body and any exception thrown
     * while reading or parsing.
     */
    private static void logFailureDetails(@NonNull Call call, String headerJson, JSONObject requestParams, Exception e) {
        long startTime = System.currentTimeMillis();
        if (Logger2.isEnabled()) {
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestParams == null ? "" : requestParams.toString()));
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            Logger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point that the postJson callbacks use for replies that were parsed; it only
     * forwards to logRequestDetails.
     */
    public static void logRequest(Call call, String headerJson, JSONObject requestParams, JSONObject response) {
        long startTime = System.currentTimeMillis();
        HttpRequestHelper.logRequestDetails(call, headerJson, requestParams, response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point that the postJson callbacks use for failures; it only forwards to
     * logFailureDetails.
     */
    public static void logFailure(Call call, String headerJson, JSONObject requestParams, Exception e) {
        long startTime = System.currentTimeMillis();
        HttpRequestHelper.logFailureDetails(call, headerJson, requestParams, e);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The call is only enqueued, so this returns before any network work. A null listener drops
     * that outcome, and its log lines too, because logging runs inside the main-thread task that
     * calls the listener.
     */
    public static void postJson(Context context, String url, JSONObject requestParams, final RequestCallbacks.SuccessListener<JSONObject> successListener, final RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject headerParams = ReportParamUtils.getDeviceInfo(context);
        // The timestamp is added first and the signature is computed over an object that already
        // holds it, so the signature covers the timestamp but not itself. A JSONException is
        // swallowed, and the header is then sent with whatever fields were added.
        try {
            headerParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String signature = Convert.sign(headerParams);
            headerParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        } catch (JSONException e) {
        }
        // Turned into a string once, so the callbacks log the exact header value that was sent.
        final String deviceInfoJson = headerParams.toString();
        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii accepts non-ASCII characters in the device-info JSON; the plain add
        // would throw on them.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoJson);
        Request.Builder requestBuilder = new Request.Builder().url(url).headers(headerBuilder.build());

        // With null params no body is attached, and OkHttp's default method GET is sent instead of
        // POST.
        if (requestParams != null) {
            JSONObject logBody = new JSONObject();
            try {
                // The parameters are nested under one key instead of being sent as the top-level
                // object. If that put fails, logBody stays empty but the request is still sent.
                logBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The body bytes are Convert.encode applied to the wrapped JSON text, not the plain
            // JSON.
            RequestBody reqBody = RequestBody.create(
                    MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encode(logBody.toString()));
            requestBuilder.post(reqBody);
        }
        Request request = requestBuilder.build();
        OkHttpClient client = getHttpClient();

        Call call = client.newCall(request);
        // OkHttp runs these callbacks on its own worker threads, so every listener call is posted
        // through ThreadUtils2.runOnMainThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                long callbackStart = System.currentTimeMillis();
                final RequestCallbacks.ErrorListener errorCallback = errorListener;
                if (errorCallback != null) {
                    ThreadUtils2.runOnMainThread(() -> {
                        long lambdaStart = System.currentTimeMillis();
                        HttpRequestHelper.logFailure(call, deviceInfoJson, requestParams, e);
                        errorCallback.onError(new VolleyError(e.getMessage()));
                        long elapsed = System.currentTimeMillis() - lambdaStart;
                        if (elapsed > 1715329323020L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715329323020L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long callbackStart = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // body.string() reads the whole body. The text is decoded by Convert
                        // before parsing, so text that is not valid JSON throws a JSONException
                        // into the catch below and becomes a ParseError.
                        JSONObject jsonObject = new JSONObject(Convert.decode(body.string()));
                        // 判断成功还是失败
                        int status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (status == 0) {
                            final RequestCallbacks.SuccessListener<JSONObject> successCallback = successListener;
                            if (successCallback != null) {
                                ThreadUtils2.runOnMainThread(() -> {
                                    long lambdaStart = System.currentTimeMillis();
                                    HttpRequestHelper.logRequest(call, deviceInfoJson, requestParams, jsonObject);
                                    // The listener gets only the nested object under this key, or
                                    // null when that key is absent. The log line before it shows
                                    // the whole response.
                                    successCallback.onSuccess(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long elapsed = System.currentTimeMillis() - lambdaStart;
                                    if (elapsed > 1715329323020L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // Example: a reply with status 5 and a message field yields a
                            // YGServerError with code 5 and that message. optString gives empty
                            // text when the message is missing.
                            String errorMessage = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            final YGServerError error = new YGServerError();
                            error.setErrorCode(status);
                            error.setMessage(errorMessage);
                            final RequestCallbacks.ErrorListener errorCallback = errorListener;
                            // 失败回调
                            if (errorCallback != null) {
                                ThreadUtils2.runOnMainThread(() -> {
                                    long lambdaStart = System.currentTimeMillis();
                                    HttpRequestHelper.logRequest(call, deviceInfoJson, requestParams, jsonObject);
                                    errorCallback.onError(error);
                                    long elapsed = System.currentTimeMillis() - lambdaStart;
                                    if (elapsed > 1715329323020L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A null body is reported as a ParseError wrapping a NullPointerException.
                        // Its stack trace is copied across so the error points at this branch.
                        final NullPointerException emptyResponseException = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError errorResponse = new ParseError(emptyResponseException);
                        errorResponse.setStackTrace(emptyResponseException.getStackTrace());
                        final RequestCallbacks.ErrorListener errorCallback = errorListener;
                        // 失败回调
                        if (errorCallback != null) {
                            ThreadUtils2.runOnMainThread(() -> {
                                long lambdaStart = System.currentTimeMillis();
                                HttpRequestHelper.logFailure(call, deviceInfoJson, requestParams, emptyResponseException);
                                errorCallback.onError(errorResponse);
                                long elapsed = System.currentTimeMillis() - lambdaStart;
                                if (elapsed > 1715329323020L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    // The stack trace is printed only when Logger2 logging is on. The error still
                    // reaches the listener either way.
                    if (Logger2.isEnabled()) {
                        e.printStackTrace();
                    }
                    final VolleyError errorResponse = new ParseError(e);
                    errorResponse.setStackTrace(e.getStackTrace());
                    final RequestCallbacks.ErrorListener errorCallback = errorListener;
                    // 失败回调
                    if (errorCallback != null) {
                        ThreadUtils2.runOnMainThread(() -> {
                            long lambdaStart = System.currentTimeMillis();
                            HttpRequestHelper.logFailure(call, deviceInfoJson, requestParams, e);
                            errorCallback.onError(errorResponse);
                            long elapsed = System.currentTimeMillis() - lambdaStart;
                            if (elapsed > 1715329323020L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1715329323020L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329323020L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
