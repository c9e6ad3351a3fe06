/*
 * Process-wide singleton that keeps one splash ad, its view and the decor view between screens,
 * plus a readyToShow flag that isClickEyeSupported combines with them. attach stores all three,
 * clearSplashAd drops them, and release also resets the flag. startClickEyeAnimation detaches the
 * splash view, wraps it in a new FrameLayout pinned to the container's bottom end, and scales it
 * down from three times its size over 300 ms, telling the callback at start and at end.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Keeps the CSJ splash ad whose click-eye (the small floating window a splash shrinks into) is shown,
 * and moves the splash view into that window.
 */
public class SplashAdManager {
    private static final long ANIMATION_MILLIS = 300;
    private static final SplashAdManager INSTANCE = new SplashAdManager();

    /**
     * Held by the static singleton, so the ad and views stay referenced until clearSplashAd or
     * release.
     */
    private CSJSplashAd splashAd;
    private View splashView;
    private View decorView;
    private boolean readyToShow;

    public interface SplashAdCallback {
        void onAnimationStart(int durationMillis);

        void onAnimationEnd();
    }

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    public void attach(CSJSplashAd ad, View view, View decor) {
        this.splashAd = ad;
        this.splashView = view;
        this.decorView = decor;
    }

    public CSJSplashAd getSplashAd() {
        return splashAd;
    }

    public boolean isReadyToShow() {
        return readyToShow;
    }

    public void setReadyToShow(boolean ready) {
        this.readyToShow = ready;
    }

    /** A click-eye can be shown on the next screen: the splash asked for it and is still kept. */
    public boolean isClickEyeSupported() {
        return readyToShow && splashAd != null && splashView != null;
    }

    public void clearSplashAd() {
        splashAd = null;
        splashView = null;
        decorView = null;
    }

    public void release() {
        clearSplashAd();
        readyToShow = false;
    }

    /** Moves the kept splash view into a click-eye window over the content; the window, or null. */
    public ViewGroup startClickEyeAnimation(ViewGroup content, SplashAdCallback callback) {
        return startClickEyeAnimation(splashView, content, callback);
    }

    /** Shrinks the view into a click-eye window at the bottom end of the container; the window, or null. */
    public ViewGroup startClickEyeAnimation(View view, ViewGroup container, SplashAdCallback callback) {
        if (view == null || container == null) {
            return null;
        }
        // A third of the wider of container and decor, with a 16:9 portrait height; a container
        // 1080 wide gives 360 by 640, and integer division truncates.
        int width = Math.max(container.getWidth(), decorView != null ? decorView.getWidth() : 0) / 3;
        int height = width * 16 / 9;
        // A View can have only one parent, so it must leave the old one before addView.
        ScreenUtils2.removeFromParent(view);
        FrameLayout window = new FrameLayout(container.getContext());
        window.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A zero width, e.g. before layout, also makes the height zero, so both fall back to
        // WRAP_CONTENT.
        container.addView(window, new FrameLayout.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        if (callback != null) {
            callback.onAnimationStart((int) ANIMATION_MILLIS);
        }
        // Starting at three times the size, the inverse of the one-third width, makes the window
        // shrink from about the container's width to its final size.
        window.setScaleX(3f);
        window.setScaleY(3f);
        window.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_MILLIS).withEndAction(() -> {
            if (callback != null) {
                callback.onAnimationEnd();
            }
        }).start();
        return window;
    }
}
