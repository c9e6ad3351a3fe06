/*
 * Connects WeChat Pay requests and results to the app. startPay builds a PayReq from WxPayParams
 * and sends it through the WeChat SDK. parseResponse turns a BaseResp into a (code, message) pair,
 * and postPayResult posts a PayResultEvent on the default EventBus. Codes are 0 for success, 1 for
 * user cancel, 2 for a common error and 3 for any other failure.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {
    public static void postPayResult(int resultCode, String resultString) {
        PayResultEvent result = new PayResultEvent();
        result.code = resultCode;
        result.message = resultString;
        EventBus.getDefault().post(result);
    }

    public static Pair<Integer,String> parseResponse(BaseResp resp) {
        int code;
        // This starting message survives only for responses that are not of the pay type, because
        // every switch branch replaces it.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        int type = resp.getType();
        // 5: pay response type
        if (type == 5) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    code = 0;
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    code = 1;
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    code = 2;
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    code = 3;
                    // Unknown error codes use the SDK's errStr when it is present: errCode -5 with
                    // errStr "unsupported" yields (3, "unsupported"). A null or empty errStr falls
                    // back to a decoded message.
                    if (resp.errStr == null || "".equals(resp.errStr)) {
                        result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        result = resp.errStr;
                    }
                    break;
            }
        } else {
            code = 3;
        }
        return Pair.create(code, result);
    }

    public static void startPay(Activity ac, WxPayParams payInfo, PayCallback listener) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(ac, payInfo.appId, false);
        int wxApiSupport = msgApi.getWXAppSupportAPI();
        // The installed WeChat's supported API level is compared against a fixed minimum; below it
        // nothing is sent, the listener gets code 3 directly and a toast is shown.
        if (wxApiSupport >= 0x22000001) {
            // The callback is stored before sendReq, so it is already in the holder if a result
            // comes back.
            PayCallbackHolder.getInstance().setCallback(listener);
            PayReq req = new PayReq();
            req.appId = payInfo.appId;
            req.partnerId = payInfo.partnerId;
            req.prepayId = payInfo.prepayId;
            req.packageValue = payInfo.packageValue;
            req.nonceStr = payInfo.nonceStr;
            req.timeStamp = payInfo.timeStamp;
            req.sign = payInfo.sign;
            if (!msgApi.sendReq(req)) {
                // A false from sendReq is treated as failure: the stored callback receives code 3
                // at once and the holder is then emptied.
                PayCallbackHolder.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                PayCallbackHolder.getInstance().setCallback(null);
            }
        } else {
            listener.onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            ToastUtils2.showText(ac, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
