/*
 * Serves as a login entry point for three login service contracts, held as one eagerly built
 * instance inside a nested holder. The login, startLogin and startLoginSilently flows first
 * resolve a host Activity, falling back to the top of the activity stack. login and startLogin
 * then check a permission through AppSystemUtils before handing off to AlipayAuthHelper or
 * ShareAuthHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager implements AuthLoginService, ThirdPartyLoginService, LoginService {

    private LoginManager() {
    }

    public static class SingletonHolder {
        private static final LoginManager INSTANCE = new LoginManager();

        private SingletonHolder() {
        }

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }

    public static LoginManager getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void clearLogin(Context context, final AuthListener listener) {

    }

    @Override
    public void login(Context context, AuthListener listener) {
        // A null context, or no Activity from either source, ends the call without touching the
        // listener, so the caller gets no callback at all.
        if (context == null) return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) return;
        }
        // A missing permission is reported through listener.onError, and authentication is not
        // started.
        if (!AppSystemUtils.isLocationPermitted()) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.authenticate(activity, listener);
    }


    @Override
    public void loginWithCallback(String productId, Context context, @Nullable LoginCallback loadCallback) {
        // Without the phone permission nothing happens, and loadCallback is never called.
        if (AppSystemUtils.isPhonePermitted(context)) {
            if (loadCallback != null) {
                // The login style is reported before startLogin runs, so the callback receives it
                // even if startLogin later returns early.
                loadCallback.onLoginStyle(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            startLogin(context, new LoadCallbackAdapter() {

                @Override
                public void onResult(LoadResult result) {
                    // Success only goes to the adapter's own handling; loadCallback hears about
                    // cancel and error but not about a result.
                    super.onResult(result);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loadCallback != null) {
                        loadCallback.onError();
                    }
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    if (loadCallback != null) {
                        loadCallback.onError();
                    }
                }
            });
        }
    }

    @Override
    public void startLogin(Context context, LoadCallback listener) {
        if (context == null) return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) return;
        }
        // Here the permission is checked against the resolved Activity, not the raw context.
        if (!AppSystemUtils.isPhonePermitted(activity)) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ShareAuthHelper.getWeixinUserInfo(activity, listener);
    }

    @Override
    public void startLoginSilently(Context context, LoadCallback listener) {
        if (context == null) return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) return;
        }
        // Unlike startLogin, this path skips the permission check and goes straight to
        // ShareAuthHelper.
        ShareAuthHelper.deleteWeixinAuth(activity, listener);
    }
}
