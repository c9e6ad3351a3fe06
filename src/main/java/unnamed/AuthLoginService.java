/*
 * Starts and clears an Alipay sign-in, and both report back through the given AuthListener.
 */
package unnamed;

import android.content.Context;

/** Alipay sign-in. */
public interface AuthLoginService {
    void clearLogin(Context context, AuthListener listener);

    void login(Context context, AuthListener listener);
}
