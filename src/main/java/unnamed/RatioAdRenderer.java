/*
 * Banner loader for a RatioLayout container. Before passing each state change on to the
 * superclass, it applies the current aspectRatio to the layout when that ratio is positive; a zero
 * or negative ratio leaves the layout's ratio unchanged.
 */
package unnamed;

import android.view.ViewGroup;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioAdRenderer extends BannerImageLoader {

    public RatioAdRenderer(RatioLayout container) {
        super(container);
    }

    @Override
    public void onStateChanged(BaseNativeAd<?> newAd) {
        long _start = System.currentTimeMillis();
        if (aspectRatio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(aspectRatio);
        }
        super.onStateChanged(newAd);
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322812L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
