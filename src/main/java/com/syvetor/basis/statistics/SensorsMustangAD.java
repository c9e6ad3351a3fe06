/*
 * An enum singleton: SINGLETON is the only instance, and getInstance returns it. Each track method
 * builds properties from the AdContext's AdData2 and sends one named event through
 * SensorsAnalyticsHelper; the detail event also carries the requested ad id.
 */
package com.syvetor.basis.statistics;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdContext;
import unnamed.AdData2;
import unnamed.SensorsAnalyticsHelper;

/**
 * The app's ad statistics: sends the show, impression and show detail of an app-facing ad (AdContext)
 * to the analytics SDK, with the ad's id, name, position, platform and eCPM.
 */
public enum SensorsMustangAD {
    SINGLETON;

    public SensorsMustangAD getInstance() {
        return this;
    }

    public void trackAdShow(AdContext ad) {
        SensorsAnalyticsHelper.trackEvent("AdShow", properties(ad));
    }

    public void trackAdImpression(AdContext ad) {
        SensorsAnalyticsHelper.trackEvent("AdImpression", properties(ad));
    }

    public void trackAdShowDetail(AdContext ad, String adId) {
        JSONObject properties = properties(ad);
        try {
            // org.json's put drops the key when the value is null, so a null adId leaves
            // request_ad_id out. A failing put is swallowed and the event is still sent.
            properties.put("request_ad_id", adId);
        } catch (JSONException ignored) {
        }
        SensorsAnalyticsHelper.trackEvent("AdShowDetail", properties);
    }

    /**
     * A null ad or null ad info gives an empty object, so the event is still sent, just without ad
     * properties.
     */
    private static JSONObject properties(AdContext ad) {
        JSONObject properties = new JSONObject();
        AdData2 info = ad != null ? ad.getAdInfo() : null;
        if (info == null) {
            return properties;
        }
        // One try covers all five puts, so the first failing put skips the rest. If ad_position_id
        // fails, ad_platform and ecpm are missing too, while ad_id and ad_name stay.
        try {
            properties.put("ad_id", info.getAdId());
            properties.put("ad_name", info.getAdName());
            properties.put("ad_position_id", info.getPositionId());
            properties.put("ad_platform", info.getPlatformName());
            properties.put("ecpm", info.getEcpm());
        } catch (JSONException ignored) {
        }
        return properties;
    }
}
