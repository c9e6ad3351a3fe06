/*
 * Loads and plays one Kuaishou full-screen video ad for the shared bidding loader it extends.
 * loadFromSdk defers requestAd until the SDK is ready; requestAd asks the SDK load manager for ads
 * and, on success, stores the first one in fullScreenAd, reports its media extras and tells
 * adListener it loaded, while errors and empty results mark the load failed. showAd later attaches
 * an interaction listener that forwards clicks, start, skip and dismiss events to adListener, then
 * plays the stored ad in portrait. The anonymous SDK callbacks reach the outer adListener, codeId
 * and fullScreenAd through the static helpers, and fetchAdObject needs a stored ad before it can
 * read the SDK's AdInfo.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频广告
 */
public class FullScreenVideoAd2 extends KsBiddingAdLoader {

    /**
     * The first ad from the latest successful load; it is assigned only through setFullScreenAd
     * and stays null until then, and both showAd and fetchAdObject depend on it.
     */
    private KsFullScreenVideoAd fullScreenAd;

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to KsBiddingAdLoader, which owns adListener, codeId and the
     * shared load state that the helpers below read.
     */
    public FullScreenVideoAd2(Context context, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdEventListener3 listener, AdViewState viewState, String pid) {
        super(context, privacyManager, positionConfigItem, listener, viewState, pid);
    }

    /**
     * Returns the inherited adListener, which may be null; onAdClicked uses it to send the click
     * after checking the same field through getClickCallbackHolder.
     */
    public static AdEventListener3 getCallback(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        AdEventListener3 listener = self.adListener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return listener;
    }

    /**
     * Returns the inherited codeId, used as the log tag when playback reports an error.
     */
    public static String getSlotId(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        String posId = self.codeId;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return posId;
    }

    /**
     * Returns adListener; onVideoPlayEnd uses it only as the null check before
     * getVideoEndCallback.
     */
    public static AdEventListener3 getErrorCallback(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        AdEventListener3 listener = self.adListener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return listener;
    }

    /**
     * Returns adListener; onSkippedVideo uses it only as the null check before getSkipListener
     * sends the skip.
     */
    public static AdEventListener3 getSkipCallback(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        AdEventListener3 listener = self.adListener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return listener;
    }

    /**
     * Returns codeId, used as the log tag when the load callback arrives, before the list is
     * checked.
     */
    public static String getAdPosId(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        String posId = self.codeId;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return posId;
    }

    /**
     * Reads back the stored ad so the success path can pass its media extras to reportExtras right
     * after storing it.
     */
    public static KsFullScreenVideoAd getFullScreenAd(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        KsFullScreenVideoAd ad = self.fullScreenAd;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return ad;
    }

    /**
     * Returns codeId as the log tag for the play-start event.
     */
    public static String getPlayPosId(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        String posId = self.codeId;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return posId;
    }

    /**
     * Forwards to the inherited setErrorMessage; onError calls it after cleanupAd, with a message
     * built from the error code, a separator text and the SDK's message.
     */
    public static void setErrorMessage(FullScreenVideoAd2 self, String message) {
        long j = System.currentTimeMillis();
        self.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns codeId as the log tag for the skip event.
     */
    public static String getSkipPosId(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        String posId = self.codeId;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return posId;
    }

    /**
     * Returns codeId as the log tag for the click event.
     */
    public static String getClickPosId(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        String posId = self.codeId;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return posId;
    }

    /**
     * Returns adListener; the success path checks it for null so onAdLoaded is only called when a
     * listener exists.
     */
    public static AdEventListener3 getAdCallbackHolder(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        AdEventListener3 listener = self.adListener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return listener;
    }

    /**
     * Calls the inherited markLoadFailed, the same step as resetAd; onError uses it before
     * recording the error text.
     */
    public static void cleanupAd(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        self.markLoadFailed();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Starts one asynchronous request with the scene from the inherited buildKsScene; the result
     * comes back only through the listener below, so this method returns before any ad is known.
     */
    private void requestAd() {
        long j = System.currentTimeMillis();

        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildKsScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Logs first, then marks the load failed, then stores the message; this path
                // records the text with setErrorMessage, while the empty-result branch below uses
                // notifyLoadFailed through reportError.
                long j = System.currentTimeMillis();
                Logger2.error(FullScreenVideoAd2.getSkipPosIdValue(FullScreenVideoAd2.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + errorCode + StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg);
                FullScreenVideoAd2.cleanupAd(FullScreenVideoAd2.this);
                FullScreenVideoAd2.setErrorMessage(FullScreenVideoAd2.this, errorCode + StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg);

                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1715329322205L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long j = System.currentTimeMillis();

                // The log goes out on every load callback, including ones whose list turns out
                // empty.
                Logger2.error(FullScreenVideoAd2.getAdPosId(FullScreenVideoAd2.this), StringDecoder.decode(new byte[] {}, new byte[] {}));

                // A null list, an empty list or a null first element all take the failure branch;
                // with a list of three ads, only the ad at index 0 is kept and the others are
                // ignored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    FullScreenVideoAd2.setFullScreenAd(FullScreenVideoAd2.this, list.get(0));
                    // Media extras are reported before the listener hears onAdLoaded, so a bidding
                    // step triggered by that event can already use them.
                    reportExtras(FullScreenVideoAd2.getFullScreenAd(FullScreenVideoAd2.this).getMediaExtraInfo());
                    if (FullScreenVideoAd2.getAdCallbackHolder(FullScreenVideoAd2.this) != null) {
                        FullScreenVideoAd2.getLoadedCallback(FullScreenVideoAd2.this).onAdLoaded();
                    }
                } else {
                    // Marks the load failed first, then passes a fixed message to
                    // notifyLoadFailed, so the failed state is set before the failure is
                    // announced.
                    FullScreenVideoAd2.resetAd(FullScreenVideoAd2.this);
                    FullScreenVideoAd2.reportError(FullScreenVideoAd2.this, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1715329322205L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            // Takes no action on this callback; only onFullScreenVideoAdLoad drives the success
            // and failure paths.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long j = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1715329322205L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });

        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Stores the ad on the instance and returns the same reference, so a caller can use the result
     * directly.
     */
    public static KsFullScreenVideoAd setFullScreenAd(FullScreenVideoAd2 self, KsFullScreenVideoAd ad) {
        long j = System.currentTimeMillis();
        self.fullScreenAd = ad;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return ad;
    }

    /**
     * Returns adListener; onPageDismiss uses it as the null check before sending completion and
     * close.
     */
    public static AdEventListener3 getPlayCallback(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        AdEventListener3 listener = self.adListener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return listener;
    }

    /**
     * Calls markLoadFailed; the empty-result branch runs it before reportError.
     */
    public static void resetAd(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        self.markLoadFailed();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns codeId as the log tag in onVideoPlayEnd.
     */
    public static String getPageDismissPosId(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        String posId = self.codeId;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return posId;
    }

    /**
     * Returns adListener, through which onVideoPlayStart sends onAdStarted.
     */
    public static AdEventListener3 getPlayStartCallback(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        AdEventListener3 listener = self.adListener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return listener;
    }

    /**
     * Returns codeId as the log tag in onPageDismiss.
     */
    public static String getPageDismissPosIdValue(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        String posId = self.codeId;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return posId;
    }

    /**
     * Returns adListener, the target of the call made in onVideoPlayEnd after its null check.
     */
    public static AdEventListener3 getVideoEndCallback(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        AdEventListener3 listener = self.adListener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return listener;
    }

    /**
     * Returns adListener, through which the success path sends onAdLoaded.
     */
    public static AdEventListener3 getLoadedCallback(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        AdEventListener3 listener = self.adListener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return listener;
    }

    /**
     * Returns adListener; onVideoPlayStart uses it only as the null check.
     */
    public static AdEventListener3 getPlayStartListener(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        AdEventListener3 listener = self.adListener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return listener;
    }

    /**
     * Returns adListener, through which onSkippedVideo forwards the skip.
     */
    public static AdEventListener3 getSkipListener(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        AdEventListener3 listener = self.adListener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return listener;
    }

    /**
     * Returns codeId as the log tag in onError.
     */
    public static String getSkipPosIdValue(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        String posId = self.codeId;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return posId;
    }

    /**
     * Returns adListener, through which onPageDismiss sends onAdClosed.
     */
    public static AdEventListener3 getCloseCallback(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        AdEventListener3 listener = self.adListener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return listener;
    }

    /**
     * Returns adListener; onAdClicked uses it only as the null check.
     */
    public static AdEventListener3 getClickCallbackHolder(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        AdEventListener3 listener = self.adListener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return listener;
    }

    /**
     * Forwards to the inherited notifyLoadFailed, which the empty-result branch calls with its
     * message.
     */
    public static void reportError(FullScreenVideoAd2 self, String message) {
        long j = System.currentTimeMillis();
        self.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns adListener, through which onPageDismiss sends onAdCompleted before onAdClosed.
     */
    public static AdEventListener3 getCloseListener(FullScreenVideoAd2 self) {
        long j = System.currentTimeMillis();
        AdEventListener3 listener = self.adListener;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return listener;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void loadFromSdk() {
        long j = System.currentTimeMillis();
        runWhenSdkReady(() -> {
            requestAd();
        });
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long j = System.currentTimeMillis();
        // The SDK keeps its AdInfo in a private field, read through reflection
        Field declaredField = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The field is private, so without setAccessible the get call below would throw
        // IllegalAccessException.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(fullScreenAd);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long j = System.currentTimeMillis();
        // All three conditions must hold: a stored ad, isAdEnable true and a non-null activity; if
        // any fails, nothing is shown and no listener event is sent.
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            // Portrait only, since showLandscape is false.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();

            // The interaction listener is set before showFullScreenVideoAd, so events from the
            // start of playback reach it.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long j = System.currentTimeMillis();
                    // Each callback below logs first, then checks adListener for null through one
                    // helper and calls it through another; both helpers return the same field.
                    Logger2.infoMessage(FullScreenVideoAd2.getClickPosId(FullScreenVideoAd2.this), StringDecoder.decode(new byte[] {}, new byte[] {}));

                    if (FullScreenVideoAd2.getClickCallbackHolder(FullScreenVideoAd2.this) != null) {
                        FullScreenVideoAd2.getCallback(FullScreenVideoAd2.this).onAdClicked();
                    }

                    long elapsed = System.currentTimeMillis() - j;
                    if (elapsed > 1715329322205L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                @Override
                public void onPageDismiss() {
                    long j = System.currentTimeMillis();
                    Logger2.infoMessage(FullScreenVideoAd2.getPageDismissPosIdValue(FullScreenVideoAd2.this), StringDecoder.decode(new byte[] {}, new byte[] {}));

                    // On dismiss the listener hears onAdCompleted first and then onAdClosed, in
                    // that order, and hears neither if it is null.
                    if (FullScreenVideoAd2.getPlayCallback(FullScreenVideoAd2.this) != null) {
                        FullScreenVideoAd2.getCloseListener(FullScreenVideoAd2.this).onAdCompleted();
                        FullScreenVideoAd2.getCloseCallback(FullScreenVideoAd2.this).onAdClosed();
                    }

                    long elapsed = System.currentTimeMillis() - j;
                    if (elapsed > 1715329322206L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                @Override
                public void onSkippedVideo() {
                    long j = System.currentTimeMillis();
                    Logger2.infoMessage(FullScreenVideoAd2.getSkipPosId(FullScreenVideoAd2.this), StringDecoder.decode(new byte[] {}, new byte[] {}));

                    // A skip reaches the listener as onSkippedVideo only; onPageDismiss is a
                    // separate SDK event.
                    if (FullScreenVideoAd2.getSkipCallback(FullScreenVideoAd2.this) != null) {
                        FullScreenVideoAd2.getSkipListener(FullScreenVideoAd2.this).onSkippedVideo();
                    }

                    long elapsed = System.currentTimeMillis() - j;
                    if (elapsed > 1715329322206L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                @Override
                public void onVideoPlayEnd() {
                    long j = System.currentTimeMillis();
                    Logger2.infoMessage(FullScreenVideoAd2.getPageDismissPosId(FullScreenVideoAd2.this), StringDecoder.decode(new byte[] {}, new byte[] {}));

                    if (FullScreenVideoAd2.getErrorCallback(FullScreenVideoAd2.this) != null) {
                        FullScreenVideoAd2.getVideoEndCallback(FullScreenVideoAd2.this).onAdTimeout();
                    }

                    long elapsed = System.currentTimeMillis() - j;
                    if (elapsed > 1715329322206L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                @Override
                public void onVideoPlayError(int what, int extra) {
                    long j = System.currentTimeMillis();
                    Logger2.infoMessage(FullScreenVideoAd2.getSlotId(FullScreenVideoAd2.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + what + StringDecoder.decode(new byte[] {}, new byte[] {}) + extra);
                    long elapsed = System.currentTimeMillis() - j;
                    if (elapsed > 1715329322206L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                @Override
                public void onVideoPlayStart() {
                    long j = System.currentTimeMillis();
                    Logger2.infoMessage(FullScreenVideoAd2.getPlayPosId(FullScreenVideoAd2.this), StringDecoder.decode(new byte[] {}, new byte[] {}));

                    // Play start reaches the listener as onAdStarted after the log line.
                    if (FullScreenVideoAd2.getPlayStartListener(FullScreenVideoAd2.this) != null) {
                        FullScreenVideoAd2.getPlayStartCallback(FullScreenVideoAd2.this).onAdStarted();
                    }


                    long elapsed = System.currentTimeMillis() - j;
                    if (elapsed > 1715329322206L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            });

            // Playback starts on the given activity with the portrait config built above.
            fullScreenAd.showFullScreenVideoAd(activity, config);
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns true in every case, without checking whether fullScreenAd has been stored.
     */
    public boolean isBidReady() {
        long j = System.currentTimeMillis();
        boolean adLoaded = true;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adLoaded;
    }

    /**
     * Returns true in every case; showAd does its own checks on the ad and the activity before
     * playing.
     */
    public boolean canShow() {
        long j = System.currentTimeMillis();
        boolean result = true;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715329322206L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
}
