/*
 * Binds one native ad layout to the view roles its base class asks for. getLayoutId names the
 * layout, and each getter looks up its child in rootView by a fixed id, so rootView must already
 * hold that inflated layout. setupCloseButton wires up a listener built around the banner
 * container. Every method times its own body and prints the elapsed milliseconds with a decoded
 * suffix when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdViewBinder extends BaseAdView {


    /**
     * Both arguments go straight to the base class, which supplies the inherited rootView field
     * that every getter searches.
     */
    public NativeAdViewBinder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This is the layout whose ids all the getters below look up.
        int result = R.layout.yg_sdk_native_ad_style_5;
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        // The elapsed time is measured in milliseconds and compared with this fixed value before
        // anything is printed.
        long threshold = 1715329322830L;
        if (timeTaken > threshold) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This is the ad's image area. It is also the view handed to the listener in
        // setupCloseButton.
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        long threshold = 1715329322830L;

        if (timeTaken > threshold) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        // The result is cast to TextView, so a view of another type under this id throws
        // ClassCastException, while an absent id gives null.
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        long threshold = 1715329322830L;
        if (timeTaken > threshold) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // This method always returns null, so callers of getLogoView must accept a missing logo.
        ImageView result = null;
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        long threshold = 1715329322830L;
        if (timeTaken > threshold) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @NonNull
    public View getMainView() {
        long startTime = System.currentTimeMillis();
        // This uses the same id as getCtaView, so the main view and the call-to-action view are
        // the same widget.
        View result = rootView.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        long threshold = 1715329322830L;
        if (timeTaken > threshold) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description is read from the view with id tv_ad_title; getTitleView uses a different
        // id.
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        long threshold = 1715329322830L;
        if (timeTaken > threshold) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title is the view with id tv_ad_icon_name, which is distinct from the one
        // getDescView returns.
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        long threshold = 1715329322830L;
        if (timeTaken > threshold) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image view is iv_ad_icon, while getIconView returns iv_tag.
        ImageView result = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        long threshold = 1715329322830L;
        if (timeTaken > threshold) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result = (ImageView) rootView.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        long threshold = 1715329322830L;
        if (timeTaken > threshold) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // This is null if the layout has no close_btn, because findViewById returns null for an
        // absent id.
        View result = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        long threshold = 1715329322830L;
        if (timeTaken > threshold) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        // Calling getBannerContainer makes this depend on rootView already holding fl_ad_img. The
        // new listener wraps that container.
        setListener(new BannerImageLoader(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        long threshold = 1715329322830L;
        if (timeTaken > threshold) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();

        // Marked @Nullable: a layout without fl_shake_group yields null, and callers must check
        // for it.
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        long threshold = 1715329322830L;
        if (timeTaken > threshold) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
