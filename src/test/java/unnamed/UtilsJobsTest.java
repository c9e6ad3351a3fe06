/*
 * Runs the app's utility, storage, scheduling, image, file and view helpers under Robolectric,
 * each test building the Android objects it needs from the shared application context. Work posted
 * to the main looper is driven by advancing the paused looper clock with idleFor, so timeouts,
 * ticks and delayed callbacks fire at known points without real waiting. Several helpers are
 * singletons reached through getInstance, so their state outlives a single test method. The asset
 * scan is the one place that runs off the test thread, so that test polls with real sleeps
 * instead.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvetor.main.MainActivity;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

/** The utilities', storage and thread jobs run as the app starts and calls them. */
@RunWith(RobolectricTestRunner.class)
public class UtilsJobsTest {

    /**
     * Robolectric's application for the current test; it is the context for every store, view,
     * toast and service lookup below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void activityStackFollowsTheActivitiesFromTheStart() {
        // setup() takes the activity through create, start, resume and visible, so the tracker has
        // seen it come to the front before the checks run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(controller.get(), ActivityTracker.getInstance().getTopActivity());
        assertSame(app, ActivityTracker.getInstance().getContext());
        // After destroy the tracker must clear its reference, so a destroyed activity is never
        // reported as top.
        controller.pause().stop().destroy();
        assertNull(ActivityTracker.getInstance().getTopActivity());
    }

    @Test
    public void keyValueStoresKeepTheirValues() {
        MMKV kv = MmkvCache.getInstance().getMmkv("storage_test");
        kv.encode("count", 7L);
        // Reading through a second getMmkv call with the same id shows the value is kept for that
        // id; a lost write would return the 0L default.
        assertEquals(7L, MmkvCache.getInstance().getMmkv("storage_test").decodeLong("count", 0L));

        MmkvPrefs.setWaitMillis(5L);
        assertEquals(5L, MmkvPrefs.getWaitMillis());

        // Writer and reader are separate PrefsStore objects on the same name, so the value must
        // come from the shared store and not from the writing object.
        new PrefsStore(app, "storage_prefs").putString("name", "value");
        assertEquals("value", new PrefsStore(app, "storage_prefs").getString("name"));

        PrefsHelper webStore = PrefsHelper.openWebStore(app);
        webStore.putString("mixed", "text").commit2();
        // A plain string asked for as a string set yields the given default, null, instead of a
        // cast failure.
        assertNull(webStore.getStringSet("mixed", null));

        TimestampCache.getInstance().recordTime("id");
        // Only a positive time is checked, since the recorded value depends on the clock.
        assertTrue(TimestampCache.getInstance().getTime("id") > 0);
    }

    @Test
    public void schedulingRunsQueuedAndDelayedWork() {
        List<String> seen = new ArrayList<>();
        TaskGate gate = TaskGate.getInstance();
        // While the key is held, runWhenReady queues the task rather than running it; the assert
        // right after removeKeyAsync shows the queue has run by the time that call returns.
        gate.addKeyAsync("splash");
        gate.runWhenReady("feed", () -> seen.add("feed"));
        assertTrue(seen.isEmpty());
        gate.removeKeyAsync("splash");
        assertEquals(List.of("feed"), seen);

        // With no result within 1000 ms, the timeout delivers the default value; idling exactly
        // 1000 ms is enough to reach it.
        QueuedConsumer<String> timeout = new QueuedConsumer<>(seen::add, 1000, "default");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("feed", "default"), seen);
        QueuedConsumer<String> answered = new QueuedConsumer<>(seen::add, 1000, "late");
        // An answer before the timeout is passed on, and idling 2000 ms later still adds no
        // "late", so each consumer delivers one value.
        answered.onResult("early");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(List.of("feed", "default", "early"), seen);

        OneShotCallback<String> once = new OneShotCallback<>(seen::add);
        once.onResult("first");
        once.onResult("second");
        // The second result is dropped, so the last entry stays "first".
        assertEquals("first", seen.get(seen.size() - 1));

        // The alarm service is looked up by a hidden name: no AlarmManager, so nothing is scheduled.
        AlarmScheduler alarms = new AlarmScheduler(app, "p8.alarm");
        alarms.scheduleOnce(1, 100, false, id -> seen.add("alarm"));
        assertFalse(alarms.isScheduled(1));
        // A null callback is refused with IllegalArgumentException even though no alarm could be
        // set.
        assertThrows(IllegalArgumentException.class, () -> alarms.scheduleOnce(2, 100, false, null));
    }

    @Test
    public void tickerResumesWhereItWasPaused() {
        List<Long> ticks = new ArrayList<>();
        // Ten seconds in one-second steps; the reported value is played time, with the first tick
        // at 0.
        PeriodicTicker ticker = new CountDownTimer(10_000, 1_000) {
            @Override public void onTick(long played) { ticks.add(played); }
        }.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        ticker.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        ticker.resume();
        ticker.start(); // already running again: no second run of ticks
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Played time leaves out the 5000 ms pause: 2500 ms before it plus 1500 ms after gives a
        // last tick of 4000, not 9000, and the 2500 entry is the tick at the paused position.
        assertEquals(List.of(0L, 1000L, 2000L, 2500L, 3500L, 4000L), ticks);
    }

    @Test
    public void webAssetsAreIndexedAndOpenedByUrl() throws Exception {
        // The framework's own assets (geoid_map/...) stand in for a web bundle here.
        AssetResolver resolver = AssetResolver.getInstance().init(app).setCacheEnabled(true).setBaseDir("geoid_map").startScan();
        InputStream in = null;
        // The scan runs in the background, so the stream is polled up to 50 times at 100 ms, about
        // five seconds, stopping at the first success.
        for (int i = 0; i < 50 && in == null; i++) {
            Thread.sleep(100);
            in = resolver.openStream("https://h5.example/page/README.md");
        }
        assertNotNull(in);
        in.close();
        // A name absent from the index gives null rather than an exception.
        assertNull(resolver.openStream("https://h5.example/page/missing.js"));
        resolver.stop();
        // Once stopped, the resolver answers null even for a file it served before.
        assertNull(resolver.openStream("https://h5.example/page/README.md"));
    }

    /** A page condition with no class name is answered false, once. */
    @Test
    public void pageConditionWithoutAClassNameIsAnsweredOnce() {
        List<Boolean> answers = new ArrayList<>();
        // The WebView is never attached to a window, and the answer arrives before the call
        // returns, with no looper idling.
        WebViewHelper2.evaluateCondition(new android.webkit.WebView(app), null, answers::add);
        assertEquals(List.of(false), answers);
    }

    @Test
    public void toastsShowTheirText() {
        ToastUtils3.updateToast(app, "saved");
        // ShadowToast records each toast shown, so the text can be read without a window.
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        ToastUtils2.showImageToast(app, "done");
        // The image toast uses its own layout, so its text is found by id inside the toast's view.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.syvetor.basis.R.id.text);
        assertEquals("done", text.getText().toString());
    }

    @Test
    public void imageCachesKeepWithinTheirLimitAndDisplayersSetTheImage() {
        Bitmap small = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // A 10x10 ARGB_8888 bitmap takes 4 bytes per pixel: 40 row bytes times 10 rows is 400, and
        // the limit of 800 holds two.
        int size = small.getRowBytes() * small.getHeight();
        BitmapLruCache cache = new BitmapLruCache(2 * size);
        assertTrue(cache.put("a", small));
        assertTrue(cache.put("b", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        cache.get("a");
        // Adding a third bitmap goes past 800 bytes, so the least recently used entry is dropped
        // to make room.
        assertTrue(cache.put("c", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        // "b" was the least recently used, so it went; "a" (read after "b") is now the oldest
        assertSame(small, cache.evictOldest());
        // A 100x100 bitmap needs 40,000 bytes, more than the whole limit, so put refuses it and
        // returns false.
        assertFalse(cache.put("big", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));

        ImageView view = new ImageView(app);
        new RoundedBitmapDisplayer(8).display(small, new ImageViewAware(view), LoadedFrom.NETWORK);
        assertTrue(view.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
        new FadeInBitmapDisplayer(300).display(small, new ImageViewAware(view), LoadedFrom.NETWORK);
        // The fade-in displayer leaves an animation set on the view, so a non-null animation shows
        // it ran.
        assertNotNull(view.getAnimation());
        // A NonViewAware wraps no ImageView, and the rounded displayer rejects it with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new RoundedBitmapDisplayer(8).display(small, new NonViewAware("u", null, null), LoadedFrom.NETWORK));
    }

    @Test
    public void sampledBitmapsLeaveTheirFileClosed() throws Exception {
        File file = new File(app.getCacheDir(), "sample.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A 40x40 image decoded for a 10x10 target; the returned bitmaps are ignored, since only
        // the file handles matter here.
        ImageUtils.decodeSampledBitmap(file.getPath(), 10, 10);
        ImageUtils2.decodeSampledBitmap(file.getPath(), 10, 10);
        assertEquals(0, openHandles(file));
    }

    /** How many of this process's open file descriptors name the file. */
    private static long openHandles(File file) throws Exception {
        // Each entry under /proc/self/fd is a link to an open file; the target is compared with
        // the file's real path so links in the cache path still match.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(file.toPath().toRealPath());
                } catch (Exception e) {
                    // Entries that vanish while listed or are not links count as not matching.
                    return false;
                }
            }).count();
        }
    }

    @Test
    public void filesAreWrittenAppendedAndDeleted() {
        File dir = new File(app.getCacheDir(), "p8files");
        String path = new File(dir, "a/log.txt").getPath();
        FileUtils3.writeText(path, "first ", false);
        FileUtils3.writeText(path, "second", true);
        // "first " and "second" are six bytes each, so 12 proves the second call appended; an
        // overwrite would leave 6.
        assertEquals(12, new File(path).length());
        FileUtils4.deleteDirectory(path, false); // a plain file has no listing
        assertTrue(FileUtils3.saveToExternalStorage(app, "p8ext.txt", "data"));
        // With true the directory itself goes as well as everything under it, as the exists check
        // shows.
        FileUtils4.deleteDirectory(dir.getPath(), true);
        assertFalse(dir.exists());
    }

    @Test
    public void codecsRoundTrip() {
        // Repeated text gives the compressor matches to find, so the round trip covers
        // back-references and not only literals.
        byte[] data = "abcabcabcabcabcabcabcabc-the same words again and again and again".getBytes(StandardCharsets.UTF_8);
        byte[] packed = LzCodec.compress(data, 1);
        assertArrayEquals(data, LzCodec.decompress(packed));
        // Empty input survives the round trip as an empty array.
        assertArrayEquals(new byte[0], LzCodec.decompress(LzCodec.compress(new byte[0], 3)));
        assertArrayEquals(data, Base64Crypto.decryptBytes(Base64Crypto.encryptBytes(data)));
        // Level 2 is rejected with a RuntimeException, while levels 1 and 3 are accepted above.
        assertThrows(RuntimeException.class, () -> LzCodec.compress(data, 2));
        // The string forms name their charset by a hidden string, so they stop there.
        assertNull(Base64Crypto.encryptString("text"));
    }

    @Test
    public void appIsOnTopOnlyWhileItsTaskIsInFront() {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The service is looked up by a hidden name: this context gives the activity manager for any name.
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return manager;
            }
        };
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.other.app", "com.other.app.Main");
        ActivityManager.RunningTaskInfo ours = new ActivityManager.RunningTaskInfo();
        ours.topActivity = new ComponentName(app, MainActivity.class);
        // The shadow returns tasks in the given order; with another app's task first the check is
        // false, and with ours first it is true.
        shadowOf(manager).setTasks(Arrays.asList(other, ours));
        assertFalse(AppUtils4.isAppOnTop(context));
        shadowOf(manager).setTasks(Arrays.asList(ours, other));
        assertTrue(AppUtils4.isAppOnTop(context));
    }

    @Test
    public void mediaFileIsReadToItsLastByte() throws Exception {
        File file = new File(app.getCacheDir(), "clip.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        AssetMediaDataSource source = AssetMediaDataSource.fromUri(app, Uri.fromFile(file));
        assertEquals(3, source.getSize());
        byte[] buffer = new byte[8];
        // Asking for eight bytes of a three-byte file returns the three that exist.
        assertEquals(3, source.readAt(0, buffer, 0, 8));
        assertArrayEquals(new byte[]{1, 2, 3}, Arrays.copyOf(buffer, 3));
        // Reading at an offset equal to the size returns -1 to mark the end.
        assertEquals(-1, source.readAt(3, buffer, 0, 8));
    }

    @Test
    public void datesAreFormattedInTheLocaleAsked() {
        Date date = new Date(1715329322844L);
        assertEquals("May", DateFormatUtils.formatWithLocale(date, "MMMM", Locale.US));
        // The same instant gives month names in the locale passed in, not the default locale.
        assertEquals("mai", DateFormatUtils.formatWithLocale(date, "MMMM", Locale.FRENCH));
    }

    @Test
    public void numbersRoundHalfUpOnTheirDecimalValue() {
        // The double nearest 1.15 lies just below it, so 1.2 shows rounding on the decimal form of
        // the value rather than its binary one.
        assertEquals(1.2, NumberUtils.roundToOneDecimal(1.15), 0);
        // Multiplying by 1024 four times is exact in binary, so the size divides back to 1.15
        // units and formats to "1.2".
        assertEquals("1.2", NumberUtils.formatFileSize(1.15 * 1024 * 1024 * 1024 * 1024, 1));
        assertEquals(1.2, NumberFormatUtils.roundToOneDecimal(1.15), 0);
        assertEquals("1.2", NumberFormatUtils.formatFileSize(1.15 * 1024 * 1024 * 1024 * 1024, 1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCharacterWiderThanTheLimitStandsOnItsOwnLine() {
        TextView text = new TextView(app);
        TextFormatter.setWrappedTextWidth(text, "WW", 1);
        // A one-pixel limit is narrower than any glyph, so each W takes its own line.
        assertEquals("W\nW", text.getText().toString());
    }

    @Test
    public void verticalListsScrollUpAndDownWithTheRefresh() {
        ScrollView list = new ScrollView(app);
        View content = new View(app);
        content.setMinimumHeight(1000);
        list.addView(content);
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // The 1000-pixel content in a 100-pixel viewport scrolled to 500 leaves room both upward
        // and downward.
        list.layout(0, 0, 100, 100);
        list.scrollTo(0, 500);
        assertTrue(ViewScrollUtils.canScrollUp(list));
        assertTrue(ViewScrollUtils.canScrollDown(list));
        ViewScrollUpdater updater = new ViewScrollUpdater(list);
        // tryScroll returns the updater itself, so calls can be chained.
        assertSame(updater, updater.tryScroll(-100));
        ValueAnimator finish = ValueAnimator.ofInt(-100, 0);
        finish.setCurrentFraction(1f);
        // An animator at fraction 1 reports its end value, 0, which ends the scroll in a single
        // update.
        updater.onAnimationUpdate(finish);
        // The scroll ends 100 pixels below the 500 start.
        assertEquals(600, list.getScrollY());
    }

    @Test
    public void settingsPageFallsBackFromTheApplication() {
        // No screen takes the app's settings intent; the fallback (a hidden action, empty) has one.
        ResolveInfo fallback = new ResolveInfo();
        fallback.activityInfo = new ActivityInfo();
        fallback.activityInfo.packageName = app.getPackageName();
        fallback.activityInfo.name = "Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(""), fallback);
        // checkActivities(true) makes startActivity fail when no activity resolves the intent, so
        // only the fallback can be started.
        shadowOf(app).checkActivities(true);
        ManufacturerSettingsHelper.openSettingsPage(app);
        assertEquals("", shadowOf(app).getNextStartedActivity().getAction());
    }
}
