/*
 * Forwards each LoginCallback2 callback to a replaceable delegate and drops callbacks while no
 * delegate is set. setDelegate can be called at any time, and later callbacks go to the new
 * target. Each forwarding method wraps its work in try/finally, so the timing step runs even if
 * the delegate throws.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class DelegatingAuthCallback implements LoginCallback2 {
    /**
     * Null means callbacks are silently dropped; passing null to setDelegate turns forwarding off.
     */
    private LoginCallback2 delegate;

    public void setDelegate(LoginCallback2 delegate) {
        long startTime = System.currentTimeMillis();
        this.delegate = delegate;
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322251L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void onAuthError(Book modifiedBook) {
        long startTime = System.currentTimeMillis();
        try {
            if (this.delegate != null) {
                // Passes the same Book object on unchanged; this class does no work of its own.
                this.delegate.onAuthError(modifiedBook);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322251L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        try {
            if (this.delegate != null) {
                // Forwarded as is; a null UserInfo reaches the delegate as null.
                this.delegate.onUserInfo(userInfo);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322251L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long startTime = System.currentTimeMillis();
        try {
            if (this.delegate != null) {
                // The WeChat SDK response is passed through unchanged to the delegate.
                this.delegate.onResp(baseResp);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715329322251L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }
}
