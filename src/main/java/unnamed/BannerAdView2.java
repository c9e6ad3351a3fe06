/*
 * Binds the views of one native ad layout style for BaseAdView. Each override either looks up one
 * child of the inherited rootView by resource id or returns a fixed value. getLayoutId supplies
 * the layout resource, getMainView reuses the call-to-action button, and getLogoView supplies no
 * view. setupCloseButton relies on getBannerContainer, so rootView must already be set before it
 * runs. Every method also times its own body, which never changes what it returns.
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

public class BannerAdView2 extends BaseAdView {

    public BannerAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        // Each method in this class follows this pattern. It reads the wall clock before and after
        // its work, and the println block runs only when the difference exceeds the fixed long
        // threshold. The returned value is obtained before the check and is never altered by it.
        long startTime = System.currentTimeMillis();
        // findViewById searches rootView's hierarchy and returns null when no child carries this
        // id, so callers must allow for a null title.
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon is resolved from the ad_tag id, while getImageView below resolves ad_icon.
        // Changing either id changes which widget BaseAdView treats as the icon or the image.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return view;
    }

    @NonNull
    @Override
    public View getMainView() {
        long startTime = System.currentTimeMillis();
        // The main view is the call-to-action button itself, so anything BaseAdView does with the
        // main view applies to the default_btn TextView.
        TextView view = getCtaView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        // This style has no logo view, so callers always receive null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return group;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return view;
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        // The banner container is looked up first and handed to a new BannerImageLoader, which is
        // registered through setListener. If the layout lacks advanced_view_container, null is
        // passed in its place.
        setListener(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Marked Nullable because the shake group may be absent, in which case findViewById
        // returns null.
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return group;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // The subtitle comes from discount_tag, which is a different widget from the ad_subtitle
        // view used by getDescView.
        TextView view = rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout id is a constant, so every instance of this class inflates the same native
        // style.
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return layoutId;
    }
}
