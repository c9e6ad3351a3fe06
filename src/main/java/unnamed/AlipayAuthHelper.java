/*
 * Runs an Alipay authorization. It asks AccountApi for settings, then pulls a Base64 token out of
 * the response and decompresses it into the auth info string. That string goes to AuthTask.authV2,
 * and the returned map is turned into exactly one success, cancel or error callback. Each notify
 * helper skips a null listener, so callers may pass null. If the settings fetch fails, the error's
 * message is forwarded; an exception thrown while starting the fetch is printed and reported as an
 * error.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {

    private static final String payloadKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Compared against ResponseParams.getFirstValue(); success also needs getPartC() to equal
     * expectedResultCode.
     */
    private static final String expectedStatus = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String cancelStatus = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String failedStatus = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String signKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String expectedResultCode = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String errorResultCode = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String fallbackKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * The outcome is reported only through the listener, from inside the fetchSettings callback;
     * authV2 returns its result map synchronously, so parsing follows it directly.
     */
    public static void authenticate(Activity activity, AuthListener listener) {
        try {
            AccountApi.getInstance().fetchSettings(response -> {
                JSONObject data = response.optJSONObject(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // Without the nested settings object nothing is attempted and the listener gets an
                // error.
                if (data == null) {
                    notifyError(listener,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                String token = data.optString(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                data.optString(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // optString yields an empty string for a missing key, so this one check covers
                // both an absent and a blank token.
                if (TextUtils.isEmpty(token)) {
                    notifyError(listener,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // The token is Base64 text of compressed bytes, and the decompressed bytes are
                // read as UTF-8 to form the auth info passed to authV2.
                byte[] decoded = ByteCompressor.decompress(Base64.decode(token, Base64.DEFAULT));
                String authInfo = new String(decoded, StandardCharsets.UTF_8);
                AuthTask authTask = new AuthTask(activity);
                Map<String, String> resultMap = authTask.authV2(authInfo, true);
                ResponseParams result = new ResponseParams(resultMap, true);
                String status = result.getFirstValue();
                // Success needs both the status and the result code to match; partA and partB then
                // become the AlipayAuthBean's two constructor arguments, and either being empty
                // turns success into an error.
                if (TextUtils.equals(status, expectedStatus) && TextUtils.equals(result.getPartC(), expectedResultCode)) {
                    if (!TextUtils.isEmpty(result.getPartA()) && !TextUtils.isEmpty(result.getPartB())) {
                        notifySuccess(listener, new AlipayAuthBean(result.getPartA(), result.getPartB()));
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(listener,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (TextUtils.equals(status, cancelStatus)) {
                    notifyCancel(listener);
                } else if (TextUtils.equals(status, failedStatus)) {
                    notifyError(listener,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(result.getPartC(), errorResultCode)) {
                    notifyError(listener,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(listener,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> notifyError(listener, error.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(listener,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each notify helper checks for a null listener before calling it.
     */
    private static void notifySuccess(AuthListener listener, AlipayAuthBean bean) {
        if (listener != null) listener.onSuccess(bean);
    }

    private static void notifyError(AuthListener listener, String message) {
        if (listener != null) listener.onError(message);
    }

    private static void notifyCancel(AuthListener listener) {
        if (listener != null) listener.onCancel();
    }
}
