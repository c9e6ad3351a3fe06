/*
 * The code and the message arrive together in one Pair.
 */
package unnamed;

import android.util.Pair;

/**
 * 支付结果回调: first 为结果码 (0 成功, 1 取消, 2 失败, 3 其他), second 为说明
 */
public interface PayCallback {
    void onResult(Pair<Integer, String> result);
}
