/*
 * Puts a loaded bitmap into the target view and then, depending on where the image came from,
 * fades that view in from fully transparent. The fade duration is fixed at construction. Three
 * flags choose which load sources get the fade, and the one-argument constructor turns all three
 * on.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class FadeInBitmapDisplayer implements BitmapDisplayer {

    private final int fadeDurationMillis;

    private final boolean fadeOnNetwork;
    private final boolean fadeOnDiskCache;
    private final boolean fadeOnMemoryCache;

    public FadeInBitmapDisplayer(int durationMillis) {
        this(durationMillis, true, true, true);
    }

    public FadeInBitmapDisplayer(int durationMillis, boolean fadeOnNetwork, boolean fadeOnDiskCache, boolean fadeOnMemoryCache) {
        this.fadeDurationMillis = durationMillis;
        this.fadeOnNetwork = fadeOnNetwork;
        this.fadeOnDiskCache = fadeOnDiskCache;
        this.fadeOnMemoryCache = fadeOnMemoryCache;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Setting the bitmap first means an image from a source without fading still appears at
        // once.
        imageAware.setImageBitmap(bitmap);

        // Any source not checked here never fades; for example, with fadeOnMemoryCache false, a
        // MEMORY_CACHE hit shows instantly.
        if ((fadeOnNetwork && loadedFrom == LoadedFrom.NETWORK) ||
                (fadeOnDiskCache && loadedFrom == LoadedFrom.DISC_CACHE) ||
                (fadeOnMemoryCache && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            animate(imageAware.getWrappedView(), fadeDurationMillis);
        }
    }

    public static void animate(View view, int durationMillis) {
        if (view != null) {
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(durationMillis);
            // The alpha climbs quickly at first, then eases toward fully opaque at the end of
            // durationMillis.
            animation.setInterpolator(new DecelerateInterpolator());
            view.startAnimation(animation);
        }
    }
}
