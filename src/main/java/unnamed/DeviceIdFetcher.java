/*
 * Obtains one device identifier asynchronously and reports it to a Callback2, or reports a timeout
 * or error code. fetch starts a main-thread timeout of TIMEOUT_MS and initializes Main. It then
 * runs a ThreadUtils2 task that requests an open id and, when DeviceInfo.isTargetManufacturer()
 * holds, an hms id as well. Each listener stores its answer in openIdResult or cachedId and calls
 * resolveId. resolveId waits until every expected answer is in, prefers a valid cachedId over
 * openIdResult, cancels the timeout and calls onSuccess or onError. onTimeout instead reports
 * CODE_TIMEOUT and clears callback, so a later resolution no longer reaches the caller.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class DeviceIdFetcher {
    /**
     * Used by fetch as the delay argument to ThreadUtils2.scheduleDelayed, not as a status handed
     * to the callback.
     */
    public static final int CODE_SUCCESS = 200;
    /**
     * Passed to Callback2.onError by onTimeout when resolveId has not decided within TIMEOUT_MS.
     */
    public static final int CODE_TIMEOUT = 500;
    /**
     * Passed to Callback2.onError when the chosen id fails isInvalidId.
     */
    public static final int ERROR_CODE = -1;
    // 超时时间为3秒
    private static final long TIMEOUT_MS = 3000L;
    /**
     * Written by the fetch task; when true, resolveId also waits for cachedId before deciding.
     */
    private boolean hmsSupported = false;
    /**
     * Holds the answer of getOpenAnmsID and is the fallback whenever cachedId is pending or
     * invalid.
     */
    private String openIdResult = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the answer of getHMSOpenAnmsID and is preferred over openIdResult when it has arrived
     * and is valid.
     */
    private String cachedId = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 表示结果尚未返回的标记值
    private static final String PENDING_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cleared by onTimeout so a result arriving after the timeout is not delivered; resolveId
     * never clears it.
     */
    private Callback2 callback;
    /**
     * Non-null only from fetch until the first resolveId that reaches a decision, which uses the
     * null check to cancel the timeout once.
     */
    private Handler timeoutHandler;
    private Runnable timeoutTask;

    /**
     * A null callback makes every outcome silent, because both onTimeout and resolveId check for
     * null before calling it.
     */
    public DeviceIdFetcher(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * onSuccess receives an id that passed isInvalidId; onError receives CODE_TIMEOUT or
     * ERROR_CODE.
     */
    public interface Callback2 {
        void onSuccess(@NonNull String id);
        void onError(int errorCode);
    }
    /**
     * 判断id是否为空或等于已知的无效值
     */
    private boolean isInvalidId(String id) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and empty as invalid first; the equals calls are made on
        // the decoded values, so a null id would not throw there either.
        if (TextUtils.isEmpty(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715329322743L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322743L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * These static setters return the value they store; the fetch task and the listeners write
     * fields only through them.
     */
    public static boolean setHmsSupported(DeviceIdFetcher obj, boolean hmsSupported) {
        long startTime = System.currentTimeMillis();
        obj.hmsSupported = hmsSupported;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322743L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hmsSupported;
    }

    /**
     * 超时的兜底逻辑：回调超时错误码并释放回调
     */
    private void onTimeout() {
        long startTime = System.currentTimeMillis();
        // Reads callback into a local once, so the error call and the clearing below act on the
        // same reference.
        Callback2 temp = this.callback;
        if (temp == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715329322743L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        temp.onError(CODE_TIMEOUT);
        Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing callback makes any later resolveId skip both onError and onSuccess, so the
        // caller hears only the timeout.
        this.callback = null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322743L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setOpenIdResult(DeviceIdFetcher obj, String openIdResult) {
        long startTime = System.currentTimeMillis();
        obj.openIdResult = openIdResult;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322743L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return openIdResult;
    }

    public static String setCachedId(DeviceIdFetcher obj, String cachedId) {
        long startTime = System.currentTimeMillis();
        obj.cachedId = cachedId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322743L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedId;
    }

    /**
     * Called after each listener answer and returns early until all expected answers are in.
     * Example: on a target device the open id arrives first while cachedId is still pending, so it
     * returns; the hms answer then triggers the deciding call.
     */
    private void resolveId() {
        long startTime = System.currentTimeMillis();
        // openId 尚未返回时继续等待
        if (PENDING_ID.equals(openIdResult)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715329322743L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 支持 HMS 时还需等待 HMS 结果
        if (hmsSupported && PENDING_ID.equals(cachedId)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715329322743L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Prefers cachedId and falls back to openIdResult when cachedId is still pending (no hms
        // request on other devices) or fails isInvalidId; the fallback is itself checked below.
        String firstDecisionId = PENDING_ID.equals(cachedId) ? this.openIdResult : (isInvalidId(cachedId) ? this.openIdResult : this.cachedId);
        // Cancels the timeout and nulls the handler so this happens once; if onTimeout already
        // ran, removing the task does nothing and callback is already null.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutTask);
            timeoutHandler = null;
            timeoutTask = null;
        }

        // 决策完成，检查最终结果并回调
        if (isInvalidId(firstDecisionId)) {
            // Logs the rejected id before reporting ERROR_CODE.
            Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + firstDecisionId);
            if (callback != null) {
                callback.onError(ERROR_CODE);
            }
        } else {
            // Logs the accepted id before handing it to onSuccess.
            Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + firstDecisionId);
            if (callback != null) {
                callback.onSuccess(firstDecisionId);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322743L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point through which the listener callbacks run the private resolveId.
     */
    public static void resolveNow(DeviceIdFetcher obj) {
        long startTime = System.currentTimeMillis();
        obj.resolveId();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322743L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Call once per instance: each call replaces timeoutHandler and timeoutTask, and resolveId can
     * cancel only the latest task.
     */
    public void fetch(Context context, String appId) {
        long startTime = System.currentTimeMillis();
        // 初始化超时处理
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutTask = () -> onTimeout();
        timeoutHandler.postDelayed(timeoutTask, TIMEOUT_MS);

        // Main is initialized with the app id before the config calls and before any id request.
        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The id requests run later in a ThreadUtils2 task; the timeout is already counting before
        // that delay starts.
        ThreadUtils2.scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // Both result fields are overwritten before either listener is registered, so
                // values from an earlier fetch do not feed this round's decision.
                setOpenIdResult(DeviceIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setCachedId(DeviceIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // On matching devices hmsSupported is set before either request is made, so
                // resolveId waits for both answers.
                if (DeviceInfo.isTargetManufacturer()) {
                    setHmsSupported(DeviceIdFetcher.this, true);

                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String hmsId) {
                            long startTime = System.currentTimeMillis();
                            // Stores the hms answer and then tries to decide; if the open id has
                            // not arrived yet, resolveId returns early and the open-id listener
                            // decides.
                            setCachedId(DeviceIdFetcher.this, hmsId);
                            resolveNow(DeviceIdFetcher.this);
                            long elapsedTime = System.currentTimeMillis() - startTime;
                            if (elapsedTime > 1715329322743L) {
                                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    // Without hms, cachedId keeps its reset value, so resolveId decides on the
                    // open id alone.
                    setHmsSupported(DeviceIdFetcher.this, false);
                }
                // Requested on every device; resolveId never decides before this answer arrives.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        long startTime = System.currentTimeMillis();
                        // Stores the open id and then tries to decide; on target devices this
                        // returns early if the hms answer is still pending.
                        setOpenIdResult(DeviceIdFetcher.this, id);
                        resolveNow(DeviceIdFetcher.this);
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1715329322743L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715329322743L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, CODE_SUCCESS);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715329322743L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
