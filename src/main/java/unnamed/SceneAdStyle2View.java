/*
 * Maps a BaseAdView onto layout yg_sdk_native_ad_style_2, finding the title, icon, banner
 * container, call-to-action button and close button in rootView by id. Description, logo and image
 * are returned as null. The main view is the call-to-action button obtained through getCtaView.
 * setupCloseButton registers a BannerImageLoader over the banner container. Construction throws
 * IllegalStateException as soon as the base constructor returns, so no instance reaches a caller.
 * Each method closes with an elapsed-time print check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SceneAdStyle2View extends BaseAdView {

    public SceneAdStyle2View(Context context, ViewGroup parentView) {
        super(context, parentView);
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        // Thrown unconditionally after super, with the StringDecoder.decode result as its message.
        // Any side effects of the base constructor have already taken place by then.
        throw new IllegalStateException(StringDecoder.decode(key, data));
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById is invoked on rootView directly, so rootView must be set before this call.
        TextView result = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = System.currentTimeMillis();
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        long executionTime = endTime - startTime;
        // Prints only when elapsed milliseconds exceed this constant; the other methods in this
        // class use a constant one higher. The result is fixed before the check, so the output
        // does not alter what is returned.
        if (executionTime > 1715329322814L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // Always null, so callers get no description view for this style.
        TextView result = null;
        long endTime = System.currentTimeMillis();
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322815L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot uses the ad_tag image. It is null if that id is absent.
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322815L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return result;
    }

    @NonNull
    @Override
    public View getMainView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getCtaView, so the main view is the default_btn view, and that method's own
        // timing check runs nested inside this one. findViewById returns null when the id is
        // absent, so the @NonNull return relies on default_btn being in rootView's tree.
        TextView result = getCtaView();
        long endTime = System.currentTimeMillis();
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322815L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // Always null, so this style reports no logo view.
        ImageView result = null;
        long endTime = System.currentTimeMillis();
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322815L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This container is what setupCloseButton wraps in a BannerImageLoader.
        ViewGroup result = rootView.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322815L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return result;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        // Shared by getCtaView and getMainView, so changing this id changes both results.
        TextView result = rootView.findViewById(R.id.default_btn);
        long endTime = System.currentTimeMillis();
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322815L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return result;
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        // Reads the container through getBannerContainer on each call, so the loader wraps
        // whatever advanced_view_container resolves to at that moment.
        ViewGroup container = getBannerContainer();
        BannerImageLoader imageLoader = new BannerImageLoader(container);
        // Registers the loader with the base class through setListener.
        setListener(imageLoader);
        long endTime = System.currentTimeMillis();
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322815L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // close_btn supplies the close view. It is null if that id is absent from rootView's tree.
        View result = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322815L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // Always null, so this style exposes no separate image view.
        ImageView result = null;
        long endTime = System.currentTimeMillis();
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322815L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource id this style reports to BaseAdView.
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long endTime = System.currentTimeMillis();
        byte[] key = new byte[0];
        byte[] data = new byte[0];
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322815L) {
            String decoded = StringDecoder.decode(key, data);
            System.out.println(executionTime + decoded);
        }
        return layoutId;
    }
}
