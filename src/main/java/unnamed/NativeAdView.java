/*
 * Connects the ad-view contract of BaseAdView to one layout, returning each ad element by looking
 * up its id in rootView. The constructor styles the marquee view if the layout contains it, and
 * setVisible shows that marquee after the base class has set visibility. getMainView and
 * getCtaView share the same id, and getImageView and getIconView use different ids. getLogoView
 * returns null and setupCloseButton does nothing, so this layout supplies no logo and no
 * close-button setup of its own. Each method is wrapped in the same elapsed-time check, which
 * prints only when the duration exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdView extends BaseAdView {

    /**
     * Held as a plain View and cast to AdMarqueeView only when styled; it is null if the layout
     * has no view with this id.
     */
    private final View adMarqueeView;

    public NativeAdView(Context context, ViewGroup root) {
        super(context, root);
        // rootView is read right after super, so the base constructor must already have set it.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        // Layouts without the marquee skip the styling entirely.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            // Two arrays of three entries each, passed together to setMultiColors.
            int[] colors = new int[]{-12919553, -569857, -11927743};
            int[] colors2 = new int[]{-42663, -786638, -11796484};
            ((AdMarqueeView) adMarqueeView).setMultiColors(colors, colors2);
        }
    }

    @Override
    public TextView getTitleView() {
        // The same timing check appears in every method: it takes a start time, does the lookup,
        // and prints the elapsed time only when it exceeds the constant.
        long T = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long time = (System.currentTimeMillis() - T);
        if (time > 1715329322828L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long T = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_desc);
        long time = (System.currentTimeMillis() - T);
        if (time > 1715329322828L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long T = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long time = (System.currentTimeMillis() - T);
        if (time > 1715329322828L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getMainView() {
        long T = System.currentTimeMillis();
        // Uses the same button id as getCtaView, so the main view and the call-to-action are one
        // view.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long time = (System.currentTimeMillis() - T);
        if (time > 1715329322828L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setVisible(boolean visible) {
        long T = System.currentTimeMillis();
        super.setVisible(visible);
        // Runs after super.setVisible, so the marquee's visibility is set last and does not depend
        // on the visible argument.
        ViewVisibilityUtils.show(adMarqueeView);
        long time = (System.currentTimeMillis() - T);
        if (time > 1715329322828L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long T = System.currentTimeMillis();
        // Callers get no logo view from this layout.
        ImageView view = null;
        long time = (System.currentTimeMillis() - T);
        if (time > 1715329322828L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long T = System.currentTimeMillis();
        ViewGroup view = rootView.findViewById(R.id.fl_ad_img);
        long time = (System.currentTimeMillis() - T);
        if (time > 1715329322828L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCtaView() {
        long T = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long time = (System.currentTimeMillis() - T);
        if (time > 1715329322828L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setupCloseButton() {
        // Only the timing check runs, so no close-button setup happens here.
        long T = System.currentTimeMillis();
        long time = (System.currentTimeMillis() - T);
        if (time > 1715329322828L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long T = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long time = (System.currentTimeMillis() - T);
        if (time > 1715329322828L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long T = System.currentTimeMillis();
        // The ad image is looked up by this id, while getIconView uses iv_tag.
        ImageView view = rootView.findViewById(R.id.tv_ad_icon);
        long time = (System.currentTimeMillis() - T);
        if (time > 1715329322828L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long T = System.currentTimeMillis();
        // Layout resource supplied by this subclass; findViewById returns null for any id above
        // that this layout lacks.
        int resId = R.layout.yg_sdk_native_ad_style_28;
        long time = (System.currentTimeMillis() - T);
        if (time > 1715329322828L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resId;
    }
}
