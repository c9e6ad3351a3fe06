/*
 * Robolectric tests that drive the app's logging, image cache, analytics, device-parameter and
 * HTTP request code, and check the results through ShadowLog, files on disk and a local server.
 * Each test gets its own LoopbackServer, created before it and stopped after it. The server
 * records request lines and bodies on blocking queues and answers with its reply bytes.
 * Asynchronous work is awaited by polling those queues with a timeout, or by sleeping in bounded
 * loops, so a missing result fails an assertion after about five or ten seconds instead of
 * hanging.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The networking, statistics, logging and cache jobs as the program's own code runs them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStatsLoggingJobsTest {

    /**
     * The Robolectric application of this test's sandbox; the device-id test passes it as the
     * context.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private LoopbackServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for every test, so a reply set by one test never carries into the next;
        // only the compressed-request test replaces this default body.
        server = new LoopbackServer("tracked".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopServer() {
        // Runs after every test, pass or fail, so no server outlives its test.
        server.stop();
    }

    @Test
    public void logFacadeWritesThroughItsAdapters() {
        LogFacade.addAdapter(new DefaultLogger());
        // The format arguments are applied, so "load failed %d" with 7 is logged as "load failed
        // 7".
        LogFacade.logError("load failed %d", 7);
        LogFacade.logInfo("loaded");
        // Entry 0 must be the error and entry 1 the info, so the order of the two calls above
        // matters.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PRETTY_LOGGER");
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("load failed 7", logs.get(0).msg);
        assertEquals(Log.INFO, logs.get(1).type);
    }

    @Test
    public void imageCacheStartsOnItsDiskCache() {
        // Nothing here initialises the image loader, so the assertion expects the application
        // start to have done it already.
        assertTrue(ImageLoader.getInstance().isInited());
        File dir = ImageLoader.getInstance().getDiskCache().getDirectory();
        // The disk cache must sit in StoragePaths.primaryDir.
        assertEquals(new File(StoragePaths.primaryDir), dir);
        assertNotNull(CacheManager2.getOptions());
        assertTrue(CacheManager2.getOptions().isCacheOnDisk());
    }

    @Test
    public void sensorsEventReachesTheAnalyticsService() {
        // Collection is switched on first, because the assertion below expects exactly one
        // SensorsDataAPI log line for the tracked event.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsEventTracker.trackEventWithValue("banner", "slot-9", "home");
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("SensorsDataAPI");
        assertEquals(1, events.size());
        assertTrue(events.get(0).msg, events.get(0).msg.contains("slot-9"));
    }

    @Test
    public void loggerWritesErrorsToTheLogFile() throws Exception {
        // The file is written off the test thread, so the loop below re-reads the whole file up to
        // 50 times, 100 ms apart (about five seconds), until the message shows up.
        Logger2.setEnabled(true);
        Logger2.errorLogged("net", "upload timed out", true);
        File log = new File(StoragePaths.PathType.packageDir);
        String text = "";
        for (int i = 0; i < 50 && !text.contains("upload timed out"); i++) {
            Thread.sleep(100);
            text = log.exists() ? new String(java.nio.file.Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
        }
        assertTrue(text, text.contains("upload timed out"));
        // The same error also reaches logcat under the tag it was given, at error level.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("net").get(0).type);
    }

    /** Before the SDK start registers its config, the device id is read without it; cached params without a context are empty. */
    @Test
    public void deviceIdAndCachedParamsWithoutConfigOrContext() {
        // No ConfigProvider may be registered yet; getUniqueId then passes just by returning
        // without throwing.
        assertNull(ComponentRegistry.get(ConfigProvider.class));
        DeviceInfo.getUniqueId(app);
        DeviceParams.setUseCache(true);
        // With the cache on and a null context, the built parameters must be empty, length 0.
        assertEquals(0, DeviceParams.buildDeviceParams(null, false, false).length());
        // The static cache flag is switched back off so it does not carry into other tests.
        DeviceParams.setUseCache(false);
    }

    @Test
    public void gzJsonRequestIsSentEncodedAndARefusalComesBackAsServerError() throws Exception {
        // A JSON reply that the client must turn into a CommonServerError carrying this exact
        // body.
        String reply = "{\"\":{\"\":2}}";
        server.reply = reply.getBytes(StandardCharsets.UTF_8);
        // Capacity one, since exactly one error is expected.
        BlockingQueue<VolleyError> errors = new ArrayBlockingQueue<>(1);
        JSONObject params = new JSONObject().put("user", "u1").put("seconds", 30);
        ApiClient.postCompressed(server.url("/status"), params, response -> { }, errors::add);
        assertEquals("POST /status", server.requests.poll(10, TimeUnit.SECONDS));
        // The body on the wire, decoded with GZEncodeUtils.aDe3, must give back the parameters'
        // JSON text unchanged.
        assertEquals(params.toString(), GZEncodeUtils.aDe3(server.bodies.poll(10, TimeUnit.SECONDS)));
        VolleyError error = errors.poll(10, TimeUnit.SECONDS);
        assertTrue(error instanceof CommonServerError);
        assertEquals(reply, ((CommonServerError) error).getResponse());
    }

    @Test
    public void jsonRequestWithoutParamsIsBuiltAndDeliversItsError() {
        List<VolleyError> errors = new ArrayList<>();
        // Built with null parameters and a relative URL, and never sent; only its error delivery
        // is exercised.
        LoggingJsonRequest request = new LoggingJsonRequest(Request.Method.GET, "/status", null, response -> { }, errors::add);
        VolleyError error = new VolleyError("offline");
        request.deliverError(error);
        // deliverError must hand the error to the listener exactly once, so the list holds that
        // one instance.
        assertEquals(List.of(error), errors);
    }
}
