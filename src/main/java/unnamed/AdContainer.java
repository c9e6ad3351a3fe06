/*
 * Interface over one inflated ad layout: callers fetch each slot view to bind an ad's fields,
 * switch visibility, attachment and clickability, and pass the ad itself in through setNativeDate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A rendered native ad: the views of one ad style that an ad's data is bound into.
 * NativeAdRenderer implements it for the style layouts; NativeAdWrapper and LoaderWrapper wrap another one.
 */
public interface AdContainer {
    /** Advertiser or short title. */
    TextView getTitleView();

    /** Description, the ad's main text. */
    TextView getDescView();

    /** The ad network's tag. */
    ImageView getIconView();

    /** The view that takes the ad's click. */
    @NonNull
    View getMainView();

    void setClickable(boolean clickable);

    /** The banner image. */
    ImageView getLogoView();

    /** The box that holds the banner image or video. */
    ViewGroup getBannerContainer();

    Context getContext();

    void setVisible(boolean visible);

    void setAttached(boolean attached);

    /** The call-to-action text. */
    TextView getCtaView();

    /** The inflated root of the style. */
    <T extends ViewGroup> T getAdContainer();

    View getCloseView();

    /** The app icon or main image. */
    ImageView getImageView();

    int getLayoutId();

    /**
     * Takes the ad whose data the views show; the wildcard accepts a BaseNativeAd of any type
     * parameter.
     */
    void setNativeDate(BaseNativeAd<?> ad);
}
