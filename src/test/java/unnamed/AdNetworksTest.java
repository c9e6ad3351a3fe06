/*
 * Robolectric tests that drive each ad network's SDK on a paused main looper: initialise it, load
 * through a listener, then pass the loaded ad to the app's own wrappers and check the views,
 * events and prices they produce. SDK callbacks arrive as posted main-looper tasks, so each test
 * runs the looper before reading results. loaderOfType builds a minimal AdLoader that carries only
 * ad type, ad id and eCPM, and both the price test and the native-ad test use it. Events records
 * listener callbacks in order, so a test can compare the whole sequence. Several tests touch
 * process-wide state: TTAdSdk, GDTAdSdk, MMKV and the SplashAdManager singleton.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The ad networks' jobs: SDK start, load and show per network and format, bidding. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {

    /**
     * Runs every main-looper task that is already due without moving the clock; load and render
     * callbacks posted there fire only after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the paused main-looper clock forward by the given milliseconds and runs each task that
     * becomes due, for work posted with a delay.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A CSJ splash that asked for its click-eye: the next screen shows it, and its close clears it. */
    @Test
    public void splashClickEyeShowsOnTheNextScreen() {
        // The splash screen goes through its full lifecycle so that its window and decor view
        // exist when the ad is attached below.
        Activity splashActivity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(splashActivity);
        splashActivity.setContentView(container);
        // The SDK is initialised and started before getAdManager is called; the test passes no
        // start callback.
        TTAdSdk.init(RuntimeEnvironment.getApplication(), new TTAdConfig.Builder().appId("5001").build());
        TTAdSdk.start(null);
        // A one-element array lets the anonymous listener hand the rendered ad back out, because a
        // plain local would have to be effectively final.
        CSJSplashAd[] loaded = new CSJSplashAd[1];
        TTAdSdk.getAdManager().createAdNative(splashActivity).loadSplashAd(new AdSlot.Builder().setCodeId("887").build(),
                new TTAdNative.CSJSplashAdListener() {
                    @Override public void onSplashLoadSuccess() { }
                    @Override public void onSplashLoadFail(CSJAdError error) { }
                    @Override public void onSplashRenderSuccess(CSJSplashAd ad) { loaded[0] = ad; }
                    @Override public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) { }
                }, 3000);
        idle();
        // The ad is set only by onSplashRenderSuccess, so if rendering fails, loaded[0] stays null
        // and the next line throws.
        CSJSplashAd ad = loaded[0];
        ad.showSplashView(container);
        // attach stores the ad, its splash view and the splash screen's decor view in the
        // singleton, and setReadyToShow then marks the stored ad for the next screen to pick up.
        SplashAdManager.getInstance().attach(ad, ad.getSplashView(), splashActivity.getWindow().getDecorView());
        SplashAdManager.getInstance().setReadyToShow(true);

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = next.findViewById(android.R.id.content);
        // The helper is built on the second activity and takes the splash that the singleton
        // holds.
        new SplashClickEyeHelper(next).show();
        idleFor(1000);
        // the splash view moved into the click-eye window, and the SDK's click-eye view beside it
        assertEquals(2, content.getChildCount());
        // After the show, the manager holds no splash ad, so the ad has been handed off exactly
        // once.
        assertNull(SplashAdManager.getInstance().getSplashAd());
        View eye = content.getChildAt(1);
        // Clicking the click-eye view closes it: both children leave the content view and the
        // support flag is cleared, so a later screen has nothing to show.
        eye.performClick();
        assertEquals(0, content.getChildCount());
        assertFalse(SplashAdManager.getInstance().isClickEyeSupported());
    }

    /**
     * Builds an AdLoader with no-op load and show and a FEED source; only its ad type, its id
     * "code-" plus the type, and its eCPM matter, so loaderOfType(5, 12.5) gives id "code-5" and
     * price 12.5.
     */
    private static AdLoader loaderOfType(int adType, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId("code-" + adType);
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, item, null, null, "pos") {
            @Override public void loadAd() { }
            @Override public void showAd(Activity activity) { }
            @Override public AdSourceType getAdSourceType() { return AdSourceType.FEED; }
        };
        loader.setEcpm(ecpm);
        return loader;
    }

    /** The eCPM providers: a bidding loader's price comes from PriceBiddingLoader, a fixed-price one's from EcpmRequester. */
    @Test
    public void ecpmProvidersAnswerTheLoadersPrice() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        List<String> prices = new ArrayList<>();
        // Each provider is called with both loaders, and only two prices arrive, in call order. So
        // PriceBiddingLoader answers only for the type-5 loader (12.5), EcpmRequester only for the
        // type-4 one (3.25), and each provider stays silent for the other kind.
        AdLoader bidding = loaderOfType(5, 12.5);
        AdLoader fixed = loaderOfType(4, 3.25);
        new PriceBiddingLoader().loadAd(bidding, prices::add);
        new PriceBiddingLoader().loadAd(fixed, prices::add);
        new EcpmRequester().loadAd(fixed, prices::add);
        new EcpmRequester().loadAd(bidding, prices::add);
        assertEquals(2, prices.size());
        // Prices come back as strings; a delta of 0 demands the exact value, which holds because
        // 12.5 and 3.25 are exact in binary floating point.
        assertEquals(12.5, Double.parseDouble(prices.get(0)), 0);
        assertEquals(3.25, Double.parseDouble(prices.get(1)), 0);
    }

    /** A simple event log of a position's listener. */
    static class Events implements AdEventListener3 {
        /**
         * Callback names in arrival order, so a test can assert both which events came and their
         * sequence.
         */
        final List<String> seen = new ArrayList<>();
        @Override public void onAdDisplayed() { seen.add("displayed"); }
        @Override public void onAdRewarded() { seen.add("rewarded"); }
        @Override public void onAdStarted() { seen.add("started"); }
        @Override public void onAdCompleted() { seen.add("completed"); }
        @Override public void onAdTimeout() { seen.add("timeout"); }
        @Override public void onAdClicked() { seen.add("clicked"); }
        @Override public void onAdClosed() { seen.add("closed"); }
        @Override public void onAdFailed(String str) { seen.add("failed"); }
        @Override public void onAdLoaded() { seen.add("loaded"); }
        @Override public void onSkippedVideo() { seen.add("skipped"); }
    }

    /** A CSJ native ad as the ad views take it: its data, its exposure when on screen, its clicks. */
    @Test
    public void csjNativeAdReportsExposureAndClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001").build());
        TTAdSdk.start(null);
        List<TTNativeAd> ads = new ArrayList<>();
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeAd(new AdSlot.Builder().setCodeId("946").setAdCount(1).build(),
                new TTAdNative.NativeAdListener() {
                    @Override public void onError(int code, String message) { }
                    @Override public void onNativeAdLoad(List<TTNativeAd> list) { ads.addAll(list); }
                });
        idle();
        Events events = new Events();
        // The wrapper gets the first loaded ad, the event log and a type-1 loader with eCPM 1.
        CsjNativeAd nativeAd = new CsjNativeAd(ads.get(0), events, loaderOfType(1, 1));
        // The first image URL must contain the code id "946" that the slot requested.
        assertTrue(nativeAd.getImageList2().get(0).contains("946"));
        assertEquals(com.talratra.guang.adsource.csjsource.R.drawable.ygsdk_csj_ad_tag, nativeAd.getIconRes());

        FrameLayout card = new FrameLayout(activity);
        View button = new View(activity);
        card.addView(button);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(button);
        // Click views are registered while the card is detached, and setContentView then puts it
        // on screen. The expected log of "started" before "clicked" shows that the exposure is
        // reported once the card is showing, ahead of the click.
        nativeAd.registerClickViews(card, clickViews);
        activity.setContentView(card);
        button.performClick();
        // Flushes callbacks that the click posted before the event log is read.
        idle();
        assertEquals(java.util.Arrays.asList("started", "clicked"), events.seen);
    }

    /** A GDT native ad given no click views registers nothing, as the other networks' native ads do. */
    @Test
    public void gdtNativeAdWithNoClickViewsRegistersNothing() {
        // The GDT SDK is initialised with an app id before the unified native ad loads.
        com.qq.e.comm.managers.GDTAdSdk.init(RuntimeEnvironment.getApplication(), "1101");
        List<com.qq.e.ads.nativ.NativeUnifiedADData> ads = new ArrayList<>();
        new com.qq.e.ads.nativ.NativeUnifiedAD(RuntimeEnvironment.getApplication(), "code-2", new com.qq.e.ads.nativ.NativeADUnifiedListener() {
            @Override public void onADLoaded(List<com.qq.e.ads.nativ.NativeUnifiedADData> list) { ads.addAll(list); }
            @Override public void onNoAD(com.qq.e.comm.util.AdError error) { }
        }).loadData(1);
        idle();
        FrameLayout card = new FrameLayout(RuntimeEnvironment.getApplication());
        // An empty click-view list is passed; the card keeping zero children means the wrapper
        // added no container or view to it.
        new UnifiedNativeAdWrapper(ads.get(0), "code-2", "1101", "tag", new Events()).registerClickViews(card, new ArrayList<>());
        assertEquals(0, card.getChildCount());
    }

    /** A GDT express ad asked for while no screen is open loads with the app's context. */
    @Test
    public void gdtExpressLoadsWithoutAnOpenScreen() {
        com.qq.e.comm.managers.GDTAdSdk.init(RuntimeEnvironment.getApplication(), "1101");
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("code-3");
        Events events = new Events();
        // The wrapper gets the Application as context and null for the following argument; after
        // idling, the listener has seen "loaded" and nothing else, so no failure was reported.
        new NativeExpressAdWrapper(RuntimeEnvironment.getApplication(), null, item, events, null, "pos").load();
        idle();
        assertEquals(java.util.Arrays.asList("loaded"), events.seen);
    }

    /** Each network's platform starts its SDK with the app id of the SDK config (CSJ, GDT, Kuaishou). */
    @Test
    public void eachPlatformStartsItsSdk() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The extras hold one list, "90001"; the slot id "5001" and app key "1101" match the app
        // ids the CSJ and GDT tests above pass directly.
        java.util.Map<String, List<String>> extras = new java.util.HashMap<>();
        extras.put("", java.util.Collections.singletonList("90001"));
        AdConfig4 cfg = AdConfig4.newBuilder().setSlotId("5001").setAppKey("1101").setExtras(extras).build();
        // SdkCore, MMKV and AdSourceConfigManager are set up before any platform initialiser runs.
        SdkCore.init(app, cfg);
        MMKV.initialize(app);
        AdSourceConfigManager.init(app);
        boolean[] csj = {false};
        // The callback records the allow flag; after idling, a true flag together with
        // isInitSuccess shows that the privacy request granted access and started the CSJ SDK.
        new TtAdSdkInitializer().requestPrivacy(app, cfg, (allow, msg) -> csj[0] = allow);
        idle();
        assertTrue(csj[0]);
        assertTrue(TTAdSdk.isInitSuccess());
        // No idle step follows, because GDT reports its init success as soon as performRequest
        // returns.
        new GdtSdkInitializer().performRequest(app, cfg);
        assertTrue(com.qq.e.comm.managers.GDTAdSdk.isInitSuccess());
        KuaishouAdLoader kuaishou = new KuaishouAdLoader();
        // For Kuaishou, success shows as a non-null load manager and the loader's own granted
        // flag.
        kuaishou.performRequest(app, cfg);
        assertNotNull(com.kwad.sdk.api.KsAdSDK.getLoadManager());
        assertTrue(kuaishou.isGranted());
    }
}
