// Stand-in for the closed Kuaishou (kwad) ad SDK: a native (self-rendered) ad: its texts and images, and
// registerViewForInteraction, which reports the show and the clicks on the views given.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAd extends StandInAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    KsNativeAd(Context context, KsScene scene, int index) {
        super(context, scene, index);
    }

    public String getAdDescription() { return title(); }

    /**
     * Fixed text in this stub; the real SDK gives the advertised app's name.
     */
    public String getAppName() { return "Kuaishou"; }

    public String getAdSource() { return "Kuaishou"; }

    public String getActionDescription() { return "Open"; }

    public String getAppIconUrl() { return "https://localhost/ks/" + scene.posId + "/icon.png"; }

    /**
     * Always 2 here, whatever the ad, where the real SDK reports each ad's own material type.
     */
    public int getMaterialType() { return 2; }

    public List<KsImage> getImageList() {
        List<KsImage> images = new ArrayList<>();
        images.add(new KsImage("https://localhost/ks/" + scene.posId + "/" + index + ".png"));
        return images;
    }

    public View getVideoView(Context ctx, KsAdVideoPlayConfig config) {
        return creative(ctx, () -> {});
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClicked(x, this));
        onAttached(container, () -> listener.onAdShow(this));
    }
}
