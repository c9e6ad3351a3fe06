/*
 * Loads one banner express ad through the ad SDK, renders it and, when shown, adds its view to the
 * container held by the view state. loadFromSdk requests a slot sized to that container, keeps the
 * first returned ad, wires download and interaction listeners, then calls render. A successful
 * render reports loaded to adListener, while a load error or render failure moves on through
 * loadNext. showAd only acts after a load has stored an ad, and destroy releases the ad and clears
 * the field so later showAd calls return early.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd extends BaseAdLoader {

    public ExpressBannerAd(Context context, BasePrivacyManager basePrivacyManager, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener, AdViewState adViewState, String biddingToken) {
        super(context, basePrivacyManager, positionConfigItem, adEventListener, adViewState, biddingToken);
    }
    
    /**
     * The single ad kept by this loader, taken from the first element of the load result and set
     * to null by destroy.
     */
    private TTNativeExpressAd expressAd;
    
    /**
     * Created once per successful load and applied again in showAd, so callbacks keep reaching
     * this loader.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * Height passed to setExpressViewAcceptedSize.
     */
    public int expressHeight = 0;

    @Override
    public void loadFromSdk() {

        AdSlot adSlot = buildAdSlot5();
        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // Stores the SDK error code and message joined by a decoded separator, then hands
                // over to loadNext.
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns without calling loadNext or any listener, so
                // nothing is reported for this load.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is kept, matching the slot's ad count of one.
                setExpressAd(ads.get(0));
                reportExtras(getExpressAd().getMediaExtraInfo());
                getExpressAd().setDownloadListener(new AppDownloadListener(ExpressBannerAd.this));

                setInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Marks the loader as used and resets shown before telling the listener
                        // the ad was displayed.
                        used = true;
                        shown = false;
                        if (adListener != null) {
                            adListener.onAdDisplayed();
                        }
                        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure moves on to the next source before the error is logged.
                        loadNext();
                        Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported only once rendering succeeds, not when the SDK first
                        // returns the ad.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }

                        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

                getExpressAd().setExpressInteractionListener(getInteractionListener());
                // The render result arrives through onRenderSuccess or onRenderFail of the
                // listener set just above.
                getExpressAd().render();
            }
        });
    }
    
    private TTNativeExpressAd getExpressAd() {
        return expressAd;
    }
    
    private void setExpressAd(TTNativeExpressAd expressAd) {
        this.expressAd = expressAd;
    }
    
    private TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener() {
        return interactionListener;
    }
    
    private void setInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }
    
    @Override
    public void showAd(Activity activity) {
        // A view that already has a parent cannot be added again, because addView would throw
        // IllegalStateException, so a second show does nothing.
        if (getExpressAd() == null || getExpressAd().getExpressAdView().getParent() != null) {
            return;
        }
        if (viewState == null || viewState.getContainer() == null) {
            return;
        }

        // Listeners are reattached right before the view is added, with a fresh download listener.
        getExpressAd().setDownloadListener(new AppDownloadListener(this));
        getExpressAd().setExpressInteractionListener(getInteractionListener());
        getExpressAd().setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                
            }

            @Override
            public void onSelected(int i, String s, boolean enforce) {
                if (getExpressAd() != null) {
                    // Choosing a dislike reason removes the view and reports closed, but the ad
                    // object is not destroyed here.
                    ViewVisibilityUtils.remove(getExpressAd().getExpressAdView());
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        viewState.getContainer().addView(getExpressAd().getExpressAdView());
    }

    @Override
    public String getBiddingToken() {
        // Builds the same slot as loading, so the container width and expressHeight at this moment
        // shape the token request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 1);
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        return getAdJsonObject();
    }

    /**
     * Each reflective step uses the previous result; a missing field or method, or a result that
     * is not a JSONObject, throws up to fetchAdObject's caller.
     */
    public JSONObject getAdJsonObject() throws Throwable{
        // Reads the ad's data through two private fields and a method of the SDK's internal objects
        Object adView = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object render = ReflectUtils.reflect(adView).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return (JSONObject) ReflectUtils.reflect(render).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check makes repeated destroy calls harmless.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    private AdSlot buildAdSlot5() {
        // Falls back to 320 when there is no container or it has no inner width yet, as before
        // layout when getWidth returns 0.
        int adWidth = 320;
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup viewGroup = viewState.getContainer();
            // For example, a 1080 px container with 24 px padding on each side gives 1032 px,
            // which pxToDp converts.
            int width = viewGroup.getWidth() - viewGroup.getPaddingStart() - viewGroup.getPaddingEnd();
            if (width > 0) {
                adWidth = TimedFloatConverter.pxToDp(width);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, expressHeight)
                .setImageAcceptedSize(640, 320);

        // A non-empty bid payload attaches the slot to that bid before the shared bid parameters
        // are applied.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyBidParams(builder);
        return builder.build();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }
}
