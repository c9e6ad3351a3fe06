// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: an interstitial (half or full screen). A load
// answers through the listener; shown over the activity's content it reports the open, the exposure and
// its "video"; a click on it reports the click and closes it.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String placementId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;
    private View view;

    public UnifiedInterstitialAD(Activity activity, String placementId, UnifiedInterstitialADListener listener) {
        this(activity, placementId, listener, null, null);
    }

    /**
     * params and token are ignored in this stub.
     */
    public UnifiedInterstitialAD(Activity activity, String placementId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) { mediaListener = listener; }

    /**
     * Ignored in this stub; the option is neither stored nor applied.
     */
    public void setVideoOption(VideoOption option) {
    }

    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() { return StandIn.extraInfo(placementId); }

    public boolean isValid() { return loaded; }

    public void loadAD() {
        StandIn.answer(placementId, listener::onNoAD, () -> {
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() { loadAD(); }

    public void show(Activity host) {
        if (!loaded) return;
        view = StandIn.creative(host, placementId, () -> {
            listener.onADClicked();
            close();
        });
        ViewGroup content = host.findViewById(android.R.id.content);
        content.addView(view);
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoInit();
            // The duration passed is always 5000 and no video plays; completion follows on the
            // next main-thread turn.
            mediaListener.onVideoReady(5000);
            mediaListener.onVideoStart();
            StandIn.MAIN.post(mediaListener::onVideoComplete);
        }
    }

    public void show() { show(activity); }

    public void showFullScreenAD(Activity host) { show(host); }

    private void close() {
        StandIn.detach(view);
        view = null;
        listener.onADClosed();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
        StandIn.detach(view);
        loaded = false;
    }
}
