/*
 * Implements the in-app purchase service: member status, product and pay-channel lists, token
 * checks, order creation, app payment and order status, most of them as requests through
 * AdRequestClient whose results go to the caller's listener or error callback. Member state
 * (expire time, last query time, token, account sign) is loaded from an MMKV store at construction
 * and written back as responses arrive. getVipInfo answers from that state when it can, and drops
 * it when the saved account sign no longer matches the one built now.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipPurchaseManager implements FunctionInnerBuy {
    /**
     * Store name and keys used by saveExpireTime and clearCache; the other methods decode their
     * keys inline.
     */
    private static final String VIP_STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_EXPIRE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_LEGACY_SIGN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CACHE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_ACCOUNT_SIGN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only through setUserId and sent with channel, order and app-pay requests; it stays null
     * until set.
     */
    private String userId;
    private Application application;
    /**
     * Issues all server requests of this class.
     */
    private AdRequestClient repository;
    // 用户会员到期时间
    private long expireTime;
    // 上次请求时间
    private long cacheTime;
    // 会员校验 token
    private String token;
    // 会员校验账号 sign
    private String accountSign;

    /**
     * Loads the member state saved by earlier instances. expireTime and token fall back to 0 and
     * an empty string, so with nothing saved getVipInfo goes to the server on its first call.
     */
    public VipPurchaseManager(Application application) {
        this.application = application;
        this.repository = new AdRequestClient(application);
        MMKV vipMMKV = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.expireTime = vipMMKV.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        this.cacheTime = vipMMKV.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.token = vipMMKV.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.accountSign = vipMMKV.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 供支付回调类上报事件
    public static void trackEvent(VipPurchaseManager manager, String orderId, int payType, int resultCode, String errorMsg) {
        // Lets the pay result callbacks report through the private sendPurchaseEvent.
        manager.sendPurchaseEvent(orderId, payType, resultCode, errorMsg);
    }

    /**
     * Builds an event holding order id, pay type, result code and message, and hands it to the
     * ConfigProvider from ComponentRegistry. A JSONException only prints its trace, and the event
     * is still sent with the fields put before it.
     */
    private void sendPurchaseEvent(String orderId, int payType, int resultCode, String errorMsg) {
        JSONObject orderEventJson = new JSONObject();
        try {
            orderEventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            orderEventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            orderEventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
            orderEventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ComponentRegistry.get(ConfigProvider.class).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), orderEventJson);
    }

    public static Application getApplication(VipPurchaseManager manager) {
        return manager.application;
    }

    /**
     * Used by VipOrderCallback and payWithApp to store an order's expire time in memory and in
     * MMKV.
     */
    public static void updateExpireTime(VipPurchaseManager manager, long expireTime) {
        manager.saveExpireTime(expireTime);
    }

    /**
     * Answers from memory when a positive expire time is held or the server was already asked
     * today; otherwise it sends a request and caches the result. Network errors still call
     * onSuccess with expire time 0 and an empty token, and leave cacheTime unchanged so that the
     * next call asks again.
     */
    @Override
    public void getVipInfo(ResponseListener<VipInfo> listener) {
        // A saved sign that differs from the one built now (another device id, brand or init mode)
        // wipes the whole store and resets the member fields. A null or empty saved sign skips
        // this check.
        if (!TextUtils.isEmpty(this.accountSign) && !buildAccountSign().equals(this.accountSign)) {
            clearCache();
            this.expireTime = 0;
            this.token = "";
            this.cacheTime = 0;
        }
        //已经是会员
        if (this.expireTime > 0) {
            // Any positive expire time is reported as is; it is not compared to the current time
            // here.
            VipInfo vipInfo = new VipInfo();
            vipInfo.setExpireTime(this.expireTime);
            vipInfo.setToken(this.token);
            listener.onSuccess(vipInfo);
            return;
        }

        // 当天已查询过
        if (this.cacheTime > 0 && DateUtils2.isSameDay(System.currentTimeMillis(), this.cacheTime)) {
            // Reached only when expireTime is not positive, so this repeats a non-member answer.
            // For example, after a query at 09:00, a call at 18:00 the same day returns here
            // without a request.
            VipInfo vipInfo = new VipInfo();
            vipInfo.setExpireTime(this.expireTime);
            vipInfo.setToken(this.token);
            listener.onSuccess(vipInfo);
            return;
        }
        repository.requestWithoutParams(new RequestCallbacks.SuccessListener() {
            @Override
            public void onSuccess(Object result) {
                handleAccountResponse((JSONObject) result);
            }

            public void handleAccountResponse(JSONObject accountJson) {
                String token = accountJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expireTime = accountJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A token equal to one decoded value is stored as an empty string, which
                // verifyToken treats as having no cached token.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(token)) {
                    token = "";
                }
                VipInfo vipInfo = new VipInfo();
                vipInfo.setExpireTime(expireTime);
                vipInfo.setToken(token);

                // Memory is updated before MMKV so that getCacheTime returns the new time when it
                // is persisted below.
                VipPurchaseManager.setExpireTime(VipPurchaseManager.this, expireTime);
                VipPurchaseManager.setToken(VipPurchaseManager.this, token);
                VipPurchaseManager.setCacheTime(VipPurchaseManager.this, System.currentTimeMillis());

                MMKV vipMMKV = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                vipMMKV.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expireTime);
                vipMMKV.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                vipMMKV.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), VipPurchaseManager.getCacheTime(VipPurchaseManager.this));
                // Persists a freshly built sign rather than the field, so the next construction
                // loads a sign matching the current device info.
                vipMMKV.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), VipPurchaseManager.getAccountSign(VipPurchaseManager.this));
                listener.onSuccess(vipInfo);
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // Errors come back as a non-member success because this method has no error
                // callback.
                VipInfo vipInfo = new VipInfo();
                vipInfo.setExpireTime(0);
                vipInfo.setToken("");
                listener.onSuccess(vipInfo);
            }
        });
    }

    /**
     * getAllProducts passes a null type. A response without the product array becomes error -1,
     * and a network failure is converted by ErrorInfo.fromVolleyError.
     */
    @Override
    public void getProducts(String productType, ResponseListener<JSONArray> listener, ResultCallback5 errorCallback) {
        repository.requestWithJsonParam(productType, productListJson -> {
            JSONArray products = productListJson.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (products != null) {
                listener.onSuccess(products);
            } else {
                errorCallback.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }, e -> errorCallback.onResult(ErrorInfo.fromVolleyError(e)));
    }

    /**
     * Checks the token locally when one is cached, otherwise with the server. Only server status 1
     * caches the token, so later checks skip the request.
     */
    @Override
    public void verifyToken(String token, ResponseListener<String> listener, ResultCallback5 errorCallback) {
        if (TextUtils.isEmpty(token)) {
            if (errorCallback != null) {
                errorCallback.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // With a cached token the answer is local: a match succeeds, and any other token fails
        // with code 2, the same code the server's status 2 gives.
        if (!TextUtils.isEmpty(this.token)) {
            if (this.token.equals(token)) {
                listener.onSuccess( StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onResult(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        repository.requestWithRequiredParam(token, new RequestCallbacks.SuccessListener() {
            @Override
            public void onSuccess(Object accountJson) {
                handleVerifyResponse((JSONObject) accountJson);
            }

            public void handleVerifyResponse(JSONObject accountJson) {
                int status = accountJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Statuses 2 and 3 pass through as error codes, and 1 stores and persists the
                // token. Anything else, including a missing field (optInt gives 0), becomes error
                // 0.
                switch (status) {
                    case 2:
                        errorCallback.onResult(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorCallback.onResult(new ErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 1:
                        VipPurchaseManager.setToken(VipPurchaseManager.this, token);
                        MMKV vipMMKV = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        vipMMKV.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                        listener.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    default:
                        errorCallback.onResult(new ErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                // Network failures use code 500 with the Volley message, rather than
                // ErrorInfo.fromVolleyError as in getProducts.
                errorCallback.onResult(new ErrorInfo(500, e.getMessage()));
            }
        });
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public void getPayChannels(ResponseListener<JSONArray> listener, ResultCallback5 errorCallback) {
        // A response without the channel array becomes error -1.
        repository.requestWithOptionalParam(userId, channelListJson -> {
            JSONArray channels = channelListJson.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (channels != null) {
                listener.onSuccess(channels);
            } else {
                errorCallback.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }, e -> errorCallback.onResult(ErrorInfo.fromVolleyError(e)));
    }

    /**
     * Creates an order on the server, and VipOrderCallback then launches payment for the mapped
     * channel. The caller's listener gets its PayResult from the pay callbacks, not from this
     * request.
     */
    @Override
    public void startPay(Activity activity, int channelIndex, PayInfo payInfo, ResponseListener<PayResult> listener, ResultCallback5 errorCallback) {
        // 只支持 0、1、2 三种支付类型
        if (channelIndex != 0 && channelIndex != 1 && channelIndex != 2) {
            errorCallback.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // Channels 0 and 1 share one route. 0 becomes 1 before both the request and
        // VipOrderCallback see it, so startPay(a, 0, ...) sends channel 1 and pays through
        // startWxPay.
        if (channelIndex == 0) {
            channelIndex = 1;
        }
        final int payChannelF = channelIndex;

        repository.requestWithExtras(userId, payInfo.getProductId(), payInfo.getAmount(), channelIndex, payInfo.getExtra(), new VipOrderCallback(VipPurchaseManager.this, errorCallback, payChannelF, listener, activity), e -> {
            // Request failures are logged with a decoded prefix plus the converted message, then
            // forwarded.
            ErrorInfo errorInfo = ErrorInfo.fromVolleyError(e);
            AdLogger.logCode(errorInfo.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.getErrorMessage());
            errorCallback.onResult(errorInfo);
        });
    }

    @Override
    public void payInTopActivity(PayInfo payInfo, ResponseListener<PayResult> listener, ResultCallback5 errorCallback) {
        // Uses whichever activity is on top and always channel 1.
        startPay(ActivityUtils.getTopActivity(), 1, payInfo, listener, errorCallback);
    }

    @Override
    public void payWithApp(PayInfo payInfo, ResponseListener<PayResult> listener, ResultCallback5 errorCallback) {
        // Fails with -1 before any request when a required app package is not installed.
        if (!AppUtils2.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // Requests with a fixed type 2 and no VipOrderCallback. Success is reported right after
        // openLink returns, with the response's pay-info string as order info.
        repository.requestWithTypeParams(userId, payInfo.getProductId(), 2, new RequestCallbacks.SuccessListener() {
            @Override
            public void onSuccess(Object result) {
                handlePayResponse((JSONObject) result);
            }

            public void handlePayResponse(JSONObject payJson) {
                if (payJson == null) {
                    errorCallback.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                // 获取support
                String support = payJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This local payInfo string shadows the method's PayInfo parameter.
                String payInfo = payJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expireTime = payJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 先设置到期时间
                VipPurchaseManager.updateExpireTime(VipPurchaseManager.this, expireTime);
                // 获取token
                try {
                    // A decryption or openLink failure reports -1 but leaves the expire time saved
                    // above in place.
                    String vipToken = StringCrypto.decrypt(support);
                    // 存储token
                    AdDelegate adDelegate = ComponentRegistry.get(AdDelegate.class);
                    adDelegate.openLink(SdkCore.getApplication(), vipToken);
                    // 返回成功消息
                    PayResult response = new PayResult();
                    response.setOrderInfo(payInfo);
                    listener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, e -> errorCallback.onResult(ErrorInfo.fromVolleyError(e)));
    }


    /**
     * Maps the whole response onto OrderStatus with fastjson; a null parse result becomes error
     * -1.
     */
    @Override
    public void queryOrderStatus(String orderId, ResponseListener<OrderStatus> listener, ResultCallback5 errorCallback) {
        repository.requestWithOptionalBody(orderId, new RequestCallbacks.SuccessListener() {
            @Override
            public void onSuccess(Object result) {
                handleStatusResponse((JSONObject) result);
            }

            public void handleStatusResponse(JSONObject statusJson) {
                OrderStatus status = JSON.parseObject(statusJson.toString(), OrderStatus.class);
                if (status != null) {
                    listener.onSuccess(status);
                } else {
                    errorCallback.onResult(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                errorCallback.onResult(ErrorInfo.fromVolleyError(e));
            }
        });
    }

    @Override
    public void getAllProducts(ResponseListener<JSONArray> listener, ResultCallback5 errorCallback) {
        getProducts(null, listener, errorCallback);
    }

    // 保存会员服务的到期时间戳
    private void saveExpireTime(long expireTimestamp) {
        // Writes memory and MMKV together and stamps the current account sign, so the sign check
        // in a later instance matches this device.
        this.expireTime = expireTimestamp;
        MMKV vipMMKV = MmkvCache2.getMmkv(VIP_STORE_NAME);
        vipMMKV.encode(KEY_EXPIRE_TIME, expireTimestamp);
        vipMMKV.encode(KEY_ACCOUNT_SIGN, buildAccountSign());
    }

    /**
     * Concatenates the device id from ReportParamUtils, the brand name and the deferred-init flag;
     * for example, id abc, brand X and false give abcXfalse. A change in any of these parts makes
     * a saved sign mismatch in getVipInfo.
     */
    private String buildAccountSign() {
        JSONObject accountInfo = ReportParamUtils.getDeviceInfo(application);
        String deviceId = accountInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return deviceId + SdkCore.getBrandName() + SdkCore.getConfig().isDeferredInit();
    }

    /**
     * Empties the whole VIP store; the caller resets the in-memory fields itself.
     */
    private void clearCache() {
        MMKV vipMMKV = MmkvCache2.getMmkv(VIP_STORE_NAME);
        vipMMKV.clearAll();
    }

    /**
     * Builds the sign fresh on each call instead of returning the field loaded at construction.
     */
    public static String getAccountSign(VipPurchaseManager manager) {
        return manager.buildAccountSign();
    }

    public static long getCacheTime(VipPurchaseManager manager) {
        return manager.cacheTime;
    }

    public static long setCacheTime(VipPurchaseManager manager, long cacheTime) {
        manager.cacheTime = cacheTime;
        return cacheTime;
    }

    public static String setToken(VipPurchaseManager manager, String token) {
        manager.token = token;
        return token;
    }


    public static long setExpireTime(VipPurchaseManager manager, long expireTime) {
        manager.expireTime = expireTime;
        return expireTime;
    }

}
