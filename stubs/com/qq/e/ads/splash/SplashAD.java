// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: a splash. fetchAdOnly answers through the
// listener; showAd puts its view into the container, reports present/exposure, ticks each second and
// dismisses itself when the time given is up; a click reports a click.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.StandIn;

import java.util.Map;

public class SplashAD {
    private final Context context;
    private final String placementId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private boolean loaded;

    public SplashAD(Context context, String placementId, SplashADListener listener, int fetchDelay) {
        this(context, placementId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String placementId, SplashADListener listener, int fetchDelay, String token) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() { return StandIn.extraInfo(placementId); }

    public void fetchAdOnly() {
        StandIn.answer(placementId, listener::onNoAD, () -> {
            loaded = true;
            // The expiry is always 30 minutes ahead in this stub, while GDT's expiry comes with
            // the loaded ad.
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) return;
        View view = StandIn.creative(context, placementId, listener::onADClicked);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
        tick(view, Math.max(fetchDelay, 1000));
    }

    private void tick(View view, long left) {
        listener.onADTick(left);
        StandIn.MAIN.postDelayed(() -> {
            if (view.getParent() == null) return;
            if (left <= 1000) {
                listener.onADDismissed();
            } else {
                tick(view, left - 1000);
            }
        }, 1000);
    }

    /**
     * Sends nothing here, unlike GDT, which reports the bidding result to its server, and the same
     * holds for the loss notice.
     */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
