/*
 * Bridges JSON commands to native feed ads, keyed by a string read from each payload. loadAd
 * creates or reuses an AdContext per key, and its listener reports every ad event to the caller by
 * rewriting one shared JSONObject and passing its text to the callback. Once loaded, the ad's
 * frame is attached to the container view and shown, and its measured size is reported.
 * updatePosition, refreshAd, onAdShow and onAdClick act only on ads already in adItems. destroy
 * sets a flag and empties the views and the map, which makes later callbacks return early.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {
    private FeedAdContainerView container;
    private Activity activity;
    private static final String adKeyPrefix=StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds one AdContext per key, and loadAd reuses an existing entry instead of creating a
     * second ad. destroy empties it, so callbacks and calls that look up a key afterwards find
     * nothing and return.
     */
    private HashMap<String,AdContext> adItems=new HashMap<>();


    /**
     * Per key, this is false from the start of each loadAd and true once that load reports
     * onAdLoaded. updatePosition does nothing for a key until it is true.
     */
    private HashMap<String,Boolean> clickedMap=new HashMap<>();
    /**
     * Holds the last shouldLock value sent to updatePosition for each key. onAdClosed and
     * refreshAd pass it to updateAdVisibility, using false when no value was ever stored.
     */
    private HashMap<String,Boolean> visibleMap=new HashMap<>();
    private final int[] location;
    private boolean destroyed;

    public FeedAdManager(FeedAdContainerView container, Activity activity) {
        this.container = container;
        this.activity=activity;
        this.location=  new int[2];
        container.getLocationInWindow(this.location);
    }

    /**
     * Returns false for a null payload, for an absent or empty key (optString yields an empty
     * string when the key is absent) or for a key with no entry in adItems. Otherwise it forwards
     * to handleClick and returns true.
     */
    public boolean onAdClick(JSONObject payload){
        if(null==payload){
            return false;
        }

        final String adKey= payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(TextUtils.isEmpty(adKey)){
            return false;
        }

        AdContext ad= adItems.get(adKey);
        if(null==ad){
            return false;
        }

        ad.handleClick();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public void destroy() {
        this.destroyed=true;
        if (null != container) {
            container.removeAllViews();
        }
        container = null;


        if (null != adItems) {
            adItems.clear();
        }

    }

    public boolean onAdShow(JSONObject payload){
        if(null==payload){
            return false;
        }

        final String adKey= payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(TextUtils.isEmpty(adKey)){
            return false;
        }

        AdContext ad= adItems.get(adKey);
        if(null==ad){
            return false;
        }

        ad.handleShow();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;

    }

    /**
     * Returns null without loading when the payload or the activity is null. The width arrives in
     * dp and is converted to pixels once. A width of zero or less later makes the frame
     * MATCH_PARENT wide.
     */
    public AdContext loadAd(final JSONObject jsonObject, final AdIdCallback cb) throws JSONException {
        if(null==jsonObject|| activity==null){
            return null;
        }

        final String adKey= jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int width=DisplayUtils.dpToPx((float)jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // Built once per loadAd call and shared by all listener callbacks of that call. Each event
        // overwrites fields and sends the whole object, so fields written by earlier events, such
        // as the size, also appear in later reports.
        final JSONObject json=new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adKey);

        AdContext ad= adItems.get(adKey);
        // Reset even when an existing ad is reused, so positions sent before this load finishes
        // are dropped.
        clickedMap.put(adKey,false);

        if(null==ad){
            FrameLayout frameLayout = new FrameLayout(activity);
            // setLeft and setRight set the frame's bounds directly, giving it the requested width
            // before any layout pass, which later replaces them.
            if(width>0){
                frameLayout.setLeft(0);
                frameLayout.setRight(width);
            }

            AdRequest2 adRequest= new AdRequest2();
            adRequest.setActivity(activity);
            adRequest.setAdKey(adKey);
            adRequest.setAdContainer(frameLayout);
            ad = ComponentManager.Companion.getInstance().getAdService().createAd(
                    adRequest);
            adItems.put(adKey, ad);

            String logMessage=StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey;



        }

        ad.setAdListener(new AdEventListener5() {
            @Override
            public void onAdLoaded(){
                if(destroyed){
                    return;
                }
                clickedMap.put(adKey,true);
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                if(null!=cb){
                    // The load is reported before the view work below, so the caller hears of it
                    // even if a null container, request or frame stops the method early.
                    cb.onAdIdResolved(json.toString());
                }

                AdContext ad= adItems.get(adKey);
                if(null==ad){
                    return;
                }

                AdRequest2 req = ad.getAdRequest();
                if(null==container){
                    return;
                }

                if(null==req){
                    return;
                }

                ViewGroup adContainer = req.getAdContainer();
                if(null==adContainer){
                    return;
                }

                // Attaching happens before getLayoutParams is read below. The frame's earlier
                // children are then removed, so show fills an empty frame.
                container.addAdContainer(width,adContainer);


                adContainer.removeAllViews();




                ViewGroup.LayoutParams lp = adContainer.getLayoutParams();
                // For example, a width of 300 px stays 300, while a width of 0 becomes
                // MATCH_PARENT.
                lp.width=width<=0?ViewGroup.LayoutParams.MATCH_PARENT:width;

                adContainer.setLayoutParams(lp);

                ad.show(activity);


                // Posted so the height is read after the show call, on a later turn of the UI
                // thread. A JSONException anywhere inside skips the rest of the block, and then no
                // size report is sent.
                adContainer.post(()->{
                    try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDp(width));



                        int ih =adContainer.getHeight();
                        // A height of zero or less means the frame has not been laid out yet, so
                        // the report waits for the next global layout.
                        if(ih<=0){

                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});


                            // not laid out yet: report the height once the first layout pass is done
                            ViewTreeObserver.OnGlobalLayoutListener listener =()->{
                                // Runs on the first layout pass and reports whatever height it
                                // finds then, even zero, then unregisters itself.
                                int ih1 =adContainer.getHeight();
                                try {
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDp(ih1));
                                    StringDecoder.decode(new byte[]{}, new byte[]{});

                                    String logMessage8=StringDecoder.decode(new byte[]{}, new byte[]{})+adKey+StringDecoder.decode(new byte[]{}, new byte[]{})+width+StringDecoder.decode(new byte[]{}, new byte[]{})+ih1;

                                    if(null!=cb){
                                        cb.onAdIdResolved(json.toString());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // A lambda cannot refer to itself, so it removes the listener held
                                // in the tag, which is this one because any older listener was
                                // removed before this one was stored.
                                Object tag = adContainer.getTag();
                                if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                    adContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                    adContainer.setTag(null);
                                }
                            };

                            // Any listener still pending from an earlier load of this frame is
                            // removed first, so at most one waits per frame.
                            Object tag = adContainer.getTag();
                            if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                            }
                            adContainer.setTag(listener);
                            adContainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);



                        }else {
                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDp(ih));
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String logMessage8=StringDecoder.decode(new byte[]{}, new byte[]{})+adKey+StringDecoder.decode(new byte[]{}, new byte[]{})+width+StringDecoder.decode(new byte[]{}, new byte[]{})+ih;

                            if(null!=cb){
                                cb.onAdIdResolved(json.toString());
                            }
                        }


                    } catch (JSONException e) {
                    }
            });


            }
            @Override
            public void onAdClosed(){

                // Not skipped after destroy, so the closed report still goes out. By then adItems
                // is empty, so the lookup below returns before the container is touched.
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }


                if(null!=cb){
                    cb.onAdIdResolved(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                AdContext ad= adItems.get(adKey);
                if(null==ad){
                    return;
                }
                AdRequest2 req = ad.getAdRequest();

                ViewGroup adContainer = req.getAdContainer();

                Boolean vb = visibleMap.get(adKey);
                boolean shouldShow=false;

                if(null!=vb){
                    shouldShow=vb;
                }

                container.updateAdVisibility(adContainer,shouldShow);

            }

            @Override
            public void onAdClicked(){

                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(null!=cb){
                    cb.onAdIdResolved(json.toString());

                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdExposed(){

                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(null!=cb){
                    cb.onAdIdResolved(json.toString());

                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdFailed(String s){
                // Reported only before destroy. The failed AdContext stays in adItems, so a later
                // loadAd for this key reuses it and calls load again.
                if(destroyed){
                    return;
                }
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(null!=cb){
                    cb.onAdIdResolved(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});

                String logMessage=StringDecoder.decode(new byte[]{}, new byte[]{})+s;
            }

        });
        // The listener is set before load so that events raised during loading reach it.
        ad.load();
        return ad;

    }

    /**
     * Does nothing after destroy or for an unknown key. Visibility is reset from visibleMap before
     * the ad refreshes, as in onAdClosed.
     */
    public void refreshAd(JSONObject jsonObject) {
        if(destroyed){
            return;
        }

        if(null==adItems){
            return;
        }

        final String adKey= jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdContext ad= adItems.get(adKey);
        if(null==ad){
            return;
        }

        AdRequest2 req = ad.getAdRequest();

        ViewGroup adContainer = req.getAdContainer();

        Boolean vb = visibleMap.get(adKey);
        boolean shouldShow=false;

        if(null!=vb){
            shouldShow=vb;
        }

        container.updateAdVisibility(adContainer,shouldShow);

        ad.refresh();
    }

    /**
     * x and y arrive in dp. shouldLock is stored in visibleMap before any check, so even a call
     * for an unknown or still-loading ad sets the visibility later used by onAdClosed and
     * refreshAd.
     */
    public void updatePosition(JSONObject jsonObject) {
        if(null==jsonObject){
            return;
        }

        final int x=DisplayUtils.dpToPx((float)jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        final int y=DisplayUtils.dpToPx((float)jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        final String adKey= jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final boolean shouldLock= jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final boolean showOnTop= jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        visibleMap.put(adKey,shouldLock);
        AdContext ad= adItems.get(adKey);
        if(null==ad){
            return;
        }
        // Positions for an ad whose current load has not reported onAdLoaded are dropped, not
        // queued.
        if(!Boolean.TRUE.equals(clickedMap.get(adKey))){
            return;
        }

        if(destroyed){
            return;
        }

        AdRequest2 req = ad.getAdRequest();
        if(null==req){
            return;
        }

        ViewGroup viewGroup = req.getAdContainer();
        if(null==viewGroup){
            return;
        }

        // positions arrive relative to the container, the view expects window coordinates
        container.getLocationInWindow(location);
        // For example, with the container at window (0, 200) and x, y converted to 20 and 40 px,
        // the frame is placed at (20, 240).
        container.updateAdPosition(viewGroup,x+location[0],y+location[1],shouldLock,showOnTop);

    }
}
