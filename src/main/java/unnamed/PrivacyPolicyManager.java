/*
 * Gates an SDK on the user's privacy-policy consent and persists the decision in a PrefsStore
 * under decoded keys. ensurePolicy is the entry point: it either finishes at once or shows
 * PrivacyPolicyDialog, sometimes after a session request, and reports through PolicyCallback.
 * Consent is held twice: policyAccepted is loaded from storage and persisted, while agreed lives
 * only in memory and drives event-tracker and config refresh through setAgreed. performLogout and
 * showRevokeDialog clear the stored state and end the process. Nearly every method times itself
 * with performanceRecord.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * 隐私政策管理类
 */
public class PrivacyPolicyManager {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built manager
     * to another thread.
     */
    private static volatile PrivacyPolicyManager instance;

    /**
     * In-memory only and starts false on each process start, so setAgreed's true-to-false branch
     * can run only after something has set it true in this process.
     */
    private boolean agreed = false;
    //用于记录当前是否同意隐私政策
    private boolean policyAccepted;
    /**
     * Backing store for the consent flag, the config URL and the generated id, each under its own
     * decoded key.
     */
    private PrefsStore storage;
    private ConfigManager accountManager;
    private String cachedId;
    /**
     * Read from storage in the constructor and replaced by handleConfig; requestConfig fetches
     * from whatever value it holds at call time.
     */
    private String configUrl;

    /**
     * Persisted values are read once here, so later writes to storage change these fields only
     * through this class's own setters.
     */
    private PrivacyPolicyManager() {
        accountManager = ConfigManager.getInstance();
        final Application app = SdkCore.getApplication();
        storage = new PrefsStore(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        policyAccepted =
                storage.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        configUrl = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置接口返回数据
     **/
    private void handleConfig(Activity activity, JSONObject json) {
        final long enter = System.currentTimeMillis();
        // Three values come from the JSON, a flag, a URL and dialog text, each defaulting when its
        // key is absent (false or an empty string).
        boolean showPrivacyFlag = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String configUrl =
                json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String text =
                json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is updated before the dialog is shown and before the URL is persisted, so
        // later requests use the new URL even if showing the dialog throws.
        this.configUrl = configUrl;
        if (showPrivacyFlag) {
            PrivacyPolicyVChangeDialog.show(activity, text);
        }
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), configUrl);
        performanceRecord(enter, 1715329322767L);
    }

    /**
     * 执行登出
     *
     * @param activity
     */
    public static void logout(PrivacyPolicyManager manager, Activity activity) {
        // Static wrapper that times the delegated instance call.
        final long enter = System.currentTimeMillis();
        manager.performLogout(activity);
        performanceRecord(enter, 1715329322767L);
    }

    /**
     * 许可政策
     */
    private void markPolicyAccepted() {
        final long enter = System.currentTimeMillis();
        policyAccepted = true;
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        performanceRecord(enter, 1715329322767L);
    }

    /**
     * Static wrapper used from callbacks, where PrivacyPolicyManager.this is passed in explicitly.
     */
    public static void acceptPolicy(PrivacyPolicyManager manager) {
        final long enter = System.currentTimeMillis();
        manager.markPolicyAccepted();
        performanceRecord(enter, 1715329322767L);
    }

    public static PrivacyPolicyManager getInstance() {
        final long enter = System.currentTimeMillis();
        // finally records the timing even if construction throws.
        try {
            if (instance == null) {
                synchronized (PrivacyPolicyManager.class) {
                    if (instance == null) {
                        instance = new PrivacyPolicyManager();
                    }
                }
            }
        } finally {
            performanceRecord(enter, 1715329322767L);
        }
        return instance;
    }

    public static void showPolicy(PrivacyPolicyManager manager,
                                  Activity activity,
                                  PolicyCallback callback) {
        final long enter = System.currentTimeMillis();
        manager.showPolicyDialog(activity, callback);
        performanceRecord(enter, 1715329322767L);
    }

    /**
     * 显示隐私政策
     *
     * @param activity
     * @param callback
     */
    private void showPolicyDialog(final Activity activity,
                                  final PolicyCallback callback) {
        final long enter = System.currentTimeMillis();
        // The result arrives through the listener, so this method returns before any dialog is
        // shown.
        LaunchGate.getInstance().checkAccess(new AuthCheckListener() {
            @Override
            public void onResult(boolean allow) {
                final long enter = System.currentTimeMillis();
                // When access is allowed, the callback goes to LaunchGate and no dialog or state
                // codes are sent from here.
                if (allow) {
                    LaunchGate.getInstance().attachCallback(activity, callback);
                    performanceRecord(enter, 1715329322766L);
                    return;
                }
                final PrivacyPolicyDialog dialog =
                        new PrivacyPolicyDialog(activity);
                // State codes run in order: 0 before the dialog, then 1 and onDone on accept, or
                // only 2 on decline, so a declining caller never receives onDone.
                callback.onState(0);
                dialog.show(new Runnable() {
                    @Override
                    public void run() {
                        final long enter = System.currentTimeMillis();
                        // Persisting acceptance comes first; setAgreed(false, true) then acts only
                        // if agreed was true, for example by refreshing config.
                        acceptPolicy(PrivacyPolicyManager.this);
                        PrivacyPolicyManager.this.setAgreed(false, true);
                        callback.onState(1);
                        callback.onDone();
                        performanceRecord(enter, 1715329322766L);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        final long enter = System.currentTimeMillis();
                        callback.onState(2);
                        performanceRecord(enter, 1715329322766L);
                    }
                });
                performanceRecord(enter, 1715329322766L);
            }

            @Override
            public void onAuthDenied() {
                // Denial produces no callback, so the caller gets no state code at all on this
                // path.
                final long enter = System.currentTimeMillis();
                // NOOP
                performanceRecord(enter, 1715329322766L);
            }
        });
        performanceRecord(enter, 1715329322767L);
    }

    /**
     * 清除本地隐私状态并退出应用
     *
     * @param act
     */
    private void performLogout(final Activity act) {
        final long enter = System.currentTimeMillis();
        // Clears stored consent and the stored URL, then tears down UI and launch state before the
        // delayed exit.
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(act);
        LaunchGate.getInstance().setLaunched(false);
        LaunchGate.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        // The 100 ms delay lets finishAllActivities proceed before System.exit(0) ends the
        // process, which also discards the in-memory fields.
        ThreadUtils2.postDelayedOnMain(() -> {
            final long enter1 = System.currentTimeMillis();
            System.exit(0);
            performanceRecord(enter1, 1715329322767L);
        }, 100L);
        performanceRecord(enter, 1715329322767L);
    }

    /**
     * Result is true when there is no config. A token found in the test ids gives false. Otherwise
     * the result is maxCount == 0, e.g. maxCount 3 gives false and 0 gives true.
     */
    public boolean isAllowedChannel() {
        final long enter = System.currentTimeMillis();
        final AdConfig4 config = SdkCore.getConfig();
        if (config != null) {
            // The token is compared by equals, so only an exact match against a test id counts.
            if (config.getTestIds() != null &&
                    !TextUtils.isEmpty(accountManager.getToken())) {
                for (String t : config.getTestIds()) {
                    if (accountManager.getToken().equals(t)) {
                        performanceRecord(enter, 1715329322767L);
                        return false;
                    }
                }
            }
            boolean reEnable = config.getMaxCount() == 0;
            performanceRecord(enter, 1715329322767L);
            return reEnable;
        }
        performanceRecord(enter, 1715329322767L);
        return true;
    }

    /**
     * Only a change from true to false triggers side effects. For example, with agreed true,
     * setAgreed(false, true) without an existing config re-inits the tracker with false, flushes
     * events and requests a session whose result is ignored. Calling it with false and false
     * changes nothing.
     */
    public void setAgreed(boolean up, boolean refreshConfig) {
        final long enter = System.currentTimeMillis();
        final boolean oldIsLimit = agreed;
        agreed = up;
        if (oldIsLimit && !up) {
            EventTracker4.getInstance().init(up);
            EventTracker3.getInstance(SdkCore.getApplication()).flushEvents(up);
            if (refreshConfig && !ConfigManager.getInstance().hasConfigured()) {
                ConfigManager.getInstance().requestSession(new ResultCallback() {
                    @Override
                    public void onResult(RequestConfig config) {
                        final long enter = System.currentTimeMillis();
                        // 这里不需要处理结果
                        performanceRecord(enter, 1715329322766L);
                    }
                }, true);
            }
        }
        performanceRecord(enter, 1715329322767L);
    }

    public boolean isAgreed() {
        final long enter = System.currentTimeMillis();
        final boolean agreed = this.agreed;
        performanceRecord(enter, 1715329322767L);
        return agreed;
    }

    public void requestConfig(final Activity act) {
        final long enter = System.currentTimeMillis();
        // Acknowledges notice 1 before the asynchronous fetch; a successful response is handled by
        // handleConfig with the same activity, and an error is only timed.
        NoticeManager.acknowledgeNotice(1);
        JsonApiClient.getInstance().requestJson(configUrl,
                json -> handleConfig(act, json),
                error -> {
                    final long enter1 = System.currentTimeMillis();
                    performanceRecord(enter1, 1715329322767L);
                });
        performanceRecord(enter, 1715329322767L);
    }

    /**
     * 用于检查是否可以运行某些功能
     **/
    public boolean runIfAllowed(RequestConfig config) {
        final long enter = System.currentTimeMillis();
        // Accepted consent short-circuits to false before the channel check. An allowed channel
        // returns config.isEnabled(), so config must be non-null there. Any other channel returns
        // true.
        if (policyAccepted) {
            performanceRecord(enter, 1715329322767L);
            return false;
        }
        if (isAllowedChannel()) {
            final boolean result = config.isEnabled();
            performanceRecord(enter, 1715329322767L);
            return result;
        }
        performanceRecord(enter, 1715329322767L);
        return true;
    }

    public String getOrCreateId() {
        final long enter = System.currentTimeMillis();
        // Re-read from storage on every call, so cachedId only holds the last value returned.
        cachedId = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty stored id triggers a new one, which is persisted so later calls return
        // it unchanged.
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = IdGenerator.generateUniqueId();
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedId);
        }
        performanceRecord(enter, 1715329322767L);

        return cachedId;
    }

    public int getDefaultCode() {
        final long enter = System.currentTimeMillis();
        performanceRecord(enter, 1715329322767L);
        // Always 0.
        return 0;
    }

    /**
     * Checks run in order: an already launched gate, stored consent, a forced dialog from config,
     * then the token. The first match decides and the method returns.
     */
    public void ensurePolicy(final Activity activity, final PolicyCallback callback) {
        final long enter = System.currentTimeMillis();
        if (LaunchGate.getInstance().isLaunched()) {
            LaunchGate.getInstance().attachCallback(activity, callback);
            performanceRecord(enter, 1715329322767L);
            return;
        }
        if (policyAccepted) {
            callback.onDone();
            performanceRecord(enter, 1715329322767L);
            return;
        }
        // getConfig() is called twice, so both calls must see a non-null config for the forced
        // dialog to show.
        if (SdkCore.getConfig() != null && SdkCore.getConfig().isPolicyDialogForced()) {
            showPolicyDialog(activity, callback);
            // Set right after the access check starts, before the asynchronous check has shown
            // anything.
            TokenManager.setWaitMillis(2000L);
            performanceRecord(enter, 1715329322767L);
            return;
        }
        // With a token the decision is synchronous. An allowed channel with ads disabled is
        // accepted without a dialog; every other token case shows the dialog.
        if (!TextUtils.isEmpty(accountManager.getToken())) {
            if (isAllowedChannel()) {
                if (!accountManager.isAdEnabled()) {
                    markPolicyAccepted();
                    callback.onDone();
                    performanceRecord(enter, 1715329322767L);
                    return;
                }
                showPolicyDialog(activity, callback);
            } else {
                showPolicyDialog(activity, callback);
            }
        } else {
            // Without a token, a session is requested first, and the same channel rule runs on its
            // RequestConfig, using isEnabled() instead of isAdEnabled().
            accountManager.requestSession(new ResultCallback() {
                @Override
                public void onResult(RequestConfig config) {
                    final long enter1 = System.currentTimeMillis();
                    if (isAllowedChannel()) {
                        if (config.isEnabled()) {
                            showPolicy(PrivacyPolicyManager.this, activity, callback);
                        } else {
                            acceptPolicy(PrivacyPolicyManager.this);
                            callback.onDone();
                        }
                    } else {
                        showPolicy(PrivacyPolicyManager.this, activity, callback);
                    }
                    performanceRecord(enter1, 1715329322765L);
                }
            }, false);
        }
        performanceRecord(enter, 1715329322767L);
    }

    public boolean isPolicyAccepted() {
        final long enter = System.currentTimeMillis();
        final boolean policyAccepted = this.policyAccepted;
        performanceRecord(enter, 1715329322767L);
        return policyAccepted;
    }

    /**
     * 显示撤回隐私政策弹窗
     */
    public void showRevokeDialog(final Activity act) {
        final long enter = System.currentTimeMillis();
        // The first runnable only records timing. The second notifies the configured callback when
        // one exists, then logs out, which ends the process.
        RevokePrivacyPolicyDialog.show(act, () -> {
            final long enter1 = System.currentTimeMillis();
            performanceRecord(enter1, 1715329322767L);
        }, new Runnable() {
            @Override
            public void run() {
                final long enter1 = System.currentTimeMillis();
                AdConfig4 adConfig4 = SdkCore.getConfig();
                if (adConfig4 != null) {
                    if (adConfig4.getCallback() != null) {
                        adConfig4.getCallback().onFinished();
                    }
                }
                logout(PrivacyPolicyManager.this, act);
                performanceRecord(enter1, 1715329322766L);
            }
        });
        performanceRecord(enter, 1715329322767L);
    }

    // 耗时超过阈值时打印
    private static void performanceRecord(long current, long threshold) {
        // Prints the elapsed milliseconds followed by a decoded suffix, only when they exceed the
        // threshold argument.
        final long time = System.currentTimeMillis() - current;
        if (time > threshold)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
