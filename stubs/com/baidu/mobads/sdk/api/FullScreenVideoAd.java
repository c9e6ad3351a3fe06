// Stand-in for the closed Baidu mobads ad SDK: a full-screen video. load() answers through the listener;
// show() reports the show, then (its "video" played) completion and its close.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

public class FullScreenVideoAd {
    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void playCompletion();
    }

    private final String placementId;
    private final FullScreenVideoAdListener listener;
    private String appSid;
    private boolean ready;

    public FullScreenVideoAd(Context context, String placementId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) { this.appSid = appSid; }

    public void setRequestParameters(RequestParameters params) {
    }

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String price, HashMap<String, Object> info) {
    }

    public boolean isReady() { return ready; }

    public void load() {
        StandIn.answer(appSid, placementId, (c, m) -> listener.onAdFailed(c + " " + m), () -> {
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        if (!ready) return;
        ready = false;
        listener.onAdShow();
        // The real SDK opens a full-screen player; here completion and the close, with play scale
        // 1, follow on the next main-thread turn without any video.
        StandIn.MAIN.post(() -> {
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }
}
