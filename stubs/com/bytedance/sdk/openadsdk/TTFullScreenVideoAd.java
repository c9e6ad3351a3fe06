// Stand-in for the closed CSJ (bytedance openadsdk) ad SDK: a full-screen video. Shown over the activity's
// content, it reports the show, then (its "video" played) completion, then its close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTFullScreenVideoAd extends StandInAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(Context context, AdSlot slot) {
        super(context, slot, 0);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }

    public void showFullScreenVideoAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = creative(activity, () -> {
            if (listener != null) listener.onAdVideoBarClick();
        });
        content.addView(view);
        if (listener == null) return;
        listener.onAdShow();
        TTAdSdk.MAIN.post(() -> {
            listener.onVideoComplete();
            detach(view);
            listener.onAdClose();
        });
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showFullScreenVideoAd(activity);
    }
}
