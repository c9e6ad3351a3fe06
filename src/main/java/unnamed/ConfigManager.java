/*
 * Keeps one process-wide copy of session state (token, online flag, level, VIP flag and an
 * optional report override) and decides when to refresh it from the network. The constructor
 * restores these values from a preferences store. Two request paths then replace them.
 * requestRemote and fetchUserInfo deliver a result to every queued ResultCallback, through
 * notifyResult/finishFetch or through ResponseHandler/applyConfig. refreshConfig fetches a full
 * AdInfo3 that applyLoadedConfig applies, persists and hands to the one pending ConfigCallback2.
 * Network events posted by notifyNetworkChanged and calls to onLoginResult use the coldStarted,
 * startupDone, isLogin and pendingRefresh flags to decide when these requests start.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {
    /**
     * Read and written only through getInstance; volatile makes double-checked locking publish a
     * fully built instance.
     */
    private static volatile ConfigManager instance;
    /**
     * Created on the first submitLogin that finds an Application, then reused for later logins.
     */
    private LoginClient loginClient;

    /**
     * Last full AdInfo3 parsed by refreshConfig; stays null until one succeeds. loadConfig returns
     * it once synced, and reportCode reads its tags.
     */
    private AdInfo3 config;
    /**
     * VIP flag from the latest applied result, or from prefs at startup. applyConfigFields
     * compares the old value with the new one to decide whether to fetch the remote config.
     */
    public boolean isVip;
    public int level;
    /**
     * Session token. A non-empty value makes requestSession answer from memory without a request,
     * and it is also pushed into SdkCore's config.
     */
    private String token;
    private boolean online;
    /**
     * Guard for refreshConfig. It is set when a request starts and cleared by applyLoadedConfig or
     * by the error listener, so only one full refresh runs at a time.
     */
    private boolean loading;

    /**
     * Error counters for requestRemote, fetchUserInfo and refreshConfig. Each only moves from 0 to
     * 1 and nothing resets it, so each path retries at most once for the life of the instance.
     */
    private int retryCount = 0;
    private int errorCount = 0;
    private int failCount = 0;
    /**
     * Makes loadPrefs read the store only on its first call.
     */
    private boolean loaded = false;

    private PrefsStore prefs;

    /**
     * Set only by a successful onLoginResult. refreshConfig needs it, and the non-agreed branch of
     * requestSession checks it.
     */
    private boolean isLogin = false;
    /**
     * Set when VIP turns on while SdkCore reports a login, so the remote config fetch waits for a
     * later call that sees no login.
     */
    private boolean pendingVip = false;
    /**
     * Guard for fetchUserInfo, cleared by applyConfig or by the error listener.
     */
    private boolean updating;
    /**
     * Set by onLoginResult(false) and never cleared in this class. From then on loadConfig and the
     * non-agreed branch of requestSession answer -2 at once.
     */
    private boolean loginFailed;
    /**
     * Together with lastSyncTime, marks that a full config was applied; refreshConfig and
     * refreshIfNeeded skip any call that isSameDay matches to that time.
     */
    private boolean synced;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());//主线程
    /**
     * Set when a request arrives before startup allows it. onNetworkChanged and onLoginResult act
     * on it, and dispatchCallbacks clears it.
     */
    private boolean pendingRefresh;//是否延迟请求
    /**
     * True from construction on Android 10+ or when the permission is granted; otherwise the first
     * network event of type 1 or 2 sets it.
     */
    private boolean coldStarted = false;
    /**
     * Set once by the first network event of type 3 or 4; refreshConfig and fetchUserInfo triggers
     * wait for it.
     */
    private boolean startupDone = false;//是否启动
    /**
     * Guard for requestRemote, cleared by finishFetch or by the error listener.
     */
    private boolean requesting;
    private List<ResultCallback> callbacks;//回调列表
    /**
     * Single slot for the loadConfig caller waiting on a full refresh; a later loadConfig
     * overwrites an earlier waiting callback.
     */
    private ConfigCallback2 pendingCallback;
    /**
     * Tri-state override: null means none, so isAdEnabled falls back to online.
     */
    public Boolean reportEnabled;
    /**
     * Stops refreshIfNeeded from posting a second delayed refresh in the after-midnight window
     * until onDelayedRefresh runs.
     */
    private boolean refreshScheduled;
    private long lastSyncTime;
    /**
     * Device-derived minute in 0..9, computed lazily. Zero also means not yet computed, so a
     * device whose value is 0 recomputes it each time.
     */
    private int randomMinute;

    private ConfigManager() {
        // The permission check runs only below Android 10; checkSelfPermission returns 0
        // (PERMISSION_GRANTED) when the permission is held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(SdkCore.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            this.coldStarted = true;
        }
        // prefs must exist before loadPrefs runs on the next lines.
        prefs = new PrefsStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        callbacks = new CopyOnWriteArrayList<>();//线程安全的回调列表
        // Restores persisted values so the getters answer before any network result arrives.
        loadPrefs();
    }

    /**
     * 保存配置到sp
     */
    private void saveConfigAsync(AdInfo3 adInfo) {
        // Serializes and writes on a background thread; loadCachedConfig later reads this copy
        // when the device is offline.
        ThreadUtils2.runInBackground(new Runnable() {
            @Override
            public void run() {
                getPrefs(ConfigManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        JSON.toJSONString(adInfo));
            }
        });
    }

    /**
     * Applies a result from the fetchUserInfo path. Unlike applyLoadedConfig, it persists fields
     * only when online is false, leaves synced and config as they are, and wakes the queued
     * ResultCallbacks rather than pendingCallback. updating is cleared last, so a new
     * fetchUserInfo can start only after the callbacks have run.
     */
    private void applyConfig(AdInfo3 config, Boolean report) {
        AdInfo3 config2 = config;
        LaunchGate.getInstance().handleResponse(config2);
        //添加sp值
        setPrefsFlag();

        String token = config2.url;
        boolean online = config2.enabled;
        //等级
        int level = config2.maxAttempts;
        //是否过期
        boolean isExpired = config2.verbose;
        // needSave is !online: a result with enabled false is written to prefs, and one with
        // enabled true stays in memory only.
        applyConfigFields(token, online, level, isExpired, !online, report);

        // The token expiry is forwarded only when a UserService is registered and the result
        // carries a listener entry.
        UserService userService = (UserService) ComponentRegistry.get(UserService.class);
        if (userService != null) {
            TimedState timeCommitInfo = config2.listener;
            if (timeCommitInfo != null) {
                userService.setTokenExpireTime(timeCommitInfo.timeMillis);
            }
        }
        dispatchCallbacks(config2);
        this.updating = false;
    }

    /**
     * Returns at once when isAdEnabled is true; otherwise, if SdkCore has a config, asks
     * AdConfigSource to load its configs.
     */
    private void tryDispatchUpdate() {
        if (isAdEnabled()) {
            return;
        }
        if (SdkCore.getConfig() != null) {
            AdConfigSource.getInstance(SdkCore.getConfig()).loadConfigs();
        }
    }

    /**
     * Static pass-throughs like this let the anonymous listeners and nested classes reach private
     * members; they add no logic.
     */
    public static PrefsStore getPrefs(ConfigManager configManager2) {
        return configManager2.prefs;
    }

    public static void saveEvent(ConfigManager configManager2, String event, String result) {
        configManager2.recordEvent(event, result);
    }

    /**
     * 加载缓存数据
     */
    private AdInfo3 loadCachedConfig() {
        try {
            String config = this.prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(config)) {
                return (AdInfo3) JSON.parseObject(config, AdInfo3.class);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private void onDelayedRefresh() {
        // Cleared before refreshing so a later refreshIfNeeded in the same window can schedule
        // again.
        this.refreshScheduled = false;
        refreshConfig();
    }

    public static void sendLoginEventAsync(ConfigManager configManager2, String event, String result, boolean adInfo,
                                           int loginContext, boolean configInfo) {
        configManager2.sendLoginEvent(event, result, adInfo, loginContext, configInfo);
    }

    public static void applyLoadedConfigAsync(ConfigManager configManager2, AdInfo3 adInfo, Boolean configInfo) {
        configManager2.applyLoadedConfig(adInfo, configInfo);
    }

    /**
     * Delivers one result to every callback queued so far; after delivery none of them stays
     * queued.
     */
    private void dispatchCallbacks(RequestConfig adInfo) {
        this.pendingRefresh = false;  //有数据，不再需要延迟请求了
        // SDK 模式下请求成功但未开启时，设置关闭状态
        if (SdkState.getInstance().isSdkMode() && adInfo.statusCode == 200 && !adInfo.isEnabled()) {
            SdkState.getInstance().setUnusable(false, true);
        }
        List<ResultCallback> callbacks = this.callbacks;
        if (callbacks != null) {
            // Iterates a snapshot, so a callback that registers again inside onResult is kept for
            // the next dispatch rather than called twice now. A callback added twice is removed
            // and called twice.
            for (ResultCallback resultCallback : new ArrayList<>(callbacks)) {
                callbacks.remove(resultCallback);
                resultCallback.onResult(adInfo);
            }
        }
    }

    public static void dispatchResultAsync(ConfigManager configManager2, RequestConfig adInfo) {
        configManager2.notifyResult(adInfo);
    }

    /**
     * Null is ignored and duplicates are kept; the callback waits until the next
     * dispatchCallbacks.
     */
    private void addCallback(ResultCallback resultCallback) {
        if (resultCallback == null) {
            return;
        }
        if (this.callbacks == null) {
            this.callbacks = new ArrayList<>();
        }
        this.callbacks.add(resultCallback);
    }

    public static AdInfo3 setConfig(ConfigManager configManager2, AdInfo3 adInfo) {
        configManager2.config = adInfo;
        return adInfo;
    }

    /**
     * 加载远程请求方法
     */
    private void requestRemote() {
        //请求判断
        if (this.requesting) {
            return;
        }
        // Set before the asynchronous call so that callers arriving meanwhile return at the guard
        // above.
        this.requesting = true;
        new DeviceInfoReporter(SdkCore.getApplication().getApplicationContext()).submitDeviceInfo(
                new RequestCallbacks.SuccessListener() {
                    // A non-empty value from ConfigLoader forces enabled to true before the result
                    // goes on.
                    private void handleCachedValue(RequestConfig requestConfig, String value) {
                        if (!TextUtils.isEmpty(value)) {
                            requestConfig.enabled = true;
                        }
                        dispatchResultAsync(ConfigManager.this, requestConfig);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleResponse((JSONObject) o);
                    }

                    //抽出请求回调参数
                    public void handleResponse(JSONObject jSONObject) {
                        //请求日志
                        Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject);
                        //解析数据
                        RequestConfig adInfo = ConfigParser.parseItem(jSONObject);
                        // Status 200 marks a parsed success; callers tell it apart from 500
                        // (request failed), -1 (offline) and -2 (login failed).
                        adInfo.statusCode = 200;
                        //日志上报
                        String token = adInfo.url;
                        boolean online = adInfo.enabled;
                        sendLoginEventAsync(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}),
                                token, online, adInfo.maxAttempts, adInfo.verbose);
                        // In a known environment the ConfigLoader lookup is skipped and the parsed
                        // result goes straight to notifyResult.
                        if (EnvironmentDetector.EnvironmentChecks.isKnownEnvironment()) {
                            dispatchResultAsync(ConfigManager.this, adInfo);
                        } else {
                            ConfigLoader.getInstance().load(SdkCore.getApplication().getApplicationContext(),
                                    value -> handleCachedValue(adInfo, value));
                        }
                    }
                },
                new RequestCallbacks.ErrorListener() {

                    //发送失败基础日志
                    @Override
                    public void onError(VolleyError jSONObject) {
                        Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject.getMessage());
                        saveEvent(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}),
                                jSONObject.getMessage());
                        // Trace: first failure, count 0, so the count becomes 1 and the request
                        // repeats. Second failure, count 1, so status 500 is sent to the
                        // callbacks. Because the count is never reset, later failures go straight
                        // to 500.
                        if (getRetryCount(ConfigManager.this) == 0) {
                            nextRetryCount(ConfigManager.this);
                            Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Must be cleared first, or the repeated requestRemote would return at
                            // its own guard.
                            setRequesting(ConfigManager.this, false);
                            requestRemoteAsync(ConfigManager.this);//递归自己
                        } else {
                            //请求失败，以 500 状态回调
                            RequestConfig result = new RequestConfig();
                            result.statusCode = 500;
                            dispatchCallbacksAsync(ConfigManager.this, result);
                            setRequesting(ConfigManager.this, false);
                        }
                    }
                });
    }

    public static boolean setLoading(ConfigManager configManager2, boolean isLoading) {
        configManager2.loading = isLoading;
        return isLoading;
    }

    public static void applyConfigAsync(ConfigManager configManager2, AdInfo3 adInfo, Boolean configInfo) {
        configManager2.applyConfig(adInfo, configInfo);
    }

    public static int getRetryCount(ConfigManager configManager2) {
        return configManager2.retryCount;
    }

    public static void fetchUserInfoAsync(ConfigManager configManager2) {
        configManager2.fetchUserInfo();
    }

    /**
     * End of the requestRemote path. It persists only when enabled is false, updates the request
     * timeout, and then wakes the callbacks. requesting is cleared last, so a request started from
     * inside a callback still returns at the guard.
     */
    private void finishFetch(RequestConfig adsConfig, Boolean configInfo) {
        String str = adsConfig.url;
        boolean enabled = adsConfig.enabled;
        applyConfigFields(str, enabled, adsConfig.maxAttempts, adsConfig.verbose, !enabled, configInfo);
        RequestTimeout.update(adsConfig.timeoutMillis);
        dispatchCallbacks(adsConfig);
        this.requesting = false;
    }

    //用户信息请求
    private void fetchUserInfo() {
        // Returns while a request is in flight. ResponseHandler leads to applyConfig on success,
        // and the error listener below handles failure; both clear the flag.
        if (updating) {
            return;
        }
        updating = true;
        new AdReporter(SdkCore.getApplication().getApplicationContext()).requestAd(new ResponseHandler(this),
                new RequestCallbacks.ErrorListener() {
            //错误情况做日志上报
            @Override
            public void onError(VolleyError jSONObject) {
                Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject.getMessage());
                saveEvent(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jSONObject.getMessage());
                // Same single-retry scheme as requestRemote, counted by errorCount.
                if (getErrorCount(ConfigManager.this) == 0) {
                    nextErrorCount(ConfigManager.this);
                    Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setUpdating(ConfigManager.this, false);
                    fetchUserInfoAsync(ConfigManager.this);
                } else {
                    RequestConfig result = new RequestConfig();
                    result.statusCode = 500;
                    dispatchCallbacksAsync(ConfigManager.this, result);
                    setUpdating(ConfigManager.this, false);
                }
            }
        });
    }

    public static AdInfo3 getConfig(ConfigManager configManager2) {
        return configManager2.config;
    }

    public static void dispatchCallbacksAsync(ConfigManager configManager2, RequestConfig adInfo) {
        configManager2.dispatchCallbacks(adInfo);
    }

    public static void finishFetchAsync(ConfigManager configManager2, RequestConfig adInfo, Boolean configInfo) {
        configManager2.finishFetch(adInfo, configInfo);
    }

    /**
     * Post-increment: returns the old value, for example 0, and leaves the field at 1.
     */
    public static int nextRetryCount(ConfigManager configManager2) {
        int retryCount2 = configManager2.retryCount;
        configManager2.retryCount = retryCount2 + 1;
        return retryCount2;
    }

    public static int nextErrorCount(ConfigManager configManager2) {
        int errorCount2 = configManager2.errorCount;
        configManager2.errorCount = errorCount2 + 1;
        return errorCount2;
    }

    private void notifyResult(RequestConfig adInfo) {
        // With a checker, the approval is applied asynchronously through LoadCallback and becomes
        // the report flag; without one, finishFetch runs at once with a null flag.
        if (SdkCore.getConfig().getChecker() != null) {
            SdkCore.getConfig().getChecker().check(adInfo, new LoadCallback(this, adInfo));
        } else {
            finishFetch(adInfo, null);
        }
    }

    /**
     * Writes the flag that hasConfigured reads; both apply paths call this.
     */
    private void setPrefsFlag() {
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Builds a six-field JSON event from the arguments and one constant, logs it and routes it. A
     * JSONException is printed and the event is still sent with the fields put so far.
     */
    private void sendLoginEvent(String str, String str2, boolean z, int i, boolean z2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject.toString());
        EventTracker3.getInstance(SdkCore.getApplication())
                .routeEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
    }

    /**
     * Types 1 and 2 set coldStarted once and refresh. Types 3 and 4 set startupDone once, start
     * any deferred request and refresh. Repeats and other values do nothing. Example: type 3 with
     * pendingRefresh set and agreement given runs requestRemote and then refreshConfig.
     */
    private void onNetworkChanged(int i) {
        if (i != 1) {
            if (i != 2) {
                if ((i == 3 || i == 4) && !this.startupDone) {
                    this.startupDone = true;
                    if (this.pendingRefresh) {
                        if (SdkState.getInstance().isAgreed()) {
                            requestRemote();
                        } else if (this.isLogin) {
                            fetchUserInfo();
                        }
                    }
                    // Runs whether or not a deferred request existed; refreshConfig applies its
                    // own guards.
                    refreshConfig();
                    return;
                }
                return;
            } else if (!this.coldStarted) {
                this.coldStarted = true;
                refreshConfig();
                return;
            } else {
                return;
            }
        } else if (!this.coldStarted) {
            this.coldStarted = true;
            refreshConfig();
            return;
        } else {
            return;
        }
    }

    public static int nextFailCount(ConfigManager configManager2) {
        int failCount2 = configManager2.failCount;
        configManager2.failCount = failCount2 + 1;
        return failCount2;
    }

    public static boolean setRequesting(ConfigManager configManager2, boolean isRequesting) {
        configManager2.requesting = isRequesting;
        return isRequesting;
    }

    public static int getFailCount(ConfigManager configManager2) {
        return configManager2.failCount;
    }

    private boolean isSameDay(long timeMillis, long otherTimeMillis) {
        // Formats both instants with one pattern through a new formatter; equal text counts as a
        // match.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(Long.valueOf(timeMillis)).equals(simpleDateFormat.format(Long.valueOf(otherTimeMillis)));
    }

    /**
     * Sends a two-field event; a null second argument is replaced by a constant default before it
     * is stored.
     */
    private void recordEvent(String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            if (str2 == null) {
                str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject.toString());
        EventTracker3.getInstance(SdkCore.getApplication())
                .routeEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
    }

    public static int getErrorCount(ConfigManager configManager2) {
        return configManager2.errorCount;
    }

    public static ConfigCallback2 setPendingCallback(ConfigManager configManager2, ConfigCallback2 adInfo) {
        configManager2.pendingCallback = adInfo;
        return adInfo;
    }

    /**
     * Double-checked locking: the synchronized block runs only while the instance is still null.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
            return instance;
        }
        return instance;
    }

    /**
     * End of the refreshConfig path. It marks synced first so same-day refreshes stop, and it
     * always persists the fields. It then answers pendingCallback once and clears it, clears
     * loading, and saves the full config for offline use.
     */
    private void applyLoadedConfig(AdInfo3 adInfo, Boolean configInfo) {
        getInstance().markSynced();
        LaunchGate.getInstance().handleResponse(adInfo);
        applyConfigFields(adInfo.url, adInfo.enabled, adInfo.maxAttempts, adInfo.verbose, true, configInfo);

        setPrefsFlag();

        UserService userService = (UserService) ComponentRegistry.get(UserService.class);
        if (userService != null) {//存在
            TimedState timeCommitInfo = adInfo.listener;
            if (timeCommitInfo != null) {
                userService.setTokenExpireTime(timeCommitInfo.timeMillis);
            }
        }

        ConfigCallback2 configCallback2 = this.pendingCallback;
        if (configCallback2 != null) {
            configCallback2.handleRequest(adInfo);
            this.pendingCallback = null;
        }
        this.loading = false;
        tryDispatchUpdate();
        saveConfigAsync(adInfo);
    }

    /**
     * Sets the in-memory session fields and optionally persists them. A newly true VIP flag, or
     * one deferred earlier, triggers fetchRemoteConfig unless SdkCore reports a login. Example:
     * isVip false, flag true, logged in → pendingVip true. Next call with the flag true and no
     * login → fetch, and pendingVip is cleared.
     */
    private void applyConfigFields(String str, boolean z, int i, boolean z2, boolean needSave,
                                   Boolean configInfo) {
        this.token = str;
        this.online = z;
        this.level = i;
        if (z2 && (!isVip || pendingVip)) {
            if (!SdkCore.isLoggedIn()) {
                AdConfigManager2.getInstance().fetchRemoteConfig();
                pendingVip = false;
            } else {
                pendingVip = true;
            }
        }
        isVip = z2;
        // Overwritten even with null, which removes the in-memory override. prefs keep the last
        // non-null value, so loadPrefs restores it on a later start.
        reportEnabled = configInfo;
        if (!TextUtils.isEmpty(str) && SdkCore.getConfig() != null) {
            SdkCore.getConfig().setToken(str);
        }
        if (needSave) {
            // An empty token is not written, so the previously stored token stays.
            if (!TextUtils.isEmpty(str)) {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            }
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z2);
            if (configInfo != null) {
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), configInfo);
            }
        }
    }

    public static ConfigCallback2 getPendingCallback(ConfigManager configManager2) {
        return configManager2.pendingCallback;
    }

    public static boolean setUpdating(ConfigManager configManager2, boolean isUpdating) {
        configManager2.updating = isUpdating;
        return isUpdating;
    }

    public static void requestRemoteAsync(ConfigManager configManager2) {
        configManager2.requestRemote();
    }

    /**
     * Skips when already synced on the same day. Between 00:00 and 00:10 it spreads refreshes by
     * device. Example: randomMinute 7 at 00:03 gives a delay of (7-3)*60000 = 240000 ms; at 00:08,
     * 7 < 8 gives 0. Seconds are only logged. At other times it refreshes at once.
     */
    public void refreshIfNeeded() {
        if (synced && isSameDay(System.currentTimeMillis(), lastSyncTime)) {
            return;
        }
        // 零点后的前十分钟内按设备分散延迟刷新
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                if (refreshScheduled) {
                    Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (this.randomMinute == 0) {
                    // Java's % keeps the sign of the hash, so the result lies in -9..9; abs maps
                    // it to 0..9.
                    this.randomMinute = Math.abs(DeviceParams.getDeviceIdentifier(SdkCore.getApplication()).hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                int randomMinute = this.randomMinute;
                long delay = 0L;
                long computed;
                if (randomMinute < minute) {
                    computed = 0L;
                } else {
                    computed = (randomMinute - minute) * 60L * 1000L;
                }
                if (computed >= 0L) {
                    delay = computed;
                }
                Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + minute
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                // Posted on the main looper; refreshScheduled blocks further posts until it runs.
                mainHandler.postDelayed(() -> onDelayedRefresh(), delay);
                refreshScheduled = true;
                return;
            }
        }
        refreshConfig();
    }

    /**
     * Answers at once when synced (the current config), when offline (the cached config or status
     * -1) or after a failed login (-2). Otherwise it stores the callback and posts network event
     * i. The callback is answered by applyLoadedConfig, onLoginResult(false) or a second refresh
     * failure, and waits if the event starts no refresh.
     */
    public void loadConfig(int i, ConfigCallback2 callback) {
        if (synced) {
            callback.handleRequest(config);
        } else {
            if (!DeviceInfo.isNetworkConnected(SdkCore.getApplication().getApplicationContext())) {
                AdInfo3 cached = loadCachedConfig();
                if (cached == null) {
                    cached = new AdInfo3();
                    cached.statusCode = -1;
                }
                callback.handleRequest(cached);
                return;
            }
            if (loginFailed) {
                AdInfo3 result = new AdInfo3();
                result.statusCode = -2;
                callback.handleRequest(result);
                return;
            }
            this.pendingCallback = callback;
            notifyNetworkChanged(i);
        }
    }

    /**
     * The override wins when set: reportEnabled false with online true returns false.
     */
    public boolean isAdEnabled() {
        Boolean b = reportEnabled;
        if (b != null) {
            return b;
        }
        return online;
    }

    public String getToken() {
        return token;
    }

    /**
     * Does nothing without an Application. When the config lists non-empty tags and the decimal
     * code is not among them, the code is only logged locally and not uploaded. Example: tags
     * ["3","5"] with i = 4 is logged only. No config or no tags means the code is uploaded.
     */
    public void reportCode(int i, String s) {
        Application application = SdkCore.getApplication();
        if (application == null) {
            return;
        }
        AdInfo3 current = config;
        if (current != null) {
            List<String> enabledTypes = current.tags;
            if (enabledTypes != null && !enabledTypes.isEmpty() && !config.tags.contains(String.valueOf(i))) {
                Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLogger.logByType(i, s, true, false);
                return;
            }
        }
        new DeviceInfoReporter(application).uploadResultWithMessage(i, s);
    }

    public void notifyNetworkChanged(int i) {
        // The handler runs through ThreadUtils2's ordered post rather than inside this call, so
        // loadConfig returns before any refresh starts.
        ThreadUtils2.postOrdered(() -> onNetworkChanged(i));
    }

    /**
     * Unless forced, a stored token answers at once with status 200 from the in-memory fields.
     * Offline answers -1. Otherwise the callback is queued and answered by a later
     * dispatchCallbacks; the branch taken depends on agreement, login and startup state.
     */
    public void requestSession(ResultCallback resultCallback, boolean force) {
        if (!force && !TextUtils.isEmpty(token)) {
            RequestConfig result = new RequestConfig();
            result.statusCode = 200;
            result.url = token;
            result.enabled = online;
            result.maxAttempts = level;
            result.verbose = isVip;
            resultCallback.onResult(result);
            return;
        }
        if (!DeviceInfo.isNetworkConnected(SdkCore.getApplication().getApplicationContext())) {
            RequestConfig result = new RequestConfig();
            result.statusCode = -1;
            resultCallback.onResult(result);
            return;
        }
        if (SdkState.getInstance().isAgreed()) {
            addCallback(resultCallback);
            // With device reporting disabled, the callback stays queued without starting a
            // request.
            if (!SdkCore.getConfig().isDeviceReportDisabled()) {
                // Before startup and outside a trusted environment, the request is deferred until
                // a type 3 or 4 network event.
                if (!startupDone && !EnvironmentDetector.EnvironmentChecks.isTrustedEnvironment()) {
                    pendingRefresh = true;
                } else {
                    requestRemote();
                }
            }
        } else {
            if (loginFailed) {
                RequestConfig result = new RequestConfig();
                result.statusCode = -2;
                resultCallback.onResult(result);
                return;
            }
            addCallback(resultCallback);
            boolean login = isLogin;
            // A logged-in, started session asks for user info now; otherwise the request is
            // deferred for onLoginResult or onNetworkChanged.
            if (login && startupDone) {
                fetchUserInfo();
            } else {
                pendingRefresh = true;
                if (!login) {
                    // 只触发用户信息请求，结果在此不做处理
                    ComponentRegistry.get(UserService.class).fetchUserInfo(new RequestCallbacks.SuccessListener() {
                        @Override
                        public void onSuccess(Object o) {
                            onUserInfo((UserInfo) o);
                        }

                        public void onUserInfo(UserInfo info) {
                        }
                    }, new RequestCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError e) {
                        }
                    });
                }
            }
        }
    }

    /**
     * 加载本地保存的配置
     */
    public void loadPrefs() {
        // On the first call, a missing online key defaults to true. reportEnabled is restored only
        // when its key exists, so otherwise it stays null. The token is pushed to SdkCore on every
        // call, even when already loaded.
        if (!loaded) {
            String savedToken = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean savedOnline = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            token = savedToken;
            online = savedOnline;
            level = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            isVip = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reportEnabled = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            loaded = true;
        }
        if (!TextUtils.isEmpty(token) && SdkCore.getConfig() != null) {
            SdkCore.getConfig().setToken(token);
        }
    }

    public AdInfo3 getAdInfo() {
        return config;
    }

    /**
     * Guards: returns while loading or when already synced on the same day; a sync from another
     * day clears synced and continues. A request starts only after login, cold start and startup
     * are all done; otherwise nothing happens and loading stays false.
     */
    public void refreshConfig() {
        Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loading) {
            return;
        }
        if (synced) {
            if (isSameDay(System.currentTimeMillis(), lastSyncTime)) {
                return;
            }
            synced = false;
        }
        if (isLogin && coldStarted && startupDone) {
            loading = true;
            new AdReporter(SdkCore.getApplication().getApplicationContext()).requestAd(new RequestCallbacks.SuccessListener() {
                // A non-empty value forces enabled to true. With a checker, its approval becomes
                // enabledOverride and the report flag; applyLoadedConfig is then posted through
                // the ordered queue.
                private void handleCachedValue(String value) {
                    if (!TextUtils.isEmpty(value)) {
                        getConfig(ConfigManager.this).enabled = true;
                    }
                    if (SdkCore.getConfig().getChecker() != null) {
                        SdkCore.getConfig().getChecker().check(getConfig(ConfigManager.this), new ConnectionChecker.ResultCallback() {
                            @Override
                            public void onResult(boolean approved) {
                                getConfig(ConfigManager.this).enabledOverride = approved;
                                ThreadUtils2.postOrdered(new Runnable() {
                                    @Override
                                    public void run() {
                                        ConfigManager manager = ConfigManager.this;
                                        applyLoadedConfigAsync(manager, getConfig(manager), approved);
                                    }
                                });
                            }
                        });
                    } else {
                        ConfigManager manager = ConfigManager.this;
                        applyLoadedConfigAsync(manager, getConfig(manager), null);
                    }
                    // Runs right after the checker is called, so with a checker the config may not
                    // have been applied yet.
                    AdLogger.logConfig(getConfig(ConfigManager.this), value);
                }

                @Override
                public void onSuccess(Object o) {
                    handleResponse((JSONObject) o);
                }

                public void handleResponse(JSONObject jSONObject) {
                    Logger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject);
                    // Replaces config at once, so getAdInfo sees the new object before
                    // applyLoadedConfig runs; loadConfig does not return it until synced is set.
                    setConfig(ConfigManager.this, ConfigParser.parseConfig(jSONObject));
                    getConfig(ConfigManager.this).statusCode = 200;
                    sendLoginEventAsync(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            getConfig(ConfigManager.this).url, getConfig(ConfigManager.this).enabled,
                            getConfig(ConfigManager.this).maxAttempts, getConfig(ConfigManager.this).verbose);
                    ConfigLoader.getInstance().load(SdkCore.getApplication().getApplicationContext(),
                            value -> handleCachedValue(value));
                }
            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError e) {
                    Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                    saveEvent(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                    // Cleared before the retry, since refreshConfig would otherwise return at its
                    // loading guard.
                    setLoading(ConfigManager.this, false);
                    // First failure retries once; a later failure answers the pending callback, if
                    // any, with status 500 and clears the slot.
                    if (getFailCount(ConfigManager.this) == 0) {
                        nextFailCount(ConfigManager.this);
                        Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ConfigManager.this.refreshConfig();
                    } else if (getPendingCallback(ConfigManager.this) != null) {
                        AdInfo3 result = new AdInfo3();
                        result.statusCode = 500;
                        getPendingCallback(ConfigManager.this).handleRequest(result);
                        setPendingCallback(ConfigManager.this, null);
                    }
                }
            });
        }
    }

    public boolean hasConfigured() {
        // False until either apply path has written the flag through setPrefsFlag.
        return prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Success sets isLogin, starts a deferred user-info request if startup is done, and then tries
     * a refresh. Failure permanently sets loginFailed and sends -2 to every queued callback and to
     * the pending callback.
     */
    public void onLoginResult(boolean success) {
        if (success) {
            isLogin = true;
            if (pendingRefresh && startupDone) {
                fetchUserInfo();
            }
            refreshConfig();
        } else {
            loginFailed = true;
            RequestConfig result = new RequestConfig();
            result.statusCode = -2;
            dispatchCallbacks(result);
            AdInfo3 adInfo = new AdInfo3();
            adInfo.statusCode = -2;
            ConfigCallback2 pendingCallback = this.pendingCallback;
            if (pendingCallback != null) {
                pendingCallback.handleRequest(adInfo);
                this.pendingCallback = null;
            }
        }
    }

    public void markSynced() {
        // lastSyncTime is what isSameDay compares against in refreshConfig and refreshIfNeeded.
        synced = true;
        lastSyncTime = System.currentTimeMillis();
    }

    /**
     * Does nothing, and never calls back, without an Application. Success reports (true, ""), and
     * failure reports false with the VolleyError message. It logs the outcome but changes no login
     * state here.
     */
    public void submitLogin(final String account, final ResultCallback13 resultCallback13) {
        final Application application = SdkCore.getApplication();
        if (application == null) {
            return;
        }
        if (this.loginClient == null) {
            this.loginClient = new LoginClient(application);
        }
        this.loginClient.login(account, new RequestCallbacks.SuccessListener() {
            @Override
            public void onSuccess(Object o) {
                onLoginSuccess((JSONObject) o);
            }

            public void onLoginSuccess(JSONObject jSONObject) {
                AdLogger.logWithFlag(account, true);
                ResultCallback13 callback = resultCallback13;
                if (callback != null) {
                    callback.onResult(true, "");
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                AdLogger.logWithFlag(account, false);
                ResultCallback13 callback = resultCallback13;
                if (callback != null) {
                    callback.onResult(false, volleyError.getMessage());
                }
            }
        });
    }

    /**
     * Uploads the code through a new DeviceInfoReporter; does nothing without an Application.
     */
    public void removeCode(int i) {
        Application application = SdkCore.getApplication();
        if (application == null) {
            return;
        }
        new DeviceInfoReporter(application).uploadCode(i);
    }

    /**
     * Success listener for fetchUserInfo. It parses an AdInfo3, routes an event, looks up the
     * ConfigLoader value, and then applies the result through applyConfig, either directly or
     * after the checker. Each method times itself and prints the elapsed milliseconds when they
     * exceed the fixed constant.
     */
    public static class ResponseHandler
      implements RequestCallbacks.SuccessListener
    {
      public final ConfigManager configManager;

      public ResponseHandler(ConfigManager paramConfigManager)
      {
        this.configManager = paramConfigManager;
      }

      /**
       * A non-empty loader value forces enabled to true. With a checker, ResultCallback continues
       * the work later; otherwise applyConfig runs now with a null report flag.
       */
      private void checkAndApply(AdInfo3 paramAdInfo3, String paramString)
      {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(paramString)) {
          paramAdInfo3.enabled = true;
        }
        if (SdkCore.getConfig().getChecker() != null)
        {
          SdkCore.getConfig().getChecker().check(paramAdInfo3, new ResultCallback(this, paramAdInfo3));
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1715329322762L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return;
        }
        ConfigManager.applyConfigAsync(this.configManager, paramAdInfo3, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322762L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      public void handleResponse(JSONObject paramJSONObject)
      {
        long startTime = System.currentTimeMillis();
        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramJSONObject);
        // Status 200 is set on the parsed object before the event is sent, matching the
        // requestRemote path.
        AdInfo3 localAdInfo3 = ConfigParser.parseConfig(paramJSONObject);
        localAdInfo3.statusCode = 200;
        String sessionId = localAdInfo3.url;
        boolean bool = localAdInfo3.enabled;
        ConfigManager.sendLoginEventAsync(this.configManager, StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId, bool, localAdInfo3.retryCount, localAdInfo3.verbose);
        // The parsed object is captured by the lambda and applied once the loader answers.
        ConfigLoader.getInstance().load(SdkCore.getApplication().getApplicationContext(), s -> checkAndApply(localAdInfo3, s));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322762L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      public void onSuccess(Object paramObject)
      {
        long startTime = System.currentTimeMillis();
        // The cast assumes the listener always receives a JSONObject; any other type throws
        // ClassCastException.
        handleResponse((JSONObject)paramObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322762L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      /**
       * Carries the parsed AdInfo3 through the checker. onResult stores the approval on it and
       * moves the apply step to the main thread.
       */
      public static class ResultCallback
        implements ConnectionChecker.ResultCallback
      {
        public final AdInfo3 adInfo;
        public final ResponseHandler responseHandler;

        public ResultCallback(ResponseHandler paramResponseHandler, AdInfo3 paramAdInfo3)
        {
          this.responseHandler = paramResponseHandler;
          this.adInfo = paramAdInfo3;
        }

        public void onResult(boolean paramBoolean)
        {
          long startTime = System.currentTimeMillis();
          this.adInfo.enabledOverride = paramBoolean;
          ThreadUtils2.runOnMainThread(new CacheUpdateRunnable(this, paramBoolean));
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1715329322762L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }

        /**
         * Calls applyConfig on the main thread, passing the approval as the report flag, which
         * also overrides isAdEnabled.
         */
        public static class CacheUpdateRunnable
          implements Runnable
        {
          public final boolean connected;
          public final ResultCallback resultCallback;

          public CacheUpdateRunnable(ResultCallback paramResultCallback, boolean paramBoolean)
          {
            this.resultCallback = paramResultCallback;
            this.connected = paramBoolean;
          }

          public void run()
          {
            long startTime = System.currentTimeMillis();
            ConfigManager.applyConfigAsync(this.resultCallback.responseHandler.configManager, this.resultCallback.adInfo, this.connected);
            // Reports calls that ran longer than the threshold
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322762L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }
      }
    }

    /**
     * Checker callback for the requestRemote path. It stores the approval on the RequestConfig and
     * runs finishFetch on the main thread with that approval as the report flag.
     */
    public static class LoadCallback
      implements ConnectionChecker.ResultCallback
    {
      public final ConfigManager configManager;
      public final RequestConfig requestConfig;

      public LoadCallback(ConfigManager paramConfigManager, RequestConfig paramRequestConfig)
      {
        this.configManager = paramConfigManager;
        this.requestConfig = paramRequestConfig;
      }

      public void onResult(boolean paramBoolean)
      {
        long startTime = System.currentTimeMillis();
        this.requestConfig.enabledOverride = paramBoolean;
        ThreadUtils2.runOnMainThread(new LoadUpdateRunnable(this, paramBoolean));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322761L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      public static class LoadUpdateRunnable
        implements Runnable
      {
        public final boolean connected;
        public final LoadCallback loadCallback;

        public LoadUpdateRunnable(LoadCallback paramLoadCallback, boolean paramBoolean)
        {
          this.loadCallback = paramLoadCallback;
          this.connected = paramBoolean;
        }

        public void run()
        {
          long startTime = System.currentTimeMillis();
          // finishFetch clears requesting only here, after the checker has answered, so the guard
          // holds for the whole round trip.
          ConfigManager.finishFetchAsync(this.loadCallback.configManager, this.loadCallback.requestConfig, this.connected);
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1715329322761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      }
    }
}
