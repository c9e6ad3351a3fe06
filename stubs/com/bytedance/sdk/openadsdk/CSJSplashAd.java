// Stand-in for the closed CSJ (bytedance openadsdk) ad SDK: a splash ad. showSplashView puts its view into
// the container and reports the show; a click on it reports a click; it closes itself after 5 s (offering
// the click-eye view first when a click-eye listener is set).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd extends StandInAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    public static final long SHOW_MILLIS = 5000;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private View splashView;

    CSJSplashAd(Context context, AdSlot slot) {
        super(context, slot, 0);
    }

    public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) { this.clickEyeListener = listener; }

    public View getSplashView() {
        if (splashView == null) {
            splashView = creative(context, () -> {
                if (listener != null) listener.onSplashAdClick(this);
            });
        }
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        View view = getSplashView();
        detach(view);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onSplashAdShow(this);
        TTAdSdk.MAIN.postDelayed(() -> {
            if (destroyed || view.getParent() == null) return;
            if (clickEyeListener != null) clickEyeListener.onSplashClickEyeReadyToShow(this);
            if (listener != null) listener.onSplashAdClose(this, 2);
        }, SHOW_MILLIS);
    }

    /** Shows the small click-eye view in the container; a click on it reports the click and closes it. */
    public void showSplashClickEyeView(ViewGroup container) {
        if (container == null) return;
        View view = creative(container.getContext(), () -> {});
        view.setOnClickListener(v -> {
            if (clickEyeListener != null) clickEyeListener.onSplashClickEyeClick();
            detach(v);
            if (clickEyeListener != null) clickEyeListener.onSplashClickEyeClose();
        });
        container.addView(view, new ViewGroup.LayoutParams(200, 300));
    }
}
