/*
 * Posts JSON messages to a server through ApiJsonRequest, with two entry points: sendReport labels
 * the content with the type name for a level, while sendStatus labels it with the fixed value 2.
 * Both build the target URL the same way, passing a decoded path to encryptWithApiKey, which
 * combines it with the header key from buildHeaderKey and the string from getBaseUrl through
 * ReportParamUtils.generateToken. Replies are cast to JSONObject and handed to a processResponse
 * that reads nothing, and errors are only timed, so callers get no result back. The context given
 * to the constructor goes to the superclass and is read back as the inherited context field when
 * each request is built.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报告发送工具
 */
public class ReportSender extends BaseNetworkService {

    public ReportSender(Context context) {
        super(context);
    }

    @Override
    public String encryptWithApiKey(String s) {
        long startTime = System.currentTimeMillis();
        // Arguments go in the order header key, base URL, input string; buildHeaderKey runs on
        // every call and reads the upload interval from ConfigProvider each time.
        String result = ReportParamUtils.generateToken(buildHeaderKey(), getBaseUrl(), s);
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        // Decoded from literal arrays, so the base URL is the same on every call.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private String buildHeaderKey() {
        long startTime = System.currentTimeMillis();
        ConfigProvider configProvider = ComponentRegistry.get(ConfigProvider.class);
        String result;
        // An upload interval of exactly 0 selects the first decoded key; any other value,
        // including a negative one, selects the second.
        if (configProvider.getUploadInterval() == 0) {
           result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
           result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
       long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public void sendReport(String content, int level) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the request below is still sent, carrying whichever
        // fields were put before the failure.
        try {
            // The level is not sent as a number: AnalyticsEvents.getTypeName turns it into the
            // value stored under the first decoded key.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AnalyticsEvents.getTypeName(level));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The path passed here is a decoded constant, so every report goes to the same URL for a
        // given header key.
        String url = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The builder's result is cast to ApiJsonRequest; a different type from build would throw
        // ClassCastException here.
        ApiJsonRequest apiJsonRequest = (ApiJsonRequest) ApiJsonRequest.newBuilder(context)
                .url(url)
                .body(jsonObject)
                .method(Request.Method.POST)
                .successListener(new RequestCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        long startTime = System.currentTimeMillis();
                        // The cast assumes the reply is a JSONObject or null; any other type
                        // throws ClassCastException inside the callback.
                        processResponse((JSONObject) result);
                      long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322838L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Receives the reply but reads nothing from it; only the timing check runs.
                    public void processResponse(JSONObject obj) {
                        long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322838L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .errorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322838L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
        apiJsonRequest.execute();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报app状态消息
     */
    public void sendStatus(String content) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike sendReport, the first field is the integer 2 rather than a type name from
            // AnalyticsEvents.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApiJsonRequest apiJsonRequest = (ApiJsonRequest) ApiJsonRequest.newBuilder(context)
                .url(url)
                .body(jsonObject)
                .method(Request.Method.POST)
                .successListener(new RequestCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        long startTime = System.currentTimeMillis();
                        processResponse((JSONObject) result);
                    long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322838L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void processResponse(JSONObject obj) {
                        long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322838L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .errorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322837L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
        // Success and error handlers behave as in sendReport, so the method returns nothing about
        // the outcome.
        apiJsonRequest.execute();
    long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
