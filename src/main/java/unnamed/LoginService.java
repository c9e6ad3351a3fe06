/*
 * Callers pass the product id, a context and the LoginCallback that receives the outcome.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** Sign-in asked for by a product page. */
public interface LoginService {
    void loginWithCallback(String productId, Context context, LoginCallback loadCallback);
}
