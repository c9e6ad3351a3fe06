package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The ad loading core: an SDK request's answer as the position sees it, and the pick of the best ad. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadingTest {

    /** An SDK network that answers at once, as the networks' loaders do, through the loader's listener. */
    private static final class AnsweringLoader extends AdLoader {
        private final String failure;

        AnsweringLoader(PositionConfigBean.PositionConfigItem item, AdEventListener3 listener, String failure) {
            super(RuntimeEnvironment.getApplication(), null, item, listener, null, "pos1");
            this.failure = failure;
        }

        @Override
        public void loadAd() {
            if (failure == null) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailed(failure);
            }
        }

        @Override
        public void showAd(Activity activity) {
            adListener.onAdDisplayed();
        }

        @Override
        public AdSourceType getAdSourceType() {
            return AdSourceType.REWARD_VIDEO;
        }
    }

    private static PositionConfigBean.PositionConfigItem item(String codeId, Double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(codeId);
        item.setThirdEcpm(ecpm);
        return item;
    }

    private static AdEventListener3 recorder(List<String> events, AdLoader[] loader) {
        return new CompositeAdListener(new ArrayList<>()) {
            @Override
            public void onAdLoaded() {
                events.add("loaded ready=" + loader[0].isReady());
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed " + message + " failed=" + loader[0].isFailed());
            }
        };
    }

    /** The position hears a fill after the loader counts as ready; the ad expires, is used once, and a failure is kept. */
    @Test
    public void sdkAnswerIsRecordedBeforeThePositionHearsIt() {
        List<String> events = new ArrayList<>();
        AdLoader[] loader = new AdLoader[1];
        loader[0] = new AnsweringLoader(item("code1", 12.0), recorder(events, loader), null);
        loader[0].setExpireTime(1);
        loader[0].load();
        assertEquals(Collections.singletonList("loaded ready=true"), events);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        assertTrue(loader[0].isExpired());
        assertFalse(loader[0].isReady());
        loader[0].markUsed(true);
        assertFalse(loader[0].isLoaded());

        loader[0] = new AnsweringLoader(item("code2", 5.0), recorder(events, loader), "no fill");
        loader[0].load();
        assertEquals("failed no fill failed=true", events.get(1));
        assertFalse(loader[0].isLoading());
    }

    /** The best ad is the highest price: a bid's price counts over the code id's configured eCPM. */
    @Test
    public void priceComparatorPutsTheHighestPriceFirst() {
        AdLoader low = new AnsweringLoader(item("low", 3.0), null, null);
        AdLoader high = new AnsweringLoader(item("high", 9.0), null, null);
        AdLoader bid = new AnsweringLoader(item("bid", 1.0), null, null);
        bid.setEcpm(20.0);
        List<AdLoader> loaders = new ArrayList<>(Arrays.asList(low, bid, high));
        Collections.sort(loaders, new AdPriceComparator());
        assertSame(bid, loaders.get(0));
        assertSame(high, loaders.get(1));
        assertSame(low, loaders.get(2));
    }

    /** Two ads of the same price both stay in the price-ordered set, and the one after the best is found (the backup pick). */
    @Test
    public void equalPricedLoadersKeepTheirOrderBothWays() {
        LoaderComparator a = new LoaderComparator(new AnsweringLoader(item("a", 5.0), null, null));
        LoaderComparator b = new LoaderComparator(new AnsweringLoader(item("b", 5.0), null, null));
        assertEquals(-a.compareTo(b), b.compareTo(a));
        java.util.TreeSet<LoaderComparator> set = new java.util.TreeSet<>(Arrays.asList(a, b));
        assertEquals(2, set.size());
        assertSame(set.last(), set.higher(set.first()));
    }

    /** After the round is answered, a cheaper ad that finishes later doesn't take the place of the dearer one held for the fallback. */
    @Test
    public void aLaterCheaperAdKeepsTheDearerOneHeld() {
        PageRecord record = new PageRecord();
        record.setProfile(new AdLoadController5(RuntimeEnvironment.getApplication(), new TextHolder("pos1")));
        record.setEntry(new PageRecord.CacheEntry());
        record.setUrl("pos1");
        AdLoaderTask task = new AdLoaderTask(record);
        task.moveToHead(new AnsweringLoader(item("first", 1.0), null, null));
        task.loadCompleted = true;
        AdLoader high = new AnsweringLoader(item("high", 9.0), null, null);
        AdLoader low = new AnsweringLoader(item("low", 3.0), null, null);
        high.succeeded = true;
        low.succeeded = true;
        task.onNewLoader(high);
        task.onNewLoader(low);
        assertSame(high, task.currentLoader);
    }

    /** Price entries sort by platform and code id, the newest first within each. */
    @Test
    public void ecpmEntriesSortByCodeIdNewestFirst() {
        EcpmData.AdIdEcpm[] entries = new EcpmData.AdIdEcpm[3];
        String[][] keys = {{"csj", "c1"}, {"gdt", "c2"}, {"csj", "c1"}};
        for (int i = 0; i < 3; i++) {
            entries[i] = new EcpmData.AdIdEcpm();
            entries[i].adPlatform = keys[i][0];
            entries[i].codeId = keys[i][1];
            entries[i].execTime = i;
        }
        List<EcpmData.AdIdEcpm> sorted = new ArrayList<>(Arrays.asList(entries));
        Collections.sort(sorted);
        assertEquals(Arrays.asList(entries[2], entries[0], entries[1]), sorted);
    }

    /** Runs the tasks handed to TaskExecutor on the caller's thread: a loader then finishes before canLoad goes on. */
    private static final class InlineExecutor extends AbstractExecutorService {
        @Override public void execute(Runnable task) { task.run(); }
        @Override public void shutdown() { }
        @Override public List<Runnable> shutdownNow() { return Collections.emptyList(); }
        @Override public boolean isShutdown() { return false; }
        @Override public boolean isTerminated() { return false; }
        @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return false; }
    }

    /** A loader that answers before canLoad returns leaves the request pool, so the pool's one slot is free again. */
    @Test
    public void loaderPoolFreesTheSlotOfALoaderThatAnswersAtOnce() throws Exception {
        TimedChannelAdSource pool = new TimedChannelAdSource("csj");
        pool.setPriority(1);
        AdLoader[] loader = new AdLoader[1];
        loader[0] = new AnsweringLoader(item("code1", 12.0), new CompositeAdListener(new ArrayList<>()) {
            @Override
            public void onAdLoaded() {
                pool.onLoaded(loader[0], true);
            }
        }, null);
        Field field = TaskExecutor.class.getDeclaredField("executor");
        field.setAccessible(true);
        Object executor = field.get(TaskExecutor.getInstance());
        field.set(TaskExecutor.getInstance(), new InlineExecutor());
        try {
            assertTrue(pool.canLoad(loader[0]));
        } finally {
            field.set(TaskExecutor.getInstance(), executor);
        }
        assertEquals(0, pool.count());
        assertTrue(pool.canLoad(new AnsweringLoader(item("code2", 12.0), null, null)));
    }

    @Test
    public void aCopiedRecordKeepsItsPosition() {
        PageRecord record = new PageRecord();
        record.setPosition(3);
        assertEquals(record, record.copy());
    }

    /** While the position is showing, a bid that answers is kept when no bid floor is configured. */
    @Test
    public void bidAnswerWhileShowingWithoutFloorIsKept() {
        AdLoadController5 pool = new AdLoadController5(RuntimeEnvironment.getApplication(), new TextHolder("pos1"));
        pool.lock(new HighEcpmPositionConfigBean.HighEcpmPositionConfigItem(), 0, 0);
        assertTrue(pool.isShowing());
        PageRecord record = new PageRecord();
        record.setProfile(pool);
        AdWaterfallController controller = new AdWaterfallController(record);
        controller.setStrategy(new AdLifecycleListener() {
            @Override public void onAdShown() { }
            @Override public void onAdClicked() { }
            @Override public boolean isReady() { return false; }
            @Override public Runnable getDismissTask() { return null; }
            @Override public void onAdExpired() { }
            @Override public void onAdDestroyed() { }
        });
        AdLoader bid = new AnsweringLoader(item("bid", 1.0), null, null);
        bid.bidding = true;
        bid.succeeded = true;
        controller.moveToHead(bid);
        controller.handleAdLoader(bid);
        assertFalse(bid.filteredByFloor);
        assertFalse(bid.failed);
    }

    /** A position's code ids are ordered by configured eCPM, highest first; code ids of the same eCPM keep their config order. */
    @Test
    public void positionOrdersCodeIdsByEcpmKeepingEqualOnesInOrder() {
        List<AdSlotHolder> holders = new ArrayList<>();
        for (int i = 0; i < 32; i++) {
            AdSlotHolder holder = new AdSlotHolder();
            holder.positionItem = item("code" + i, i % 2 == 0 ? 5.0 : 10.0);
            holders.add(holder);
        }
        AdPositionManager2.EcpmComparator comparator = new AdPositionManager2.EcpmComparator();
        assertEquals(0, comparator.compare(holders.get(0), holders.get(2)));
        assertEquals(0, comparator.compare(holders.get(2), holders.get(0)));
        List<AdSlotHolder> sorted = new AdPositionManager2(null, null, null, false).sortAds(new ArrayList<>(holders), comparator);
        for (int i = 0; i < 16; i++) {
            assertSame(holders.get(2 * i + 1), sorted.get(i));
            assertSame(holders.get(2 * i), sorted.get(16 + i));
        }
    }

    /** A load counts for its ad type today and in total, also for a loader without an ad source. */
    @Test
    public void aLoadWithoutAnAdSourceIsCounted() {
        PositionConfigBean.PositionConfigItem noSource = item("code3", 4.0);
        noSource.setAdType(7);
        AdStatsCache stats = AdStatsCache.getInstance();
        int today = stats.getShowCount(7);
        int total = stats.getTotalShowCount(7);
        stats.recordLoad(new AnsweringLoader(noSource, null, null));
        assertEquals(today + 1, stats.getShowCount(7));
        assertEquals(total + 1, stats.getTotalShowCount(7));
    }

    /** A request for the next ads (loadNext) while the waterfall's round is running is kept for after that round. */
    @Test
    public void aRequestDuringALoadRoundIsKeptForTheNextRound() throws Exception {
        AdLoader loaded = new AnsweringLoader(item("code4", 6.0), new CompositeAdListener(new ArrayList<>()), null);
        loaded.load();
        AdSlotHolder holder = new AdSlotHolder();
        holder.loader = loaded;
        holder.retryCount = 1;
        holder.loading.set(true);
        CountDownLatch roundRunning = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        AdWaterfall waterfall = new AdWaterfall(null);
        // the round (on its worker) waits while it reads the candidates, so the second request comes during it
        waterfall.setCandidates(new ArrayList<AdSlotHolder>(Collections.singletonList(holder)) {
            @Override
            public Iterator<AdSlotHolder> iterator() {
                roundRunning.countDown();
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return super.iterator();
            }
        });
        waterfall.loadNext();
        assertTrue(roundRunning.await(5, TimeUnit.SECONDS));
        waterfall.loadNext();
        boolean kept = waterfall.retryPending.get();
        release.countDown();
        assertTrue(kept);
    }
}
