/*
 * Issues two JSON requests through the request builder inherited from BaseNetworkService:
 * requestFirstPage sends a GET and requestNextPage a POST. Each request's URL string comes from
 * running a decoded constant through encryptWithBackupKey. Callers supply the success and error
 * listeners, which are handed to the builder unchanged, and neither method returns a result.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

public class NewsAdRequester extends BaseNetworkService {
    private final String apiUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public NewsAdRequester(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        final long startTime = java.lang.System.currentTimeMillis();
        // Decoded again on each call instead of being kept in a field.
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322497L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public void requestFirstPage(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            // The transformed string is set directly as the request URL, so the builder receives
            // the query already processed. Apart from the decoded constant, the HTTP method (GET
            // here, POST in requestNextPage) is the only difference between the two requests.
            String queryParams = encryptWithBackupKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            createRequestBuilder()
                    .setUrl(queryParams)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.GET)
                    .build()
                    .sendRequest();
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322497L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestNextPage(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        final long startTime = java.lang.System.currentTimeMillis();
        {
            String queryParams = encryptWithBackupKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            createRequestBuilder()
                    .setUrl(queryParams)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build()
                    .sendRequest();
        }
        ;
        final long duration = java.lang.System.currentTimeMillis() - startTime;
        if (duration > 1715329322497L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
