// Stand-in for the closed Baidu mobads ad SDK: an express interstitial. load() answers through the
// listener (loaded, cached, then its material ready by onVideoDownloadSuccess); shown over the activity's
// content it reports the exposure; a click on it reports the click and closes it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

public class ExpressInterstitialAd {
    private final String placementId;
    private ExpressInterstitialListener listener;
    private String appSid;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAppSid(String appSid) { this.appSid = appSid; }

    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }

    /**
     * The parameters are ignored in this stub, while the real SDK sends them with its ad request.
     */
    public void setRequestParameters(RequestParameters params) {
    }

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String price, HashMap<String, Object> info) {
    }

    public boolean isReady() { return ready; }

    public void load() {
        StandIn.answer(appSid, placementId, listener::onNoAd, () -> {
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        View[] holder = new View[1];
        holder[0] = StandIn.creative(activity, placementId, () -> {
            listener.onAdClick();
            StandIn.detach(holder[0]);
            listener.onAdClose();
        });
        StandIn.overlay(activity, holder[0]);
        listener.onADExposed();
    }
}
