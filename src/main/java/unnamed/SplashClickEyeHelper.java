/*
 * Shows the click-eye view of a CSJ splash ad over the splash activity. show checks
 * SplashAdManager support, discarding the stored ad if unsupported, builds a container through
 * createSplashView, suppresses the activity transition and registers a ClickEyeListener on the ad.
 * createSplashView starts the manager's animation on the activity's content root; when it ends,
 * the ad renders its click-eye view into that root and the stored ad is cleared. ClickEyeListener
 * holds the view and ad through soft references and, on close, hides and detaches the view and
 * clears the stored ad again.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEyeHelper {
    private final Activity activity;

    public SplashClickEyeHelper(Activity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * Static accessor through which the anonymous animation callback in createSplashView reaches
     * the helper's activity.
     */
    public static Activity getActivity(SplashClickEyeHelper splashClickEyeHelper) {
        long startTime = System.currentTimeMillis();
        Activity activity = splashClickEyeHelper.activity;
        long endTime = System.currentTimeMillis();
        long costTime = endTime-startTime;
		if (costTime > 1715329322290L) {{
			System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}}
        return activity;
    }

    /**
     * 展示闪屏开屏眼
     */
    public void show() {
        long startTime = System.currentTimeMillis();
        final SplashAdManager adManager = SplashAdManager.getInstance();
        // When unsupported, the stored ad is discarded and nothing is shown.
        if (!adManager.isClickEyeSupported()) {
            adManager.clearSplashAd();
            long endTime = System.currentTimeMillis();
            long costTime = endTime-startTime;
			if (costTime > 1715329322290L) {{
				System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}}
            return;
        }
        final View view = createSplashView();
        // Null means the manager held no ad, so there is nothing to attach.
        if (view == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime-startTime;
			if (costTime > 1715329322290L) {{
				System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}}
            return;
        }
        // Passing zero for both animations disables the window transition animation.
        activity.overridePendingTransition(0, 0);
        final CSJSplashAd splashAd = adManager.getSplashAd();
        // The listener is built even for a null ad but is attached only to a non-null one.
        ClickEyeListener listener = new ClickEyeListener(view, splashAd);
        if (splashAd != null) {
            splashAd.setSplashClickEyeListener(listener);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime-startTime;
		if (costTime > 1715329322290L) {{
			System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}}
    }

    /**
     * 创建SplashView
     *
     * @return SplashView.
     */
    private View createSplashView() {
        long startTime = System.currentTimeMillis();
        final SplashAdManager adsManager = SplashAdManager.getInstance();
        // show and this method each fetch the ad from the manager separately.
        CSJSplashAd ad = adsManager.getSplashAd();
        if (ad == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime-startTime;
			if (costTime > 1715329322290L) {{
				System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}}
            return null;
        }
        // The activity's content root is passed as the parent; the returned container is what show
        // treats as the splash view.
        ViewGroup container = adsManager.startClickEyeAnimation((ViewGroup) activity.findViewById(android.R.id.content), new SplashAdManager.SplashAdCallback() {
            @Override
            public void onAnimationEnd() {
                long startTime = System.currentTimeMillis();
                // After the animation, the ad draws into the content root; clearing afterwards
                // means the manager no longer holds the ad.
                ad.showSplashClickEyeView((ViewGroup) getActivity(SplashClickEyeHelper.this).findViewById(android.R.id.content));
                adsManager.clearSplashAd();
                long endTime = System.currentTimeMillis();
                long costTime = endTime-startTime;
				if (costTime > 1715329322290L) {{
					System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}}
            }

            @Override
            public void onAnimationStart(int durationMillis) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long costTime = endTime-startTime;
				if (costTime > 1715329322290L) {{
					System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}}
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime-startTime;
		if (costTime > 1715329322290L) {{
			System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}}
        return container;
    }

    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Soft references let the view and ad be collected under memory pressure, so each use
         * checks for null.
         */
        private SoftReference<View> viewRef;
        private SoftReference<CSJSplashAd> adRef;

        public ClickEyeListener(View splashView, CSJSplashAd splashAd) {
            viewRef = new SoftReference<>(splashView);
            adRef = new SoftReference<>(splashAd);
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long costTime = endTime-startTime;
			if (costTime > 1715329322290L) {{
				System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}}
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long costTime = endTime-startTime;
			if (costTime > 1715329322290L) {{
				System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}}
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            // Hiding and detaching happen only while the view is still reachable; the references
            // are then dropped, so a repeated close leaves the view alone.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ScreenUtils2.removeFromParent(viewRef.get());
                viewRef = null;
                adRef = null;
            }
            // The stored ad is cleared even when the view has already been collected.
            SplashAdManager.getInstance().clearSplashAd();
            long endTime = System.currentTimeMillis();
            long costTime = endTime-startTime;
			if (costTime > 1715329322290L) {{
				System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}}
        }
    }
}
