// Stand-in for the closed Alipay SDK (com.alipay.sdk.app): payment. No Alipay service is reachable here,
// so every payment answers unpaid (resultStatus "6001", cancelled), unless a test's own call to
// setResult() gives another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> result;
    public static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public static void setResult(Map<String, String> answer) {
        result = answer;
    }

    static Map<String, String> unpaid() {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", "6001");
        map.put("memo", "not paid");
        map.put("result", "");
        return map;
    }

    /**
     * Answers at once and shows nothing, whereas Alipay's payV2 waits while the user pays.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        return result != null ? new HashMap<>(result) : unpaid();
    }
}
