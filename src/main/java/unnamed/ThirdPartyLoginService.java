/*
 * Declares the two sign-in entry points, each reporting its outcome to a LoadCallback listener.
 */
package unnamed;

import android.content.Context;

/** WeChat sign-in. */
public interface ThirdPartyLoginService {
    void startLogin(Context context, LoadCallback listener);

    void startLoginSilently(Context context, LoadCallback listener);
}
