/*
 * A single shared instance that holds at most one callback; setting another one replaces it, and
 * null is accepted.
 */
package unnamed;

/**
 * 保存当前等待微信支付结果的回调
 */
public class PayCallbackHolder {

    private static final PayCallbackHolder INSTANCE = new PayCallbackHolder();

    private PayCallback callback;

    public static PayCallbackHolder getInstance() {
        return INSTANCE;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
