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
}
