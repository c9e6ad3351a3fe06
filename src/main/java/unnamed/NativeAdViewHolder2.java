/*
 * BaseAdView subclass for the native ad style without a banner. It names its layout and, in each
 * override, finds a child view in rootView by id and returns it. getMainView and getCtaView both
 * give the R.id.btn button. The logo is null, the banner container is the root view itself, and
 * close-button setup does nothing. Every body is wrapped in the same timing check, which prints
 * the elapsed milliseconds with a decoded suffix only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 无banner样式
 */
public class NativeAdViewHolder2 extends BaseAdView {

    public NativeAdViewHolder2(Context ctx, ViewGroup parent) {
        super(ctx, parent);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout for this style, inflated under rootView by the base class that receives the
        // context and parent.
        int layout = R.layout.yg_sdk_native_ad_style_no_banner;
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed time is the gap between the two clock reads around the lookup; the print runs
        // only when it passes the constant shown.
        if (elapsed > 1715329322831L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        // All data binding is left to BaseAdView; this override adds only the timing check.
        super.setNativeDate(ad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322832L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Title comes from the R.id.title TextView in the inflated layout.
        TextView title = this.rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322831L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // Description text is shown in the R.id.sub_title view.
        TextView subTitle = this.rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322831L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitle;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Icon slot maps to the R.id.ad_tag image, not R.id.icon, which getImageView returns
        // instead.
        ImageView image = this.rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322831L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return image;
    }

    @NonNull
    @Override
    public View getMainView() {
        long startTime = System.currentTimeMillis();
        // Main view is the call-to-action button itself, found through getCtaView, so both resolve
        // to R.id.btn.
        TextView btn = getCtaView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322831L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    public ImageView getLogoView() {
        // Logo view is null for this style, so any caller must handle a missing logo.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322831L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 这种样式没有adchoices标识
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the whole root view as the banner container, since this layout has no separate
        // banner area.
        ViewGroup viewGroup = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322832L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        // Call-to-action button is the R.id.btn TextView.
        TextView button = this.rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322831L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public void setupCloseButton() {
        // Close setup does no work here, so the close view found below gets no handling from this
        // override.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322831L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Close view is R.id.close_btn, returned as a plain View.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322832L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // Image slot maps to the R.id.icon view of this layout.
        ImageView icon = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322831L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }


}
