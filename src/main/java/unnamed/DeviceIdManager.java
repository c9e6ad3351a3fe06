/*
 * Obtains the device's OAID once per request, caches it in a preferences store and reports the
 * first outcome as a tracked event. requestOaid picks a path: a cached id is delivered at once, a
 * persisted fallback flag skips the tracked fetch, and otherwise fetchOaid asks DeviceIdFetcher or
 * MiitHelper. Non-silent results pass through reportResult and then either onOaidReady or a
 * failure signal of 4 to ConfigManager. Silent fetches only refresh the cache for later calls. The
 * static requestStartTime and the persisted done and fallback flags carry state between calls and
 * across launches.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DeviceIdManager instance;

    /**
     * Loaded from prefs in the constructor, so an id found on an earlier launch is served without
     * fetching.
     */
    private String oaid;
    /**
     * Persisted flag meaning the first result has already been tracked; reportResult sets it and
     * never clears it.
     */
    private boolean done;
    /**
     * Persisted flag set only after a tracked 500 while the network is connected; once true,
     * requestOaid stops doing tracked fetches.
     */
    private boolean fallback;
    /**
     * Kept only in memory and never reset, so each instance runs at most one silent refresh.
     */
    private boolean loading = false;
    /**
     * Static and shared; -1 means no tracked request is in flight. requestOaid sets it, only
     * reportResult clears it, and silent fetches leave it unchanged.
     */
    public static long requestStartTime = -1;
    private PrefsStore prefs;

    /**
     * Only the first caller's context is used, to open the prefs store; later context arguments
     * are ignored.
     */
    public static DeviceIdManager getInstance(Context context) {
        long starttime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager(context);
                }
            }
        }
        long endtime = System.currentTimeMillis();
        if (endtime - starttime > 1715329322742L) {
            System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * On a fresh install the stored id reads as empty and both flags default to false, which sends
     * requestOaid down the fetching path.
     */
    public DeviceIdManager(Context context) {
        prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        oaid = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        done = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        fallback = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void requestOaid(Context context, Runnable onComplete) {
        long starttime = System.currentTimeMillis();
        // With a cached id, onComplete runs synchronously before any lookup, and then a silent
        // refresh updates the cache for the next call.
        if (!TextUtils.isEmpty(oaid)) {
            Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
            onOaidReady(oaid, onComplete);
            loadOnce(context);
            long endtime = System.currentTimeMillis();
            if (endtime - starttime > 1715329322742L) {
                System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // On this path onComplete is never run; callers only see the signal of 4 sent to
        // ConfigManager.
        if (fallback) {
            Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigManager.getInstance().notifyNetworkChanged(4);
            loadOnce(context);
            long endtime = System.currentTimeMillis();
            if (endtime - starttime > 1715329322742L) {
                System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A request is already in flight
        if (requestStartTime != -1) {
            long endtime = System.currentTimeMillis();
            if (endtime - starttime > 1715329322742L) {
                System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The timestamp must be set before fetching because reportResult measures the duration
        // from it. A second call made while this request is still pending returns early and its
        // onComplete is dropped.
        requestStartTime = SystemClock.elapsedRealtime();
        fetchOaid(context, false, onComplete);
        long endtime = System.currentTimeMillis();
        if (endtime - starttime > 1715329322742L) {
            System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // In silent mode the result only refreshes the cached OAID and nothing is reported
    private void fetchOaid(Context context, boolean silent, Runnable onComplete) {
        long starttime = System.currentTimeMillis();
        // isOaidDisabled returns false here, so a non-empty config label alone selects
        // DeviceIdFetcher; without a label the code falls through to the manufacturer check and
        // MiitHelper.
        AdConfig4 config = SdkCore.getConfig();
        if (!isOaidDisabled() && config != null && !TextUtils.isEmpty(config.getLabel())) {
            new DeviceIdFetcher(new DeviceIdFetcher.Callback2() {
                @Override
                public void onSuccess(@NonNull String result) {
                    long starttime = System.currentTimeMillis();
                    // A silent success updates SdkCore, the field and prefs without running
                    // onComplete or signalling. A non-silent success reports 200 and lets
                    // onOaidReady do the same updates plus the callback.
                    if (silent) {
                        SdkCore.prepareStore(result);
                        oaid = result;
                        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
                    } else {
                        reportResult(context, 200, result);
                        onOaidReady(result, onComplete);
                    }
                    long endtime = System.currentTimeMillis();
                    if (endtime - starttime > 1715329322741L) {
                        System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int code) {
                    long starttime = System.currentTimeMillis();
                    // Silent errors are dropped, leaving the cached id and requestStartTime as
                    // they were.
                    if (!silent) {
                        reportResult(context, code, "");
                        ConfigManager.getInstance().notifyNetworkChanged(4);
                    }
                    long endtime = System.currentTimeMillis();
                    if (endtime - starttime > 1715329322741L) {
                        System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).fetch(context, config.getLabel());
        } else {
            // A null manufacturer is replaced by a fixed string, and any other value is trimmed so
            // stray whitespace cannot defeat the case-insensitive match below.
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                manufacturer = manufacturer.trim();
            }
            // On these two manufacturers no lookup is attempted. A non-silent request reports code
            // 1008611, which reportResult maps to its own reason, and signals failure.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                if (!silent) {
                    reportResult(context, 1008611, "");
                    ConfigManager.getInstance().notifyNetworkChanged(4);
                }
                long endtime = System.currentTimeMillis();
                if (endtime - starttime > 1715329322742L) {
                    System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // These callbacks handle success and error exactly as the DeviceIdFetcher callbacks
            // above do.
            MiitHelper helper = new MiitHelper(new MiitHelper.OaidCallback() {
                @Override
                public void onSuccess(@NonNull String id) {
                    long starttime = System.currentTimeMillis();
                    if (silent) {
                        SdkCore.prepareStore(id);
                        oaid = id;
                        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    } else {
                        reportResult(context, 200, id);
                        onOaidReady(id, onComplete);
                    }
                    long endtime = System.currentTimeMillis();
                    if (endtime - starttime > 1715329322742L) {
                        System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int result) {
                    long starttime = System.currentTimeMillis();
                    if (!silent) {
                        reportResult(context, result, "");
                        ConfigManager.getInstance().notifyNetworkChanged(4);
                    }
                    long endtime = System.currentTimeMillis();
                    if (endtime - starttime > 1715329322742L) {
                        System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            helper.getDeviceIds(context);
        }
        long endtime = System.currentTimeMillis();
        if (endtime - starttime > 1715329322742L) {
            System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadOnce(Context context) {
        long starttime = System.currentTimeMillis();
        // A second call returns here, so overlapping paths in requestOaid cannot start more than
        // one silent fetch.
        if (loading) {
            long endtime = System.currentTimeMillis();
            if (endtime - starttime > 1715329322742L) {
                System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loading = true;
        fetchOaid(context, true, null);
        long endtime = System.currentTimeMillis();
        if (endtime - starttime > 1715329322742L) {
            System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isOaidDisabled() {
        long starttime = System.currentTimeMillis();
        long endtime = System.currentTimeMillis();
        if (endtime - starttime > 1715329322742L) {
            System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private void reportResult(Context context, int code, String oaid) {
        long starttime = System.currentTimeMillis();
        // Example: a request started at elapsed time 10000 ms and answered at 10350 ms logs and
        // tracks a duration of 350.
        long duration = SystemClock.elapsedRealtime() - requestStartTime;
        Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        // Cleared before the done check, so a new tracked request can start even after the
        // one-time event has been sent.
        requestStartTime = -1;
        // The result is only tracked once
        if (done) {
            long endtime = System.currentTimeMillis();
            if (endtime - starttime > 1715329322742L) {
                System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The event carries the duration and a success flag, plus either a reason string for
        // failures or the id itself when code is 200.
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code == 200);
            if (code != 200) {
                String reason;
                // Codes 500, 1008611, 1008612, 1008613 and 1008615 each get their own reason
                // string; any other failing code shares the default one.
                switch (code) {
                    case 500:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008611:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            } else {
                extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            }
        } catch (JSONException e) {
            // A failed put is only printed, and the event is still sent with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        EventTracker4.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extraInfo);
        // Persisting done here makes every later result, on this and future launches, skip the
        // tracking step above.
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        done = true;
        // Example: the first tracked result is 500 while connected, so fallback becomes true and
        // is stored. On the next launch, with no cached id, requestOaid takes the fallback branch
        // instead of fetching.
        if (code == 500 && DeviceInfo.isNetworkConnected(context)) {
            fallback = true;
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        long endtime = System.currentTimeMillis();
        if (endtime - starttime > 1715329322742L) {
            System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onOaidReady(String oaid, Runnable onComplete) {
        long starttime = System.currentTimeMillis();
        // SdkCore receives the id before onComplete runs, and the id is persisted and signal 3
        // sent only after the callback returns.
        SdkCore.prepareStore(oaid);
        if (onComplete != null) {
            onComplete.run();
        }
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
        ConfigManager.getInstance().notifyNetworkChanged(3);
        long endtime = System.currentTimeMillis();
        if (endtime - starttime > 1715329322742L) {
            System.out.println((endtime - starttime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
