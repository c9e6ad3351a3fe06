// Stand-in for the closed WeChat open SDK (com.tencent.mm.opensdk): the link to the WeChat app.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** The WeChat app's API level; 0 when it is not installed. */
    int getWXAppSupportAPI();

    /** Hands the request to the WeChat app; false when it cannot be sent. */
    boolean sendReq(BaseReq req);

    /** Reads the WeChat app's reply from the entry activity's intent; false when it holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
