/*
 * Loads a draw-style feed ad through TTAdNative, keeps the first ad returned, wraps it in a
 * CsjNativeAd and reports success or failure through the base loader's listener. The load callback
 * sets drawFeedAd and nativeAd, and showAd reads both, so a load should succeed before showing.
 * wrapListener replaces the base container with a DrawStyleRender built on the view state's
 * container and styled from its positions and level. getBiddingToken and fetchAdObject supply a
 * bidding token and a JSON object read by reflection from the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdapter extends BaseAdLoader {
    /**
     * Null until onDrawFeedAdLoad receives a non-empty list; destroy checks for that case.
     */
    private TTDrawFeedAd drawFeedAd;
    /** The loaded ad as the native-ad views take it. */
    private BaseNativeAd nativeAd;

    public DrawFeedAdapter(Context context, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem config,
                           AdEventListener3 adListener, AdViewState adViewState, String slotId) {
        super(context, privacyManager, config, adListener, adViewState, slotId);
    }

    @Override
    public void loadFromSdk() {
        TTAdNative adNative = createAdNative2();
        adNative.loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // Base state is reset before the failure goes out; the message joins the numeric
                // code, a fixed string and the SDK text.
                resetState();
                notifyLoadFailed(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                Logger2.infoMessage(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // A null or empty list is treated as a load failure, the same path as onError.
                if (list == null || list.isEmpty()) {
                    resetState();
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is kept; any further ads in the list are dropped.
                setDrawFeedAd(list.get(0));
                reportExtras(getDrawFeedAd().getMediaExtraInfo());
                getDrawFeedAd().setCanInterruptVideoPlay(true);
                // nativeAd is built before onAdLoaded fires, so a listener that shows the ad right
                // away finds it ready.
                nativeAd = new CsjNativeAd(getDrawFeedAd(), adListener, DrawFeedAdapter.this);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public String getBiddingToken() {
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        return biddingToken;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Any reflection failure in getExtraJson propagates to the caller as a Throwable.
        return getExtraJson();
    }

    @Override
    public void destroy() {
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
    }

    @Override
    public void showAd(Activity activity) {
        // The activity is passed on for download handling only when present; rendering runs either
        // way.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeAd(activity, viewState.getContainer(), viewState.getCallback(), nativeAd);
    }

    @Override
    public AdContainer wrapListener(AdContainer adView) {
        AdContainer container = super.wrapListener(adView);
        // A render the base call already produced is returned as is, so wrapping again does not
        // nest renders.
        if (container instanceof DrawStyleRender) {
            return container;
        }
        ViewGroup parentContainer = viewState == null ? null : viewState.getContainer();
        // With no parent ViewGroup no draw render can be built, so the base container stays.
        if (parentContainer == null) {
            return container;
        }
        DrawStyleRender render = new DrawStyleRender(context, parentContainer);
        if (viewState.getPositions() != null) {
            render.setGradientColors(viewState.getPositions());
        }

        // A level of 0 leaves the render's default text color unchanged.
        if (viewState.getLevel() != 0) {
            render.setTextColor(viewState.getLevel());
        }
        return render;
    }

    private void setDrawFeedAd(TTDrawFeedAd drawFeedAd) {
        this.drawFeedAd = drawFeedAd;
    }

    private TTDrawFeedAd getDrawFeedAd() {
        return drawFeedAd;
    }

    // Reads a JSON object out of the SDK ad's internal fields via reflection.
    public JSONObject getExtraJson() throws Throwable {
        // Follows two fields inward from the SDK ad, calls a method on the innermost object and
        // casts its result to JSONObject; if any name is absent, reflect throws.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(drawFeedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
