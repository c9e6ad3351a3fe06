/*
 * Decides whether the logout tip should be shown and records the outcome in a preference store. A
 * lazily created singleton holds one NewsAdRequester. checkLogout answers from a stored flag when
 * it is set; otherwise it requests the first page, and handleResponse saves three values from the
 * JSON and then reports the flag. checkAndShowLogoutTip first asks LaunchGate for access and runs
 * the logout check only when that result is false. Each method times its body and prints in
 * finally only past a fixed threshold, so results are never changed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {
    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile LogoutManager instance = null;
    private final NewsAdRequester fetcher;

    private LogoutManager(Context context) {
        // The application context is kept so this process-long object does not hold an Activity.
        // Contexts passed to later getInstance calls are ignored.
        this.fetcher = new NewsAdRequester(context.getApplicationContext());
    }

    public static LogoutManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (LogoutManager.class) {
                    // The second check under the lock keeps two racing threads from both creating
                    // an instance, and volatile makes the finished object visible to other
                    // threads.
                    if (instance == null) {
                        instance = new LogoutManager(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isLogoutPending() {
        long startTime = System.currentTimeMillis();
        try {
            // A fresh PrefsStore is opened on each call, using SdkCore's application rather than
            // the constructor context. A missing key reads as false.
            PrefsStore prefs = new PrefsStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void checkLogout(final LogoutResultCallback callback) {
        long startTime = System.currentTimeMillis();
        try {
            PrefsStore prefs = new PrefsStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean flag = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // A stored true answers at once without any network request; false or absent falls
            // through to a request.
            if (flag) {
                callback.onResult(true);
                return;
            }

            // No error listener is passed, and the callback is only reached from onSuccess, so a
            // failed request calls back nothing.
            fetcher.requestFirstPage(new RequestCallbacks.SuccessListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject schoolJson) {
                    handleResponse(callback, schoolJson);
                }
            }, null);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void handleResponse(LogoutResultCallback callback, JSONObject schoolJson) {
        long startTime = System.currentTimeMillis();
        try {
            boolean isLogout = schoolJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            boolean hasShown = schoolJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // The timestamp is read only when the first flag is true. With {flag: true, time:
            // 1000} this saves (true, hasShown, 1000); with the flag false or absent, the time is
            // ignored and 0 is saved. Missing booleans default to false.
            long logoutTimestamp = isLogout ? schoolJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) : 0;

            // The values are written before the callback runs, so code it triggers sees the stored
            // state.
            saveLogoutState(isLogout, hasShown, logoutTimestamp);
            callback.onResult(isLogout);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void fetchConfig(RequestCallbacks.SuccessListener<JSONObject> onSuccess, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        try {
            // Uses the next-page request and hands both listeners through unchanged, without
            // saving anything.
            fetcher.requestNextPage(onSuccess, errorListener);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void checkAndShowLogoutTip(final Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            LaunchGate launchGate = LaunchGate.getInstance();
            launchGate.checkAccess(new AuthCheckListener() {
                @Override
                public void onResult(boolean showSchool) {
                    long startTime = System.currentTimeMillis();
                    try {
                        // A true access result skips the logout check entirely; the tip opens only
                        // when access is false and the logout result is true.
                        if (showSchool) {
                            return;
                        }
                        checkLogout(new LogoutResultCallback() {
                            @Override
                            public void onResult(boolean showPrivacyTips) {
                                long startTime = System.currentTimeMillis();
                                try {
                                    if (showPrivacyTips) {
                                        LogoutTipActivity.start(activity);
                                    }
                                } finally {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1715329322496L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }
                        });
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322496L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAuthDenied() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322496L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Writes three separate puts into the same named store, as handleResponse needs.
     */
    public void saveLogoutState(boolean isLogout, boolean hasShown, long timestamp) {
        long startTime = System.currentTimeMillis();
        try {
            PrefsStore prefs = new PrefsStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isLogout);
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), hasShown);
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * checkLogout reports through this; true means the logout tip should be shown.
     */
    public interface LogoutResultCallback {
        void onResult(boolean result);
    }
}
