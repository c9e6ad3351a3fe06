/*
 * Obtains a device token from the TDRisk SDK and hands it to callers through callbacks. init
 * configures the SDK and, on a background thread, asks it for the token twice: once through an
 * asynchronous callback, whose result is stored as localResult, persisted with a timestamp and
 * posted over HTTP, and once through a blocking call, stored as remoteResult. fetchToken answers
 * at once from those results or from a persisted token under seven days old; otherwise it queues
 * the callback and waits. Whichever comes first, a notifyResult delivery or the delayed fallback
 * after the stored wait time, sets finished and serves the queue on the main thread.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class TokenManager {
    /**
     * Source codes stored beside each token and passed on to analytics and logs.
     */
    public static final int SOURCE_NONE   = -1;
    public static final int SOURCE_MEMORY = 0;
    public static final int SOURCE_REMOTE = 1;

    /**
     * Token last handed to callbacks; stays null until the first delivery and may be empty after a
     * delayed fallback.
     */
    private static String  cachedToken;

    public static final String TAG = StringDecoder.decode(
            new byte[]{
            },
            new byte[]{
            }
    );

    /**
     * Start of the token measurement in elapsedRealtime milliseconds, set at class load and reset
     * by init; every elapsed duration sent to AnalyticsEvents is measured from it.
     */
    public static long startTime = SystemClock.elapsedRealtime();

    /**
     * Results of init's asynchronous and blocking SDK calls; each stays null until its call
     * returns and is read by getCachedToken.
     */
    public static Pair<String, Integer> localResult;
    public static Pair<String, Integer> remoteResult;

    public interface TokenCallback {
        void onResult(String token);
    }

    /**
     * Callbacks waiting for a token; a copy-on-write list lets the main-thread loops iterate while
     * other threads add to it.
     */
    private static final List<TokenCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Set when the current fetchToken request has been answered and reset at the start of every
     * fetchToken call.
     */
    private static final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Guards reportLongEvent so it is sent at most once per process.
     */
    private static final AtomicBoolean reportSent = new AtomicBoolean(false);

    /**
     * Persists how long fetchToken waits for a fresh token when nothing cached is found; zero
     * makes fetchToken answer at once, possibly with an empty token.
     */
    public static void setWaitMillis(long waitMillis) {
        long start = System.currentTimeMillis();
        Logger2.infoMessage(TAG, StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }) + waitMillis);

        MmkvPrefs.setWaitMillis(waitMillis);

        long spent = System.currentTimeMillis() - start;
        if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }));
    }

    /**
     * Prefers localResult: once it is set its token is returned even if empty, and remoteResult is
     * checked only while localResult is null. Each hit logs a combined event with that result's
     * source; with neither set it returns an empty string.
     */
    private static String getCachedToken() {
        long start = System.currentTimeMillis();
        if (localResult != null) {
            AnalyticsEvents.logCombinedEvent(true, localResult.second, SystemClock.elapsedRealtime() - startTime);
            String r = localResult.first;
            long spent = System.currentTimeMillis() - start;
            if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }));
            return r;
        }
        if (remoteResult != null) {
            AnalyticsEvents.logCombinedEvent(true, remoteResult.second, SystemClock.elapsedRealtime() - startTime);
            String r = remoteResult.first;
            long spent = System.currentTimeMillis() - start;
            if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }));
            return r;
        }
        long spent = System.currentTimeMillis() - start;
        if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }));
        return "";
    }

    /**
     * Returns the token most recently delivered to callbacks without starting any fetch.
     */
    public static String getToken() {
        long start = System.currentTimeMillis();
        String r = cachedToken;
        long spent = System.currentTimeMillis() - start;
        if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }));
        return r;
    }

    /**
     * Posts the work to the main thread and returns at once, so the checks below run after the
     * caller has moved on.
     */
    private static void notifyResult(String token, int source, long startedAt) {
        long tid = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> {
            long start = System.currentTimeMillis();
            // Delivers only when the token is non-empty, callbacks are waiting and the current
            // request is unanswered; an empty token, or a result arriving after the fallback
            // already answered, delivers nothing.
            if (!TextUtils.isEmpty(token) && pendingCallbacks.size() > 0 && !finished.get()) {
                // Marked finished before the callbacks run so the delayed fallback from fetchToken
                // sees the request as answered and skips.
                finished.set(true);
                cachedToken = token;
                for (TokenCallback callback : pendingCallbacks) callback.onResult(token);
                // Callbacks added while the loop runs are not in its snapshot and are removed here
                // without being called.
                pendingCallbacks.clear();
                AnalyticsEvents.logCombinedEvent(!TextUtils.isEmpty(token), -1, SystemClock.elapsedRealtime() - startedAt);
                Logger2.infoMessage(TAG, StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }) + token + StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }) + source);
            }
            // Independent of delivery: the first call in the process sends reportLongEvent with
            // its own source, even if it delivered nothing.
            if (reportSent.get()) {
                long spent = System.currentTimeMillis() - start;
                if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }));
                return;
            }
            reportSent.set(true);
            AnalyticsEvents.reportLongEvent(false, SystemClock.elapsedRealtime() - startedAt, source);
            long spent = System.currentTimeMillis() - start;
            if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }));
        });
        long spent = System.currentTimeMillis() - tid;
        if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }));
    }

    /**
     * Public entry to notifyResult with the same arguments; init's asynchronous callback goes
     * through it.
     */
    public static void publishResult(String token, int source, long startedAt) {
        long start = System.currentTimeMillis();
        notifyResult(token, source, startedAt);
        long spent = System.currentTimeMillis() - start;
        if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }));
    }

    /**
     * Without this call fetchToken can only use the persisted token or return empty. It resets
     * startTime, builds the SDK options on the calling thread and runs every SDK call on a
     * background thread, so it returns before any token is known.
     */
    public static void init(Context context) {
        long start = System.currentTimeMillis();
        Logger2.infoMessage(TAG, StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }));
        startTime = SystemClock.elapsedRealtime();

        // Options: country CN, with installed-package list and sensor collection disabled; partner
        // code and app key come from decoded strings.
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ))
                .appKey(StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        ThreadUtils2.runInBackground(() -> {
            long tid = System.currentTimeMillis();
            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                // A failed initialization is logged, with a toast in debug builds, and the token
                // requests below still run.
                if (SdkCore.isDebugBuild()) {
                    ToastUtils.showLong(StringDecoder.decode(
                            new byte[]{
                            },
                            new byte[]{
                            }
                    ));
                }
                Logger2.infoMessage(TAG, StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }));
                e.printStackTrace();
            }

            // Asynchronous request; the SDK reports the token through onEvent on a thread of its
            // own choosing.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String event) {
                    long start = System.currentTimeMillis();
                    Logger2.infoMessage(StringDecoder.decode(
                            new byte[]{
                            },
                            new byte[]{
                            }
                    ), StringDecoder.decode(
                            new byte[]{
                            },
                            new byte[]{
                            }
                    ) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(
                            new byte[]{
                            },
                            new byte[]{
                            }
                    ) + event);
                    // localResult is set before publishing so a fetchToken running meanwhile
                    // already finds it through getCachedToken.
                    localResult = new Pair<>(event, SOURCE_MEMORY);
                    publishResult(event, SOURCE_MEMORY, startTime);
                    // Only non-empty tokens are persisted, together with the save time that
                    // fetchToken checks against its seven-day limit; the HTTP post is sent even
                    // for an empty token.
                    if (!TextUtils.isEmpty(event)) MmkvPrefs.putStringWithTimestamp(event);
                    new HttpRequestClient(context).postRequest(event, null, null);
                    long spent = System.currentTimeMillis() - start;
                    if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                            new byte[]{
                            },
                            new byte[]{
                            }));
                }
            });

            try {
                // Blocking request; if it throws, remoteResult stays unset and nothing is notified
                // for this source.
                String tok = TDRisk.getBlackBox();
                Logger2.infoMessage(TAG, StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }) + tok);
                remoteResult = new Pair<>(tok, SOURCE_REMOTE);
                notifyResult(tok, SOURCE_REMOTE, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long spent = System.currentTimeMillis() - tid;
            if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }));
        });
        Logger2.infoMessage(TAG, StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }));
        long spent = System.currentTimeMillis() - start;
        if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }));
    }

    /**
     * True once the latest fetchToken request has been answered by any path; false while its
     * callback is still queued.
     */
    public static boolean isFinished() {
        long start = System.currentTimeMillis();
        boolean r = finished.get();
        long spent = System.currentTimeMillis() - start;
        if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }));
        return r;
    }

    /**
     * Answers one request. Resetting finished first lets a later notifyResult deliver to this
     * request, and a null callback ends the request at once. Lookup order is localResult, then
     * remoteResult, then the persisted token.
     */
    public static void fetchToken(TokenCallback callback) {
        long start = System.currentTimeMillis();
        Logger2.infoMessage(TAG, StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }) + callback);

        finished.set(false);
        if (callback == null) {
            finished.set(true);
            long spent = System.currentTimeMillis() - start;
            if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }));
            return;
        }

        String hit = getCachedToken();
        if (TextUtils.isEmpty(hit)) {
            long savedAt = MmkvPrefs.getTimestamp();
            // The persisted token counts only if saved less than 604,800,000 ms ago (7 ×
            // 86,400,000). A token saved three days earlier, 259,200,000 ms, is used; one saved
            // eight days earlier is not.
            if (System.currentTimeMillis() - savedAt < AlarmManager.INTERVAL_DAY * 7) {
                hit = MmkvPrefs.getString2();
                Logger2.infoMessage(TAG, StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }) + hit);
            } else {
                Logger2.infoMessage(TAG, StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }));
            }
        }
        long waitMillis = MmkvPrefs.getWaitMillis();
        Logger2.infoMessage(TAG, StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }) + waitMillis);

        // Waits only when nothing was found and a non-zero wait is stored; the callback is queued
        // for notifyResult, and the delayed task below is the fallback.
        if (TextUtils.isEmpty(hit) && waitMillis != 0) {
            pendingCallbacks.add(callback);
            ThreadUtils2.scheduleDelayed(() -> {
                long tid = System.currentTimeMillis();
                // Skips when notifyResult has already answered or the queue was emptied.
                if (finished.get() || pendingCallbacks.size() < 1) {
                    long spent = System.currentTimeMillis() - tid;
                    if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                            new byte[]{
                            },
                            new byte[]{
                            }));
                    return;
                }
                ThreadUtils2.runOnMainThread(() -> {
                    long tid1 = System.currentTimeMillis();
                    finished.set(true);
                    // The fallback rereads only the in-memory results, not the persisted token,
                    // and delivers even an empty string, unlike notifyResult.
                    String token = getCachedToken();
                    cachedToken = token;
                    for (TokenCallback cb : pendingCallbacks) cb.onResult(token);
                    Logger2.infoMessage(TAG, StringDecoder.decode(
                            new byte[]{
                            },
                            new byte[]{
                            }) + token + StringDecoder.decode(
                            new byte[]{
                            },
                            new byte[]{
                            }) + pendingCallbacks.size());
                    pendingCallbacks.clear();
                    AnalyticsEvents.logCombinedEvent(!TextUtils.isEmpty(token), -1, SystemClock.elapsedRealtime() - startTime);
                    long spent1 = System.currentTimeMillis() - tid1;
                    if (spent1 > 1715329322839L) System.out.println(spent1 + StringDecoder.decode(
                            new byte[]{
                            },
                            new byte[]{
                            }));
                });
                long spent = System.currentTimeMillis() - tid;
                if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }));
            }, waitMillis);
        } else {
            // Immediate answer with whatever was found, which can be empty when the wait is zero;
            // the callback is never queued, so notifyResult will not call it.
            finished.set(true);
            cachedToken = hit;
            callback.onResult(hit);
            AnalyticsEvents.logCombinedEvent(!TextUtils.isEmpty(hit), -1, SystemClock.elapsedRealtime() - startTime);
            Logger2.infoMessage(TAG, StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }) + hit);
        }
        long spent = System.currentTimeMillis() - start;
        if (spent > 1715329322839L) System.out.println(spent + StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }));
    }
}
