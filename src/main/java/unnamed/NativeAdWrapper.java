/*
 * Decorates an AdContainer so that its ad view sits inside a NativeAdContainer. The constructor
 * takes the delegate's container view, builds a NativeAdContainer on the same context, puts it in
 * the original's place within its parent and nests the original inside it. Every other method
 * forwards to the delegate inside an elapsed-time measurement, except getAdContainer, which hands
 * back the new NativeAdContainer, so callers that attach or measure the ad work with the wrapper.
 * Wrapping the same delegate a second time would nest a further container inside the first.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdWrapper implements AdContainer {

    /**
     * Supplies every view this wrapper reports except the outer container.
     */
    public final AdContainer delegate;
    public final NativeAdContainer container;

    public NativeAdWrapper(AdContainer delegate) {
        this.delegate = delegate;
        // Must be non-null and must return the same view the delegate uses elsewhere; a null here
        // fails on getContext().
        ViewGroup adContainer = delegate.getAdContainer();
        container = new NativeAdContainer(adContainer.getContext());
        // A detached container is simply nested, and the caller has to attach the wrapper itself.
        if (adContainer.getParent() != null) {
            ViewGroup parent = (ViewGroup) adContainer.getParent();
            // The slot is read before removal so the wrapper lands at the same position among its
            // siblings; for example, a container that was child 2 of 4 is replaced by the wrapper
            // at index 2.
            int index = parent.indexOfChild(adContainer);
            // Removal must happen before adContainer is added to the wrapper, because an Android
            // View can have only one parent and addView on a still-attached view throws
            // IllegalStateException.
            parent.removeView(adContainer);
            parent.addView(container, index);
        }
        // The freshly created wrapper is empty at this point, so the original view becomes its
        // only child.
        container.addView(adContainer);
    }

    /**
     * Like every forwarding method below, this times the delegate call and prints the elapsed
     * milliseconds only when they exceed the threshold; the returned value is exactly what the
     * delegate gave.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView titleView = delegate.getTitleView();
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView descView = delegate.getDescView();
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView iconView = delegate.getIconView();
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @NonNull
    @Override
    public View getMainView() {
        long currentTimeMillis = System.currentTimeMillis();
        View mainView = delegate.getMainView();
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mainView;
    }

    @Override
    public void setClickable(boolean clickable) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.setClickable(clickable);
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView logoView = delegate.getLogoView();
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = delegate.getBannerContainer();
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = delegate.getContext();
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * The flag, named focusable here, goes straight to the delegate's setVisible; this wrapper
     * keeps no visibility state of its own.
     */
    @Override
    public void setVisible(boolean focusable) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.setVisible(focusable);
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag, named skippable here, is passed unchanged to the delegate's setAttached.
     */
    @Override
    public void setAttached(boolean skippable) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.setAttached(skippable);
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView ctaView = delegate.getCtaView();
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaView;
    }

    /**
     * Returns the wrapper built in the constructor, not the delegate's view. The cast to T is
     * unchecked, so a caller that binds T to a type NativeAdContainer is not fails with
     * ClassCastException at the call site.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdContainer viewGroup = container;
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) viewGroup;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View closeView = delegate.getCloseView();
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = delegate.getImageView();
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = delegate.getLayoutId();
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * The ad is handed to the delegate only; the wrapper neither stores nor inspects it.
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.setNativeDate(nativeAd);
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322106L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
