/*
 * Sends JSON reports to a remote endpoint in three forms: a bare code, a code with a message, or a
 * snapshot of device and environment state. Each public send method first turns a path into a
 * request URL with encryptWithApiKey, which feeds the app key, the base URL from getBaseUrl and
 * that path to ReportParamUtils.generateToken. The body is then handed to a request builder, and
 * outcomes arrive through success and error callbacks. Exceptions raised while the body is built
 * are printed and swallowed, so callers get no error back from these methods.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfoReporter extends BaseNetworkService {

    /**
     * The context goes to the base class and is read back as the context field in
     * submitDeviceInfo.
     */
    public DeviceInfoReporter(Context context) {
        super(context);
    }

    /**
     * Posts a body with one field holding the code; both callbacks only write a debug log, and
     * nothing reaches the caller.
     */
    public void uploadCode(int code) {
        JSONObject jsonObject;
        long l1 = System.currentTimeMillis();
        // The URL is built outside the try block, so an exception from token generation leaves the
        // method instead of being printed.
        String url = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            jsonObject = new JSONObject();
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    code);
            createRequestBuilder()
                    .url(url)
                    .params(jsonObject)
                    .onSuccess(jsonObject2 -> {
                        long l = System.currentTimeMillis();
                        Logger2.debugSplit(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l2 = System.currentTimeMillis();
                        long l3 = l2 - l;
                        if (l3 > 1715329322769L) {
                            System.out.println(l3
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .onError(volleyError -> {
                        long l = System.currentTimeMillis();
                        Logger2.debugSplit(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        volleyError.getMessage());
                        long l2 = System.currentTimeMillis();
                        long l3 = l2 - l;
                        if (l3 > 1715329322769L) {
                            System.out.println(l3
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }).expectedCode(1).build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1715329322769L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Posts a body holding both code and message; with a null message, org.json's put removes that
     * key, so only the code field is sent.
     */
    public void uploadResultWithMessage(int code, String message) {
        JSONObject jSONObject;
        long l1 = System.currentTimeMillis();
        String url = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            jSONObject = new JSONObject();
            jSONObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    code);
            jSONObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    message);
            createRequestBuilder()
                    .url(url)
                    .params(jSONObject)
                    .onSuccess(jSONObject3 -> {
                        long l = System.currentTimeMillis();
                        Logger2.debugSplit(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + code +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        message +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The last argument is true here and false in the error handler, so
                        // AdLogger can tell a delivered report from a failed one for the same code
                        // and message.
                        AdLogger.logByType(code, message, false, true);
                        long l2 = System.currentTimeMillis();
                        long l3 = l2 - l;
                        if (l3 > 1715329322769L) {
                            System.out.println(l3
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .onError(volleyError -> {
                        long l = System.currentTimeMillis();
                        Logger2.debugSplit(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        volleyError.getMessage());
                        // Same record as on success except for the final flag, logged after the
                        // error text is written.
                        AdLogger.logByType(code, message, false, false);
                        long l2 = System.currentTimeMillis();
                        long l3 = l2 - l;
                        if (l3 > 1715329322769L) {
                            System.out.println(l3
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }).expectedCode(1).build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1715329322769L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public String encryptWithApiKey(String input) {
        long l1 = System.currentTimeMillis();
        String result = ReportParamUtils.generateToken(
                ReportParamUtils.getAppKey(), getBaseUrl(), input);
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1715329322769L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBaseUrl() {
        long l1 = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1715329322769L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    // --- Device info submission ---
    public void submitDeviceInfo(RequestCallbacks.SuccessListener<JSONObject> successListener,
                                 RequestCallbacks.ErrorListener errorListener) {
        long l1 = System.currentTimeMillis();
        String encryptedUrl = encryptWithApiKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject requestBody = new JSONObject();
            // Both agent strings are optional: each is added only when non-empty, encoded with the
            // single-argument URLEncoder.encode, which uses the platform default charset.
            String userAgent = DeviceInfo.getUserAgent();
            String httpAgent = DeviceInfo.getSystemPropertyValue();

            if (!TextUtils.isEmpty(userAgent)) {
                requestBody.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(httpAgent)) {
                requestBody.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        URLEncoder.encode(httpAgent));
            }

            // 获取首次安装时间
            long firstInstallTime = DeviceInfo.getFirstInstallTime(context);
            // Added on every call, unlike the conditional fields around it.
            requestBody.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    firstInstallTime);

            // 开发者选项状态
            requestBody.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo.isSecureFlagEnabled(context));

            // USB调试状态
            requestBody.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo.isSecureSettingEnabled(context));

            // 检查网络接口
            boolean hasNetworkInterface = NetworkUtils2.hasNetworkInterface();
            // Sent as a plain boolean alongside the developer-option and USB-debugging flags
            // above.
            requestBody.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    hasNetworkInterface);

            // The SIM readiness field appears only when EnvironmentChecker.isLegacyVersion returns
            // false; otherwise the key is absent from the body.
            if (!EnvironmentChecker.isLegacyVersion()) {
                boolean simCardReady = DeviceInfo.isSimCardReady();
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), simCardReady);
            }

            // The environment name is sent only when hasRomName is false and ConfigLoader returns
            // a non-empty name, and it is wrapped in a one-element JSON array rather than sent as
            // a string.
            if (!EnvironmentChecker.hasRomName()) {
                // 添加环境名称
                String environmentName = ConfigLoader.getInstance().getCurrentName();
                if (!TextUtils.isEmpty(environmentName)) {
                    JSONArray environmentArray = new JSONArray();
                    environmentArray.put(environmentName);
                    requestBody.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            environmentArray);
                }
            }

            // Logs the whole body, including the encoded agent strings, before the request is
            // created.
            Logger2.debugSplit(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody.toString());

            // Uses expected code 1, the same value the upload methods pass to their builder.
            ApiJsonRequest
                    .newBuilder(context).url(encryptedUrl)
                    .params(requestBody)
                    .onSuccess(successListener)
                    .onError(errorListener)
                    .setExpectedCode(1).build()
                    .execute();
        } catch (Exception e) {
            // Any exception here is thrown while the body is being built, before the request
            // exists, so the caller's listeners are never reached and the failure is only printed.
            e.printStackTrace();
        }
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1715329322769L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
