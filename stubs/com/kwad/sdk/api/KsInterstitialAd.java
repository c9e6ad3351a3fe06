// Stand-in for the closed Kuaishou (kwad) ad SDK: an interstitial. Shown over the activity's content, it
// reports the show and the "video" start and end; a click on it reports the click and closes it.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class KsInterstitialAd extends StandInAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    private AdInteractionListener listener;

    KsInterstitialAd(Context context, KsScene scene, int index) {
        super(context, scene, index);
    }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    /**
     * The config is ignored here, unlike the Kuaishou SDK, which applies its options, such as
     * sound, to the video.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        View[] holder = new View[1];
        holder[0] = creative(activity, () -> {
            if (listener == null) return;
            listener.onAdClicked();
            detach(holder[0]);
            listener.onAdClosed();
            listener.onPageDismiss();
        });
        overlay(activity, holder[0]);
        if (listener == null) return;
        listener.onAdShow();
        listener.onVideoPlayStart();
        KsAdSDK.MAIN.post(listener::onVideoPlayEnd);
    }
}
