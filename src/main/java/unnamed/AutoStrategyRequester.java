/*
 * Sends three strategy requests and hands each result to caller-supplied success and error
 * listeners. requestAutoStrategy and requestAutoStrategyFile send empty protobuf messages, and
 * requestStrategyJson sends an empty JSON body. Each request method takes a route string from
 * getStrategyUrl or getStrategyPath and passes it through encryptWithPrimaryKey. That method
 * builds the final URL from the route, getSecretKey and getBaseUrl. The class keeps no fields of
 * its own. It reads the application from SdkCore and the upload interval from the ConfigProvider
 * in ComponentRegistry.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AutoStrategyRequester extends BaseNetworkService {

    /**
     * Returns one of two decoded route strings, chosen by the flag. requestAutoStrategyFile passes
     * true and requestStrategyJson passes false, so the two requests use different routes.
     */
    private String getStrategyPath(boolean isOfficial) {
        long startTime = System.currentTimeMillis();
        if (isOfficial) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            // Only the elapsed time is compared here, and the print in this branch never changes
            // the value returned.
            if (endTime - startTime > 1715329322501l) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322501l) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public AutoStrategyRequester(Context context) {
        super(context);
    }

    /**
     * Builds a request from a fresh builder with no fields set and sends it with method code 1.
     * The parsed AdAutoStrategyResponse reaches listener, and a failure reaches errorListener.
     */
    public void requestAutoStrategy(
            RequestCallbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> listener,
            RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The route comes from getStrategyUrl, not getStrategyPath, which the other two request
        // methods use.
        String url = encryptWithPrimaryKey(getStrategyUrl(true));
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        // The response's default instance is passed next to the empty request message so the
        // builder is given the expected reply type.
        ProtobufRequest<AdAutoStrategyProto.AdAutoStrategyResponse> request = ProtobufRequest.builderWithMessage(SdkCore.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse
                .getDefaultInstance())
                .withMessage(builder.build())
                .withUrl(url)
                .withMethod(1)
                .withSuccessListener(listener)
                .withErrorListener(errorListener)
                .build();
        request.execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322501l) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has the same two-branch shape as getStrategyPath but returns different decoded strings. Its
     * only caller here, requestAutoStrategy, always passes true, so the false branch is not
     * reached from this class.
     */
    private String getStrategyUrl(boolean isOfficial) {
        long startTime = System.currentTimeMillis();
        if (isOfficial) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322501l) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322501l) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    /**
     * Returns one fixed decoded string, which encryptWithPrimaryKey pairs with the secret key when
     * building every URL.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322501l) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Chooses the key by testing whether the configured upload interval is exactly 0. Any other
     * value, negative ones included, takes the second branch. The interval is read again on each
     * call, so a config change affects the next URL built.
     */
    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        int interval = ComponentRegistry.get(ConfigProvider.class).getUploadInterval();
        if (interval == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322501l) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322501l) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Reads the key and base URL fresh on each call and hands them with the route to
     * generateToken. The returned string is used directly as the request URL by all three request
     * methods.
     */
    @Override
    public String encryptWithPrimaryKey(String router) {
        long startTime = System.currentTimeMillis();
        String result = ReportParamUtils.generateToken(getSecretKey(), getBaseUrl(), router);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322501l) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Works like requestAutoStrategy, but it takes its route from getStrategyPath(true) and
     * exchanges AdAutoStrategyFile messages instead.
     */
    public void requestAutoStrategyFile(
            RequestCallbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener,
            RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithPrimaryKey(getStrategyPath(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ProtobufRequest<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> request = ProtobufRequest.builderWithMessage(SdkCore.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse
                .getDefaultInstance())
                .withMessage(builder.build())
                .withUrl(url)
                .withMethod(1)
                .withSuccessListener(listener)
                .withErrorListener(errorListener)
                .build();
        request.execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322501l) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestStrategyJson(
            RequestCallbacks.SuccessListener<JSONObject> listener,
            RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Passing false selects the other getStrategyPath route than the one
        // requestAutoStrategyFile uses.
        String url = encryptWithPrimaryKey(getStrategyPath(false));
        JSONObject jsonObject = new JSONObject();
        // The cache is turned off for this request. Under Volley's DefaultRetryPolicy, with a
        // 30000 ms start, 3 retries and backoff 1, each retry doubles the timeout. Up to four
        // attempts therefore run at 30000, 60000, 120000 and 240000 ms.
        ApiJsonRequest request = ApiJsonRequest.newBuilder(SdkCore.getApplication())
                .withUrl(url)
                .withParams(jsonObject)
                .withSuccessListener(listener)
                .setUseCache(false)
                .withErrorListener(errorListener)
                .withMethod(1)
                .withRetryPolicy(new DefaultRetryPolicy(30000, 3, 1f))
                .build();
        request.execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322501l) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
