// Stand-in for the closed CSJ (bytedance openadsdk) ad SDK: an express (template) ad. render() makes its
// view and reports success; the view reports the show when attached, and clicks; the dislike callback
// and the interstitial's dismiss are reported by dismiss().
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd extends StandInAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View view;

    TTNativeExpressAd(Context context, AdSlot slot, int index) {
        super(context, slot, index);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

    /**
     * The activity is ignored here, unlike the CSJ SDK, which uses it to show the dislike dialog;
     * the callback only fires from dismiss().
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { this.dislike = callback; }

    /**
     * This does nothing here, unlike the CSJ SDK, where it decides whether a click on the ad may
     * pause its video.
     */
    public void setCanInterruptVideoPlay(boolean can) {
    }

    public void render() {
        TTAdSdk.MAIN.post(() -> {
            if (listener == null) return;
            if (destroyed) {
                listener.onRenderFail(null, "destroyed", 107);
                return;
            }
            View v = getExpressAdView();
            listener.onRenderSuccess(v, slot.expressWidth, slot.expressHeight);
        });
    }

    public View getExpressAdView() {
        if (view == null) {
            view = creative(context, () -> {
                if (listener != null) listener.onAdClicked(view, getInteractionType());
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow(v, getInteractionType());
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    /** Shows the interstitial over the activity's content. */
    public void showInteractionExpressAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View v = getExpressAdView();
        detach(v);
        content.addView(v);
    }

    /** The user closes the ad (the dislike dialog's choice, or the interstitial's close). */
    public void dismiss() {
        detach(view);
        if (dislike != null) dislike.onSelected(0, "close", false);
        if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
    }
}
