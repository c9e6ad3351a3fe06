/*
 * Connects the app's ad-delegate entry points to the Alipay SDK for payment and account
 * authorization. showInterstitial runs PayTask.payV2 on TaskExecutor, posts the result to the main
 * thread, turns it into StatusListener2 callbacks, and hands some results to the server through
 * RemoteApiClient. showSplash either answers at once with the stored Ali user id or fetches an
 * encrypted order string, decrypts it, runs AuthTask.authV2 in the background and, on a matching
 * status, posts a login whose success saves the auth code through UserService. The requester built
 * in init and the lastRequestTime throttle are the shared state, so init has to run before the
 * other entry points. Most stages also emit tracking events through ConfigProvider with codes 1, 2
 * and 3.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：用户登录及支付流程
 */

public class AlipayPayment extends AppDelegate implements AdDelegate {

    /**
     * Tag used only by requestOrder when it logs a throttled call.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built in init and null before it; every server call in this class goes through it.
     */
    private RemoteApiClient requester;
    /**
     * Milliseconds of the last order fetch that requestOrder let through; 0 means none has
     * happened yet.
     */
    private long lastRequestTime;
    /**
     * Like every method here, measures its own run time and prints it with a decoded suffix only
     * when it exceeds the large constant in the check.
     */
    @Override
    public void init(Application application) {
        long startTime = System.currentTimeMillis();
        // super.init runs first because the client below is built from the inherited application
        // field.
        super.init(application);
        requester = new RemoteApiClient(this.application);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns right away: the payment runs on TaskExecutor. The last two arguments swap order on
     * the way to payWithAlipay, so payInfo becomes its fourth parameter.
     */
    @Override
    public void showInterstitial(Activity activity, String orderInfo, String payInfo, StatusListener2 listener) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.execute(() -> payWithAlipay(activity, orderInfo, listener, payInfo));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void payWithAlipay(Activity activity, String orderInfo, StatusListener2 listener, String payInfo) {
        long startTime = System.currentTimeMillis();
        try {
            // If the named class cannot be loaded, control jumps to the 501 (0x1f5) status. That
            // callback runs on this worker thread, not the main thread.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PayTask payTask = new PayTask(activity);
            // payV2 blocks until the Alipay flow ends, which is why this method runs off the
            // calling thread. true asks the SDK to show its loading indicator.
            Map<String, String> result = payTask.payV2(orderInfo, true);
            Runnable updateUITask = new Runnable() {
                @Override
                public void run() {
                    long updateTaskStartTime = System.currentTimeMillis();
                    // A null map gives status 502 (0x1f6) with a decoded message.
                    if (result != null) {
                        String resultStatus = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String resultMessage = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A status equal to the decoded value counts as success and only fires
                        // onStart. No server report follows.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                            listener.onStart();
                        } else {
                            try {
                                // A status of "42" gives onStatus(42, message). A null or
                                // non-numeric status makes parseInt throw, which gives 500
                                // (0x1f4).
                                int statusCode = Integer.parseInt(resultStatus);
                                listener.onStatus(statusCode, resultMessage);
                            } catch (Exception e) {
                                listener.onStatus(0x1f4, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Runs only for non-matching statuses, after the listener has heard.
                            // Any exception is swallowed so reporting can't disturb the callback
                            // already delivered.
                            try {
                                timedVerifyResult(AlipayPayment.this, result.get(StringDecoder.decode(new byte[]{}, new byte[]{})), payInfo);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        listener.onStatus(0x1f6, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long updateTaskElapsedTime = System.currentTimeMillis() - updateTaskStartTime;
                    if (updateTaskElapsedTime > 1715329322243L) {
                        System.out.println(updateTaskElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // The listener callbacks above run on the main thread, except the 501 path.
            ThreadUtils2.runOnMainThread(updateUITask);
        } catch (ClassNotFoundException e) {
            listener.onStatus(0x1f5, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge so the anonymous Runnable can reach the private verifyResult through the outer
     * instance.
     */
    public static void timedVerifyResult(AlipayPayment self, String authCode, String encryptedPayInfo) {
        long startTime = System.currentTimeMillis();
        self.verifyResult(authCode, encryptedPayInfo);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reports the payment result to the server unless its nested status equals the expected value
    private void verifyResult(String payResult, String payInfo) {
        long startTime = System.currentTimeMillis();
        // Null or empty SDK results are skipped without a report.
        if (!TextUtils.isEmpty(payResult)) {
            try {
                // Reads a string from a nested object. If either key is missing, JSONException is
                // thrown, printed and nothing is reported.
                String resultCode = new JSONObject(payResult)
                        .getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only a code different from the decoded expected value triggers reportPayResult
                // with the raw result and payInfo.
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultCode)) {
                    requester.reportPayResult(payResult, payInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens the link through an intent whose action comes from a decoded string.
     */
    @Override
    public void openLink(Context context, String link) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context
        // is not an Activity. setFlags replaces any flags already set.
        intent.setFlags(268435456);
        context.startActivity(intent);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * Entry point for Alipay login. The test flag only picks the suffix added to the order string
     * later.
     */
    @Override
    public void showSplash(Activity activity, boolean test, AdResultCallback callback) {
        long startTime = System.currentTimeMillis();
        UserService userInfoProvider = ComponentRegistry.get(UserService.class);
        // When the user is already authorized, no network call is made. The stored Ali user id is
        // tracked and returned through the callback.
        if (userInfoProvider.isAuthorized()) {
            // The auth code is null here, so reportAuthResult leaves that field out.
            reportAuthResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userInfoProvider.getUserInfo().getAliUserId(), null);
            StringHolder holder = new StringHolder();
            holder.setValue(userInfoProvider.getUserInfo().getAliUserId());
            callback.onResult(holder);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715329322244L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Unauthorized users go through the throttled order fetch and SDK authorization.
        requestOrder(activity, test, callback);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    private void requestOrder(Activity activity, boolean test, AdResultCallback callback) {
        long startTime = System.currentTimeMillis();

        // Example: last fetch at 10000 ms, new call at 10600 ms: 600 < 1000, so the call is logged
        // and dropped. The callback is never invoked on this path.
        if (lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime < 1000) {
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715329322244L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Stamped before the request is sent, so a repeat within one second is dropped even while
        // the first request is still in flight.
        lastRequestTime = System.currentTimeMillis();


        // Success goes to handleOrderResponse, and any network error goes to onOrderError.
        requester.fetchProfile(
                responeJson -> handleOrderResponse(test, activity, callback, responeJson),
                error -> onOrderError(callback, error));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs the response to be non-null and to contain the decoded key. Its value is decrypted
     * with Base64Crypto before use.
     */
    private void handleOrderResponse(boolean test, Activity activity, AdResultCallback callback, JSONObject responeJson) {
        long startTime = System.currentTimeMillis();
        try {
            if (responeJson != null && responeJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String orderString = responeJson.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                orderString = Base64Crypto.decryptString(orderString);

                // If the decrypted order string lacks the decoded marker, a suffix is appended.
                // The test flag picks one of two decoded suffixes.
                if (!orderString.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (test) {
                        orderString += StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        orderString += StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                // Authorization continues on a worker thread, because authV2 blocks.
                runAuthAsync(activity, orderString, callback);
            } else {
                // A null response or a missing key fails through the callback and a code-3 event.
                failWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException from getString also ends in the same failure path.
            failWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The VolleyError detail is discarded. The callback and event get only the decoded message.
     */
    private void onOrderError(AdResultCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        failWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The caller's callback hears about the error first. The same message is then tracked with
     * code 3.
     */
    private void failWithMessage(String message, AdResultCallback callback) {
        long startTime = System.currentTimeMillis();
        callback.onError(message);
        reportStatus(3, message, null, null);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty or null userId and authCode are left out of the event. If a put throws, the event is
     * still sent with the fields added so far.
     */
    private void reportAuthResult(boolean success, String message, String userId, String authCode) {
        long startTime = System.currentTimeMillis();
        JSONObject args = new JSONObject();
        try {
            args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            if (!TextUtils.isEmpty(userId)) {
                args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(authCode)) {
                args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // All auth results go out under one decoded event name.
        ComponentRegistry.get(ConfigProvider.class).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), args);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The call sites use code 1 before AuthTask starts, 2 when authorization succeeds, and 3 for
     * failures. The two optional fields are added only when non-empty.
     */
    private void reportStatus(int code, String message, String key1, String value1) {
        long startTime = System.currentTimeMillis();
        JSONObject args2 = new JSONObject();
        try {
            args2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            args2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            // A fixed decoded key/value pair is attached to every status event.
            args2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(key1)) {
                args2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key1);
            }
            if (!TextUtils.isEmpty(value1)) {
                args2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ComponentRegistry.get(ConfigProvider.class).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), args2);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands authenticate to TaskExecutor and returns without waiting.
     */
    private void runAuthAsync(Activity activity, String orderSpec, AdResultCallback callback) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.execute(() -> authenticate(activity, orderSpec, callback));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void authenticate(Activity activity, String orderSpec, AdResultCallback callback) {
        long startTime = System.currentTimeMillis();
        try {
            // Same class check as in payment. A failure goes to the catch below, which posts its
            // error to the main thread.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both branches report code 1. The message depends on whether AppUtils2 can resolve
            // its preset intent.
            if (AppUtils2.canResolvePresetIntent(activity.getApplicationContext())) {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }

            AuthTask authTask = new AuthTask(activity);
            // Blocks until the user finishes or leaves the Alipay authorization flow.
            Map<String, String> authResult = authTask.authV2(orderSpec, true);
            // Result handling and the login request start from the main thread.
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long innerStartTime = System.currentTimeMillis();
                    // ResponseParams wraps the SDK map. The first value is compared against the
                    // decoded success status.
                    ResponseParams authResultObj = new ResponseParams(authResult, true);
                    String resultStatus = authResultObj.getFirstValue();
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                        // On success, the user id and auth code come from the two parsed parts.
                        // Both go into the code-2 event and the login request.
                        String userId = authResultObj.getPartA();
                        String authCode = authResultObj.getPartB();
                        // The auth code and user id fill the two optional fields of the code-2
                        // event, in that order.
                        timedReportStatus(AlipayPayment.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), authCode, userId);
                        RemoteApiClient client = getRequester(AlipayPayment.this);
                        client.postLogin(
                                userId, authCode,
                                responseJson -> handleAuthSuccess(authCode, callback, userId, responseJson),
                                error -> handleAuthError(callback, authCode, userId, error));
                    } else {
                        // The tracked message combines the status and the third parsed value. The
                        // caller only gets a decoded prefix plus the status.
                        String errorMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), resultStatus, authResultObj.getThirdValue());

                        callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                        timedReportStatus(AlipayPayment.this, 3, errorMessage, null, null);
                    }
                    long innerElapsedTime = System.currentTimeMillis() - innerStartTime;
                    if (innerElapsedTime > 1715329322243L) {
                        System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // The login response body is not read. The auth code itself is saved as the token
                // and returned to the caller before the event is tracked.
                private void handleAuthSuccess(String authCode, AdResultCallback callback, String userId, JSONObject responseJson) {
                    long innerStartTime = System.currentTimeMillis();
                    ComponentRegistry.get(UserService.class).saveToken(authCode);
                    StringHolder holder = new StringHolder();
                    holder.setValue(authCode);
                    callback.onResult(holder);

                    String successMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), successMessage);
                    timedReportAuth(AlipayPayment.this, true, successMessage, authCode, userId);
                    long innerElapsedTime = System.currentTimeMillis() - innerStartTime;
                    if (innerElapsedTime > 1715329322243L) {
                        System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // The Volley error text is added to a decoded prefix. The result is logged, passed
                // to the callback and tracked as a failed auth.
                private void handleAuthError(AdResultCallback callback, String authCode, String userId, VolleyError error) {
                    long innerStartTime = System.currentTimeMillis();
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                            + error.toString();
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
                    callback.onError(errorMessage);
                    timedReportAuth(AlipayPayment.this, false, errorMessage, authCode, userId);
                    long innerElapsedTime = System.currentTimeMillis() - innerStartTime;
                    if (innerElapsedTime > 1715329322243L) {
                        System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Unlike the payment path, this error is posted to the main thread before the
            // callback.
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long innerStartTime = System.currentTimeMillis();
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    callback.onError(errorMessage);
                    timedReportStatus(AlipayPayment.this, 3, errorMessage, null, null);
                    long innerElapsedTime = System.currentTimeMillis() - innerStartTime;
                    if (innerElapsedTime > 1715329322244L) {
                        System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridges like this one let the anonymous Runnable reach private members through the
     * outer instance. The arguments pass straight through in the same order.
     */
    public static void timedReportAuth(AlipayPayment self, boolean success, String status, String userId, String authCode) {
        long callStartTime = System.currentTimeMillis();
        self.reportAuthResult(success, status, userId, authCode);
        long callElapsedTime = System.currentTimeMillis() - callStartTime;
        if (callElapsedTime > 1715329322244L) {
            System.out.println(callElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Passes the code, message and two optional fields straight to reportStatus.
     */
    public static void timedReportStatus(AlipayPayment self, int code, String status, String param1, String param2) {
        long callStartTime = System.currentTimeMillis();
        self.reportStatus(code, status, param1, param2);
        long callElapsedTime = System.currentTimeMillis() - callStartTime;
        if (callElapsedTime > 1715329322244L) {
            System.out.println(callElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Gives the anonymous Runnable access to the private requester field, which is null if init
     * has not run.
     */
    public static RemoteApiClient getRequester(AlipayPayment self) {
        long startTime = System.currentTimeMillis();
        RemoteApiClient result = self.requester;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322244L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
