// Stand-in for the closed Baidu mobads ad SDK: the SDK's native ad object, built from the request.
// registerViewForInteraction reports the exposure when the container is on screen and clicks on the views given.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {
    final String placementId;
    private final int index;
    private boolean impressionRecorded;

    XAdNativeResponse(String placementId, int index) {
        this.placementId = placementId;
        this.index = index;
    }

    @Override public String getTitle() { return "Baidu ad " + placementId + "#" + index; }

    @Override public String getDesc() { return "ad for placement " + placementId; }

    @Override public String getIconUrl() { return "https://localhost/baidu/" + placementId + "/icon.png"; }

    @Override public String getImageUrl() { return "https://localhost/baidu/" + placementId + "/" + index + ".png"; }

    @Override public List<String> getMultiPicUrls() { return new ArrayList<>(); }

    @Override public String getBaiduLogoUrl() { return "https://localhost/baidu/logo.png"; }

    @Override public String getBrandName() { return "Baidu"; }

    @Override public String getVideoUrl() { return null; }

    @Override public int getDuration() { return 0; }

    /** 28: large image with text, the plain style (37 is a video). */
    @Override public int getStyleType() { return 28; }

    /** 1: open a page (2 is an app download). */
    @Override public int getAdActionType() { return 1; }

    @Override public String getAppVersion() { return null; }

    @Override public String getPublisher() { return null; }

    @Override public String getAppPermissionLink() { return null; }

    @Override public String getAppPrivacyLink() { return null; }

    @Override public String getECPMLevel() { return ""; }

    @Override public void biddingSuccess(String price) {
    }

    @Override public void biddingFail(String price, HashMap<String, Object> info) {
    }

    /**
     * This stub only sets a flag, while the real SDK reports the impression to its ad server.
     */
    @Override public void recordImpression(View view) { impressionRecorded = true; }

    public boolean isImpressionRecorded() { return impressionRecorded; }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClick());
        StandIn.onAttached(container, listener::onADExposed);
    }

    public void preloadVideoMaterial() {
    }
}
