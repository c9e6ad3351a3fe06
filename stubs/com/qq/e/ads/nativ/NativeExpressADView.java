// Stand-in for the closed Tencent GDT (com.qq.e) ad SDK: an express (template) ad view; render() reports
// success, it reports its exposure when on screen, clicks, and its close by close().
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.pi.AdData;

import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final String placementId;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String placementId, int index, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.placementId = placementId;
        this.listener = listener;
        addView(StandIn.creative(context, placementId + "#" + index, () -> listener.onADClicked(this)));
        StandIn.onAttached(this, () -> listener.onADExposure(this));
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() { return -1; }

            @Override
            public String getECPMLevel() { return null; }

            @Override
            public String getTitle() { return "GDT ad " + placementId; }
        };
    }

    public Map<String, Object> getExtraInfo() { return StandIn.extraInfo(placementId); }

    /**
     * Always reports success on the next main-thread turn; onRenderFail is never called here.
     */
    public void render() {
        StandIn.MAIN.post(() -> listener.onRenderSuccess(this));
    }

    /** The user closes the ad. */
    public void close() {
        StandIn.detach(this);
        listener.onADClosed(this);
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
        StandIn.detach(this);
    }
}
