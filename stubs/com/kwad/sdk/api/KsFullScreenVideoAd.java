// Stand-in for the closed Kuaishou (kwad) ad SDK: a full-screen video. Shown over the activity's content,
// it reports the "video" start and end, then its close.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class KsFullScreenVideoAd extends StandInAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd(Context context, KsScene scene, int index) {
        super(context, scene, index);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }

    /**
     * The config is ignored here, unlike the Kuaishou SDK, which applies its options, such as
     * sound, to the video.
     */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        View view = creative(activity, () -> {
            if (listener != null) listener.onAdClicked();
        });
        overlay(activity, view);
        if (listener == null) return;
        listener.onVideoPlayStart();
        KsAdSDK.MAIN.post(() -> {
            listener.onVideoPlayEnd();
            detach(view);
            listener.onPageDismiss();
        });
    }
}
