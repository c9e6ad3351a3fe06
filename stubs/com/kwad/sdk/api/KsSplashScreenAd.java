// Stand-in for the closed Kuaishou (kwad) ad SDK: a splash ad; its view reports the show when on screen,
// clicks, and the end of the show after 5 s.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd extends StandInAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public static final long SHOW_MILLIS = 5000;

    KsSplashScreenAd(Context context, KsScene scene, int index) {
        super(context, scene, index);
    }

    public View getView(Context ctx, SplashScreenAdInteractionListener listener) {
        View view = creative(ctx, listener::onAdClicked);
        onAttached(view, () -> {
            listener.onAdShowStart();
            // A fixed 5 s with no skip control, so onSkippedAd never fires in this stub.
            KsAdSDK.MAIN.postDelayed(() -> {
                if (view.getParent() != null) listener.onAdShowEnd();
            }, SHOW_MILLIS);
        });
        return view;
    }
}
