package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.main.MainActivity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import com.syvetor.answer.bean.VideoInitBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Ad loading and ad network jobs as the started program runs them: a position's load, its config, the caches, preloads, the SDK registry. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdLoadJobsTest {

    private static Activity start() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main thread until the list has an entry (the config request answers from a worker thread). */
    private static void idleUntilHeard(List<String> events) throws InterruptedException {
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PositionConfigBean position(String platform, String codeId, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(platform);
        item.setAdId(codeId);
        item.setAdType(adType);
        item.setThirdEcpm(10.0);
        PositionConfigBean bean = new PositionConfigBean();
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(item);
        bean.setAdConfig(items);
        bean.setBidConfigs(new ArrayList<>());
        return bean;
    }

    /** Events the app's listener hears. */
    static class Heard extends AdEventListener5 {
        final List<String> events = new ArrayList<>();
        @Override public void onAdReceived() { events.add("loaded"); }
        @Override public void onAdShown() { events.add("shown"); }
        @Override public void onAdError(String message) { events.add("failed"); }
    }

    /**
     * After the start, a stored position config naming a network is read back and the position
     * loads through its waterfall; the networks register under a hidden (empty) key, so no platform answers and the
     * app's listener hears the failure.
     */
    @Test
    public void positionLoadStopsWhereNoNetworkIsRegistered() throws Exception {
        Activity activity = start();
        assertTrue(SdkCore.isInitialized());
        AdPositionCache.savePositionConfigSync("pos-1", position("csj", "887", 1));
        assertEquals("887", AdPositionCache.getPositionConfigOrCached("pos-1").getAdConfig().get(0).getAdId());
        // the networks' initializers register under their hidden (empty) key, which the registry refuses
        assertNull(AdConfigSource.getComponentInfo(""));
        assertNull(AdConfigSource.getInstance().getPlatform("csj"));
        Heard heard = new Heard();
        AdDisplayController controller = new AdDisplayController(activity, "pos-1", heard);
        controller.loadAd();
        idleUntilHeard(heard.events);
        assertEquals(Collections.singletonList("failed"), heard.events);
        assertFalse(controller.isAdReady());
    }

    /**
     * A position config without a bid list (the server's answer converter leaves a list unset when it has no entry)
     * loads the same way, as does a bidding position without a waterfall list, read back from the store.
     */
    @Test
    public void positionWithoutBidOrWaterfallListLoads() throws Exception {
        Activity activity = start();
        PositionConfigBean noBids = position("csj", "888", 1);
        noBids.setBidConfigs(null);
        PositionConfigBean bidsOnly = position("csj", "889", 1);
        bidsOnly.setBidConfigs(bidsOnly.getAdConfig());
        bidsOnly.setAdConfig(null);
        bidsOnly.setBidStrategyType(1);
        AdPositionCache.savePositionConfigSync("pos-5", noBids);
        AdPositionCache.savePositionConfigSync("pos-6", bidsOnly);
        for (String positionId : Arrays.asList("pos-5", "pos-6")) {
            Heard heard = new Heard();
            new AdDisplayController(activity, positionId, heard).loadAd();
            idleUntilHeard(heard.events);
            assertEquals(positionId, Collections.singletonList("failed"), heard.events);
        }
    }

    /**
     * Runs first (the start's lifecycle watcher and preload belong to the first Application of this test JVM).
     * The SDK start asks the server for its preload list; the list's URL is hidden, so the request fails
     * and the preload may run again. The full-screen stack follows the screens the watcher sees.
     */
    @Test
    public void a_startPreloadsAndStacksTheScreens() throws Exception {
        Activity main = start();
        AtomicBoolean preloading = PreLoadManager.getPreloading(PreLoadManager.getInstance());
        for (int i = 0; i < 100 && preloading.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(preloading.get());

        assertEquals(main.getLocalClassName(), AdStack.getInstance().getCurrent().payload.text);
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(other.get().getLocalClassName(), AdStack.getInstance().getCurrent().payload.text);
        other.pause().stop().destroy();
        assertEquals(main.getLocalClassName(), AdStack.getInstance().getCurrent().payload.text);
    }

    private static AdStateHolder recycleConfig(int status) {
        AdConfig3 config = new AdConfig3();
        config.adReqFreqConfig = new AdConfig3.ReqFreqConfig();
        config.adReqFreqConfig.highPriceUnshowRecycleStatus = status;
        return new AdStateHolder(config);
    }

    private static boolean monitorRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("AdCacheMonitor".equals(thread.getName()) && thread.isAlive()) {
                return true;
            }
        }
        return false;
    }

    /** The start subscribes the cache watcher; the global config turns the recycling of unshown high-price ads on and off. */
    @Test
    public void globalConfigStartsAndStopsTheHighPriceRecycling() throws Exception {
        start();
        EventBus.getDefault().post(recycleConfig(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(monitorRunning());
        EventBus.getDefault().post(recycleConfig(0));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 40 && monitorRunning(); i++) {
            Thread.sleep(50);
        }
        assertFalse(monitorRunning());
    }

    /** A position's load failure that comes without error info (a cancel with none) is recorded for its session. */
    @Test
    public void loadFailureWithoutErrorInfoIsRecorded() {
        Activity activity = start();
        PositionLoader session = new PositionLoader("pos-7");
        session.getState().setSessionId("s1");
        session.onLoaderResult(new AdLoadController5(activity, new TextHolder("pos-7")), null, null);
    }

    /** A position whose config fails to load tells the app's listener on the main thread, as its other answers do. */
    @Test
    public void configFailureIsHeardOnTheMainThread() throws Exception {
        Activity activity = start();
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        AdLoadController5 controller = new AdLoadController5(activity, new TextHolder("pos-9"), new AdViewState(),
                new CompositeAdListener(new ArrayList<>()) {
                    @Override
                    public void onAdFailed(String message) {
                        events.add(Looper.myLooper() == Looper.getMainLooper() ? "failed on main" : "failed elsewhere");
                    }
                });
        new AdLoadController5.FailureReporter(controller, "pos-9").onError(-1, "no config");
        idleUntilHeard(events);
        assertEquals(Collections.singletonList("failed on main"), events);
    }

    /** The quiz's ad cadence from the video init. */
    @Test
    public void quizAdCadence() {
        VideoInitBean bean = new VideoInitBean();
        bean.adVideoStart = 2;
        bean.adVideoInterval = 3;
        bean.answerAdInterval = 2;
        AdVideoState state = AdVideoState.getInstance();
        state.init(bean);
        List<Integer> videoAt = new ArrayList<>();
        for (int correct = 1; correct <= 9; correct++) {
            state.setCorrectTotal(correct);
            if (state.shouldShowAdVideo()) {
                videoAt.add(correct);
            }
        }
        assertEquals(Arrays.asList(4, 7), videoAt);
        state.setChallengeCorrectTotal(3);
        assertFalse(state.shouldShowAnswerAd());
        state.setChallengeCorrectTotal(4);
        assertTrue(state.shouldShowAnswerAd());
    }

        /** A CSJ reward-video loader for the code id, made by the CSJ source's creator with the platform the registry would hold, loaded. */
    private static AdLoader loadedCsjLoader(Activity activity, String codeId, double ecpm, AdEventListener3 events) {
        AdLoader loader = csjLoader(activity, codeId, ecpm, events);
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    private static AdLoader csjLoader(Activity activity, String codeId, double ecpm, AdEventListener3 events) {
        TtAdSdkInitializer platform = new TtAdSdkInitializer();
        // the app's own CSJ app id is a hidden string: the SDK starts here with one of the test's
        platform.performRequest(activity.getApplication(), AdConfig4.newBuilder().setSlotId("5001").build());
        shadowOf(Looper.getMainLooper()).idle();
        PositionConfigBean.PositionConfigItem item = position("csj", codeId, 16).getAdConfig().get(0);
        item.setThirdEcpm(ecpm);
        AdLoader loader = new AdLoaderCreator3().createLoader(activity, platform, item, events, new AdViewState(), "pos-2");
        assertTrue(loader instanceof TTRewardVideoAdapter);
        return loader;
    }

    /**
     * The CSJ source's creator makes the loader for the position's ad
     * type with the platform the registry would hold; it loads from the network and shows.
     */
    @Test
    public void csjCreatorMakesALoaderThatLoadsAndShows() {
        Activity activity = start();
        AdNetworksTest.Events events = new AdNetworksTest.Events();
        AdLoader loader = loadedCsjLoader(activity, "901", 10, events);
        loader.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "started"), events.seen.subList(0, 2));
        assertTrue(events.seen.contains("displayed"));
    }

    /** Loaded ads kept in the position's cache are listed for the position, and the best price is picked. */
    @Test
    public void cachedAdsAreListedAndTheBestPicked() {
        Activity activity = start();
        PositionConfigBean bean = position("csj", "911", 16);
        bean.setEnableCache(true);
        AdPositionCache.savePositionConfigSync("pos-3", bean);
        AdLoader low = loadedCsjLoader(activity, "911", 5, null);
        AdLoader high = loadedCsjLoader(activity, "912", 20, null);
        // the position's load gives each loader its expiry (minutes) before it is cached
        low.setExpireTime(30);
        high.setExpireTime(30);
        AdCacheBase.getRecordFactory().putLoader("pos-3", low);
        AdCacheBase.getRecordFactory().putLoader("pos-3", high);
        assertEquals(2, AdRegistry.getInstance().queryAds("pos-3", 0).size());
        AdLoadController5 controller = new AdLoadController5(activity, new TextHolder("pos-3"));
        assertSame(high, AdLoaderSelector.pickBestLoader("pos-3", controller, null, true, false));
    }

    /** A load round that puts the best loaded ad first tells the position's listener the ad loaded, and starts no new round. */
    @Test
    public void loadRoundThatPicksTheBestAdTellsTheListener() {
        Activity activity = start();
        List<String> events = new ArrayList<>();
        AdLoadController5 pool = new AdLoadController5(activity, new TextHolder("pos-8"));
        // the position's config gives the load its record before a round runs
        pool.getStatusRecord("pos-8").setHandler(new RecordData());
        PageRecord record = new PageRecord();
        record.setProfile(pool);
        record.setUrl("pos-8");
        record.setThumbnail(new CompositeAdListener(new ArrayList<>()) {
            @Override public void onAdLoaded() { events.add("loaded"); }
        });
        AdWaterfallController controller = new AdWaterfallController(record);
        controller.setStrategy(new AdLifecycleListener() {
            @Override public void onAdShown() { }
            @Override public void onAdClicked() { }
            @Override public boolean isReady() { return false; }
            @Override public Runnable getDismissTask() { return null; }
            @Override public void onAdExpired() { events.add("reload"); }
            @Override public void onAdDestroyed() { }
        });
        AdLoader best = loadedCsjLoader(activity, "941", 8, new AdNetworksTest.Events());
        best.bidEcpm = 8.0;
        controller.moveToHead(best);
        controller.allowFallback = true;
        controller.attached = true;
        controller.isCacheMode = true;
        controller.startLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("loaded"), events);
    }

    /** A CSJ code id in server-to-server bidding asks the bid server first; its address is hidden, so the bid fails and the position hears it. */
    @Test
    public void csjServerBidStopsAtTheHiddenBidServer() throws Exception {
        Activity activity = start();
        AdNetworksTest.Events events = new AdNetworksTest.Events();
        AdLoader loader = csjLoader(activity, "921", 10, events);
        loader.setBidding(true);
        loader.load();
        idleUntilHeard(events.seen);
        assertEquals(Collections.singletonList("failed"), events.seen);
    }

    /**
     * The Kuaishou and Baidu creators make a loader for one of their formats, which loads from its network
     * (Baidu's express interstitial shows over the screen, and a click on it closes it; an empty code id fails);
     * GDT's factory matches its hidden platform name by that name's hash, so it makes none.
     */
    @Test
    public void otherNetworksCreatorsMakeLoadersThatLoad() {
        Activity activity = start();
        java.util.Map<String, List<String>> extras = new java.util.HashMap<>();
        extras.put("", Collections.singletonList("90001"));
        // the app's own network ids are hidden strings: the SDKs start here with the test's
        AdConfig4 cfg = AdConfig4.newBuilder().setSlotId("5001").setAppKey("1101").setClientSecret("b0001").setExtras(extras).build();
        AdSourceConfigManager.init(activity);
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        gdt.performRequest(activity.getApplication(), cfg);
        assertNull(new AdLoaderCreator2().createLoader(activity, gdt, position("gdt", "930", 12).getAdConfig().get(0),
                null, new AdViewState(), "pos-4"));
        BasePrivacyManager[] platforms = {new KuaishouAdLoader(), new AdInitHelper()};
        AdLoaderFactory6[] creators = {new AdLoaderCreator(), new DefaultAdLoaderFactory()};
        int[] adTypes = {4, 10};
        List<String> firstEvents = new ArrayList<>();
        AdNetworksTest.Events events = null;
        AdLoader loader = null;
        for (int n = 0; n < platforms.length; n++) {
            platforms[n].performRequest(activity.getApplication(), cfg);
            events = new AdNetworksTest.Events();
            PositionConfigBean.PositionConfigItem item = position("net" + n, "93" + n, adTypes[n]).getAdConfig().get(0);
            loader = creators[n].createLoader(activity, platforms[n], item, events, new AdViewState(), "pos-4");
            loader.load();
            shadowOf(Looper.getMainLooper()).idle();
            firstEvents.add(loader.getClass().getSimpleName() + ":" + (events.seen.isEmpty() ? "none" : events.seen.get(0)));
        }
        assertEquals(Arrays.asList("KsFeedAdLoader:loaded", "BaiduExpressInterstitialAdapter:loaded"), firstEvents);
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        loader.showAd(activity);
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertEquals(Arrays.asList("loaded", "started", "clicked", "closed"), events.seen);
        AdNetworksTest.Events noCode = new AdNetworksTest.Events();
        new DefaultAdLoaderFactory().createLoader(activity, platforms[1], position("baidu", "", 10).getAdConfig().get(0),
                noCode, new AdViewState(), "pos-4").load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("failed"), noCode.seen);
    }
}
