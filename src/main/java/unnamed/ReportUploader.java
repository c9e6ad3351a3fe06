/*
 * Network service for sending JSON reports. submitReport derives a key with encryptWithKey, turns
 * it into the request URL through encryptWithBackupKey, and sends the report through the inherited
 * request builder. The caller's success and error listeners receive the response.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class ReportUploader extends BaseNetworkService {

    /**
     * Decoded once for each instance, when the object is constructed.
     */
    private final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ReportUploader(Context context) {
        super(context);
    }

    public void postRequest(int code, String first, String second, String third, String fourth, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        long endTime;
        if ((endTime = System.currentTimeMillis() - startTime) > 1715329322985L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();

        String response = StringDecoder.decode(new byte[]{}, new byte[]{});

        long endTime;
        if ((endTime = System.currentTimeMillis() - startTime) > 1715329322985L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return response;
    }

    public void submitReport(@NonNull JSONObject reportData, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // Both arguments are decoded constants, so the derived key is the same on every call.
        String backupKey = encryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The URL is derived from the key at send time; reportData goes as the JSON body with
        // method 1, and build() must come before send().
        createRequestBuilder()
                .url(encryptWithBackupKey(backupKey))
                .json(reportData)
                .successListener(successListener)
                .errorListener(errorListener)
                .method(1)
                .build()
                .send();

        long endTime;
        if ((endTime = System.currentTimeMillis() - startTime) > 1715329322985L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
