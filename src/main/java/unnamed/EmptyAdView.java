/*
 * BaseAdView variant whose getters for title, description, icon, logo and call-to-action return
 * null. Both the main view and the banner container are the inflated rootView itself, so banner
 * content goes straight into the root layout. The close view and image view are looked up by id in
 * rootView on every call, and setupCloseButton does no wiring. Each method also measures its own
 * elapsed time and prints only past a fixed threshold, which never changes what it returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class EmptyAdView extends BaseAdView {
    public EmptyAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322826L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null here, as in the other empty getters, so code that binds a title through this view
        // must handle the view being absent.
        return null;
    }

    @Override
    public TextView getDescView() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322826L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322826L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getMainView() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322826L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // rootView comes from BaseAdView. Returning it makes the whole inflated layout the main
        // view, so the NonNull contract holds only once rootView has been set.
        return rootView;
    }

    @Override
    public ImageView getLogoView() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322826L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322826L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Same object as getMainView, so banner content and the main view share one layout instead
        // of a nested container.
        return rootView;
    }

    @Override
    public TextView getCtaView() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322826L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupCloseButton() {
        long j = System.currentTimeMillis();
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322826L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long j = System.currentTimeMillis();
        // Looked up again on each call, with no caching. findViewById returns null when the layout
        // has no view with this id.
        View view = rootView.findViewById(R.id.close_btn);
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322826L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long j = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with id iv_ad_icon in the layout is not
        // an ImageView.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long k = System.currentTimeMillis() - j;
        if (k > 1715329322826L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long j = System.currentTimeMillis();
        // This layout decides which ids the lookups in getCloseView and getImageView can find.
        int k = R.layout.yg_sdk_native_ad_style_22;
        long l = System.currentTimeMillis() - j;
        if (l > 1715329322826L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }
}
