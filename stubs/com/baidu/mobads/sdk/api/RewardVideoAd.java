// Stand-in for the closed Baidu mobads ad SDK: a reward video. load() answers through the listener; show()
// reports the show, then (its "video" played) the reward and its close.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

public class RewardVideoAd {
    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onRewardVerify(boolean reward);

        void playCompletion();
    }

    private final String placementId;
    private final RewardVideoAdListener listener;
    private String appSid;
    private boolean ready;

    public RewardVideoAd(Context context, String placementId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) { this.appSid = appSid; }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extra) {
    }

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
        StandIn.MAIN.post(() -> {
            listener.playCompletion();
            // The reward is always granted here, with no video played and no skip possible, unlike
            // the real SDK.
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }
}
