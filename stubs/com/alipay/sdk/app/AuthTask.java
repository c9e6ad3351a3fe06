// Stand-in for the closed Alipay SDK (com.alipay.sdk.app): sign-in. No Alipay service is reachable here,
// so every sign-in answers not signed in (resultStatus "6001", cancelled), unless a test's own call to
// setResult() gives another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> result;
    public static String lastAuthInfo;

    public AuthTask(Activity activity) {
    }

    public static void setResult(Map<String, String> answer) {
        result = answer;
    }

    /**
     * Answers at once and shows nothing, whereas Alipay's authV2 waits while the user signs in.
     */
    public synchronized Map<String, String> authV2(String authInfo, boolean showLoading) {
        lastAuthInfo = authInfo;
        return result != null ? new HashMap<>(result) : PayTask.unpaid();
    }
}
