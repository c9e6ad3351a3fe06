/*
 * Sends JSON POST requests through one shared OkHttp client, optionally passing the body through
 * GZEncodeUtils, and delivers the outcome asynchronously to a success or error listener. post
 * builds and enqueues the request. Its callback parses the body, possibly decoding it first, and
 * reads a nested object. The outcome depends on two integers in that nested object, not on the
 * HTTP status. Every outcome is also passed to logSuccess or logFailure, which do work only when
 * DebugFlags is enabled. Failures reach the error listener as CommonServerError instances.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    /**
     * The success value expected for the first integer read in onResponse, which compares against
     * the literal 1.
     */
    public static final int CODE_OK = 1;

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static OkHttpClient client;

    /**
     * The client is created on the first call and reused afterwards, so every request shares one
     * connection pool and the 10-second connect timeout.
     */
    private static OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    /**
     * The optInt and optString calls yield 0 and an empty string when their keys are absent. The
     * status passed to setStatus is the caller's code, which post supplies from the response's
     * code field.
     */
    private static CommonServerError createServerError(JSONObject data, String response, int code) {
        int errorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
        error.setStatus(code);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(response);
        return error;
    }

    public static CommonServerError buildServerError(JSONObject data, String response, int code) {
        return createServerError(data, response, code);
    }

    private static void logSuccessDetails(@NonNull Call call, JSONObject request, JSONObject response) {
        // Nothing is built unless DebugFlags.isEnabled() returns true.
        if (DebugFlags.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request originalRequest = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + originalRequest.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + originalRequest.url();
            String requestData = StringDecoder.decode(new byte[]{}, new byte[]{}) + (request == null ? "" : request.toString());
            String responseContext = StringDecoder.decode(new byte[]{}, new byte[]{}) + response;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static void logSuccess(Call call, JSONObject request, JSONObject response) {
        logSuccessDetails(call, request, response);
    }

    private static void logFailureDetails(@NonNull Call call, JSONObject request, Exception error) {
        if (DebugFlags.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request originalRequest = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + originalRequest.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + originalRequest.url();
            String requestData = StringDecoder.decode(new byte[]{}, new byte[]{}) + (request == null ? "" : request.toString());
            String responseContext = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static void logFailure(Call call, JSONObject request, Exception error) {
        logFailureDetails(call, request, error);
    }

    /**
     * Shortcut for post with encoding turned on.
     */
    public static Call postCompressed(String url, JSONObject params,
                                      RequestCallbacks.SuccessListener<JSONObject> success,
                                      RequestCallbacks.ErrorListener error) {
        return post(true, url, params, success, error);
    }

    public static Call post(boolean needEncode, String url, JSONObject params,
                            RequestCallbacks.SuccessListener<JSONObject> success,
                            RequestCallbacks.ErrorListener error) {
        // With null params no body is set, so OkHttp sends a GET request to the URL.
        Request.Builder requestBuilder = new Request.Builder().url(url);
        if (params != null) {
            if (needEncode) {
                // In encoded mode, the request body is the result of GZEncodeUtils.aEn3 applied to
                // the JSON text, not the JSON itself.
                requestBuilder.post(RequestBody.create(GZEncodeUtils.aEn3(params.toString()),
                        MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            } else {
                requestBuilder.post(RequestBody.create(params.toString(), MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            }
        }
        Request request = requestBuilder.build();
        // enqueue returns at once and the callbacks run on OkHttp's dispatcher threads, so the
        // listeners are not called on the caller's thread. The returned Call lets the caller
        // cancel the request.
        Call responseCall = client().newCall(request);
        responseCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException thrown) {
                ApiClient.logFailure(call, params, thrown);
                if (error != null) {
                    CommonServerError serverError = new CommonServerError();
                    // Network failures carry only the exception text, with no status or error code
                    // set.
                    serverError.setResponse(thrown.toString());
                    error.onError(serverError);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    JSONObject responseObject = null;
                    JSONObject errorObject;
                    CommonServerError serverError = null;
                    int responseCode;
                    int statusCode = 0;
                    try {
                        // string() reads the whole body, which can be read only once.
                        String bodyStr = responseBody.string();
                        if (needEncode) {
                            // A body that already starts and ends with the decoded markers is
                            // treated as plain JSON. Any other body is first run through aDe3.
                            if (bodyStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && bodyStr.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                responseObject = new JSONObject(bodyStr);
                            } else {
                                try {
                                    responseObject = new JSONObject(GZEncodeUtils.aDe3(bodyStr));
                                } catch (JSONException e) {
                                    // If the decoded text is not valid JSON, the raw body is
                                    // parsed instead. Other exceptions from aDe3 fall through to
                                    // the outer catch.
                                    responseObject = new JSONObject(bodyStr);
                                }
                            }
                        } else {
                            responseObject = new JSONObject(bodyStr);
                        }
                        // getJSONObject throws when the nested object is missing, which sends the
                        // response down the parse-error path.
                        errorObject = responseObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        responseCode = errorObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A missing second field defaults to 0, which counts as success.
                        statusCode = errorObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        errorObject = null;
                        responseCode = 0;
                        serverError = new CommonServerError();
                        if (responseObject != null) {
                            // When JSON parsing succeeded but the nested object was missing, the
                            // whole response text becomes the message. Otherwise the exception
                            // message is used.
                            serverError.setMessage(responseObject.toString());
                        } else {
                            serverError.setMessage(e.getMessage());
                        }
                    }
                    if (serverError != null) {
                        ApiClient.logFailure(call, params, serverError);
                        if (error != null) {
                            error.onError(serverError);
                        }
                        return;
                    } else if (responseCode != 1 || statusCode != 0) {
                        ApiClient.logSuccess(call, params, responseObject);
                        if (error != null) {
                            serverError = ApiClient.buildServerError(errorObject,
                                    responseObject.toString(), responseCode);
                            error.onError(serverError);
                        }
                        return;
                    } else {
                        ApiClient.logSuccess(call, params, responseObject);
                        if (success != null) {
                            success.onSuccess(responseObject);
                        }
                        return;
                    }
                }
                // Reached only when the response had no body.
                CommonServerError serverError = new CommonServerError();
                serverError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ApiClient.logFailure(call, params, serverError);
                if (error != null) {
                    error.onError(serverError);
                }
            }
        });
        return responseCall;
    }
}
