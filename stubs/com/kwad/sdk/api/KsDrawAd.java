// Stand-in for the closed Kuaishou (kwad) ad SDK: a draw (full-screen video feed) ad; its view reports the
// show and the "video" start and end when on screen, and clicks.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends StandInAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    private AdInteractionListener listener;
    private View view;

    KsDrawAd(Context context, KsScene scene, int index) {
        super(context, scene, index);
    }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public View getDrawView(Context ctx) {
        if (view == null) {
            view = creative(ctx, () -> {
                if (listener != null) listener.onAdClicked();
            });
            onAttached(view, () -> {
                if (listener == null) return;
                listener.onAdShow();
                listener.onVideoPlayStart();
                KsAdSDK.MAIN.post(listener::onVideoPlayEnd);
            });
        }
        return view;
    }
}
