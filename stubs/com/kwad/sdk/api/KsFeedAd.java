// Stand-in for the closed Kuaishou (kwad) ad SDK: a template feed ad; its feed view reports the show when
// on screen and clicks.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd extends StandInAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private AdInteractionListener listener;
    private View view;

    KsFeedAd(Context context, KsScene scene, int index) {
        super(context, scene, index);
    }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    /**
     * This does nothing here, unlike the Kuaishou SDK, where it turns the feed video's sound on or
     * off.
     */
    public void setVideoSoundEnable(boolean enable) {
    }

    public View getFeedView(Context ctx) {
        if (view == null) {
            view = creative(ctx, () -> {
                if (listener != null) listener.onAdClicked();
            });
            onAttached(view, () -> {
                if (listener != null) listener.onAdShow();
            });
        }
        return view;
    }
}
