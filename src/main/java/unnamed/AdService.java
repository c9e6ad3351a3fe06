/*
 * Makes a new AdSlotController on every call, with every creation method ending in
 * createAdContext; the variants that take a listener first store it on the request.
 * isPlacementEnabled is the negation of AdConfigManager's limit check.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/**
 * The app's ad service (ComponentManager.getAdService/getAdProvider): makes the AdContext of an ad request
 * (an AdSlotController) and answers whether a placement may show.
 */
public class AdService {

    public AdContext createAdContext(AdRequest2 request) {
        return new AdSlotController(request);
    }

    public AdContext createAd(AdRequest2 request) {
        return createAdContext(request);
    }

    public AdContext createAd(AdRequest2 request, AdEventListener5 listener) {
        request.setListener(listener);
        return createAdContext(request);
    }

    /**
     * Only creates the context; no load starts here, so the caller must still call loadAd or a
     * load alias.
     */
    public AdContext loadAd(AdRequest2 request, AdEventListener5 listener) {
        return createAd(request, listener);
    }

    /** An ad the web page describes (its id under the page's key), in the given Activity. */
    public AdContext loadCustomAd(Activity activity, JSONObject options, AdEventListener5 listener) {
        AdRequest2 request = new AdRequest2();
        request.setActivity(activity);
        // optString yields an empty string when the key is missing, and the request then gets an
        // empty id.
        request.setAdId(options.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        return createAd(request, listener);
    }

    public void showFeedAd(Activity activity, JSONObject options, AdContext ad) {
        ad.show(activity);
    }

    public boolean isPlacementEnabled(String placementId) {
        return !AdConfigManager.getInstance().isLimited(placementId);
    }
}
