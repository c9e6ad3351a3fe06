/*
 * Loads one draw-format video ad through KsAdSDK's load manager and places its view into a
 * container held by the view state. loadFromSdk defers the request through runWhenSdkReady, and
 * the load callback keeps the first returned ad in drawAd2. It then builds an interaction listener
 * that forwards clicks and shows to adListener and signals onAdLoaded, or marks and reports a
 * failure. showAd and fetchAdObject read drawAd2, so they only work after a successful load.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class DrawAdLoader extends KsBiddingAdLoader {
    
    public DrawAdLoader(Context context, BasePrivacyManager adPlatform, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener3 adListener, AdViewState container, String adUnitId){
        super(context, adPlatform, positionConfig, adListener, container, adUnitId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Tells the base loader to treat this ad as a FEED source type.
        return AdSourceType.FEED;
    }

    private void loadDrawAd2(){
        long l=System.currentTimeMillis();
        // buildKsScene comes from the base class and describes the request. The result arrives
        // later through this callback, so drawAd2 is still unset when loadDrawAd2 returns.
        KsAdSDK.getLoadManager().loadDrawAd(buildKsScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long l=System.currentTimeMillis();
                Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used. A null list, an empty list or a null first entry all
                // take the failure branch, just as onError does.
                if(list != null && list.size() > 0 && list.get(0) != null){
                    drawAd2 = list.get(0);
                    // Reports the SDK's media extra info for the loaded ad before any load
                    // callback fires.
                    reportExtras(drawAd2.getMediaExtraInfo());
                    // The listener is kept in a field rather than set only once, because showAd
                    // sets it on the ad again before adding the view.
                    adInteractionListener2 = new KsDrawAd.AdInteractionListener(){
                        @Override
                        public void onAdClicked() {
                            long l=System.currentTimeMillis();
                            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // adListener may be null. The click is then only logged.
                            if(adListener != null){
                                adListener.onAdClicked();
                            }
                            long l1 = System.currentTimeMillis() - l;
                            if (l1 > 1715329322209L) {
                                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long l=System.currentTimeMillis();
                            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if(adListener != null){
                                adListener.onAdDisplayed();
                            }
                            long l1 = System.currentTimeMillis() - l;
                            if (l1 > 1715329322209L) {
                                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long l=System.currentTimeMillis();
                            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l1 = System.currentTimeMillis() - l;
                            if (l1 > 1715329322209L) {
                                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long l=System.currentTimeMillis();
                            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l1 = System.currentTimeMillis() - l;
                            if (l1 > 1715329322209L) {
                                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long l=System.currentTimeMillis();
                            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l1 = System.currentTimeMillis() - l;
                            if (l1 > 1715329322209L) {
                                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long l=System.currentTimeMillis();
                            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l1 = System.currentTimeMillis() - l;
                            if (l1 > 1715329322209L) {
                                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long l=System.currentTimeMillis();
                            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l1 = System.currentTimeMillis() - l;
                            if (l1 > 1715329322209L) {
                                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // Binds the listener now, so events that fire before showAd still reach
                    // adListener.
                    drawAd2.setAdInteractionListener(adInteractionListener2);
                    // onAdLoaded fires only after drawAd2 and the listener are both stored. A
                    // listener that reacts by calling showAd therefore finds the ad ready.
                    if(adListener != null){
                        adListener.onAdLoaded();
                    }
                }else{
                    // The loader is marked failed before listeners are notified, so code reacting
                    // to the notice already sees the failed state.
                    markLoadFailed();
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1715329322209L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String s) {
                long l=System.currentTimeMillis();
                Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The failure reason joins the SDK error code i and its message s around a
                // separator, so both reach notifyLoadFailed.
                markLoadFailed();
                notifyLoadFailed(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1715329322209L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322209L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadFromSdk() {
        long l=System.currentTimeMillis();
        // The load request waits until the SDK reports it is ready. Calling loadDrawAd2 earlier
        // would reach KsAdSDK.getLoadManager before the SDK is set up.
        runWhenSdkReady(
                () -> {
                    loadDrawAd2();
                }
        );
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322209L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long l=System.currentTimeMillis();
        // The SDK keeps the ad template in a private field; read it via reflection.
        Field field = drawAd2.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd2);
        AdInfo adInfo = null;
        // The method returns null when the template is null or its adInfoList is empty. Otherwise
        // it returns the first AdInfo.
        if(adTemplate != null && adTemplate.adInfoList.size() > 0){
            adInfo = adTemplate.adInfoList.get(0);
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322209L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long l=System.currentTimeMillis();
        // Adds the view only when the ad, the activity and the view state exist and the view from
        // getDrawView has no parent. A second showAd after the view is attached therefore does
        // nothing and avoids adding one view to two parents.
        if(drawAd2 != null && activity != null && drawAd2.getDrawView(activity).getParent() == null && viewState != null){
            // A view state without a container skips the show silently, and no failure is
            // reported.
            if(viewState.getContainer() != null){
                // Sets the stored listener again before the view is attached, so clicks and shows
                // on the displayed view reach adListener.
                drawAd2.setAdInteractionListener(adInteractionListener2);
                viewState.getContainer().addView(drawAd2.getDrawView(activity));
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322209L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The bid is always reported ready, whether or not an ad has loaded.
     */
    public boolean isBidReady() {
        long l=System.currentTimeMillis();
        boolean b = true;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322209L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Holds the loaded ad. It stays null until onDrawAdLoad gets a non-empty list, and a later
     * successful load replaces it.
     */
    private KsDrawAd drawAd2;

    /**
     * Built in onDrawAdLoad and reused by showAd. It stays null until a load succeeds.
     */
    private KsDrawAd.AdInteractionListener adInteractionListener2;

}
