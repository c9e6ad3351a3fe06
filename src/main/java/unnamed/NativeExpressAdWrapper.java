/*
 * Wraps one native express ad from the ad SDK as a BaseRewardAd. loadFromSdk sizes the ad to the
 * host container, requests a single ad and turns the SDK callbacks into calls on adListener and on
 * the base class's bid and state methods. The first loaded view is kept in expressAdView, which
 * the later calls share: showAd renders it into the container, onBidSuccess and onPriceReady
 * report a win or loss on it, and readReflectedJson reads data out of it. So a load has to have
 * delivered a view before those calls do anything; most of them check for null, but
 * readReflectedJson does not.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdWrapper extends BaseRewardAd {

    /**
     * Set only by onADLoaded to the first view in the SDK's list; it stays null if the load failed
     * or has not yet called back.
     */
    private NativeExpressADView expressAdView;

    public NativeExpressAdWrapper(Context context, BasePrivacyManager accessProgrammatic,
            PositionConfigBean.PositionConfigItem config, AdEventListener3 adEventListener,
            AdViewState viewState, String positionId) {
        super(context, accessProgrammatic, config, adEventListener, viewState, positionId);
    }

    @Override
    public void loadFromSdk() {

        // Every method brackets its body with two timestamps and prints the elapsed milliseconds
        // with a decoded suffix only when that value exceeds the fixed constant.
        long functionStartTime = System.currentTimeMillis();
        // These callbacks run later, driven by the SDK after loadAD, not during loadFromSdk
        // itself.
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long functionStartTime = System.currentTimeMillis();
                Logger2.infoMessage(NativeExpressAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty or null result resets state and returns early, so succeeded stays unset
                // and adListener is never told the load ended.
                if (list == null || list.isEmpty()) {
                    resetState();
                    long functionEndTime = System.currentTimeMillis();
                    long executionTime = functionEndTime - functionStartTime;
                    if (executionTime > 1715329322124L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only index 0 is kept, which matches the count of one passed to loadAD below.
                expressAdView = list.get(0);

                // The bid price is reported only when the SDK bound ad data to the view; without
                // it onBidResult is skipped but the load still counts as a success.
                AdData adData = expressAdView.getBoundData();
                if (adData != null) {
                    onBidResult(adData.getECPM(),adData.getECPMLevel());
                }
                applyExtras(expressAdView.getExtraInfo());

                // Set before onAdLoaded fires so that a listener checking the base class's state
                // already sees the load as succeeded.
                succeeded = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long functionEndTime = System.currentTimeMillis();
                long executionTime = functionEndTime - functionStartTime;
                if (executionTime > 1715329322124L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                long functionStartTime = System.currentTimeMillis();
                Logger2.infoMessage(NativeExpressAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long functionEndTime = System.currentTimeMillis();
                long executionTime = functionEndTime - functionStartTime;
                if (executionTime > 1715329322125L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                long functionStartTime = System.currentTimeMillis();
                Logger2.infoMessage(NativeExpressAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long functionEndTime = System.currentTimeMillis();
                long executionTime = functionEndTime - functionStartTime;
                if (executionTime > 1715329322125L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                long functionStartTime = System.currentTimeMillis();
                Logger2.infoMessage(NativeExpressAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Exposure, not render success, is what gets reported to the listener as the
                    // ad having started.
                    adListener.onAdStarted();
                }
                long functionEndTime = System.currentTimeMillis();
                long executionTime = functionEndTime - functionStartTime;
                if (executionTime > 1715329322125L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {
                // Leaving the application is only logged; no listener method is called for it.
                long functionStartTime = System.currentTimeMillis();
                Logger2.infoMessage(NativeExpressAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long functionEndTime = System.currentTimeMillis();
                long executionTime = functionEndTime - functionStartTime;
                if (executionTime > 1715329322125L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                // Render failure and success are only logged here, so a failed render after a
                // successful load does not change succeeded or notify the listener.
                long functionStartTime = System.currentTimeMillis();
                Logger2.infoMessage(NativeExpressAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long functionEndTime = System.currentTimeMillis();
                long executionTime = functionEndTime - functionStartTime;
                if (executionTime > 1715329322125L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                long functionStartTime = System.currentTimeMillis();
                Logger2.infoMessage(NativeExpressAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long functionEndTime = System.currentTimeMillis();
                long executionTime = functionEndTime - functionStartTime;
                if (executionTime > 1715329322125L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long functionStartTime = System.currentTimeMillis();
                Logger2.infoMessage(NativeExpressAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Order matters: the base-class reload call comes first, then the state is reset,
                // and only then is the failure passed on, built from the error code and message
                // joined by a decoded separator.
                reloadWithParams("", 0, 3);
                resetState();
                notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long functionEndTime = System.currentTimeMillis();
                long executionTime = functionEndTime - functionStartTime;
                if (executionTime > 1715329322125L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // The activity from getActivity is preferred; the stored context is the fallback when none
        // is available.
        ContextWrapper activity = getActivity();

        Context context = activity;

        if (activity == null) {
            context = this.context;
        }
        // Width is in dp and defaults to 320; with a container that is 1080 px wide with 24 px
        // padding on each side, 1032 px becomes 344 dp at density 3. A container not yet laid out
        // reports width 0, which gives a value of 0 or less, so it falls back to 320.
        int width = 320;
        if (this.viewState != null && this.viewState.getContainer() != null) {
            ViewGroup container = this.viewState.getContainer();
            width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                width = SizeUtils.px2dp(width);
            } else {
                width = 320;
            }
        }
        // The height is passed as -2 rather than as a size, so only the width is taken from the
        // container.
        ADSize adSize = new ADSize(width, -2);
        NativeExpressAD nativeExpressAD = null;
        // positionId is forwarded to the SDK only when it is non-empty; otherwise the
        // four-argument constructor is used.
        if (TextUtils.isEmpty(positionId)) {
            nativeExpressAD = new NativeExpressAD(context, adSize, codeId, listener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, adSize, codeId, listener, positionId);
        }
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)                                            // 是否启动时静音播放
                .build();
        nativeExpressAD.setVideoOption(videoOption);
        // Requests exactly one ad; the result arrives through onADLoaded or onNoAD.
        nativeExpressAD.loadAD(1);
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715329322125L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidSuccess() {
        long functionStartTime = System.currentTimeMillis();
        if (expressAdView != null) {
            // Reports the win at myPrice from the base class; it does nothing if no ad has loaded.
            expressAdView.sendWinNotification(myPrice);
        }
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715329322125L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long functionStartTime = System.currentTimeMillis();
        // Delegates to readReflectedJson, so any reflection failure there propagates to the caller
        // as a Throwable.
        JSONObject objectWrapper = readReflectedJson();
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715329322125L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return objectWrapper;
    }

    @Override
    public void showAd(Activity activity) {
        long functionStartTime = System.currentTimeMillis();
        // The parent check stops a second showAd from adding the same view again, since Android
        // refuses to add a view that already has a parent; a missing view state or container makes
        // the call a no-op.
        if (expressAdView != null && expressAdView.getParent() == null && viewState != null) {

            ViewGroup container = viewState.getContainer();
            if (container != null) {
                // The view is rendered first, and then wrapped in a new FrameLayout that spans the
                // container's width, wraps its height and centres the ad inside it.
                expressAdView.render();
                FrameLayout frameLayout = new FrameLayout(activity);
                FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                containerLayoutParams.gravity = Gravity.CENTER;
                container.addView(frameLayout, containerLayoutParams);

                final FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                flp.gravity = Gravity.CENTER;
                frameLayout.addView(expressAdView, flp);

                // Hands the wrapper, the ad view and destroyExpressAdView to the helper, which
                // decides when that cleanup runs.
                ViewRemoveHelper.attachRemoveListener(frameLayout, expressAdView, () -> destroyExpressAdView());
            }
        }
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715329322125L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the SDK view but leaves the field set, so onBidSuccess and onPriceReady can still
     * be called on the destroyed view afterwards.
     */
    private void destroyExpressAdView() {
        long functionStartTime = System.currentTimeMillis();
        if (expressAdView != null) {
            expressAdView.destroy();
        }
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715329322125L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks a chain of private fields of the SDK view by reflection to reach a JSONObject
    public JSONObject readReflectedJson() throws Throwable {
        long functionStartTime = System.currentTimeMillis();

        // Reads four fields in a chain: the first two are looked up on each object's runtime class
        // and the last two on its superclass. It needs a loaded expressAdView, and a null at any
        // link throws at the next getClass call.
        Object outer = ReflectUtils2.getFieldValue(expressAdView,
                expressAdView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = ReflectUtils2.getFieldValue(outer, outer.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object holder = ReflectUtils2.getFieldValue(inner, inner.getClass()
                .getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject objectWrapper = (JSONObject) ReflectUtils2.getFieldValue(holder,
                holder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715329322125L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return objectWrapper;

    }

    @Override
    public boolean isReady() {
        long functionStartTime = System.currentTimeMillis();
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715329322125L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports ready, whether or not an ad has loaded or rendered.
        return true;
    }

    @Override
    public void onPriceReady(String winAdnId, int winAdnPrice) {
        long functionStartTime = System.currentTimeMillis();
        if (expressAdView != null) {
            // Logs the platform category, codeId, the winning network id and its price before
            // reporting the loss.
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winAdnId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winAdnPrice);
            // Tells the SDK this ad lost, passing the winner's price, a reason value of 1 and the
            // winner's id; skipped when no view was loaded.
            expressAdView.sendLossNotification(winAdnPrice, 1, winAdnId);
        }
        long functionEndTime = System.currentTimeMillis();
        long executionTime = functionEndTime - functionStartTime;
        if (executionTime > 1715329322125L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
