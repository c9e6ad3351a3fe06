/*
 * Runs one reward-ad cycle. checkPendingReward reads a stored pending value and then does one of
 * three things: it waits up to five seconds for onPendingRewardReady, it reports failure, or it
 * loads an ad whose data is sent as JSON through SignedRequestClient. A successful upload stores
 * the ecpm and an enabled flag in AppPrefs. Each outcome goes through postRewardState, which
 * refreshes the state service and posts a sticky FlagHolder, and then tells the reward provider.
 * pendingCount and requesting are shared by checkPendingReward and onPendingRewardReady, so
 * whichever runs first decides whether a value is stored or used at once.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardManager {
    /**
     * Sentinel meaning the pending value is absent. A pendingCount of 0 means instead that nothing
     * has been delivered yet.
     */
    public static final long NO_VALUE = -1L;

    /**
     * Holds a value that onPendingRewardReady received while nothing was waiting. It stays 0 until
     * set and is read by checkPendingReward.
     */
    private final AtomicLong pendingCount = new AtomicLong(0);
    /**
     * Set only in the 0 branch of checkPendingReward. onPendingRewardReady reads it to choose
     * between acting immediately and storing the value.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);
    private Disposable timeoutDisposable;
    /**
     * Eligibility cache. It is null until isRewardEligible first runs and is never recomputed
     * afterwards.
     */
    private Boolean eligible;
    /**
     * The ad now loading. requestReward replaces it and cancelRequest destroys it and sets it to
     * null.
     */
    public AdContext pendingRequest;
    private static volatile RewardManager instance;

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock ensure
     * only one instance is built.
     */
    public static RewardManager getInstance() {
        if (instance == null) {
            synchronized (RewardManager.class) {
                if (instance == null) {
                    instance = new RewardManager();
                }
            }
        }

        return instance;
    }

    private RewardManager() {
    }

    // Static entry points used by the ad listener callbacks
    public static void dispatchResult(RewardManager manager, boolean fromEvent, boolean success) {
        manager.notifyResult(fromEvent, success);
    }

    public static void submitReward(RewardManager manager, AdData2 data) {
        manager.uploadReward(data);
    }

    private void onRewardUnavailable() {
        postRewardState(false);
        ComponentManager.Companion.getInstance().getRewardProvider().onRewardUnavailable();
    }

    /**
     * fromEvent is passed through unchanged. It is true after an ad load or upload attempt and
     * false on the check and pending-value paths.
     */
    private void notifyResult(boolean fromEvent, boolean success) {
        postRewardState(success);
        ComponentManager.Companion.getInstance().getRewardProvider().onRewardResult(fromEvent, success);
    }

    /**
     * Works only in debug builds, when the debug input is non-empty and differs from a decoded
     * string. A parsable input becomes the ecpm of a synthetic ad that is uploaded instead of
     * loading one. For example, "1.5" uploads ecpm 1.5 and returns true. "abc" throws
     * NumberFormatException, returns false, and requestReward falls through to a real ad.
     */
    private boolean tryCacheReward() {
        if (DebugFlags.isDebug()) {
            String payouts = InformationEdit.getInputValue();
            if (!TextUtils.isEmpty(payouts) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(payouts)) {
                AdData2 data = new AdData2();
                data.setAdId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.setPositionId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                data.setSessionId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    double value = Double.parseDouble(payouts);
                    data.setEcpm(value);
                } catch (NumberFormatException e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }

                uploadReward(data);
                return true;
            }
        }

        return false;
    }

    /**
     * Sends four ad fields under decoded keys. The result arrives later through the two callbacks.
     * An exception while building or sending the payload is reported at once as a failed event
     * result.
     */
    private void uploadReward(final AdData2 ad) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdId());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getEcpm());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getPositionId());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getSessionId());

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString();
            SignedRequestClient.getInstance().sendAsync(payload,
                    (resultPayload) -> onUploadSuccess(ad, resultPayload),
                    (error) -> onUploadError(error)
            );
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(true, false);
        }
    }

    private void onUploadError(VolleyError volleyError) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyResult(true, false);
    }

    private void onUploadSuccess(AdData2 ad, JSONObject resultPayload) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // The ecpm is stored as text, so 1.5 becomes "1.5".
        AppPrefs.getInstance().setEnabledFlag(true);
        AppPrefs.getInstance().setStringSetting(String.valueOf(ad.getEcpm()));

        notifyResult(true, true);
    }

    /**
     * After 5000 ms on the io scheduler this calls onTimerFired, unless cancelTimeout disposes the
     * subscription first.
     */
    private void startTimeout() {
        timeoutDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTimerFired);
    }

    /**
     * ts is sent as the request parameter in string form, so 42 becomes "42".
     */
    private void requestReward(long ts) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        if (tryCacheReward()) {
            return;
        }

        // The previous ad is destroyed before a new one is created, so a stale ad does not remain
        // referenced by pendingRequest.
        cancelRequest();

        AdRequest2 request = new AdRequest2();
        request.setContext(AppSystemUtils.getApplication());
        request.setRequestParam(String.valueOf(ts));

        pendingRequest = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);
        pendingRequest.setListener(new AdEventListener5() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Copied into a local. The field is null if cancelRequest ran before this
                // callback, and that case is reported as a failure.
                AdContext adContext = pendingRequest;
                if (adContext == null) {
                    dispatchResult(RewardManager.this, true, false);
                    return;
                }

                // An ad that loads without data also counts as a failure rather than being
                // uploaded.
                AdData2 data = adContext.getAdData();
                if (data == null) {
                    dispatchResult(RewardManager.this, true, false);
                    return;
                }

                submitReward(RewardManager.this, data);
            }

            @Override
            public void onAdFailed(String param) {
                super.onAdFailed(param);

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                dispatchResult(RewardManager.this, true, false);
            }
        });
        // The listener is attached before load is called, so the load callbacks are delivered to
        // it.
        pendingRequest.load();
    }

    private void cancelRequest() {
        if (pendingRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            pendingRequest.destroy();
            pendingRequest = null;
        }
    }

    /**
     * An ineligible user gets an immediate failure. For an eligible user: pending 0 means not yet
     * known, so it waits with a timeout; -1 reports failure; any other value, e.g. 42, goes
     * straight to requestReward(42).
     */
    public void checkPendingReward() {
        if (isRewardEligible()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCount.get();
            long pendingVal = pendingCount.get();

            if (pendingVal == 0L) {
                // 待命状态
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                requesting.set(true);
                startTimeout();
            } else if (pendingVal == NO_VALUE) {
                // 状态：无值
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                requesting.set(false);
                notifyResult(false, false);
            } else {
                // 状态：有值
                requesting.set(false);
                requestReward(pendingVal);
            }
        } else {
            requesting.set(false);
            notifyResult(false, false);
        }
    }


    /**
     * A sticky post lets subscribers that register later still receive the latest state.
     */
    private void postRewardState(boolean flag) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + flag;
        ComponentManager.Companion.getInstance().getStateService().update();
        EventBus.getDefault().postSticky(new FlagHolder(flag));
    }


    /**
     * Timeout path. Clearing requesting means a late onPendingRewardReady stores its value instead
     * of starting a request.
     */
    private void onTimerFired(Long count) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        requesting.set(false);
        onRewardUnavailable();
    }

    /**
     * Checks run in order and the first match wins: ads not allowed gives false; expired gives
     * true whatever the account state; a non-empty account id or a stored flag gives false;
     * otherwise true.
     */
    public boolean isRewardEligible() {
        if (eligible == null) {
            if (!AppPrefs.getInstance().canShowAds()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                eligible = Boolean.FALSE;
                return false;
            }

            if (AppPrefs.getInstance().isExpired()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                eligible = Boolean.TRUE;
                return true;
            }

            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountProvider().getAccountId()) || AppPrefs.getInstance().isStoredFlagSet()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                eligible = Boolean.FALSE;
                return false;
            }
            eligible = Boolean.TRUE;
        }
        return eligible;
    }

    /**
     * If checkPendingReward is waiting, this stops the timer and uses ts now: -1 reports failure,
     * anything else is requested. Otherwise ts is stored, and the next checkPendingReward acts on
     * it.
     */
    public void onPendingRewardReady(long ts) {
        if (requesting.get()) {
            requesting.set(false);
            cancelTimeout();
            if (ts != NO_VALUE) {
                requestReward(ts);
            } else {
                notifyResult(false, false);
            }
        } else {
            pendingCount.set(ts);
        }
    }

    /**
     * Disposing stops onTimerFired from running after a value has arrived. The field is left set.
     */
    public void cancelTimeout() {
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
    }

}
