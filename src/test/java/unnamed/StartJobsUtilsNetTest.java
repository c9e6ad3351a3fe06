/*
 * Robolectric tests of the app's start-up singletons, lifecycle watchers, storage, timers, event
 * upload, HTTP clients, notifications, hashing, image loading, analytics and video playback. The
 * tests run in name order: the first one starts MainActivity, and the singletons, crash handler
 * and trackers it sets up stay in place for the later tests in this class. Each test gets a fresh
 * LoopbackServer with a 4096-byte default reply, which records request lines on a queue. Many
 * callbacks are posted to the main looper, so the waits alternate between idling that looper and
 * polling, in loops bounded to a few seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.main.MainActivity;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import xyz.doikki.videoplayer.player.MyVideoView;

/** The utilities' and the network/statistics part's jobs as the program's start joins them. */
// The start keeps its singletons for the class's later tests, so the main screen's start test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class StartJobsUtilsNetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private LoopbackServer server;

    @Before
    public void startServer() throws Exception {
        // A 4096-byte default reply; the preload test compares the downloaded file's length
        // against it.
        server = new LoopbackServer(new byte[4096]);
    }

    @After
    public void stopServer() {
        // Runs after every test, pass or fail, so no server outlives its test.
        server.stop();
    }

    @Test
    public void a_lifecycleWatchersFollowTheMainScreenAndTimeTheForeground() {
        // setup drives create, start and resume, after which the activity stack must report this
        // activity as current.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(controller.get(), ActivityStackManager.getInstance().getCurrentActivity());
        // Read before the run, because the timer's total keeps accumulating across tests in this
        // class.
        long before = UsageTimer2.getInstance().getTotalDuration();
        // Advances the main looper's clock by five seconds while the screen is in the foreground;
        // pausing and stopping then closes that span, so at least 5000 ms must be added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        controller.pause().stop();
        assertTrue(UsageTimer2.getInstance().getTotalDuration() - before >= 5000);
        // Started and resumed again so the lifecycle tracker reports this activity once more.
        controller.start().resume();
        assertSame(controller.get(), ActivityLifecycleTracker.getCurrentActivity());
    }

    /** The screen comes back before the posted background step runs: the next flush's session is no epoch time. */
    @Test
    public void sessionFlushedAfterAQuickReturnIsNoEpochTime() throws Exception {
        // Built but never created; the tracker is fed lifecycle calls directly.
        Activity screen = Robolectric.buildActivity(Activity.class).get();
        SessionTracker tracker = new SessionTracker(Activity.class.getCanonicalName());
        // Start, pause, then start again, all before the main looper runs, so the background step
        // posted on pause runs only after the return.
        tracker.onActivityStarted(screen, 1);
        tracker.onActivityPaused(screen, 0);
        tracker.onActivityStarted(screen, 1);
        shadowOf(Looper.getMainLooper()).idle();
        SessionTracker.flushSession(tracker);
        // The private field is read through reflection. The 60000 ms bound rules out a session
        // measured from a zero start time, which would equal the whole epoch time in milliseconds.
        java.lang.reflect.Field sessionMs = SessionTracker.class.getDeclaredField("sessionMs");
        sessionMs.setAccessible(true);
        assertTrue(String.valueOf(sessionMs.getLong(tracker)), sessionMs.getLong(tracker) < 60000);
    }

    /** A screen of the app's own, with a title and a URL for the statistics. */
    public static class TitledScreen extends BaseActivity implements ScreenAutoTracker {
        /**
         * The screen URL the activity stack is expected to report.
         */
        @Override public String getScreenUrl() { return "quiz://main"; }
    }

    /** The activity stack names the top screen's title and URL, also when it is the only screen. */
    @Test
    public void activityStackNamesTheOnlyScreensTitleAndUrl() {
        TitledScreen screen = Robolectric.buildActivity(TitledScreen.class).get();
        screen.setTitle("Quiz");
        ActivityStackManager stack = ActivityStackManager.getInstance();
        // Clears the stack so the new screen is its only entry.
        stack.destroy();
        stack.pushActivity(screen);
        assertEquals("Quiz", stack.getCurrentTitle());
        assertEquals("quiz://main", stack.getScreenUrl2());
        // Removed again so later tests do not see this screen on the stack.
        stack.removeActivity(screen);
    }

    @Test
    public void crashReporterFromTheStartWritesTheReportAndHandsBackToTheRestartHandler() throws Exception {
        // Saved so that it can be put back at the end, for the rest of the run.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Relies on the start in the first test having installed CrashReporter as the default
        // handler.
        assertSame(CrashReporter.getInstance(), handler);
        File storage = Environment.getExternalStorageDirectory();
        // A silent report writes a report without passing the exception on to any handler.
        CrashReporter.getInstance().reportSilentException(new IllegalStateException("disk full"));
        // The log folder and file names are hidden strings, so the report file lands beside the storage folder;
        // its properties are written in a charset named by a hidden string, so it stays empty.
        File[] reports = storage.getParentFile().listFiles(file -> file.isFile() && file.getName().startsWith(storage.getName()));
        // Exactly one report file must be written, and it must be empty.
        assertEquals(1, reports.length);
        assertEquals(0, reports[0].length());
        CrashReporter.getInstance().restoreDefaultHandler();
        // The restored handler is checked by class-name prefix, so CrashHandler and any nested or
        // anonymous class inside it all pass.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith(CrashHandler.class.getName()));
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void resourcesArePreDownloadedToTheirLocalPath() throws Exception {
        String url = server.url("/video/clip.mp4");
        // The request line proves the download started; the file itself may appear later.
        ResourceCacheManager.getInstance().preload(url, 0);
        assertEquals("GET /video/clip.mp4", server.requests.poll(10, TimeUnit.SECONDS));
        // The local path is looked up again on every round, up to 50 times 100 ms apart, until a
        // regular file exists there.
        File local = new File(ResourceCacheManager.getInstance().getLocalPath(url));
        for (int i = 0; i < 50 && !local.isFile(); i++) {
            Thread.sleep(100);
            local = new File(ResourceCacheManager.getInstance().getLocalPath(url));
        }
        // The whole reply must be saved: 4096 bytes.
        assertEquals(server.reply.length, local.length());
    }

    @Test
    public void keyValueStoresOfTheSdkKeepTheirValues() {
        MmkvCache2.getMmkv("net").encode("count", 3);
        // Read back through a second lookup by the same name, so the value must come from the
        // shared store and not from the first instance.
        assertEquals(3, MmkvCache2.getMmkv("net").decodeInt("count", 0));
        new PrefsStore2().putString("2026-12-15");
        // A separate PrefsStore2 instance must read what the first one wrote.
        assertEquals("2026-12-15", new PrefsStore2().getString());
        // the ad-source settings are decrypted with a hidden key: each source keeps its name, with no fields
        assertEquals(Collections.singletonMap("feed", Collections.emptyList()), SecureConfigStore.parseEncryptedMap("{\"feed\":\"c2VjcmV0\"}"));
    }

    @Test
    public void repeatingTimerRunsItsTaskEachPeriod() {
        AtomicInteger runs = new AtomicInteger();
        // With a 1000 ms delay and a 1000 ms period, runs fall due at 1000, 2000 and 3000 ms
        // within the 3500 ms idled below; the test demands at least two.
        new RepeatingTimer().schedule(runs::incrementAndGet, 1000, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(String.valueOf(runs.get()), runs.get() >= 2);
    }

    @Test
    public void trackingUrlIsRequestedWithItsQuery() throws Exception {
        EventTracker3.getInstance(app).trackUrl(server.url("/track"), System.currentTimeMillis());
        String request = server.requests.poll(10, TimeUnit.SECONDS);
        // The space before the path pins it to the start of the request target, and the "?" shows
        // that a query string was appended.
        assertTrue(request, request.contains(" /track?"));
    }

    @Test
    public void eventsAreRoutedToTheStatisticsTableThenUploadedAndTheUploadStopsAtItsHiddenHost() throws Exception {
        // Logging is enabled before the upload, because the upload's outcome is read from log
        // lines.
        Logger2.setEnabled(true);
        EventTracker3 tracker = EventTracker3.getInstance(app);
        // Storing the event is asynchronous, so the loop below polls the not-uploaded count, up to
        // 50 times 100 ms apart, until the row appears.
        tracker.routeEvent("page_open", new JSONObject().put("page", "home"));
        // Room refuses the main thread: the table is counted on another one
        ExecutorService other = Executors.newSingleThreadExecutor();
        Callable<Integer> stored = () -> StatStore.getStatDao().countNotUploaded();
        for (int i = 0; i < 50 && other.submit(stored).get() == 0; i++) {
            Thread.sleep(100);
        }
        // The upload's result is delivered on the main looper, so the loop idles it between
        // sleeps, for about ten seconds at most.
        tracker.flushEvents(false);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EventDispatcher");
        for (int i = 0; i < 100 && logs.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            logs = ShadowLog.getLogsForTag("EventDispatcher");
        }
        // The first EventDispatcher line must report the failed upload.
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("stat upload failed"));
    }

    /** Runs the main looper (where the request queue answers) until a reply is queued. */
    private static <T> T await(BlockingQueue<T> replies) throws InterruptedException {
        // Up to 100 rounds of idling and then a 100 ms poll, about ten seconds; null is returned
        // on timeout, so the caller's assertion fails instead of hanging.
        T reply = null;
        for (int i = 0; i < 100 && reply == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            reply = replies.poll(100, TimeUnit.MILLISECONDS);
        }
        return reply;
    }

    @Test
    public void configFetchesTakeTheirErrorPathAtTheHiddenHost() throws Exception {
        // Each step below waits for and takes its own reply before the next step starts, so
        // replies cannot cross between steps.
        BlockingQueue<String> replies = new ArrayBlockingQueue<>(4);
        RequestManager.getInstance(app).fetchConfig(new LoadCallback2<AdConfig3>() {
            @Override
            public void onSuccess(AdConfig3 data) {
                replies.add("success");
            }

            @Override
            public void onError(String message) {
                replies.add("error");
            }
        });
        assertEquals("error", await(replies));
        // Both listeners feed the same queue, so exactly one of the two outcomes is awaited.
        new DeviceInfoReporter(app).submitDeviceInfo(response -> replies.add("success"), error -> replies.add("error"));
        assertEquals("error", await(replies));
        CacheManager4.getInstance().refreshCache("https://cdn.test/config.json",
                (hasData, requestId, posId, result) -> replies.add(hasData ? "success" : "error"));
        assertEquals("error", await(replies));
    }

    @Test
    public void signedRequestsAreSentAndTakeTheirErrorPathAtTheHiddenHost() throws Exception {
        BlockingQueue<VolleyError> errors = new ArrayBlockingQueue<>(4);
        // Only the error listener is checked, and only for being called with a non-null error.
        SignedRequestClient.getInstance().sendAsync(new JSONObject().put("task", 1), response -> { }, errors::add);
        assertNotNull(await(errors));
        ApiClient2.getInstance().requestDefault(response -> { }, errors::add);
        assertNotNull(await(errors));
    }

    /** A request the server refuses with an error code is answered once, with that code. */
    @Test
    public void refusedRequestIsAnsweredOnceWithItsCode() throws Exception {
        server.reply = "{\"code\":7,\"msg\":\"refused\"}".getBytes(StandardCharsets.UTF_8);
        // An anonymous subclass points the base URL at the local server, so the refusal above is
        // what comes back.
        BaseNetworkService service = new BaseNetworkService(app) {
            @Override
            public String getBaseUrl() {
                return server.url("/api");
            }
        };
        BlockingQueue<ApiResponse<BaseModel>> replies = new ArrayBlockingQueue<>(4);
        // The first and fourth arguments are null; the reply is parsed into BaseModel.
        service.postRequest(null, "/task?t=", BaseModel.class, null, replies::add);
        // The code from the reply body, 7, must reach the caller inside the response's data.
        assertEquals(7, await(replies).getData().getCode());
        // Nothing further may be queued once the first reply has been taken, which is what
        // "answered once" means here.
        assertTrue(replies.isEmpty());
    }

    @Test
    public void notificationStopsAtItsHiddenServiceName() {
        AppUtils4.showNotification(android.R.drawable.stat_sys_download_done, app, "Download", "done");
        // The shadow notification manager must count no posted notifications.
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void digestsNamedByAHiddenStringGiveBackTheirInput() {
        // Both digest helpers must return their input unchanged.
        assertEquals("abc", HashUtils2.hash("abc"));
        assertEquals("abc", HashUtil.hashString("abc"));
    }

    @Test
    public void bannerImageIsFetchedFromItsUrlAndShownInTheContainer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 32 by 18 PNG encoded by ImageIO becomes the server's reply, so a decoded bitmap can be
        // recognised by its width.
        ImageIO.write(new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB), "png", png);
        server.reply = png.toByteArray();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A media view of null, so the banner loader has only the image URL list to show.
        AdViewsTest.FakeAd ad = new AdViewsTest.FakeAd(activity, new AdViewsTest.CountingListener()) {
            @Override
            public View getMediaView() {
                return null;
            }
        };
        ad.images = Collections.singletonList(server.url("/banner.png"));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // The ImageView must be added as child 0 straight away, since it is read on the next line;
        // its drawable arrives later.
        new BannerImageLoader(container).onStateChanged(ad);
        ImageView image = (ImageView) container.getChildAt(0);
        // The image is fetched and then set through the main looper, so this loop sleeps and idles
        // up to 100 times, 50 ms apart, until a drawable is set.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("GET /banner.png", server.requests.poll(1, TimeUnit.SECONDS));
        // A width of 32 shows that the drawable is the served PNG, decoded.
        assertEquals(32, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void launchFunnelStepReachesTheAnalyticsService() {
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // Counted first, because earlier tests in this class may already have logged under this
        // tag; exactly one more line is expected.
        int before = ShadowLog.getLogsForTag("SensorsDataAPI").size();
        AnalyticsTracker2.reportCode2B();
        assertEquals(before + 1, ShadowLog.getLogsForTag("SensorsDataAPI").size());
    }

    @Test
    public void playingVideoTakesTheAudioFocusAndPausesWhenItIsLost() {
        String url = "http://127.0.0.1/focus.mp4";
        // Registers a 3000 ms clip for this URL with ShadowMediaPlayer, so the player can prepare
        // it without any network.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url), null), new ShadowMediaPlayer.MediaInfo(3000, 0));
        MyVideoView<AndroidMediaPlayer> video = new MyVideoView<>(app);
        video.play(null, url);
        // Runs the posted prepare and start steps so that playback has begun.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isPlaying());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Calls the listener the view registered when it requested audio focus, reporting that
        // focus was lost; after idling, playback must have paused.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.isPlaying());
    }
}
