// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: the native (self-rendered) ad loader; loadData
// answers through the listener with as many ads as asked, built from the placement.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.StandIn;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String placementId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String placementId, NativeADUnifiedListener listener) {
        this(context, placementId, listener, null);
    }

    /**
     * context and token are ignored in this stub.
     */
    public NativeUnifiedAD(Context context, String placementId, NativeADUnifiedListener listener, String token) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadData(int count) {
        StandIn.answer(placementId, listener::onNoAD, () -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) ads.add(new NativeUnifiedADData(placementId, i));
            listener.onADLoaded(ads);
        });
    }
}
