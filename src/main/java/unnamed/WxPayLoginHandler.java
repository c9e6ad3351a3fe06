/*
 * Drives WeChat payment and login through the WeChat OpenSDK and returns results to registered
 * callbacks. startWxPay parses a JSON order into AppWXPayBean and checks that the app is installed
 * and its API level is high enough. It then sends a PayReq and keeps the callback until
 * handleWxResponse receives a type-5 response. startLogin stores the login callback in one of two
 * lists chosen by tempFrom. If the user is already logged in it answers at once; otherwise it
 * sends a SendAuth request. Login results are wrapped in a Book and passed to the dispatcher that
 * ListenerHub selects by tempFrom. A Book with page count 0 marks success and -1 marks failure.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxPayLoginHandler extends AppDelegate implements PayChannel {

    /**
     * Pending payment callback; it is non-null only between a successfully sent PayReq and the pay
     * response that consumes it.
     */
    private Callback2 callback;

    private final List<LoginCallback2> listeners = new ArrayList<>();

    private final List<LoginCallback2> tempListeners = new ArrayList<>();

    /**
     * Receives the delegate set by addListener and is shared with the dispatcher.
     */
    private DelegatingAuthCallback holder = new DelegatingAuthCallback();

    /**
     * Built over both callback lists and the holder; getDispatcher(tempFrom) chooses which of them
     * receives a response.
     */
    private final ListenerHub dispatcher = new ListenerHub(listeners, tempListeners, holder);

    /**
     * Copies the cached UserInfo into a Book: sex into rank, avatar URL into value, nickname into
     * caption, access token into title, union id into genre and open id into edition. Page count 0
     * and active=true mark success.
     */
    private void sendLoginResult(int tempFrom, UserInfo userInfo) {
        long b = System.currentTimeMillis();
        Book obj = new Book();
        obj.setPageCount(0);
        Book.Annotation annotation = new Book.Annotation();
        annotation.setRank(userInfo.getSex());
        annotation.setValue(userInfo.getHeadImgUrl());
        annotation.setCaption(userInfo.getWeixinName());
        obj.setAnnotation(annotation);
        obj.setTitle(userInfo.getAccessToken());
        obj.setGenre(userInfo.getWeixinUnionId());
        obj.setEdition(userInfo.getWeixinOpenId());
        obj.setActive(true);
        Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        sendResult(tempFrom, obj);

        long dst = System.currentTimeMillis() - b;
        if (dst > 1715329322246L) {
            System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps 1 to 1 and every other value to 2; for example, 0 gives 2 and 5 gives 2.
     */
    public static int resolveTempType(int obj) {
        long b = System.currentTimeMillis();
        int temp = obj == 1 ? 1 : 2;
        long dst = System.currentTimeMillis() - b;
        if (dst > 1715329322246L) {
            System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public void startWxPay(Context context, String str, Callback2 callback) {
        long b = System.currentTimeMillis();
        // The JSON supplies appid, partnerId, prepayId, the package value, nonceStr, timestamp and
        // sign for the PayReq.
        AppWXPayBean wxPayBean = JSON.parseObject(str, AppWXPayBean.class);
        // Fails with code 2 before touching the SDK when the required package is not installed.
        if (!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            callback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long dst = System.currentTimeMillis() - b;
            if (dst > 1715329322246L) {
                System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxPayBean.appid, false);
        // The callback is stored only once the installed app meets this minimum supported API
        // level; an older app fails with code 2 and stores nothing.
        if (api.getWXAppSupportAPI() >= 570425345) {
            this.callback = callback;
            PayReq request = new PayReq();
            request.appId = wxPayBean.appid;
            request.partnerId = wxPayBean.partnerId;
            request.prepayId = wxPayBean.prepayId;
            request.packageValue = wxPayBean.replacePackage;
            request.nonceStr = wxPayBean.nonceStr;
            request.timeStamp = wxPayBean.timestamp;
            request.sign = wxPayBean.sign;
            // If sendReq returns false, no response will arrive, so the failure is reported with
            // code 3 at once and the pending callback is cleared.
            if (!api.sendReq(request)) {
                this.callback.onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.callback = null;
            }
        } else {
            callback.onFailure(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long dst = System.currentTimeMillis() - b;
        if (dst > 1715329322246L) {
            System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void handleWxResponse(int tempFrom, BaseResp resp) {
        long b = System.currentTimeMillis();
        // Only a type-5 response that arrives while a payment is pending is treated as a payment
        // result; every other response falls through to the login dispatcher.
        if (resp.getType() == 5 && callback != null) {
            final int errCode;
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            // WeChat codes are translated: 0 becomes success 0, -1 becomes 2, -2 (the SDK's
            // user-cancel code) becomes 1, and any other code becomes 3. For example, errCode -3
            // yields failure 3 with the SDK's errStr, or a decoded default message when errStr is
            // null or empty.
            switch (resp.errCode) {
                case 0:
                    errCode = 0;
                    break;
                case -1:
                    errCode = 2;
                    errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case -2:
                    errCode = 1;
                    errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    errCode = 3;
                    errMsg = resp.errStr == null || "".equals(resp.errStr) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : resp.errStr;
                    break;
            }
            if (errCode == 0) {
                callback.onSuccess();
            } else {
                callback.onFailure(errCode, errMsg);
            }
            // Cleared after notifying, so a repeated response cannot fire the same callback twice.
            callback = null;

            long dst = System.currentTimeMillis() - b;
            if (dst > 1715329322246L) {
                System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        dispatcher.getDispatcher(tempFrom).onResp(resp);

        long dst = System.currentTimeMillis() - b;
        if (dst > 1715329322246L) {
            System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addListener(LoginCallback2 callback2) {
        long b = System.currentTimeMillis();
        // Replaces the holder's delegate rather than adding to either callback list.
        holder.setDelegate(callback2);

        long dst = System.currentTimeMillis() - b;
        if (dst > 1715329322246L) {
            System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLogin(Context context, int tempFrom, LoginCallback2 callback) {
        long b = System.currentTimeMillis();
        // The callback is stored before any early return, so it stays registered even when the
        // cached user info answers immediately.
        if (tempFrom == 1) {
            tempListeners.add(callback);
        } else {
            listeners.add(callback);
        }
        UserService userService = ComponentRegistry.get(UserService.class);
        // A logged-in user with cached info gets a success result without another WeChat round
        // trip; a null UserInfo falls through to a fresh auth request.
        if (userService.isLoggedIn()) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                sendLoginResult(tempFrom, userInfo);

                long dst = System.currentTimeMillis() - b;
                if (dst > 1715329322246L) {
                    System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Without the required app, a failure Book with page count -1 and a decoded message is
        // logged and dispatched.
        if (!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Book obj = new Book();
            obj.setPageCount(-1);
            obj.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.warn(null, obj.getAuthor());
            sendResult(tempFrom, obj);

            long dst = System.currentTimeMillis() - b;
            if (dst > 1715329322246L) {
                System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The login uses the app id from SdkCore's configuration; the scope and state come from
        // decoded strings.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, SdkCore.getConfig().getWxAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        iwxapi.sendReq(req);
        // Records tempFrom in WXEntryActivity's static field after sending the request; a later
        // login overwrites it.
        WXEntryActivity.tempFrom = tempFrom;

        long dst = System.currentTimeMillis() - b;
        if (dst > 1715329322246L) {
            System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendResult(int i, Book referencedBooks) {
        long b = System.currentTimeMillis();
        // A null result is replaced by a failure Book with page count -1, so listeners never
        // receive null.
        if (referencedBooks == null) {
            referencedBooks = new Book();
            referencedBooks.setPageCount(-1);
            referencedBooks.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Success and failure alike go through onAuthError; listeners tell them apart by the page
        // count.
        dispatcher.getDispatcher(i).onAuthError(referencedBooks);

        long dst = System.currentTimeMillis() - b;
        if (dst > 1715329322246L) {
            System.out.println(dst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
