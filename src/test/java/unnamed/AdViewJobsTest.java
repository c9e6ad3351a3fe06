package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTAdSdk;
import com.syvetor.main.MainActivity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad views' network loaders after the app's start: each network's loader creator (the type the position names) loads
 * through the network's SDK and shows into the position's container. The networks' registry key is a hidden
 * string, so the test starts each network's SDK as the registry would.
 */
@RunWith(RobolectricTestRunner.class)
public class AdViewJobsTest {
    private Activity activity;
    private FrameLayout container;
    private final AdViewState state = new AdViewState();
    private final List<String> events = new ArrayList<>();
    private final AdEventListener3 listener = new EmptyAdEventListener() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String message) { events.add("failed"); }
        @Override public void onAdDisplayed() { events.add("displayed"); }
        @Override public void onAdStarted() { events.add("started"); }
        @Override public void onAdClosed() { events.add("closed"); }
    };
    private AdConfig4 config;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(SdkCore.isInitialized());
        container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
        state.setContainer(container);
        Map<String, List<String>> extras = new HashMap<>();
        extras.put("", Collections.singletonList("90001"));
        config = AdConfig4.newBuilder().setSlotId("5001").setAppKey("1101").setExtras(extras).build();
    }

    private static PositionConfigBean.PositionConfigItem item(int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId(String.valueOf(9000 + adType));
        return item;
    }

    private AdLoader csj(int adType) {
        Application app = RuntimeEnvironment.getApplication();
        TtAdSdkInitializer platform = new TtAdSdkInitializer();
        platform.requestPrivacy(app, config, (allow, msg) -> { });
        ShadowLooper.idleMainLooper();
        assertTrue(TTAdSdk.isInitSuccess());
        return new AdLoaderCreator3().createLoader(activity, platform, item(adType), listener, state, "pos");
    }

    /** CSJ express banner (type 23, and AdLayoutView as type 1): loaded, rendered, shown in the container; dislike removes it. */
    @Test
    public void csjExpressBannerLoadsAndShowsInTheContainer() {
        assertTrue(csj(1) instanceof AdLayoutView);
        AdLoader loader = csj(23);
        assertTrue(loader instanceof ExpressBannerAd);
        loader.load();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("loaded"), events);
        loader.showAd(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        assertTrue(((ExpressBannerAd) loader).getBiddingToken().length() > 0);
    }

    /** CSJ draw-feed (type 20): loads its CsjNativeAd; its show stops at the draw style, whose colour is a hidden string. */
    @Test
    public void csjDrawFeedLoadsAndItsStyleStopsAtTheHiddenColour() {
        AdLoader loader = csj(20);
        assertTrue(loader instanceof DrawFeedAdapter);
        loader.load();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("loaded"), events);
        try {
            loader.showAd(activity);
            fail("the draw style parses a hidden colour");
        } catch (StringIndexOutOfBoundsException expected) {
            assertEquals("parseColor", expected.getStackTrace()[2].getMethodName());
            assertEquals(DrawStyleRender.class.getName(), expected.getStackTrace()[3].getClassName());
        }
    }

    /**
     * GDT splash (type 8): the GDT factory matches its platform by a hidden name (hash 70423), so it makes no
     * loader; the splash its case 8 makes is fetched only, shown in the attached container, and closed when its time is up.
     */
    @Test
    public void gdtSplashFetchesThenShowsInTheContainer() {
        GdtSdkInitializer platform = new GdtSdkInitializer();
        platform.performRequest(RuntimeEnvironment.getApplication(), config);
        assertTrue(GDTAdSdk.isInitSuccess());
        assertNull(new AdLoaderCreator2().createLoader(activity, platform, item(8), listener, state, "pos"));
        AdLoader loader = new SplashAdapter(activity, platform, item(8), listener, state, "pos");
        loader.load();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("loaded"), events);
        loader.showAd(activity);
        assertEquals(1, container.getChildCount());
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(events.toString(), events.contains("started") && events.contains("closed"));
    }

    /** GDT native unified ad (type 11): the loaded ad is rendered into the container when shown. */
    @Test
    public void gdtNativeUnifiedAdShowsInTheContainer() {
        GdtSdkInitializer platform = new GdtSdkInitializer();
        platform.performRequest(RuntimeEnvironment.getApplication(), config);
        AdLoader loader = new GdtNativeUnifiedAd(activity, platform, item(11), listener, state, "pos");
        loader.load();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("loaded"), events);
        loader.showAd(activity);
        assertEquals(1, container.getChildCount());
    }

    /** KS interstitial: the native ad it loads is rendered in an interstitial style when its activity resumes. */
    @Test
    public void ksInterstitialRendersItsNativeAdInAnInterstitialStyle() {
        KuaishouAdLoader platform = new KuaishouAdLoader();
        platform.performRequest(RuntimeEnvironment.getApplication(), config);
        InteractionAd loader = new InteractionAd(activity, platform, item(7), listener, state, "pos");
        loader.load();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("loaded"), events);
        loader.onActivityResumed(activity);
        assertEquals(1, container.getChildCount());
        assertNotNull(container.getChildAt(0).findViewById(com.talratra.guang.R.id.native_interction_countdown_text));
        assertSame(container, container.getChildAt(0).getParent());
    }
}
