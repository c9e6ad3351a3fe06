/*
 * Abstract banner renderer built on NativeAdRenderer that wires two helpers during setup. The
 * constructor calls initBannerView, which wraps the text view from getTextView, when present, in a
 * BannerTextView and keeps it as the listener that setStyle forwards style values to.
 * setupCloseButton creates a BannerImageLoader over the banner container, applies getImageStyle
 * when it is nonzero, and registers the loader through setListener. Subclasses choose the image
 * style by overriding getImageStyle.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BannerAdView3 extends NativeAdRenderer
        implements NativeAdViewContract {
    /**
     * Stays null when getTextView returned null during construction; setStyle then does nothing.
     */
    private ResultCallback6 listener2;

    public BannerAdView3(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // Runs during the superclass part of construction of any subclass, so a subclass override
        // of initBannerView or getTextView runs before that subclass's own field initializers.
        initBannerView();
    }

    public void setBannerListener(ResultCallback6 iBannerListener) {
        long startTime = System.currentTimeMillis();
        listener2 = iBannerListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322813L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void initBannerView() {
        long startTime = System.currentTimeMillis();
        TextView closeButton = getTextView();
        if (closeButton != null) {
            setBannerListener(new BannerTextView(closeButton));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322813L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322813L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setStyle(int i) {
        long startTime = System.currentTimeMillis();
        // Read into a local once so the null check and the call use the same reference.
        ResultCallback6 bannerListener = listener2;
        if (bannerListener != null) {
            bannerListener.onResult(i);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322813L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        BannerImageLoader bannerImageLoader = new BannerImageLoader(getBannerContainer());
        int imageStyle = getImageStyle();
        // Zero leaves the loader's own style untouched, so only overrides returning a nonzero
        // style change it.
        if (imageStyle != 0) {
            bannerImageLoader.setImageStyle(imageStyle);
        }
        setListener(bannerImageLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322813L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322813L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322813L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
