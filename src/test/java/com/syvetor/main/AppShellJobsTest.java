/*
 * Boots MainActivity under Robolectric and drives the app shell and the answer module: the ARouter
 * main service, the answer tab's web view and its DSBridge calls, the SDK's gate, tip and web
 * screens, the service registry and the permission flows. Tests run in name order, so the first
 * one sees the process's first start, with its analytics consent and crash handler; later tests
 * use the SDK and registry state that start leaves behind. Quiz-page calls go through
 * DWebView.call as the page script would make them, and their JSON replies are checked by their
 * code field. Posted and timed work runs only when a test moves the main looper.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.InflateException;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.permission.AnswerCheckPermissionActivity;
import com.syvetor.answer.util.UserGroupTestManager;
import com.syvetor.answer.video.AnswerVideoView;
import com.syvetor.answer.video.ChallengeAnswerVideoView;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.answer.web.VideoWebInterface;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.web.CommonWebViewFragment;
import com.syvetor.web.view.BaseWebView;
import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.activity.PermissionTipActivity;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdInfo3;
import unnamed.AdSdk;
import unnamed.ArouterNavigator;
import unnamed.RequestUrls;
import unnamed.AppInitializer3;
import unnamed.ComponentRegistry;
import unnamed.ConfigConstants2;
import unnamed.IntentWebLauncher;
import unnamed.LaunchGate;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper3;
import unnamed.PermissionManager;
import unnamed.PermissionTipManager;
import unnamed.UsageTracker;
import unnamed.WebViewHelper;
import wendu.dsbridge.DWebView;

/** The app-shell and answer-module jobs, run from the program's start as MainActivity joins them. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppShellJobsTest {
    /**
     * The test process's Application; shadowOf(app) reads the activities started from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** On a device the utilcode library's own provider hands it each start's Application; the host has no provider. */
    @Before
    public void initUtils() {
        Utils.init(app);
    }

    /**
     * Resolves the main business service by route and casts it; this relies on ARouter having been
     * set up by a MainActivity start earlier in this process.
     */
    private static IMainBusinessService mainService() {
        return (IMainBusinessService) ARouter.getInstance().build(MainActivity.MAIN_BUSINESS_SERVICE).navigation();
    }

    /**
     * Runs first (name order), while the app's statics hold this start's Application: the start keeps analytics
     * off until the main screen opens (the user's consent, which also starts the SDK and its service registry for
     * the rest of this run), and its crash handler restarts the app from its launcher.
     */
    @Test
    public void a_startTasksCollectOnlyAfterConsentAndRestartAfterACrash() throws Exception {
        // Tracked before any consent: the SDK writes nothing under its log tag, which is how this
        // test sees that collection is off.
        SensorsDataAPI.sharedInstance().track("before", new JSONObject());
        assertTrue(ShadowLog.getLogsForTag("SensorsDataAPI").isEmpty());
        // Opening the main screen is the consent step that turns collection on.
        Robolectric.buildActivity(MainActivity.class).setup();
        SensorsDataAPI.sharedInstance().track("after", new JSONObject());
        // Exactly one log entry shows that only the event tracked after consent was collected.
        assertEquals(1, ShadowLog.getLogsForTag("SensorsDataAPI").size());

        // Empties the started-activity queue so the next intent read is the crash handler's
        // restart and not MainActivity's own start.
        shadowOf(app).clearNextStartedActivities();
        try {
            // Calls the installed default handler directly with a synthetic exception, as the
            // runtime would on an uncaught crash.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException());
        } catch (NullPointerException noPlatformHandler) {
            // a device's runtime keeps its own handler under the app's; the host has none
        }
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Checked by mask, since the restart intent may carry other flags as well.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void mainServiceLoadsNoFragmentPastItsHiddenRouteAndAnswersTheScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The container stays empty, and the first MainActivity log entry gives the reason.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_container));
        assertTrue(ShadowLog.getLogsForTag("MainActivity").get(0).msg.contains("main fragment not loaded"));
        // checkPermission: the phone/storage permissions are not granted, so the answer module's screen opens
        assertEquals(AnswerCheckPermissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        IMainBusinessService service = mainService();
        // Each call adds one open to the tracker's stats, so two calls read back as 2.
        service.onMainPageCreated(activity);
        service.onMainPageCreated(activity);
        assertEquals(2, UsageTracker.INSTANCE.loadStats().getOpenCount());
        // the group keys are hidden strings (all ""), so each group reads the one value under ""
        service.parseUserGroup(new JSONObject("{\"\":{\"\":\"B\"}}"));
        assertEquals("B", UserGroupTestManager.Companion.getInstance().getPrimaryGroup());
        service.enterFullScreen(activity);
        // Tested by mask: entering sets FLAG_FULLSCREEN, and after exiting the masked bits read 0.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        service.exitFullScreen(activity);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertNotNull(service.getDebugModel());
        assertFalse(service.isSpecialChannel());
    }

    /**
     * Builds the answer fragment by route and swaps it into the main container with commitNow, so
     * its view exists when this returns, then finds the web container by the basis module's id. A
     * second call on the same activity replaces the earlier fragment.
     */
    private VideoQuanWebView openAnswerTab(ActivityController<MainActivity> controller) {
        Fragment fragment = (Fragment) ARouter.getInstance().build(AppRoutes.ANSWER_MAIN_FRAGMENT).navigation();
        controller.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment).commitNow();
        return fragment.getView().findViewById(com.syvetor.basis.R.id.web_view);
    }

    @Test
    public void answerTabRegistersTheQuizBridgeOnItsWebView() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        VideoQuanWebView web = openAnswerTab(controller);
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.main_container)
                instanceof VideoWebViewFragment);
        assertTrue(web.getWebBridge() instanceof VideoWebInterface);
        // The bridge holds the same container it was registered on, which is how page calls reach
        // that container.
        assertEquals(web, ((VideoWebInterface) web.getWebBridge()).getContainer());
        // the page calls the bridge by name, as its DSBridge script does
        JSONObject reply = new JSONObject(web.getWebView().call("getContainerSize", "{\"data\":{}}"));
        assertEquals(0, reply.getInt("code"));
        assertEquals(-1, new JSONObject(web.getWebView().call("noSuchMethod", "{}")).getInt("code"));
    }

    @Test
    public void answerPageIsSetUpByTheWebHelperAndShowsOnceLoaded() {
        VideoQuanWebView web = openAnswerTab(Robolectric.buildActivity(MainActivity.class).setup());
        WebSettings settings = web.getWebView().getSettings();
        assertTrue(settings.getDomStorageEnabled());
        assertFalse(settings.getMediaPlaybackRequiresUserGesture());
        // an https page loads no plain http scripts or frames
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
        // A fresh DWebView configured by the helper alone gets the same mixed-content mode, so the
        // setting comes from WebViewHelper.
        DWebView configured = new DWebView(app);
        WebViewHelper.configureWebView(app, configured, false);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, configured.getSettings().getMixedContentMode());
        // The cover is the container's last child, laid over the page until it loads.
        View cover = web.getChildAt(web.getChildCount() - 1);
        assertEquals(View.VISIBLE, cover.getVisibility());
        // Fires the page client's onPageFinished directly, standing for a loaded page: it hides
        // the cover and shows the answer overlay.
        shadowOf(web.getWebView()).getWebViewClient().onPageFinished(web.getWebView(), "http://127.0.0.1/answer");
        assertEquals(View.GONE, cover.getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(com.syvetor.answer.R.id.container_fl).getVisibility());
    }

    /**
     * The SDK starts its screens from the Application it was set up with, which a singleton of the start keeps from
     * this JVM's first start: it is set up with this test's, as MainApplication.onCreate first does.
     */
    private void setUpSdkWithThisApplication() {
        // Called at the start of each SDK screen test, so the screens the SDK starts land in this
        // Application, where nextStarted reads them.
        AdSdk.getInstance().setup(app, true);
    }

    /**
     * Pops the next activity started from this Application and checks its target; a null intent,
     * when nothing was started, fails with a NullPointerException.
     */
    private Intent nextStarted(Class<?> screen) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void accessGateShowsTheUnusableNoticeWithWhatItStoredAndItsButtonLeavesTheApp() {
        setUpSdkWithThisApplication();
        AdInfo3 answer = new AdInfo3();
        answer.statusCode = 200;
        answer.interactive = true;
        answer.adDesc = "Not available here";
        answer.buttonText = "Leave";
        // A 200 answer marked interactive blocks the gate; checkAccess then reports true and
        // starts the unusable notice.
        LaunchGate.getInstance().handleResponse(answer);
        assertTrue(LaunchGate.getInstance().isBlocked());
        List<Boolean> intercepted = new ArrayList<>();
        LaunchGate.getInstance().checkAccess(intercepted::add);
        assertEquals(List.of(true), intercepted);
        // The notice is built from the very intent the gate started, so it reads the extras the
        // gate put there.
        AppUnusableNoticeActivity notice = Robolectric.buildActivity(AppUnusableNoticeActivity.class,
                nextStarted(AppUnusableNoticeActivity.class)).setup().get();
        // the texts share the gate's store and hidden (empty) key with the logout state, whose long is written last
        assertEquals("", ((TextView) notice.findViewById(com.talratra.guang.R.id.unusable_notice_desc)).getText().toString());
        Button leave = notice.findViewById(com.talratra.guang.R.id.unusable_notice_button);
        assertEquals(app.getString(com.talratra.guang.R.string.yg_sdk_unusable_notice_exit), leave.getText().toString());
        // The exit button finishes the notice screen.
        leave.performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void accessGateShowsTheLogoutNoticeUntilTheLogoutIsCarriedOut() {
        setUpSdkWithThisApplication();
        AdInfo3 answer = new AdInfo3();
        answer.statusCode = 200;
        // Marked closable rather than interactive, the answer leads the gate to the logout tip and
        // not the unusable notice.
        answer.closable = true;
        LaunchGate.getInstance().handleResponse(answer);
        LaunchGate.getInstance().checkAccess(intercepted -> { });
        LogoutTipActivity tip = Robolectric.buildActivity(LogoutTipActivity.class,
                nextStarted(LogoutTipActivity.class)).setup().get();
        assertEquals(app.getString(com.talratra.guang.R.string.yg_sdk_logout_tip),
                ((TextView) tip.findViewById(com.talratra.guang.R.id.logout_tip_text)).getText().toString());
        // The static call finishes the tip that is already on screen.
        LogoutTipActivity.logoutOperating(null);
        assertTrue(tip.isFinishing());
    }

    @Test
    public void permissionTipShowsTheTextItIsGivenUntilItIsCancelled() {
        setUpSdkWithThisApplication();
        PermissionTipManager tips = new PermissionTipManager();
        tips.showTip("Storage keeps the quiz videos");
        // The tip's start is posted, so half a second of looper time is needed before its intent
        // can be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        PermissionTipActivity tip = Robolectric.buildActivity(PermissionTipActivity.class,
                nextStarted(PermissionTipActivity.class)).setup().get();
        assertEquals("Storage keeps the quiz videos",
                ((TextView) tip.findViewById(com.talratra.guang.R.id.permission_tip_text)).getText().toString());
        assertFalse(tip.isFinishing());
        // Cancelling through the manager finishes the open tip screen.
        tips.cancelTip();
        assertTrue(tip.isFinishing());
    }

    /** The launcher's command is a hidden string (empty), so it starts nothing; its intent holds the page under "". */
    @Test
    public void sdkWebScreenLoadsThePageInItsExtrasWhileTheLauncherStopsAtItsHiddenCommand() {
        setUpSdkWithThisApplication();
        assertFalse(new IntentWebLauncher().canHandle(app, "{\"\":{\"\":\"http://127.0.0.1/page\"}}"));
        assertNull(shadowOf(app).getNextStartedActivity());
        YGSdkWebActivity screen = Robolectric.buildActivity(YGSdkWebActivity.class,
                new Intent(app, YGSdkWebActivity.class).putExtra("", "http://127.0.0.1/page")).setup().get();
        // The screen's web view is the first child of the content frame.
        BaseWebView web = (BaseWebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/page", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void videoInitFromThePageBuildsTheQuizViewThatItsGameTypeNamesOnceThePageHasLoaded() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        VideoQuanWebView web = openAnswerTab(controller);
        // videoInit answers 0 at once, but the quiz view waits for the page, so the overlay stays
        // empty after the looper idles.
        assertEquals(0, new JSONObject(web.getWebView().call("videoInit", "{\"data\":{\"gameType\":1,\"height\":200}}"))
                .getInt("code"));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup overlay = web.findViewById(com.syvetor.answer.R.id.container_fl);
        assertEquals("waits for the page", 0, overlay.getChildCount());
        // the page has loaded: the quiz view is built, and stops at its answer buttons' colours (hidden strings)
        InflateException stop = assertThrows(InflateException.class, web::hideCover);
        assertTrue(stop.getMessage().contains("layout/gz_answer_selection_layout"));
        assertTrue(stoppedAtColour(stop));

        // A second answer tab replaces the first. Its bridge is driven directly with gameType 3,
        // which picks the challenge layout instead.
        VideoWebInterface challenge = (VideoWebInterface) openAnswerTab(controller).getWebBridge();
        ((VideoQuanWebView) challenge.getContainer()).hideCover();
        stop = assertThrows(InflateException.class, () -> challenge.videoInit(new JSONObject("{\"gameType\":3}")));
        assertTrue(stop.getMessage().contains("layout/gz_answer_challenge_selection_layout"));
        assertTrue(stoppedAtColour(stop));
    }

    @Test
    public void dailyFlagCheckFromTheServiceRegistryAnswersNoWhenItsRequestFails() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The registry hands back the AppInitializer3 that the start registered for
        // ConfigConstants2.
        ConfigConstants2 check = ComponentRegistry.get(ConfigConstants2.class);
        assertTrue(check instanceof AppInitializer3);
        List<Boolean> answers = new ArrayList<>();
        // its request's URL is a hidden string (empty): the request fails and the check answers false
        check.initialize(answers::add);
        // The request runs off the main thread: each pass sleeps 100 ms of real time, then idles
        // 100 ms of looper time for the posted answer, so the wait is at most about 20 s before
        // the assertion fails.
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(List.of(false), answers);
    }

    @Test
    public void splashAdInThePageTellsThePageThatItFailedWhenItsLoadTimesOut() throws Exception {
        VideoQuanWebView web = openAnswerTab(Robolectric.buildActivity(MainActivity.class).setup());
        web.hideCover();
        ViewGroup answerView = web.findViewById(com.syvetor.answer.R.id.answer_a_view);
        DWebView page = web.getWebView();
        // the page's keys are hidden strings (all ""): the page id and the timeout are read under ""
        page.call("showSplashInnerA", "{\"data\":{\"\":\"p1\"},\"_dscbstub\":\"cb1\"}");
        // One ad view is added at once, and nothing is sent to the page yet.
        assertEquals(1, answerView.getChildCount());
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
        // Six seconds of looper time lets the ad load time out; the failure then goes back to the
        // page through cb1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith("try{cb1("));
    }

    @Test
    public void quizPageCallsReachTheAnswerContainerByName() throws Exception {
        VideoQuanWebView web = openAnswerTab(Robolectric.buildActivity(MainActivity.class).setup());
        DWebView page = web.getWebView();
        // no quiz view yet (it stops at its hidden colours), so there are no answer boxes
        assertEquals("[]", new JSONObject(page.call("getSelectionBoxArea", "{\"data\":{}}")).getString("data"));
        String areas = "{\"data\":{\"\":\"[{\\\"x\\\":1,\\\"y\\\":2,\\\"w\\\":3,\\\"h\\\":4}]\"}}";
        // Each call gets the same payload whether or not it reads it and must answer code 0;
        // idling after each runs what it posted before the next call.
        for (String call : new String[]{"setNewChallengeData", "videoShow", "videoCanAnswer", "videoDisableTouchArea",
                "videoGuideAnswer", "resetVideoAnswer", "pageSelect", "hideSplashInnerA", "preloadSplashInnerA"}) {
            assertEquals(call, 0, new JSONObject(page.call(call, areas)).getInt("code"));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the page's reset takes no data
        assertEquals(0, new JSONObject(page.call("resetVideoAnswer", "{}")).getInt("code"));
    }

    /** Nothing in the tree calls these yet (a debug entry would); the permissions they ask for are hidden names. */
    @Test
    public void permissionRequestsOfHiddenNamesAreDeniedAndTheDebugPanelOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        // an undeclared permission ("") is refused at once: the library answers both callbacks
        PermissionManager.getInstance().requestPermission(activity, "why", () -> results.add("granted"),
                () -> results.add("denied"));
        // The library's answer is posted, so both callbacks arrive only after the idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("granted", "denied"), results);

        PermissionHelper3.requestPermissions(activity);
        shadowOf(Looper.getMainLooper()).idle();
        boolean panel = false;
        // The debug panel has no id to look it up by, so it is found as any shown AlertDialog with
        // a non-empty item list.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            panel |= dialog instanceof AlertDialog && shadowOf((AlertDialog) dialog).getItems() != null
                    && shadowOf((AlertDialog) dialog).getItems().length > 0;
        }
        assertTrue("the debug panel lists its rows", panel);
    }

    @Test
    public void routeNavigationReportsALostRouteAndStopsAtHiddenPaths() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The count of analytics log entries before navigation; the same count afterwards means no
        // lost-route event was tracked.
        int events = ShadowLog.getLogsForTag("SensorsDataAPI").size();
        ArouterNavigator.navigateWithContext("/nowhere/page", activity);
        assertEquals("a debug build reports no lost route", events, ShadowLog.getLogsForTag("SensorsDataAPI").size());
        ArouterNavigator.navigateWithContext(AppRoutes.ANSWER_MAIN_FRAGMENT, activity);
        // the postcard's extras become the fragment's arguments (arouter-api jetified to androidx's Fragment)
        Object fragment = ARouter.getInstance().build(AppRoutes.ANSWER_MAIN_FRAGMENT)
                .withString(CommonWebViewFragment.KEY_URL, "http://127.0.0.1/answer").navigation();
        assertTrue(fragment instanceof VideoWebViewFragment);
        assertEquals("http://127.0.0.1/answer", ((Fragment) fragment).getArguments().getString(CommonWebViewFragment.KEY_URL));
        // the home page's route is a hidden string (empty), which ARouter refuses
        assertThrows(HandlerException.class, RequestUrls::fetchHomeUrl);
    }

    /**
     * Walks to the innermost cause, the failure that inflation wrapped, and reports whether any of
     * its stack frames is a method named parseColor.
     */
    private static boolean stoppedAtColour(Throwable t) {
        while (t.getCause() != null) {
            t = t.getCause();
        }
        return Arrays.stream(t.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("parseColor"));
    }

    @Test
    public void permissionScreenStopsAtItsHiddenTextAndKeepsADenialForADay() {
        List<String> results = new ArrayList<>();
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onPermissionRequired() {
                results.add("required");
            }

            @Override
            public void onPermissionGranted() {
                results.add("granted");
            }

            @Override
            public void onPermissionRejected() {
                results.add("rejected");
            }
        };
        // With nothing granted, checkPermission reports "required" exactly once.
        mainService().checkPermission(callback);
        assertEquals(List.of("required"), results);
        // its statement texts are hidden strings (empty): bolding their first words fails
        assertThrows(IndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(AnswerCheckPermissionActivity.class).setup());

        // Built but not set up, so the lifecycle code that failed above never runs; results are
        // fed straight to onRequestPermissionsResult.
        AnswerCheckPermissionActivity screen = Robolectric.buildActivity(AnswerCheckPermissionActivity.class).get();
        // Request code 1 with result 0 (PERMISSION_GRANTED) reports granted; code 0 with -1
        // (PERMISSION_DENIED) reports rejected.
        screen.onRequestPermissionsResult(1, new String[0], new int[]{0});
        screen.onRequestPermissionsResult(0, new String[0], new int[]{-1});
        assertEquals(List.of("required", "granted", "rejected"), results);
        // Feeding results into the callback stores nothing, so the permission is still needed.
        assertTrue(AnswerCheckPermissionActivity.needRequestPermission(app));

        // A storage denial is stored, so needRequestPermission now reads false, checkPermission
        // reports granted, and a new screen finishes itself at once.
        screen.onStorageDenied();
        assertFalse(AnswerCheckPermissionActivity.needRequestPermission(app));
        mainService().checkPermission(callback);
        assertEquals("granted", results.get(results.size() - 1));
        AnswerCheckPermissionActivity again = Robolectric.buildActivity(AnswerCheckPermissionActivity.class).setup().get();
        assertTrue(again.isFinishing());
    }
}
