/*
 * Renders a native ad with a working close button: setNativeDate first runs the superclass setup,
 * then, when both the ad and getCloseView() are non-null, shows the close view and routes its
 * clicks to handleClick. handleClick detaches rootView, and also its parent when the parent's
 * class name matches one of four decoded names, tells the ad's listener onAdClosed, and reports
 * the click to the analytics auto-track helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseAdView extends NativeAdRenderer {

    public BaseAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * 处理广告按钮的点击事件，点击后关闭广告
     *
     * @param nativeAd 广告对象
     * @param view     点击view
     */
    @SensorsDataInstrumented
    private void handleClick(BaseNativeAd nativeAd, View view) {long currentTimeMillis = System.currentTimeMillis();
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            try {
                // The parent is removed only when its runtime class name equals one of the four
                // decoded names; any exception is swallowed so rootView removal and the close
                // callback still run.
                String name = parent.getClass().getName();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name))
                    ViewVisibilityUtils.remove(parent);
            } catch (Exception e) {

            }
        }
        try {
            // rootView is removed whether or not its parent was, inside its own try so a failure
            // still lets the listener be told.
            ViewVisibilityUtils.remove(this.rootView);
        } catch (Exception e2) {

        }

        // The ad may have no listener; onAdClosed fires only when one is set.
        AdEventListener3 adListener = nativeAd.getAdListener();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        // The click is reported only after the views are removed and the listener notified.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long currentTimeMillis2 = System.currentTimeMillis();long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold.
        if(currentTimeMillis3 > 1715329322813L){
        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(baseNativeAd);
        View view = this.getCloseView();
        // With a null ad or no close view nothing is wired and the view's visibility is left as it
        // was.
        if (baseNativeAd != null && view != null) {
            view.setVisibility(View.VISIBLE);
            // The lambda captures this ad; setOnClickListener replaces any earlier listener, so a
            // click closes the ad from the latest call.
            view.setOnClickListener((view1) -> {
                this.handleClick(baseNativeAd, view1);
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis();long currentTimeMillis3 = currentTimeMillis2 - currentTimeMillis;
        if(currentTimeMillis3 > 1715329322813L){
        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }
}
