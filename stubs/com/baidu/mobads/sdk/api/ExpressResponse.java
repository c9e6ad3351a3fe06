// Stand-in for the closed Baidu mobads ad SDK: an express (template) ad. render() makes its view and reports
// success; it reports the exposure when on screen, and clicks.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

public class ExpressResponse {
    public interface ExpressInteractionListener {
        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);
    }

    private final Context context;
    private final String placementId;
    private final RequestParameters params;
    private ExpressInteractionListener listener;
    private View view;

    ExpressResponse(Context context, String placementId, RequestParameters params) {
        this.context = context;
        this.placementId = placementId;
        this.params = params;
    }

    public void setInteractionListener(ExpressInteractionListener listener) { this.listener = listener; }

    public void bindInteractionActivity(Activity activity) {
    }

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String price, HashMap<String, Object> info) {
    }

    public int getStyleType() { return 28; }

    /**
     * Always true in this stub, while the real SDK answers false once the ad has expired.
     */
    public boolean isAdAvailable() { return true; }

    public View getExpressAdView() {
        if (view == null) {
            view = StandIn.creative(context, placementId, () -> {
                if (listener != null) listener.onAdClick();
            });
            StandIn.onAttached(view, () -> {
                if (listener != null) listener.onAdExposed();
            });
        }
        return view;
    }

    public void render() {
        StandIn.MAIN.post(() -> {
            if (listener != null) listener.onAdRenderSuccess(getExpressAdView(), params == null ? 0 : params.width, params == null ? 0 : params.height);
        });
    }
}
