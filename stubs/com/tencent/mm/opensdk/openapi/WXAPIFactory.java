// Stand-in for the closed WeChat open SDK (com.tencent.mm.opensdk). No WeChat app is on this device:
// the API level is 0 and no request is sent, so sign-in and pay stay "not signed in"/"unpaid".
// Only a test's own call to setSupportApi() makes it take requests (they are kept in lastRequest);
// a reply then comes back, as from the WeChat app, through the entry activity's intent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    private static int supportApi;
    public static BaseReq lastRequest;

    private WXAPIFactory() {
    }

    public static void setSupportApi(int api) {
        supportApi = api;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public int getWXAppSupportAPI() {
                return supportApi;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (supportApi <= 0) {
                    return false;
                }
                lastRequest = req;
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || !extras.containsKey("_wxapi_command_type")) {
                    return false;
                }
                // Any command type but PayResp.TYPE becomes a SendAuth.Resp here, while the real
                // SDK has further reply types, such as the share reply, each read into its own
                // class.
                BaseResp resp = extras.getInt("_wxapi_command_type") == PayResp.TYPE ? new PayResp() : new SendAuth.Resp();
                resp.fromBundle(extras);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
