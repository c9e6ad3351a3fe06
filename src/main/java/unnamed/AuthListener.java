/*
 * Receives the outcome of an Alipay authorization, with success, cancel and error each arriving
 * through its own method.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * 支付宝授权回调
 */
public interface AuthListener {
    void onSuccess(AlipayAuthBean data);

    void onCancel();

    void onError(String message);
}
