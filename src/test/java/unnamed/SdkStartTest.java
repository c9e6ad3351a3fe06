/*
 * Tests for three parts: the conversion of server ad-strategy protobufs into Batch objects, the
 * per-type show counters, and the primary/backup ad pair manager. The strategy test converts a
 * protobuf response and then round-trips the Batch through fastjson, so its checks see the cached
 * form. The pair tests reach through reflection into the manager's private unit fields to get each
 * unit's listener. They fire load and failure events on those listeners by hand and record the
 * callbacks they hear in a list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The SDK core's jobs: the SDK's start, its config, its strategies and counters, and the app-facing ad API. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    @Test
    public void autoStrategiesFromTheServerBecomeCachedBands() {
        // One table with one detail; the prices and gaps carry fractions to show how they are
        // narrowed.
        AdAutoStrategyProto.AdAutoStrategy strategy = AdAutoStrategyProto.AdAutoStrategy.newBuilder()
                .setAutoStrategyId("s1").setAdPositionType(3)
                .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder()
                        .setAbscissa(2).setBidPriceHigh(80.9).setBidPriceLow(10.2).addAdPlatforms("csj")
                        .addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder()
                                .setEcpmGapHigh(5.5).setEcpmGapLow(1.2).setOrdinate(4).setProbability(0.5)))
                .build();
        // The asserts below show that autoStrategies land in items (s1) and autoV2Strategies land
        // in archived (s2).
        Batch batch = AdStrategyConverter.convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                .addAutoStrategies(strategy).addAutoV2Strategies(strategy.toBuilder().setAutoStrategyId("s2")).build());

        // A serialise-and-parse round trip, so the checks see only what survives caching as JSON.
        Batch cached = JSON.parseObject(JSON.toJSONString(batch), Batch.class);
        Batch.Entry entry = cached.getItems().get(0);
        assertEquals("s1", entry.getName());
        // The ad position type comes back as the entry's version.
        assertEquals(3, entry.getVersion());
        Batch.Group group = entry.getGroups().get(0);
        assertEquals(2, group.getAbscissa());
        // Fractional prices are truncated to whole numbers: 80.9 gives 80 and 10.2 gives 10.
        assertEquals(80, group.getBidPriceHigh());
        assertEquals(10, group.getBidPriceLow());
        assertEquals("csj", group.getAdPlatforms().get(0));
        Batch.Metrics band = group.getDetails().get(0);
        // The gaps are truncated the same way (5.5 gives 5, 1.2 gives 1), while the probability
        // stays a double, 0.5.
        assertEquals(5, band.getEcpmGapHigh());
        assertEquals(1, band.getEcpmGapLow());
        assertEquals(4, band.getOrdinate());
        assertEquals(0.5, band.getProbability(), 0);
        assertEquals("s2", cached.getArchived().get(0).getName());

        // A file-address response goes into archived, with the strategy id as its name and the URL
        // as its label.
        Batch files = StrategyParser.parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                .addAddr(AdAutoStrategyFileProto.AutoStrategyAddress.newBuilder()
                        .setAutoStrategyId("s3").setAdPositionType(1).setUrl("https://cdn.test/s3.pb"))
                .build());
        assertEquals("s3", files.getArchived().get(0).getName());
        assertEquals("https://cdn.test/s3.pb", files.getArchived().get(0).getLabel());
    }

    @Test
    public void showCountsGrowPerAdTypeForTodayAndInTotal() {
        ShowCountStats stats = ShowCountStats.getInstance();
        // Two reward shows and one splash show: reward must read 2 both today and in total, and an
        // ad type never shown must read 0.
        stats.recordShow("reward");
        stats.recordShow("reward");
        stats.recordShow("splash");
        assertEquals(2, stats.getTodayShowCount("reward"));
        assertEquals(2, stats.getTotalShowCount("reward"));
        assertEquals(1, stats.getTodayShowCount("splash"));
        assertEquals(0, stats.getTotalShowCount("feed"));
    }

    /** The listener the pair's manager gave the service for its unit (field "ad1" or "ad2"). */
    private static AdEventListener5 unitListener(AdManager3 manager, String unit) throws Exception {
        // "ad1" and "ad2" must match AdManager3's private field names; renaming either field makes
        // this throw NoSuchFieldException.
        Field field = AdManager3.class.getDeclaredField(unit);
        field.setAccessible(true);
        // The field holds an AdContext, whose request carries the listener the unit reports
        // through.
        return ((AdContext) field.get(manager)).getRequest().getListener();
    }

    private static AdManager3 newPair(List<String> heard) {
        // The callback records only timeout, backup and loaded, so the asserts tell those three
        // events apart and ignore the others.
        AdManager3 manager = new AdManager3();
        manager.setCallback(new AdManager3.AdCallback() {
            @Override public void onTimeout() { heard.add("timeout"); }
            @Override public void onSwitchToBackup() { heard.add("backup"); }
            @Override public void onAdStateChanged(boolean clicked) { }
            @Override public void onAdDismissed() { }
            @Override public void onAdClickedByUser() { }
            @Override public void onAdLoaded() { heard.add("loaded"); }
        });
        return manager;
    }

    /** Asks for both units from a worker thread: their loads wait on the main thread, so the units answer as the test says. */
    private static void loadPair(AdManager3 manager) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(app);
        Thread worker = new Thread(() -> manager.loadAd(app, "unit1", "unit2", container));
        worker.start();
        // join waits until loadAd has returned, so whatever loadAd set on the worker thread is
        // visible to the test thread afterwards.
        worker.join();
    }

    /** The primary/backup ad pair reports its load once: not again when the other unit fails, nor after the load timeout. */
    @Test
    public void adPairReportsItsLoadOnceAndNotAfterTheTimeout() throws Exception {
        List<String> heard = new ArrayList<>();
        AdManager3 late = newPair(heard);
        // Starting the load and then advancing the main looper by a minute lets the load timeout
        // fire before either unit answers.
        late.startLoading();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        loadPair(late);
        unitListener(late, "ad2").onLoaded();
        unitListener(late, "ad1").onFailed("no fill");
        // Only "timeout" is heard; the late load and failure add nothing after it.
        assertEquals(Collections.singletonList("timeout"), heard);

        heard.clear();
        // A second manager with no started timeout: ad1 loads first and ad2 fails, so exactly one
        // "loaded" is heard and no "backup".
        AdManager3 manager = newPair(heard);
        loadPair(manager);
        unitListener(manager, "ad1").onLoaded();
        unitListener(manager, "ad2").onFailed("no fill");
        assertEquals(Collections.singletonList("loaded"), heard);
    }
}
