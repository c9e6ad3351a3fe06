/*
 * Initializes the ad SDK and passes its outcome back to callers. requestPrivacy is the entry
 * point. An atomic flag lets one caller at a time through to resolve an app id from the config,
 * build the SDK config with a CustomController, and start the SDK. Callers that arrive meanwhile
 * are answered at once if consent is already granted, or else queued in pendingCallbacks.
 * dispatchResult clears the flag and gives the same result to the direct callback and to every
 * queued one. logMessage pushes an updated config from buildConfigJson to the running SDK, and
 * attachActivity may ask for runtime permissions on the activity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class TtAdSdkInitializer extends BasePrivacyManager {

    /** Restricts which device identifiers the ad SDK may collect on its own. */
    public static final class CustomController extends TTCustomController {

        /**
         * Holds the application context rather than the passed one, so a controller built from an
         * Activity does not keep that Activity alive for the SDK's lifetime.
         */
        private Context appContext;

        private CustomController(Context context) {
            this.appContext = context.getApplicationContext();
        }

        /**
         * alist always answers false.
         */
        @Override
        public boolean alist() {
            long _calStart = System.currentTimeMillis();
            boolean result = false;
            long _calElapsed = System.currentTimeMillis() - _calStart;
            if (_calElapsed > 1715329322294L) {
                System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Always false, so the SDK does not read phone state itself; the IMEI comes from
         * getDevImei instead.
         */
        @Override
        public boolean isCanUsePhoneState() {
            long _calStart = System.currentTimeMillis();
            boolean result = false;
            long _calElapsed = System.currentTimeMillis() - _calStart;
            if (_calElapsed > 1715329322294L) {
                System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Supplies the OAID from the app's shared store, so the SDK uses whatever value the store
         * currently holds rather than obtaining one itself.
         */
        @Override
        public String getDevOaid() {
            long _calStart = System.currentTimeMillis();
            String result = SdkCore.getStore().getOaid();
            long _calElapsed = System.currentTimeMillis() - _calStart;
            if (_calElapsed > 1715329322294L) {
                System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Supplies the IMEI read by DeviceInfo using the application context held since
         * construction.
         */
        @Override
        public String getDevImei() {
            long _calStart = System.currentTimeMillis();
            String result = DeviceInfo.getImei(appContext);
            long _calElapsed = System.currentTimeMillis() - _calStart;
            if (_calElapsed > 1715329322294L) {
                System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    // Callbacks waiting for an initialization that is already in progress.
    private final Set<Callback2> pendingCallbacks = new HashSet<>();

    /**
     * compareAndSet on this flag decides which caller runs the initialization path; dispatchResult
     * sets it back to false once a result is known.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * True only for codes 2, 4, 6, 8 and 12; for example isSupported(6) is true and isSupported(5)
     * is false.
     */
    @Override
    public boolean isSupported(final int code) {
        long _calStart = System.currentTimeMillis();
        boolean result = (code == 2 || code == 4) || (code == 6 || code == 8) || code == 12;
        long _calElapsed = System.currentTimeMillis() - _calStart;
        if (_calElapsed > 1715329322294L) {
            System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Rebuilds the custom config for the given flag and applies it to the already running SDK
     * through updateAdConfig, then logs the category together with the flag.
     */
    @Override
    public void logMessage(final boolean allow) {
        long _calStart = System.currentTimeMillis();
        String config = buildConfigJson(allow);
        
        TTAdConfig adConfig = new TTAdConfig.Builder().data(config).build();
        TTAdSdk.updateAdConfig(adConfig);
        Logger2.warn(null, this.resolveCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + allow);
        long _calElapsed = System.currentTimeMillis() - _calStart;
        if (_calElapsed > 1715329322294L) {
            System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts initialization with no direct callback, so its result reaches only callbacks already
     * queued by other requestPrivacy calls.
     */
    @Override
    public void performRequest(final Context ctx, final AdConfig4 cfg) {
        long _calStart = System.currentTimeMillis();
        Logger2.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestPrivacy(ctx, cfg, null);
        long _calElapsed = System.currentTimeMillis() - _calStart;
        if (_calElapsed > 1715329322294L) {
            System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestPrivacy(Context ctx, AdConfig4 cfg, Callback2 callback) {
        long _calStart = System.currentTimeMillis();
        // Only the caller that changes the flag from false to true goes on to initialize; every
        // other caller takes this branch and returns.
        if (!initialized.compareAndSet(false, true)) {
            // Initialization already running or done: answer now or queue the callback.
            if (callback != null) {
                if (isGranted()) {
                    callback.onResult(true, null);
                    Logger2.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Locking the set keeps adds from other threads from racing with the loop and
                    // clear in dispatchResult.
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    Logger2.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long _calElapsed = System.currentTimeMillis() - _calStart;
            if (_calElapsed > 1715329322294L) {
                System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger2.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The slot id from the config comes first. When it is empty, the first entry of the list
        // stored under the decoded key is used as the fallback.
        String id = cfg.getSlotId();
        if (TextUtils.isEmpty(id)) {
            List<String> ids = cfg.getListByKey(key);
            if (ids != null && ids.size() > 0) {
                id = ids.get(0);
            }
        }
        // Without an id the SDK cannot be initialized, so the failure is reported through
        // dispatchResult. That also clears the flag, so a later call can try again.
        if (TextUtils.isEmpty(id)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            long _calElapsed1 = System.currentTimeMillis() - _calStart;
            if (_calElapsed1 > 1715329322294L) {
                System.out.println(_calElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The resolved id becomes the SDK app id and the package name becomes the app name. The
        // debug flag follows cfg.isEnabled().
        TTAdConfig.Builder builder = new TTAdConfig.Builder().appId(id).useTextureView(true).appName(cfg.getPackageName()).titleBarTheme(1).allowShowNotify(true).debug(cfg.isEnabled()).directDownloadNetworkType(4, 3, 5, 2).supportMultiProcess(true);
        // Installs the controller that limits what device data the SDK collects itself and
        // supplies the OAID and IMEI.
        builder.customController(new CustomController(ctx));
        TTAdSdk.init(ctx, builder.build());
        // start reports asynchronously, so this method returns before the callback receives its
        // result; success or fail completes it later.
        TTAdSdk.start(new TTAdSdk.Callback() {

            @Override
            public void success() {
                long _calStart = System.currentTimeMillis();
                // Records consent as granted before dispatching, so callers arriving after this
                // point are answered at once by the early branch.
                TtAdSdkInitializer.this.setGranted();
                Logger2.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                finishCallback(TtAdSdkInitializer.this, true, null, callback);
                long _calElapsed = System.currentTimeMillis() - _calStart;
                if (_calElapsed > 1715329322293L) {
                    System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void fail(final int code, final String msg) {
                long _callStart = System.currentTimeMillis();
                // Puts the SDK's error code and message into one text. That text is both logged
                // and passed to every waiting callback as the failure reason.
                String t = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);
                Logger2.error(null, t);
                finishCallback(TtAdSdkInitializer.this, false, t, callback);
                long _callElapsed = System.currentTimeMillis() - _callStart;
                if (_callElapsed > 1715329322294L) {
                    System.out.println(_callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long _calElapsed1 = System.currentTimeMillis() - _calStart;
        if (_calElapsed1 > 1715329322294L) {
            System.out.println(_calElapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, whatever state initialization is in.
     */
    @Override
    public boolean isReady() {
        long _calStart = System.currentTimeMillis();
        boolean result = true;
        long _calElapsed = System.currentTimeMillis() - _calStart;
        if (_calElapsed > 1715329322294L) {
            System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only for codes 2 and 5; for example isAllowed(5) is true and isAllowed(4) is false.
     */
    @Override
    public boolean isAllowed(final int code) {
        long _calStart = System.currentTimeMillis();
        boolean result = code == 2 || code == 5;
        long _calElapsed = System.currentTimeMillis() - _calStart;
        if (_calElapsed > 1715329322294L) {
            System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static entry used by the anonymous SDK callback to dispatch on the given instance.
     */
    public static void finishCallback(TtAdSdkInitializer self, boolean success, String msg, Callback2 callback) {
        long _calStart = System.currentTimeMillis();
        self.dispatchResult(success, msg, callback);
        long _calElapsed = System.currentTimeMillis() - _calStart;
        if (_calElapsed > 1715329322294L) {
            System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reports the result to the given callback and to every queued one.
    private void dispatchResult(final boolean succeed, final String reason, final Callback2 callback) {
        long _calStart = System.currentTimeMillis();
        // Clearing the flag first means any later requestPrivacy call, after success or failure,
        // goes down the initialization path again rather than being queued.
        initialized.set(false);
        // The direct callback is answered outside the lock. Queued callbacks are answered while
        // the lock is held, and the queue is emptied so none of them is answered twice.
        if (callback != null) {
            callback.onResult(succeed, reason);
        }
        synchronized (this.pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (Callback2 c : pendingCallbacks) {
                    c.onResult(succeed, reason);
                }
                pendingCallbacks.clear();
            }
        }
        long _calElapsed = System.currentTimeMillis() - _calStart;
        if (_calElapsed > 1715329322294L) {
            System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachActivity(final Activity activity) {
        long _calStart = System.currentTimeMillis();
        super.attachActivity(activity);
        // Runtime permissions exist only from API 23 (M), so older devices skip the prompt.
        // Clearing enabled afterwards means the prompt happens at most once until the flag is set
        // again.
        if (this.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions(activity);
        }
        this.enabled = false;
        long _calElapsed = System.currentTimeMillis() - _calStart;
        if (_calElapsed > 1715329322294L) {
            System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions(final Activity activity) {
        long _calStart = System.currentTimeMillis();
        List<String> missing = new ArrayList<>();
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission, so any
        // other value adds that permission to the request list.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            missing.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            missing.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            missing.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            missing.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The system dialog appears only when at least one of the four permissions is missing.
        // Results return to the activity's onRequestPermissionsResult with request code 1025.
        if (missing.size() > 0) {
            String[] perms = new String[missing.size()];
            missing.toArray(perms);
            activity.requestPermissions(perms, 1025);
        }
        long _calElapsed = System.currentTimeMillis() - _calStart;
        if (_calElapsed > 1715329322294L) {
            System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a fixed decoded string, which logMessage uses as the prefix of its log line.
     */
    @Override
    public String resolveCategory() {
        long _calStart = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long _calElapsed = System.currentTimeMillis() - _calStart;
        if (_calElapsed > 1715329322294L) {
            System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Builds the JSON array passed to the ad SDK as custom config data.
    private String buildConfigJson(final boolean allow) {
        long _calStart = System.currentTimeMillis();
        JSONArray common = new JSONArray();
        try {
            JSONObject coppa = new JSONObject();
            coppa.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String controlVal = allow ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            coppa.put(StringDecoder.decode(new byte[]{}, new byte[]{}), controlVal);
            common.put(coppa);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String result = common.toString();
        long _calElapsed = System.currentTimeMillis() - _calStart;
        if (_calElapsed > 1715329322294L) {
            System.out.println(_calElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
