/*
 * Checks, under Robolectric, what the SDK core does once MainActivity's opening has started it.
 * Each test first opens the main screen through startMainScreen, which then calls settle to drain
 * the main looper while background requests fail. After that, the tests check the results:
 * registry entries, empty network and config state where the SDK's fetches ended on their error
 * paths, a failed sign-in, and bid resolution against a strategy cached by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.main.MainActivity;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK core's jobs as the started program runs them: the main screen's opening starts the SDK (see AppStartTest). */
@RunWith(RobolectricTestRunner.class)
public class SdkStartJobsTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so the start code has
     * run before settle.
     */
    static Activity startMainScreen() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Lets the start's requests fail on their worker threads and their answers reach the main thread. */
    static void settle() throws InterruptedException {
        // Twenty rounds of idling the main looper and sleeping 100 ms give background work about 2
        // s to post its results back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void registryServesTheSdkComponents() throws Exception {
        startMainScreen();
        assertTrue(ComponentRegistry.get(ConfigProvider.class) instanceof SdkImpl);
        assertTrue(ComponentRegistry.get(AdStatusProvider.class) instanceof AdModuleConfig);
    }

    /** The networks register through androidx.startup; their registry key is a hidden string, so none is kept. */
    @Test
    public void adNetworksStopAtTheirHiddenRegistryKey() throws Exception {
        startMainScreen();
        assertNull(AdConfigSource.getComponentInfo(""));
        // No ad network platform was kept, because registration stopped before any could be
        // stored.
        assertTrue(AdConfigSource.getInstance().getPlatforms().isEmpty());
    }

    /** The global config request (hidden URL) fails and its error path applies the (empty) cached config. */
    @Test
    public void globalConfigFetchFallsBackToTheCacheWhenItsHiddenUrlFails() throws Exception {
        startMainScreen();
        // Only the error path ran, so the manager still holds its starting values: no allowed ids
        // and a threshold of 100.
        assertTrue(AdConfigManager2.getInstance().allowedIds.isEmpty());
        assertEquals(100, AdConfigManager2.getInstance().percentThreshold);
        assertNull(AdPositionCache.loadSourceList());
    }

    /**
     * The session's screen watcher (its daily refresh on each return to the foreground) follows the main screen;
     * signing an account in at the SDK's user server (hidden URL) answers a failure and the session stays signed out.
     */
    @Test
    public void sessionLoginStopsAtTheHiddenUserServer() throws Exception {
        startMainScreen();
        assertTrue(ActivityLifecycleTracker.getCurrentActivity() instanceof MainActivity);
        List<Boolean> results = new ArrayList<>();
        // The callback records only the success flag; the test settles again because the login
        // answer reaches the main thread after a failed request.
        ConfigManager.getInstance().submitLogin("user-1", (success, message) -> results.add(success));
        settle();
        // Exactly one callback, reporting failure, and the VIP flag stays false.
        assertEquals(java.util.Collections.singletonList(false), results);
        assertFalse(ConfigManager.getInstance().isVip);
    }

    /**
     * The start's strategy refresh stops at its hidden URL; strategies the server sends are cached as the refresh
     * does (AdPositionCache.saveAdState) and a loader's bid resolves to its platform's price band.
     */
    @Test
    public void cachedStrategyResolvesABidToItsBand() throws Exception {
        startMainScreen();
        // Strategy s1 has one table with bids from 10 to 80 for platform csj, and one detail with
        // ECPM gaps 1 to 5 and ordinate 4.
        AdAutoStrategyProto.AdAutoStrategy strategy = AdAutoStrategyProto.AdAutoStrategy.newBuilder()
                .setAutoStrategyId("s1").setAdPositionType(3)
                .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder()
                        .setBidPriceLow(10).setBidPriceHigh(80).addAdPlatforms("csj")
                        .addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder()
                                .setEcpmGapLow(1).setEcpmGapHigh(5).setOrdinate(4)))
                .build();
        // Added as a V2 strategy and saved through the same cache call that the start's refresh
        // uses, so RuleResolver reads it from the cache.
        AdPositionCache.saveAdState(AdStrategyConverter.convertResponse(
                AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder().addAutoV2Strategies(strategy).build()));

        // A bid of 50 for csj lies within 10–80, so a result is returned; for 52 the range found
        // is the one detail, ordinate 4.
        RuleResolver.ResolveResult bid = RuleResolver.resolve(1, "s1", 0, 50, "csj");
        assertEquals(4, RuleResolver.findMatchingRange(52, bid).getOrdinate());
        // 90 lies above the table's high of 80, so no table matches and the result is null.
        assertNull(RuleResolver.resolve(1, "s1", 0, 90, "csj"));
        // gdt is not among the table's platforms, so the same bid of 50 resolves to null.
        assertNull(RuleResolver.resolve(1, "s1", 0, 50, "gdt"));
    }

    /** The app's ad display asks the service for its AdContext (AdSlotController) and hears the failed load. */
    @Test
    public void appLoadOfAnUnknownPositionFails() throws Exception {
        Activity activity = startMainScreen();
        List<String> seen = new ArrayList<>();
        // The listener records each callback's name, so the assertion can show that only one error
        // arrived and no load.
        AdDisplayController display = new AdDisplayController(activity, "unknown-position", new AdEventListener5() {
            @Override public void onAdError(String message) { seen.add("error"); }
            @Override public void onAdLoaded() { seen.add("loaded"); }
        });
        display.loadAd();
        settle();
        // Settling lets the failed load reach the listener on the main thread, and the ad is then
        // reported as not ready.
        assertEquals(java.util.Collections.singletonList("error"), seen);
        assertFalse(display.isAdReady());
    }
}
