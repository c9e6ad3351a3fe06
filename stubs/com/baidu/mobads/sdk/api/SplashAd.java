// Stand-in for the closed Baidu mobads ad SDK: a splash. load() answers through the listener; show puts
// its view into the container, reports its presence and dismisses itself after 5 s; a click reports a click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class SplashAd {
    public static final long SHOW_MILLIS = 5000;
    private final Context context;
    private final String placementId;
    private final SplashInteractionListener listener;
    private String appSid;
    private boolean loaded;
    private View view;

    /**
     * The params are ignored in this stub, while the real SDK sends them with the splash request.
     */
    public SplashAd(Context context, String placementId, RequestParameters params, SplashInteractionListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) { this.appSid = appSid; }

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String price, HashMap<String, Object> info) {
    }

    public void load() {
        StandIn.answer(appSid, placementId, (c, m) -> listener.onAdFailed(c + " " + m), () -> {
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || container == null) return;
        view = StandIn.creative(context, placementId, listener::onAdClick);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
        View shown = view;
        StandIn.MAIN.postDelayed(() -> {
            if (shown.getParent() != null) listener.onAdDismissed();
        }, SHOW_MILLIS);
    }

    public void destroy() {
        StandIn.detach(view);
        loaded = false;
    }
}
