/*
 * Keeps the signed-in user's info and account config in memory and in MMKV, and runs the network
 * fetches that fill them. login posts to ThreadUtils2, and requestLogin then merges concurrent
 * callers into a single status request through an AtomicBoolean and a queue of callbacks. Each
 * response is handled through runOnMainThread, and each handler resets the flag and drains the
 * queue. getLoginInfo and getAccountConfig load lazily from MMKV using keys derived from the
 * channel id. The class also forwards Alipay login and authorization, records login analytics, and
 * reads stored remote settings.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class UserInfoManager2 {
    /**
     * Volatile, so the double-checked lock in getInstance never returns a partly built object.
     */
    private static volatile UserInfoManager2 instance;
    /**
     * A plain ArrayList with no lock. Callbacks are added and drained only inside code that goes
     * through ThreadUtils2 dispatch, and a queued callback gets exactly one result before the
     * clear.
     */
    private List<LoginCallback3> pendingCallbacks = new ArrayList<>();
    /**
     * True while a status request is in flight. Each success, failure and exception path sets it
     * back to false, and without that reset later logins would queue forever.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);
    private UserInfo2 loginInfo;
    private AccountConfig accountConfig;
    private final IPushService pushService = ComponentManager.Companion.getInstance().getPushService();

    private UserInfoManager2() {
    }

    public static UserInfoManager2 getInstance() {
        if (instance == null) {
            synchronized(UserInfoManager2.class) {
                if (instance == null) {
                    instance = new UserInfoManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Drops the singleton, so the next getInstance builds a fresh one with no cached login, config
     * or pending callbacks. Objects already holding the old instance keep it.
     */
    public static synchronized void resetInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * A cached loginInfo answers at once without any network call. Otherwise the callback is
     * queued before the compareAndSet, so a caller that loses the race still gets the result of
     * the request already running.
     */
    private void requestLogin(LoginCallback3 callback) {
        UserInfo2 cached = loginInfo;
        if (cached != null) {
            if (callback != null) {
                callback.onSuccess(cached);
            }
            return;
        }
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        // Only one request runs at a time; later callers wait in pendingCallbacks.
        if (requesting.compareAndSet(false, true)) {
            try {
                AccountApi.getInstance().fetchStatus(data -> {
                    onLoginSuccess(data);
                }, volleyError -> {
                    onVolleyError(volleyError);
                });
            } catch (Exception e) {
                // A synchronous throw from fetchStatus fails every queued callback, not only this
                // one, and also clears the flag.
                ThreadUtils2.runOnMainThread(this::notifyAllFailed);
            }
        }
    }

    private void onLoginSuccess(JSONObject response) {
        ThreadUtils2.runOnMainThread(() -> {
            handleLoginResponse(response);
        });
    }

    private void onVolleyError(VolleyError error) {
        ThreadUtils2.runOnMainThread(() -> {
            notifyLoginFailure(error);
        });
    }

    private void handleLoginResponse(JSONObject response) {
        UserInfo2 info = JSON.parseObject(response.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )), UserInfo2.class);
        String hash = response.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), "");
        // A null result goes through notifyAllFailed, so waiters get the generic failure message
        // instead of a parse error. Nothing is cached in that case.
        if (info == null) {
            notifyAllFailed();
            return;
        }
        cacheLoginInfo(hash, info);
        // The flag is reset before callbacks run, so a callback that calls login again finds
        // loginInfo cached and is answered at once.
        requesting.set(false);
        for (LoginCallback3 c : pendingCallbacks) {
            if (c != null) {
                c.onSuccess(info);
            }
        }
        pendingCallbacks.clear();
    }

    private void notifyLoginFailure(VolleyError error) {
        requesting.set(false);
        for (LoginCallback3 c : pendingCallbacks) {
            if (c != null) {
                // getMessage may be null, and it is passed on unchanged.
                c.onError(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    private void notifyAllFailed() {
        requesting.set(false);
        for (LoginCallback3 c : pendingCallbacks) {
            if (c != null) {
                c.onError(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * Updates the memory cache, reports the user id to analytics once, and stores the info as
     * JSON. The key is a decoded prefix plus HashUtils2.hash of the response value, or of the
     * channel id when that value is empty.
     */
    private void cacheLoginInfo(String hash, UserInfo2 info) {
        loginInfo = info;
        SensorsAnalyticsHelper.reportProfileOnce(info.userId);
        MMKV mmkv = MmkvCache.getInstance().getMmkv(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        String json = JSON.toJSON(info).toString();
        if (TextUtils.isEmpty(hash)) {
            hash = DeviceParams.getChannelId(DebugFlags.isDebug());
        }
        mmkv.putString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + HashUtils2.hash(hash), json);
    }

    /**
     * Only forwards each LoginManager result to callback. The callback is not null-checked, so
     * passing null throws when a result arrives.
     */
    public void authorize(Context context, final LoadCallback callback) {
        LoginManager.getInstance().startLogin(context, new LoadCallback() {
            @Override
            public void onResult(LoadResult result) {
                callback.onResult(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * A null id returns at once. An empty id skips the analytics event but is still written to the
     * web store. The event is tracked only when the id differs from the account service's current
     * user id.
     */
    public void trackLogin(String userId) {
        if (userId == null) {
            return;
        }
        String current = ComponentManager.Companion.getInstance().getAccountService().getUserId();
        if (!TextUtils.isEmpty(userId) && !userId.equals(current)) {
            try {
                JSONObject props = new JSONObject();
                props.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), props);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PrefsHelper prefs = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        prefs.putString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), userId);
        // Saves the id in the web store whether or not the analytics event was sent.
        prefs.commit2();
    }

    private void clearSession() {
        SensorsAnalyticsHelper.preload();
        ComponentManager.Companion.getInstance().getUserService().reset();
    }

    /**
     * Forwards each Alipay auth result to listener. Like authorize, it needs a non-null listener.
     */
    public void loginWithAlipay(Context context, final AuthListener listener) {
        LoginManager.getInstance().login(context, new AuthListener() {
            @Override
            public void onSuccess(AlipayAuthBean data) {
                listener.onSuccess(data);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String errorMessage) {
                listener.onError(errorMessage);
            }
        });
    }

    /**
     * Network errors reach the callback on the main thread, but a synchronous exception from
     * queryUserInfo calls onError on the calling thread.
     */
    public void fetchConfig(final ConfigCallback3 callback) {
        try {
            AccountApi.getInstance().queryUserInfo(data -> {
                handleConfigResponse(callback, data);
            }, error -> {
                if (callback != null) {
                    ThreadUtils2.runOnMainThread(() -> {
                        callback.onError(error.getMessage());
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * The config is cached before the success post, so a getAccountConfig call made before the
     * callback runs already returns it.
     */
    private void handleConfigResponse(final ConfigCallback3 callback, JSONObject response) {
        String configJson = response.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        final AccountConfig config = JSON.parseObject(configJson, AccountConfig.class);
        if (config == null) {
            if (callback != null) {
                ThreadUtils2.runOnMainThread(() -> {
                    callback.onError(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                });
            }
        } else {
            cacheAccountConfig(config);
            if (callback != null) {
                ThreadUtils2.runOnMainThread(() -> {
                    callback.onSuccess(config);
                });
            }
        }
    }

    /**
     * Tries the HashUtils2.hash key first, then the key built from String.hashCode. If both miss,
     * the field stays null and the lookup runs again on the next call.
     */
    public UserInfo2 getLoginInfo() {
        if (loginInfo == null) {
            String hash = DeviceParams.getChannelId(DebugFlags.isDebug());
            MMKV mmkv = MmkvCache.getInstance().getMmkv(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            loginInfo = JSON.parseObject(mmkv.getString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + HashUtils2.hash(hash), null), UserInfo2.class);
            // Fall back to the key built from hashCode()
            if (loginInfo == null) {
                // The suffix can be negative. For example, "abc".hashCode() is 97*961 + 98*31 + 99
                // = 96354, while other ids give values with a minus sign.
                loginInfo = JSON.parseObject(mmkv.getString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + hash.hashCode(), null), UserInfo2.class);
            }
        }
        return loginInfo;
    }

    /**
     * Every login request goes through dispatchOnMain, so requestLogin and its queue are reached
     * only through that dispatch.
     */
    public void login(LoginCallback3 callback) {
        ThreadUtils2.dispatchOnMain(() -> {
            requestLogin(callback);
        }, false);
    }

    /**
     * Reads only the hashCode-based key, which is the same suffix that cacheAccountConfig writes.
     */
    public AccountConfig getAccountConfig() {
        if (accountConfig == null) {
            String hash = DeviceParams.getChannelId(DebugFlags.isDebug());
            MMKV mmkv = MmkvCache.getInstance().getMmkv(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            String json = mmkv.getString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + hash.hashCode(), null);
            accountConfig = JSON.parseObject(json, AccountConfig.class);
        }
        return accountConfig;
    }

    /**
     * Replaces the memory copy before writing, so a failed write still leaves the new config in
     * memory.
     */
    private void cacheAccountConfig(AccountConfig cfg) {
        accountConfig = cfg;
        MMKV mmkv = MmkvCache.getInstance().getMmkv(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        String json = JSON.toJSON(accountConfig).toString();
        String hash = DeviceParams.getChannelId(DebugFlags.isDebug());
        mmkv.putString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + hash.hashCode(), json);
    }

    /**
     * The try covers only the first read and the scheduling. An exception inside the delayed
     * runnable is not caught here.
     */
    public void loadRemoteSettings() {
        try {
            PrefsHelper prefs = PrefsHelper.openUserStore(AppSystemUtils.getApplication());
            String cached = prefs.getString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), null);
            if (!TextUtils.isEmpty(cached)) {
                onSettingsLoaded(cached);
            } else {
                // Not stored yet; read it again after a short delay
                ThreadUtils2.scheduleDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PrefsHelper p = PrefsHelper.openUserStore(AppSystemUtils.getApplication());
                        String value = p.getString(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), null);
                        onSettingsLoaded(value);
                    }
                }, 2000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSettingsLoaded(String json) {
    }
}
