/*
 * Mutable request that several setters write under different names: five set placementId, three
 * the container, two the context, two the tag and two the listener; within each group the last
 * call wins. AdContext reads its context, id and listener from here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * What the app asks of an ad slot: where (its id, set under any of its names), in which context and
 * container, and who hears of it.
 */
public class AdRequest2 {
    private Context context;
    private String placementId;
    private ViewGroup container;
    private String tag;
    private String label;
    private String tip;
    /**
     * False unless setTimeoutEnabled(true) is called.
     */
    private boolean timeoutEnabled;
    /**
     * Starts true and no method here changes it, so isEnabled stays true.
     */
    private boolean enabled = true;
    private AdEventListener5 listener;
    private NativeAdSource creator;

    public Context getContext() { return context; }
    public void setContext(Context context) { this.context = context; }
    /**
     * Stored as the context, so AdContext.show() later finds an Activity and casts it.
     */
    public void setActivity(Activity activity) { this.context = activity; }

    public String getPlacementId() { return placementId; }
    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public void setAdId(String adId) { this.placementId = adId; }
    public void setPositionId(String positionId) { this.placementId = positionId; }
    public void setUnitId(String unitId) { this.placementId = unitId; }
    public void setAdKey(String adKey) { this.placementId = adKey; }

    public ViewGroup getContainer() { return container; }
    public ViewGroup getAdContainer() { return container; }
    public void setContainer(ViewGroup container) { this.container = container; }
    public void setBannerContainer(ViewGroup container) { this.container = container; }
    public void setAdContainer(ViewGroup container) { this.container = container; }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public void setRequestParam(String param) { this.tag = param; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getTip() { return tip; }
    public void setTip(String tip) { this.tip = tip; }

    public boolean isTimeoutEnabled() { return timeoutEnabled; }
    public void setTimeoutEnabled(boolean timeoutEnabled) { this.timeoutEnabled = timeoutEnabled; }
    public boolean isEnabled() { return enabled; }

    public AdEventListener5 getListener() { return listener; }
    /**
     * Shared by every AdContext built from this request, because AdContext.setListener writes here
     * too.
     */
    public void setListener(AdEventListener5 listener) { this.listener = listener; }
    public void setEventListener(AdEventListener5 listener) { this.listener = listener; }

    public NativeAdSource getCreator() { return creator; }
}
