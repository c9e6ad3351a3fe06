/*
 * Robolectric tests that call the app's update, download, notification, Alipay, WeChat pay and
 * channel code directly and check what comes out: toasts, posted notifications, listener callbacks
 * and the static fields that the Alipay and WeChat SDK classes record. Work that finishes on other
 * threads is awaited by idling the main looper in a loop until a condition holds or five seconds
 * pass. WXAPIFactory's support level and last request are static and shared by every test, so they
 * are reset after each one; AuthTask.lastAuthInfo is never reset here. For the channel test, a
 * small zip is built with an APK signing block in front of its central directory, and the
 * application's sourceDir is pointed at it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.util.Pair;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Update, download, sign-in, pay and channel jobs, run through the program's own code from the manifest's Application. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadPayJobsTest {

    /**
     * Without this reset, the next WeChat payment in the same process would find WeChat supported
     * and an old PayReq still in lastRequest.
     */
    @After
    public void noWeChat() {
        WXAPIFactory.setSupportApi(0);
        WXAPIFactory.lastRequest = null;
    }

    /** Runs the main looper until the condition holds (work handed to other threads comes back there). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time, not the looper's clock, so each idle runs only work
        // that is already due and never moves delayed tasks forward.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs everything posted to the main looper so far. The short sleep then gives
            // background threads time to post their result before the next round.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a condition met in the last round
        // still passes, and a miss fails with the message "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The system DownloadManager is looked up by a hidden service name, so the download stops there and says so. */
    @Test
    public void systemDownloadStopsAtTheHiddenServiceName() throws Exception {
        DownloadHelper.getInstance(RuntimeEnvironment.getApplication())
                .startDownloadInBackground("Game", "http://127.0.0.1:9/game.apk", "com.example.game", true);
        // Any toast ends the wait. Its text is expected to begin with the title passed first to
        // startDownloadInBackground, here Game.
        await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Game"));
    }

    /** A download notification runs in the foreground of the download service that the start set up, once bound. */
    @Test
    public void notificationIsShownByTheDownloadServiceOnceBound() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true"); // a bind creates the manifest's service
        try {
            Notification notification = new Notification();
            // The first call is expected to answer false. The notification is looked for only
            // after idling the main looper, which lets the bind go through.
            assertFalse(new NotificationSender().sendNotification(7, notification));
            ShadowLooper.idleMainLooper();
            NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            // Expects the very notification passed in to be posted under id 7 in the shadow
            // NotificationManager.
            assertEquals(notification, shadowOf(notifications).getNotification(7));
        } finally {
            // Cleared in finally, so a failed assertion cannot leave real service binding switched
            // on for later tests in the same JVM.
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    /** The update's rules: an update is offered above the installed version only, and an ignored one only when forced. */
    @Test
    public void updateIsOfferedAboveInstalledVersionUnlessIgnored() throws Exception {
        VersionCodeFilter filter = new VersionCodeFilter();
        // The installed version is read through the filter itself, so the test holds for any
        // version. With installed = N: N is not offered, N+1 is, N+1 is refused once it is
        // ignored, and N+1 with setForceUpdate(true) is offered again.
        int installed = filter.getVersionCode(RuntimeEnvironment.getApplication());
        assertFalse(filter.check(new AdRequest().setVersionCode(installed)));
        assertTrue(filter.check(new AdRequest().setVersionCode(installed + 1)));
        // Ignoring N+1 must come after the first N+1 check; done earlier, that check would fail.
        IgnoredVersionStore.addIgnoredVersion(installed + 1);
        assertFalse(filter.check(new AdRequest().setVersionCode(installed + 1)));
        assertTrue(filter.check(new AdRequest().setVersionCode(installed + 1).setForceUpdate(true)));
    }

    /**
     * Alipay sign-in: the settings request that carries the sign-in order is signed with the SDK's
     * ConfigProvider, which the SDK start registers; without it the request stops there and the user is not signed in.
     */
    @Test
    public void alipaySignInWithoutServerIsAnError() throws Exception {
        // setup() takes the activity through create, start and resume, so the helper gets a live
        // activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> error = new AtomicReference<>();
        // A one-element array lets the anonymous listener set the flag, since a captured local
        // must be effectively final.
        boolean[] signedIn = {false};
        AlipayAuthHelper.authenticate(activity, new AuthListener() {
            @Override
            public void onSuccess(com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean data) {
                signedIn[0] = true;
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String message) {
                // String.valueOf turns a null message into the text "null", so even an error
                // without a message ends the wait below.
                error.set(String.valueOf(message));
            }
        });
        await(() -> error.get() != null);
        assertFalse(signedIn[0]);
        // AuthTask records every authV2 argument in a static field that nothing here clears. This
        // check therefore holds only while no earlier code in the process has asked for an Alipay
        // sign-in.
        assertNull("no Alipay sign-in was asked for", com.alipay.sdk.app.AuthTask.lastAuthInfo);
    }

    /** Alipay payment: Alipay's SDK class (a hidden name) is not found, so the order stays unpaid (501). */
    @Test
    public void alipayPayAnswersUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlipayPayment alipay = new AlipayPayment();
        alipay.init(RuntimeEnvironment.getApplication());
        AtomicReference<Integer> status = new AtomicReference<>();
        boolean[] paid = {false};
        // onStart is counted as a payment having begun. The test expects it never to be called;
        // only onStatus should be.
        alipay.showInterstitial(activity, "order", "pay", new StatusListener2() {
            @Override
            public void onStart() {
                paid[0] = true;
            }

            @Override
            public void onStatus(int code, String err) {
                status.set(code);
            }
        });
        await(() -> status.get() != null);
        assertEquals(501, (int) status.get());
        assertFalse(paid[0]);
    }

    /** WeChat pay: without WeChat the payment fails (3) at once; with it the order goes out as a PayReq. */
    @Test
    public void wechatPayNeedsWeChatAndMapsItsReply() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WxPayParams params = new WxPayParams();
        params.appId = "wx1";
        params.prepayId = "prepay-7";
        AtomicReference<Pair<Integer, String>> result = new AtomicReference<>();
        // result::set is the callback. The first answer must arrive before startPay returns,
        // because the next line reads it without waiting.
        WxPayHelper.startPay(activity, params, result::set);
        assertEquals(3, (int) result.get().first);
        // With no lastRequest recorded, nothing was sent to WeChat before the failure.
        assertNull(WXAPIFactory.lastRequest);

        // With this support level set, the same params are expected to go out as a PayReq carrying
        // the prepay id, and no result should come until a reply is parsed.
        WXAPIFactory.setSupportApi(0x22000001);
        // Cleared so that the answer left from the first call cannot satisfy the next check.
        result.set(null);
        WxPayHelper.startPay(activity, params, result::set);
        assertNull("no answer before WeChat replies", result.get());
        assertEquals("prepay-7", ((PayReq) WXAPIFactory.lastRequest).prepayId);

        // parseResponse maps WeChat's errCode to the helper's own code. In the checks below, -2
        // gives 1 and 0 gives 0.
        PayResp reply = new PayResp();
        reply.errCode = -2;
        assertEquals(1, (int) WxPayHelper.parseResponse(reply).first);
        reply.errCode = 0;
        assertEquals(0, (int) WxPayHelper.parseResponse(reply).first);
    }

    /** The channel written in the APK's signing block is the app's channel (ChannelResolver). */
    @Test
    public void channelIsReadFromTheApkSigningBlock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = app.getApplicationInfo();
        // The APK is written to the cache dir and sourceDir is pointed at it, so code that reads
        // the installed APK reads this file instead.
        File apk = new File(app.getCacheDir(), "signed.apk");
        // The JSON is the value of the single pair, stored under the id the resolver reads. Both
        // the channel field and the extra "from" field are read from it.
        writeApk(apk, 0x71777777, "{\"channel\":\"1234\",\"from\":\"test\"}");
        info.sourceDir = apk.getAbsolutePath();
        // channelCode is a static field. Clearing it makes getChannel work from the new file
        // rather than from a value left by earlier code.
        ChannelResolver.channelCode = null;
        assertEquals("1234", ChannelResolver.getChannel(app));
        assertEquals("test", ApkChannels.getApkMeta(app, "from"));

        // The same file is rewritten with the pair under another id, and this time the check goes
        // through ApkChannels directly.
        writeApk(apk, 0x12345678, "{\"channel\":\"9\"}");
        assertNull("a block under another id holds no channel", ApkChannels.getChannelName(app));
    }

    /** A zip whose central directory is preceded by an APK signing block holding one id-value pair. */
    static void writeApk(File file, int id, String value) throws Exception {
        // A minimal zip with one small entry, built in memory so that the block can be spliced in
        // before the file is written.
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        byte[] zipData = zipBytes.toByteArray();
        ByteBuffer zipBuf = ByteBuffer.wrap(zipData).order(ByteOrder.LITTLE_ENDIAN);
        // ZipOutputStream writes no archive comment, so the end-of-central-directory record is
        // exactly the last 22 bytes. Offset 16 in that record holds the start of the central
        // directory.
        int eocd = zipData.length - 22;
        int cdOffset = zipBuf.getInt(eocd + 16);

        byte[] v = value.getBytes(StandardCharsets.UTF_8);
        // A pair is its 8-byte length, then the 4-byte id, then the value. The length field counts
        // only the id and the value, 4 + v.length.
        int pairLength = 8 + 4 + v.length;
        // The block is an 8-byte size, the pairs, the size again and the 16-byte magic; both size
        // fields leave out the first one, so they hold blockLength - 8. For the 15-byte value
        // {"channel":"9"}: the pair is 27 bytes, the block 59, the size fields 51 and the pair
        // length 19.
        int blockLength = 8 + pairLength + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate(blockLength).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(blockLength - 8).putLong(4 + v.length).putInt(id).put(v).putLong(blockLength - 8);
        block.put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));

        ByteBuffer out = ByteBuffer.allocate(zipData.length + blockLength).order(ByteOrder.LITTLE_ENDIAN);
        // The block goes between the local entries and the central directory. It therefore ends
        // exactly where the central directory now starts, which is where a reader looks for the
        // magic and the size.
        out.put(zipData, 0, cdOffset).put(block.array()).put(zipData, cdOffset, zipData.length - cdOffset);
        // Every byte after the block has moved by blockLength. The end record now sits at eocd +
        // blockLength, and its central-directory offset is rewritten to cdOffset + blockLength;
        // left unchanged, it would point into the signing block.
        out.putInt(eocd + blockLength + 16, cdOffset + blockLength);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(out.array());
        }
    }
}
