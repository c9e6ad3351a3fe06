// Stand-in for the closed WeChat open SDK (com.tencent.mm.opensdk): the reply to a payment request.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * No prepayId or extData here, unlike the real PayResp.
 */
public class PayResp extends BaseResp {
    public static final int TYPE = 5;

    @Override
    public int getType() {
        return TYPE;
    }
}
