// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: a banner view. loadAD answers through the
// listener and fills the view; it reports its exposure when on screen, clicks, and its close by close().
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final String placementId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String placementId, UnifiedBannerADListener listener) {
        this(activity, placementId, listener, null, null);
    }

    /**
     * params and token are ignored, so a bidding token changes nothing in this stub.
     */
    public UnifiedBannerView(Activity activity, String placementId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        super(activity);
        this.placementId = placementId;
        this.listener = listener;
    }

    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() { return StandIn.extraInfo(placementId); }

    /**
     * Ignored here: the banner never refreshes itself.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        StandIn.answer(placementId, listener::onNoAD, () -> {
            removeAllViews();
            addView(StandIn.creative(getContext(), placementId, listener::onADClicked));
            StandIn.onAttached(this, listener::onADExposure);
            listener.onADReceive();
        });
    }

    /** The user closes the banner. */
    public void close() {
        StandIn.detach(this);
        listener.onADClosed();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
        removeAllViews();
    }
}
