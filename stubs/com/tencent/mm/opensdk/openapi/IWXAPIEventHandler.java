// Stand-in for the closed WeChat open SDK (com.tencent.mm.opensdk): receives the WeChat app's replies.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Has no onReq, which the real handler also declares.
 */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
