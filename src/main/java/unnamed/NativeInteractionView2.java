/*
 * Supplies the layout and child views that BannerAdView3 requests for one interstitial-style
 * native ad. getLayoutId names the layout, and most getters look up a child in rootView by ID, so
 * they only work once rootView holds that layout. getTextView and getLogoView return null, and
 * getImageStyle returns a fixed 1. setupCloseButton also sizes a status-bar spacer. Each override
 * times itself and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionView2 extends BannerAdView3 {

    /**
     * Passes the container straight to the base class; nothing else is set up here.
     */
    public NativeInteractionView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        // If the view with this ID is not a TextView, the cast throws ClassCastException; if the
        // ID is absent, the result is null.
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322818L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long l = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322818L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322818L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so this layout offers no separate text view.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        // The icon slot is filled by the view with ID native_interction_ad_tag, not iv_ad_icon,
        // which getImageView returns.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322818L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getMainView() {
        long l = System.currentTimeMillis();
        // Declared @NonNull, which holds only while the layout contains this ID, because
        // findViewById returns null otherwise.
        View view = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322818L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322818L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so this layout has no logo view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322818L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long l = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_action_text);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322818L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void setupCloseButton() {
        long l = System.currentTimeMillis();
        // Runs the base setup first, then adds the spacer height on top of it.
        super.setupCloseButton();

        final View vStatusBar = rootView.findViewById(R.id.tv_status_bar);
        // Writes the height into the spacer's existing LayoutParams. The tv_status_bar view must
        // exist in the layout, or this line throws NullPointerException.
        vStatusBar.getLayoutParams().height = StatusBarUtils2.getStatusBarHeight(getContext().getResources());
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322818L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long l = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322818L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322818L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed value for every instance; it does not depend on the layout.
        return 1;
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322818L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        // This layout must contain every ID the getters above look up.
        int layoutId = R.layout.yg_sdk_interction_style_13;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322818L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
