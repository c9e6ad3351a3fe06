package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.syvetor.main.MainActivity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The account, sign-in and VIP jobs, through the services the SDK start registers once the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountPayJobsTest {

    static Activity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The account service (ServiceDelegate) is not signed in; its user-info fetch goes to a hidden URL and errs. */
    @Test
    public void accountIsSignedOutAndUserInfoFetchErrs() throws Exception {
        startApp();
        UserService users = ComponentRegistry.get(UserService.class);
        assertTrue(users instanceof ServiceDelegate);
        assertFalse(users.isLoggedIn());
        AtomicReference<VolleyError> error = new AtomicReference<>();
        boolean[] got = {false};
        users.fetchUserInfo(info -> got[0] = true, error::set);
        UpdateDownloadPayJobsTest.await(() -> error.get() != null);
        assertFalse(got[0]);
        assertNull(users.getUserInfo());
        users.logout();
        assertFalse(users.isLoggedIn());
    }

    /**
     * Opening the main screen checks the update URL (a loopback server here), asks, downloads
     * the APK from the update's URL and checks it before install. The md5 digest's algorithm is a hidden name, so
     * the check fails: the APK is deleted and the download reports the error. Without an md5 the APK's version code
     * is checked; then the install prompt hands the APK to the installer through the app's FileProvider.
     */
    @Test
    public void updateIsCheckedDownloadedAndVerified() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the server answers every request with the update, the APK's download included
        LoopbackServer server = new LoopbackServer(new byte[0]);
        String apkUrl = server.url("/app.apk");
        server.reply = ("{\"url\":\"" + apkUrl + "\",\"versionCode\":999,\"md5\":\"00\"}").getBytes(StandardCharsets.UTF_8);
        try {
            List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();
            UpdateConfig.getInstance().setUrl(server.url("/check"))
                    .setListener(new DownloadListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            events.add("error");
                        }

                        @Override
                        public void onStart() {
                            events.add("start");
                        }

                        @Override
                        public void onFileReady(File file) {
                            events.add("ready");
                        }

                        @Override
                        public void onProgress(long read, long total) {
                        }
                    });
            startApp();
            clickPositiveOfDialog(0);
            UpdateDownloadPayJobsTest.await(() -> events.contains("error"));
            assertTrue(events.contains("start"));
            File apk = new CacheFileResolver().getCacheFile(new AdRequest().setUrl(apkUrl).setVersionCode(999));
            assertFalse("an APK that fails the check is not kept", apk.exists());

            // the package parser is Robolectric's: the test tells it the downloaded APK's version
            PackageInfo archive = new PackageInfo();
            archive.versionCode = 999;
            shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
            server.reply = ("{\"url\":\"" + apkUrl + "\",\"versionCode\":999}").getBytes(StandardCharsets.UTF_8);
            int shown = ShadowDialog.getShownDialogs().size();
            RequestBuilder2.create().check();
            clickPositiveOfDialog(shown);
            UpdateDownloadPayJobsTest.await(() -> events.contains("ready"));
            shadowOf(app).clearNextStartedActivities();
            clickPositiveOfDialog(shown + 2); // after the download's progress
            // the installer's action and the APK's type are hidden strings (empty): a device finds no installer there
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Uri.parse("content://com.syvetor.main/external_cache/" + apk.getName()), install.getData());
        } finally {
            server.stop();
        }
    }

    /** Waits for the dialog shown at this index (the update's prompts, its download's progress), and clicks its positive button. */
    private static void clickPositiveOfDialog(int index) throws InterruptedException {
        UpdateDownloadPayJobsTest.await(() -> ShadowDialog.getShownDialogs().size() > index);
        ((AlertDialog) ShadowDialog.getShownDialogs().get(index)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(); // the button's listener runs from the main looper
    }

    /** The device account: the main screen signs it in; the status request goes to a hidden URL and errs. */
    @Test
    public void deviceAccountSignInErrsWithoutServer() throws Exception {
        startApp();
        AtomicReference<String> error = new AtomicReference<>();
        UserInfoManager2.getInstance().login(new LoginCallback3<UserInfo2>() {
            @Override
            public void onSuccess(UserInfo2 info) {
            }

            @Override
            public void onError(String message) {
                error.set(String.valueOf(message));
            }
        });
        UpdateDownloadPayJobsTest.await(() -> error.get() != null);
        assertEquals("", com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance()
                .getAccountProvider().getAccountId());
    }

    /** A status answer without the user's info ends the sign-in as a failure, and the next sign-in is asked again. */
    @Test
    public void statusWithoutUserInfoFailsTheSignIn() throws Exception {
        UserInfoManager2.resetInstance();
        UserInfoManager2 manager = UserInfoManager2.getInstance();
        AtomicReference<String> error = new AtomicReference<>();
        java.lang.reflect.Field pending = UserInfoManager2.class.getDeclaredField("pendingCallbacks");
        pending.setAccessible(true);
        ((List<LoginCallback3<UserInfo2>>) pending.get(manager)).add(new LoginCallback3<UserInfo2>() {
            @Override
            public void onSuccess(UserInfo2 info) {
            }

            @Override
            public void onError(String message) {
                error.set(String.valueOf(message));
            }
        });
        java.lang.reflect.Method handle = UserInfoManager2.class.getDeclaredMethod("handleLoginResponse", org.json.JSONObject.class);
        handle.setAccessible(true);
        handle.invoke(manager, new org.json.JSONObject());
        assertNotNull(error.get());
        java.lang.reflect.Field requesting = UserInfoManager2.class.getDeclaredField("requesting");
        requesting.setAccessible(true);
        assertFalse(((java.util.concurrent.atomic.AtomicBoolean) requesting.get(manager)).get());
    }

    /**
     * The install watch: the start's SDK config turns it on, and a clicked ad hands it the ad's record; each network's
     * loader reads the ad app's package from its SDK's ad object by a hidden field name, so the record has none and
     * the watch gets no entry (SourceSnapshot.create gives none).
     */
    @Test
    public void installWatchGetsNoPackageFromAClickedAd() {
        Activity activity = startApp();
        assertTrue(SdkCore.getConfig().isInstallCheckEnabled());
        AdInitHelper baidu = new AdInitHelper();
        // the app's own Baidu app sid is a hidden string: the SDK starts here with the test's
        baidu.performRequest(activity.getApplication(), AdConfig4.newBuilder().setClientSecret("b0001").build());
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("950");
        item.setAdType(10);
        AdNetworksTest.Events events = new AdNetworksTest.Events();
        AdLoader loader = new DefaultAdLoaderFactory().createLoader(activity, baidu, item, events, new AdViewState(), "pos-9");
        loader.load();
        ShadowLooper.idleMainLooper();
        loader.showAd(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertTrue(events.seen.contains("clicked"));
        assertNull(SourceSnapshot.create(loader.getStats()));
    }

    /** WeChat sign-in: the registered PayChannel finds no WeChat app and answers "not signed in" (-1). */
    @Test
    public void wechatSignInWithoutWeChatIsNotSignedIn() {
        Activity activity = startApp();
        PayChannel wechat = ComponentRegistry.get(PayChannel.class);
        assertTrue(wechat instanceof WxPayLoginHandler);
        AtomicReference<Book> result = new AtomicReference<>();
        wechat.startLogin(activity, 2, new LoginCallback2() {
            @Override
            public void onAuthError(Book book) {
                result.set(book);
            }

            @Override
            public void onResp(BaseResp baseResp) {
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
            }
        });
        assertNotNull(result.get());
        assertEquals(-1, result.get().getPageCount());
    }

    /** The WeChat handler's listener holder hands user info on to the listener it was given. */
    @Test
    public void authHolderForwardsUserInfo() {
        AtomicReference<UserInfo> seen = new AtomicReference<>();
        DelegatingAuthCallback holder = new DelegatingAuthCallback();
        holder.setDelegate(new LoginCallback2() {
            @Override
            public void onAuthError(Book book) {
            }

            @Override
            public void onResp(BaseResp baseResp) {
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
                seen.set(userInfo);
            }
        });
        UserInfo info = new UserInfo();
        holder.onUserInfo(info);
        assertSame(info, seen.get());
    }

    /** VIP status without a server is "no VIP", and an order cannot be placed, so nothing is paid. */
    @Test
    public void vipStatusIsNoneAndOrderFails() throws Exception {
        Activity activity = startApp();
        InnerBuyService buy = SdkCore.getInnerBuy();
        AtomicReference<FunctionInnerBuy.VipInfo> vip = new AtomicReference<>();
        buy.getVipInfo(vip::set);
        UpdateDownloadPayJobsTest.await(() -> vip.get() != null);
        assertEquals(0, vip.get().getExpireTime());

        AtomicReference<ErrorInfo> error = new AtomicReference<>();
        boolean[] paid = {false};
        buy.startPay(activity, 1, new FunctionInnerBuy.PayInfo("vip-month", 1800, null), r -> paid[0] = true, error::set);
        UpdateDownloadPayJobsTest.await(() -> error.get() != null);
        assertFalse(paid[0]);
        buy.startPay(activity, 7, new FunctionInnerBuy.PayInfo("vip-month", 1800, null), r -> paid[0] = true, error::set);
        assertEquals(-1, error.get().getErrorCode2());
    }

    /**
     * Opening the main screen asks the privacy gate. The gate's stored flags sit under the hidden (empty)
     * key that the consent flag also uses, so the gate reads "unusable" and shows that notice (the gate is
     * launched) instead of the policy dialog; opened again after a logout, the main screen asks again.
     */
    @Test
    public void privacyGateRunsWhenTheMainScreenOpens() {
        startApp();
        assertTrue(LaunchGate.getInstance().isBlocked());
        LaunchGate.getInstance().setLaunched(false);
        startApp();
        assertTrue(LaunchGate.getInstance().isLaunched());
        assertFalse(PrivacyPolicyManager.getInstance().isPolicyAccepted());
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    /** Run before the SDK start has set its config, the privacy check goes on to its consent steps. */
    @Test
    public void privacyCheckRunsBeforeTheSdkConfigIsSet() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        java.lang.reflect.Field config = SdkCore.class.getDeclaredField("config");
        config.setAccessible(true);
        Object saved = config.get(null);
        config.set(null, null);
        LaunchGate.getInstance().setLaunched(false);
        try {
            PrivacyPolicyManager.getInstance().ensurePolicy(activity, new PolicyCallback() {
                @Override public void onState(int state) { }
                @Override public void onDone() { }
            });
        } finally {
            config.set(null, saved);
        }
    }

    /**
     * After consent the SDK start asks for the OAID; the MSA stand-in has none ("not supported"), and that
     * answer is what lets the config manager's start go on.
     */
    @Test
    public void oaidIsRequestedAfterConsent() throws Exception {
        startApp();
        java.lang.reflect.Field started = ConfigManager.class.getDeclaredField("startupDone");
        started.setAccessible(true);
        UpdateDownloadPayJobsTest.await(() -> {
            try {
                return started.getBoolean(ConfigManager.getInstance());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(android.text.TextUtils.isEmpty(SdkCore.getStore().getOaid()));
    }

    /** The main screen asks for the new-user reward; after consent it is not due, and the reward service hears so. */
    @Test
    public void rewardIsNotDueAfterConsent() {
        startApp();
        assertFalse(RewardManager.getInstance().isRewardEligible());
        assertEquals(Boolean.FALSE, com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance()
                .getRewardProvider().getLastResult());
        assertFalse("no sign-in record, no sign-in reward", SignInHelper.trySignIn(false));
    }
}
