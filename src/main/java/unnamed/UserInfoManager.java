/*
 * Keeps the signed-in user's profile in memory, loads it from the account server through
 * ApiRequester, and mirrors it into an MMKV store so a recent copy can stand in for the network.
 * getUserInfoAsync is the main entry point: it answers at once from memory, queues callers while a
 * load is in flight, or starts a load from the cache or the server. applyUserInfo or onLoadError
 * then drains the queued success and error callbacks and informs the registered
 * UserStateListeners. The Weixin and Alipay binding flags, ctime and server time are shared state
 * that the load paths set and the getters read; ctime and server time are also persisted.
 * retryPendingRefresh follows a cache-served load with a network refresh.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorListener;
import unnamed.RequestCallbacks.SuccessListener;

/**
 * 用户信息请求管理
 */
public class UserInfoManager {

    /**
     * Issues every network call; its callbacks feed the parse-and-apply methods below.
     */
    private final ApiRequester requester;

    /**
     * Current profile; null until a load succeeds, and getUserInfoAsync, fetchUserSetting and
     * fetchUserDetail branch on whether it is null.
     */
    private UserInfo userInfo;

    /**
     * Set from the profile by applyUserInfo and refreshUserInfo, but only ever raised to true by
     * handleUserResponse and onUserInfoReceived; while true, loginWithCredentials returns without
     * a request.
     */
    private boolean bindWeixin;

    /**
     * Mirrors the profile's Alipay flag, and bindAliAccount also sets it.
     */
    private boolean bindAli;

    /**
     * Store name and keys for the MMKV entries that the cache, ctime, server time and last-login
     * reads and writes below use.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String serverTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastLoginKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set only when a network load fails with no usable cached profile; addUserInfoListener then
     * reports failure at once instead of registering, and getUserInfoAsync clears it before each
     * new server load.
     */
    private boolean loadFailed = false;

    /**
     * Creation time taken from the profile; zero values are never stored, and getServerTime falls
     * back to it.
     */
    private long ctime;

    /**
     * Written only through setServerTime, so it is either the value restored at construction or a
     * non-zero value passed in.
     */
    private long serverTime;

    /**
     * Callers waiting on an in-flight load; a non-empty list, together with errorCallbacks, marks
     * a load as pending. Copy-on-write lists let a callback register another caller while the list
     * is being iterated.
     */
    private final List<SuccessListener<UserInfo>> successCallbacks;

    private final List<ErrorListener> errorCallbacks;

    /**
     * True after getUserInfoAsync served a cached profile; retryPendingRefresh reads and resets it
     * to decide whether a network refresh is still owed.
     */
    private boolean usingCache = false;

    /**
     * Long-lived observers: unlike the callback lists, they are never cleared, so each one hears
     * every later profile change or load failure.
     */
    private List<UserStateListener> userStateListeners;

    public UserInfoManager(Context context) {
        requester = new ApiRequester(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        // Restores the persisted times so getServerTime and getCacheTime have values before any
        // network load; MMKV returns 0 for a key that was never written, which leaves serverTime
        // unset.
        MMKV mmkv = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ctime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        serverTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        userStateListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * 给出一个bookInfo, 向账号服务器请求其对应的用户信息
     *
     * @param bookInfo      bookInfo
     * @param succes        succes
     * @param errorListener errorListener
     */
    public void fetchUserInfo(Book bookInfo, SuccessListener<UserInfo> succes, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // No book means no credentials to send, so the error goes straight to the caller and no
        // request is made.
        if (bookInfo == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Without an annotation both values stay empty strings and the request is still sent.
        String asin = "";
        String index = "";
        Book.Annotation annotation = bookInfo.getAnnotation();
        if (annotation != null) {
            asin = annotation.getCaption();
            index = annotation.getValue();
        }
        // Arguments go in the order index, asin, edition, genre, matching loadUserWithCredentials'
        // userId, token, signature, timestamp as called from loginWithCredentials.
        requester.loadUserWithCredentials(index, asin, bookInfo.getEdition(), bookInfo.getGenre(), response -> handleUserResponse(succes, response), error -> {
            long begin = System.currentTimeMillis();
            // Failures are logged and forwarded only; the stored profile, flags and listeners stay
            // as they were.
            Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            if (errorListener != null) {
                errorListener.onError(error);
            }
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of fetchUserInfo: replaces the stored profile, re-caches it, saves its ctime
     * and only then hands it to the caller, so the caller sees the device id that cacheUserInfo
     * stamped onto the object.
     */
    private void handleUserResponse(SuccessListener<UserInfo> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        cacheUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        // Can only turn the flag on; a profile without the Weixin binding leaves an earlier true
        // in place.
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        if (callback != null) {
            callback.onSuccess(userInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of loginWithCredentials; it does the same store, cache and ctime work as
     * handleUserResponse but has no caller callback, and it informs neither the queued callbacks
     * nor the UserStateListeners.
     */
    private void onUserInfoReceived(JSONObject response) {
        long startTime = System.currentTimeMillis();
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        cacheUserInfo(userInfo);

        saveCtime(userInfo.getCtime());

        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新用户信息
     *
     * @param success       success
     * @param errorListener errorListener
     */
    public void reloadUserInfo(final SuccessListener<UserInfo> success, final ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The parsed profile goes to the caller only; this instance's stored profile, flags and
        // cache are left untouched.
        requester.fetchLogin(response -> {
            long begin = System.currentTimeMillis();
            if (success != null) {
                UserInfo info = JSON.parseObject(response.toString(), UserInfo.class);
                success.onSuccess(info);
            }
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long begin = System.currentTimeMillis();
            if (success != null) {
                Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                if (errorListener != null) {
                    errorListener.onError(error);
                }
            }
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置userId
     *
     * @param userId userId
     */
    public void loginWithCredentials(String userId, String token, String signature, String timestamp) {
        long startTime = System.currentTimeMillis();
        // Once Weixin is bound, credential login is skipped entirely and only a log line is
        // written.
        if (bindWeixin) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Errors from this request are only logged; the caller gets no signal either way.
        requester.loadUserWithCredentials(userId, token, signature, timestamp, response -> onUserInfoReceived(response), error -> {
            long begin = System.currentTimeMillis();
            Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 绑定支付宝账号
     *
     * @param aliUserId aliUserId
     */
    public void bindAliAccount(String aliUserId) {
        long startTime = System.currentTimeMillis();
        // Needs both a non-empty id and a loaded profile; otherwise nothing changes. The change is
        // kept in memory only and is not written to the MMKV cache.
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            bindAli = true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 向账号服务器请求用户的setting
     *
     * @param success       success
     * @param errorListener errorListener
     */
    public void fetchUserSetting(final String api, final SuccessListener<JSONObject> success, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // errorListener is called without a null check here, so callers must pass one when the
        // profile may not be loaded yet.
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The single form parameter carries the api name; the request is sent only after a profile
        // has been loaded.
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), api);
        requester.submitFormData(params, success, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 向账号服务器请求用户的user信息
     *
     * @param success       success
     * @param errorListener errorListener
     */
    public void fetchUserDetail(final String api, final SuccessListener<JSONObject> success, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Same guard and request shape as fetchUserSetting; only the parameter key may differ.
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), api);
        requester.submitFormData(params, success, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getServerTime() {
        long startTime = System.currentTimeMillis();

        // A positive server time wins; otherwise ctime is returned. For example, serverTime 0 and
        // ctime 1000 gives 1000.
        if (serverTime > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return serverTime;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ctime;
        }
    }

    public long getCacheTime() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    /**
     * Three paths: a profile already in memory answers at once, a pending load only queues the
     * caller, and otherwise a new load starts from the fresh cache or the server.
     */
    public void getUserInfoAsync(SuccessListener<UserInfo> success, ErrorListener error) {
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            if (success != null) {
                success.onSuccess(userInfo);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A load is already running, so the caller just joins the queues. If a first caller passed
        // two null listeners, both lists stay empty and the next call starts another load.
        if (!successCallbacks.isEmpty() || !errorCallbacks.isEmpty()) {
            if (success != null) {
                successCallbacks.add(success);
            }
            if (error != null) {
                errorCallbacks.add(error);
            }
            Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (success != null) {
                successCallbacks.add(success);
            }

            if (error != null) {
                errorCallbacks.add(error);
            }

            // Debug builds skip the cache and always ask the server.
            if (!SdkCore.isDebugBuild()) {

                UserInfo userInfo = loadCachedUserInfo();
                long lastLoginTime = MmkvCache2.getMmkv(storeName).decodeLong(lastLoginKey);

                // The cache is used only within 30 * 60 * 1000 = 1,800,000 ms of the stored login
                // time; a login 10 minutes ago (600,000 ms) qualifies, while one 40 minutes ago
                // (2,400,000 ms) goes to the network.
                if (userInfo != null && System.currentTimeMillis() - lastLoginTime < 30 * 60 * 1000) {
                    Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Marks the result as cached so retryPendingRefresh will later fetch a fresh
                    // copy from the server.
                    usingCache = true;
                    applyUserInfo(userInfo, true);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322851L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // Cleared so listeners added during this attempt are queued rather than told about an
            // earlier failure.
            loadFailed = false;
            requester.loadUser(response -> onRefreshSuccess(response), volleyError -> onLoadError(volleyError));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 处理登录/刷新响应
     *
     * @param response 响应
     */
    private void onRefreshSuccess(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // A server profile is applied with fromCache false, which calibrates the clock, saves
        // ctime and rewrites the cache.
        UserInfo newUserInfo = JSON.parseObject(response.toString(), UserInfo.class);
        applyUserInfo(newUserInfo, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载缓存中的用户信息
     */
    private UserInfo loadCachedUserInfo() {
        long startTime = System.currentTimeMillis();
        UserInfo cachedUserInfo = null;
        try {
            MMKV mmkv = MmkvCache2.getMmkv(storeName);
            String preString = mmkv.decodeString(userInfoKey);
            if (!TextUtils.isEmpty(preString)) {
                cachedUserInfo = JSON.parseObject(preString, UserInfo.class);
                // The stored device id must match the current channel value that cacheUserInfo
                // stamps; a mismatch rejects the whole cached profile.
                if (!TextUtils.isEmpty(cachedUserInfo.getDeviceId()) &&
                        !cachedUserInfo.getDeviceId().equals(SdkCore.getChannel(SdkCore.getApplication()))) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322851L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                } else {
                    cachedUserInfo.setCurrentTimeStamp(System.currentTimeMillis());
                }
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322851L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedUserInfo;
    }

    private void cacheUserInfo(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        // Stamped on the caller's object before the background write, so the serialized copy
        // carries the id that loadCachedUserInfo later checks.
        userInfo.setDeviceId(SdkCore.getChannel(SdkCore.getApplication()));
        ThreadUtils2.runInBackground(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();

                MMKV mmkv = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The profile JSON and the current time are written off the calling thread; reads
                // right after this call may still see the older entry.
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322850L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新用户信息并回调各监听
     */
    private void applyUserInfo(UserInfo newUserInfo, boolean fromCache) {
        // The only place where queued callbacks are answered on success: error callbacks are
        // dropped, not called, and UserStateListeners hear the new profile even when it is null.
        long startTime = System.currentTimeMillis();
        userInfo = newUserInfo;
        if (userInfo != null) {
            ConfigManager.getInstance().onLoginResult(true);
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            // Cached profiles skip clock calibration, ctime saving and re-caching, because their
            // timestamp was reset to now at load and rewriting them would refresh their cache age.
            if (!fromCache) {
                ServerClock.getInstance().calibrate(userInfo.getCurrentTimeStamp());
                saveCtime(userInfo.getCtime());
                cacheUserInfo(userInfo);
            }

            CacheManager3.getInstance().onUserLoaded();

            // Success callbacks run only for a non-null profile, yet both queues are cleared below
            // in every case, so a null profile leaves queued callers unanswered.
            for (SuccessListener<UserInfo> successListener : successCallbacks) {
                if (successListener != null) {
                    successListener.onSuccess(userInfo);
                }
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        if (userStateListeners != null) {
            for (UserStateListener userStateListener : userStateListeners) {
                userStateListener.onUserChanged(userInfo);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Network failure falls back to any cached profile with a matching device id, with no
     * 30-minute age limit and no debug-build check. Only when that fails are the error callbacks
     * and listeners told.
     */
    private void onLoadError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        UserInfo localUser = loadCachedUserInfo();

        if (localUser != null) {
            applyUserInfo(localUser, true);
        } else {
            // Recorded so later addUserInfoListener calls report the failure right away.
            loadFailed = true;

            ConfigManager.getInstance().onLoginResult(false);

            for (ErrorListener error : errorCallbacks) {
                if (error != null) {
                    error.onError(volleyError);
                }
            }

            if (userStateListeners != null) {
                for (UserStateListener listener : userStateListeners) {
                    listener.onLoadFailed(volleyError.getMessage());
                }
            }
        }

        // Cleared on both branches, which ends the pending state so the next getUserInfoAsync
        // starts a fresh load.
        successCallbacks.clear();
        errorCallbacks.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 写ctime
     *
     * @param time time
     */
    private void saveCtime(long time) {
        long startTime = System.currentTimeMillis();
        // Zero is treated as no value: the stored ctime and its MMKV copy stay as they were.
        if (time == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            ctime = time;
            MMKV mmkv = MmkvCache2.getMmkv(storeName);
            mmkv.encode(ctimeKey, ctime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setServerTime(long serverTime) {
        long startTime = System.currentTimeMillis();
        // Zero is ignored, so a positive serverTime, once set, can never be reset to fall back on
        // ctime.
        if (serverTime == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.serverTime = serverTime;

            MMKV mmkv = MmkvCache2.getMmkv(storeName);
            mmkv.encode(serverTimeKey, this.serverTime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isBindWeixin() {
        long startTime = System.currentTimeMillis();
        boolean result = bindWeixin;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isAliBound() {
        long startTime = System.currentTimeMillis();
        boolean result = bindAli;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void addUserInfoListener(UserStateListener userListener) {

        long startTime = System.currentTimeMillis();
        // A listener added after a load is told once and is not registered, so it will not hear
        // later changes; the same holds after a failure. Only listeners added before any outcome
        // are kept.
        if (userInfo != null) {
            userListener.onUserChanged(userInfo);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (loadFailed) {
            // The failure message here is a fixed string, not the error text that onLoadError
            // passes to registered listeners.
            userListener.onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (userStateListeners != null) {
                userStateListeners.add(userListener);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322851L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        UserInfo info = userInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public void retryPendingRefresh() {
        long startTime = System.currentTimeMillis();

        // The flag is cleared before the request, so repeated calls start at most one refresh per
        // cache-served load; a failed refresh is not retried.
        if (usingCache) {
            usingCache = false;
            // Errors are ignored and the cached profile stays in use.
            requester.loadUser(response -> refreshUserInfo(response), new ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    long begin = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - begin;
                    if (elapsed > 1715329322850L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 后台刷新用户信息的结果回调
     */
    private void refreshUserInfo(JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserInfo cachedUserInfo = JSON.parseObject(response.toString(), UserInfo.class);

        if (cachedUserInfo != null) {
            userInfo = cachedUserInfo;
            bindWeixin = cachedUserInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            ServerClock.getInstance().calibrate(userInfo.getCurrentTimeStamp());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
