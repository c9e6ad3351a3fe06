package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.syvetor.main.MainActivity;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** P7's account, sign-in and VIP jobs, through the services the SDK start registers once the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountPayJobsTest {

    static Activity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Job 3: the account service (ServiceDelegate) is not signed in; its user-info fetch goes to a hidden URL and errs. */
    @Test
    public void accountIsSignedOutAndUserInfoFetchErrs() throws Exception {
        startApp();
        UserService users = ComponentRegistry.get(UserService.class);
        assertTrue(users instanceof ServiceDelegate);
        assertFalse(users.isLoggedIn());
        AtomicReference<VolleyError> error = new AtomicReference<>();
        boolean[] got = {false};
        users.fetchUserInfo(info -> got[0] = true, error::set);
        P7JobsTest.await(() -> error.get() != null);
        assertFalse(got[0]);
        assertNull(users.getUserInfo());
        users.logout();
        assertFalse(users.isLoggedIn());
    }

    /** Job 4, WeChat sign-in: the registered PayChannel finds no WeChat app and answers "not signed in" (-1). */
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

    /** Job 5: VIP status without a server is "no VIP", and an order cannot be placed, so nothing is paid. */
    @Test
    public void vipStatusIsNoneAndOrderFails() throws Exception {
        Activity activity = startApp();
        InnerBuyService buy = SdkCore.getInnerBuy();
        AtomicReference<FunctionInnerBuy.VipInfo> vip = new AtomicReference<>();
        buy.getVipInfo(vip::set);
        P7JobsTest.await(() -> vip.get() != null);
        assertEquals(0, vip.get().getExpireTime());

        AtomicReference<ErrorInfo> error = new AtomicReference<>();
        boolean[] paid = {false};
        buy.startPay(activity, 1, new FunctionInnerBuy.PayInfo("vip-month", 1800, null), r -> paid[0] = true, error::set);
        P7JobsTest.await(() -> error.get() != null);
        assertFalse(paid[0]);
        buy.startPay(activity, 7, new FunctionInnerBuy.PayInfo("vip-month", 1800, null), r -> paid[0] = true, error::set);
        assertEquals(-1, error.get().getErrorCode2());
    }

    /**
     * Job 7: opening the main screen asks the privacy gate. The gate's stored flags sit under the hidden (empty)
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

    /**
     * Job 8: after consent the SDK start asks for the OAID; the MSA stand-in has none ("not supported"), and that
     * answer is what lets the config manager's start go on.
     */
    @Test
    public void oaidIsRequestedAfterConsent() throws Exception {
        startApp();
        java.lang.reflect.Field started = ConfigManager.class.getDeclaredField("startupDone");
        started.setAccessible(true);
        P7JobsTest.await(() -> {
            try {
                return started.getBoolean(ConfigManager.getInstance());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(android.text.TextUtils.isEmpty(SdkCore.getStore().getOaid()));
    }

    /** Job 6: once the start has set the consent flag, the new-user reward is not due, and the reward service hears so. */
    @Test
    public void rewardIsNotDueAfterConsent() {
        startApp();
        RewardManager.getInstance().checkPendingReward();
        assertFalse(RewardManager.getInstance().isRewardEligible());
        assertEquals(Boolean.FALSE, com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance()
                .getRewardProvider().getLastResult());
        assertFalse("no sign-in record, no sign-in reward", SignInHelper.trySignIn(false));
    }
}
