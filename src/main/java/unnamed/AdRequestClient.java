/*
 * Sends JSON requests to a fixed set of endpoints through the base network service. Each request
 * method builds its URL by passing one of the decoded path constants to the inherited
 * encryptWithApiKey. It then fills a JSONObject from its arguments and gives the URL, params, both
 * callbacks and expected code 1 to an ApiJsonRequest builder before calling execute. Results reach
 * the caller only through the success and error listeners, since no request method returns a
 * value. getBaseUrl and getSecretKey override hooks of the base service, and every method times
 * its own body.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestClient extends BaseNetworkService {

    /**
     * Endpoint paths, decoded once at class load and shared by all instances. Each of the seven
     * request methods uses exactly one of them.
     */
    private static final String JSON_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRAS_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String OPTIONAL_BODY_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String OPTIONAL_PARAM_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TYPE_PARAMS_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NO_PARAMS_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String REQUIRED_PARAM_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context goes to the base service, and the request methods later read it back through the
     * inherited context field when creating the builder.
     */
    public AdRequestClient(Context context) {
        super(context);
    }

    /**
     * Decodes the base URL anew on every call instead of caching it in a field.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();

        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715329322252L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;


    }

    /**
     * The base service receives as its secret key whatever ReportParamUtils.getRegion returns at
     * the time of the call.
     */
    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();

        String secretKey = ReportParamUtils.getRegion();
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715329322252L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;


    }

    /**
     * Puts param under its key with no emptiness check. With org.json a null value removes the
     * key, so a null param sends an empty object, while an empty string is still sent as a value.
     */
    public void requestWithRequiredParam(String param, RequestCallbacks.SuccessListener<JSONObject> requestCallback, RequestCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();

        String url = encryptWithApiKey(REQUIRED_PARAM_PATH);
        JSONObject params = new JSONObject();
        try {
            // A JSONException is swallowed here and the request still goes out with whatever
            // params were built.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        } catch (JSONException e) {
        }
        // Both listeners are passed to the builder exactly as given, without wrapping.
        ApiJsonRequest request = ApiJsonRequest.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setCallback(requestCallback)
                .setErrorListener(errorCallback)
                .setExpectedCode(1)
                .build();
        // execute is called before the end time is taken, so its call time is part of the measured
        // duration.
        request.execute();
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715329322252L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * An empty or null param leaves params null rather than an empty object, so the builder
     * receives null. requestWithOptionalParam differs here, since it always sends an object.
     */
    public void requestWithJsonParam(String param, RequestCallbacks.SuccessListener<JSONObject> requestCallback, RequestCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();

        String url = encryptWithApiKey(JSON_PATH);
        JSONObject params = null;
        if (!TextUtils.isEmpty(param)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            } catch (JSONException e) {
            }
        }
        ApiJsonRequest request = ApiJsonRequest.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setCallback(requestCallback)
                .setErrorListener(errorCallback)
                .setExpectedCode(1)
                .build();
        request.execute();
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715329322252L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Builds params the same way as requestWithJsonParam, leaving them null when param is empty,
     * but targets OPTIONAL_BODY_PATH.
     */
    public void requestWithOptionalBody(String param, RequestCallbacks.SuccessListener<JSONObject> requestCallback, RequestCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();

        String url = encryptWithApiKey(OPTIONAL_BODY_PATH);
        JSONObject params = null;
        if (!TextUtils.isEmpty(param)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            } catch (JSONException e) {
            }
        }
        ApiJsonRequest request = ApiJsonRequest.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setCallback(requestCallback)
                .setErrorListener(errorCallback)
                .setExpectedCode(1)
                .build();
        request.execute();
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715329322252L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Always sends a non-null JSONObject. With param "" it is empty, and with param "x" it holds
     * one entry.
     */
    public void requestWithOptionalParam(String param, RequestCallbacks.SuccessListener<JSONObject> requestCallback, RequestCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();

        String url = encryptWithApiKey(OPTIONAL_PARAM_PATH);
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(param)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            }
        } catch (JSONException e) {
        }
        ApiJsonRequest request = ApiJsonRequest.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setCallback(requestCallback)
                .setErrorListener(errorCallback)
                .setExpectedCode(1)
                .build();
        request.execute();
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715329322252L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * param1 is added only when non-empty, while param2, the int param3 and a constant 1 are
     * always put. A null param2 drops its key under org.json.
     */
    public void requestWithTypeParams(String param1, String param2, int param3, RequestCallbacks.SuccessListener<JSONObject> requestCallback, RequestCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();

        String url = encryptWithApiKey(TYPE_PARAMS_PATH);
        JSONObject params = new JSONObject();
        // If any put throws, the remaining puts in this block are skipped, but the request is
        // still built and sent.
        try {
            if (!TextUtils.isEmpty(param1)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param3);
            // This fourth value is the literal 1 whatever the arguments are.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException e) {
        }
        ApiJsonRequest request = ApiJsonRequest.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setCallback(requestCallback)
                .setErrorListener(errorCallback)
                .setExpectedCode(1)
                .build();
        request.execute();
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715329322252L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * param1 and param5 are optional and left out when empty, while param2, param3 and param4 are
     * always put, in that order.
     */
    public void requestWithExtras(String param1, String param2, int param3, int param4, String param5, RequestCallbacks.SuccessListener<JSONObject> requestCallback, RequestCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();

        String url = encryptWithApiKey(EXTRAS_PATH);
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(param1)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param3);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param4);
            if (!TextUtils.isEmpty(param5)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param5);
            }
        } catch (JSONException e) {
        }
        ApiJsonRequest request = ApiJsonRequest.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setCallback(requestCallback)
                .setErrorListener(errorCallback)
                .setExpectedCode(1)
                .build();
        request.execute();
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715329322252L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Sends an empty JSONObject rather than null, so the builder always receives a non-null params
     * object.
     */
    public void requestWithoutParams(RequestCallbacks.SuccessListener<JSONObject> requestCallback, RequestCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();

        String url = encryptWithApiKey(NO_PARAMS_PATH);
        JSONObject params = new JSONObject();
        ApiJsonRequest request = ApiJsonRequest.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setCallback(requestCallback)
                .setErrorListener(errorCallback)
                .setExpectedCode(1)
                .build();
        request.execute();
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715329322252L) {
            // As in every method here, the duration print runs only past this constant and has no
            // effect on the request already executed.
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }
}
