/*
 * Native ad view that inflates one fixed layout and exposes only the image view, found by id, plus
 * the root view, which serves as both the main view and the banner container. The title,
 * description, icon, close, logo and call-to-action getters all return null. Close-button setup
 * does nothing, so the layout supplies no close control.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdLayout extends BaseAdView {

    public NativeAdLayout(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_24;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        // Looked up on every call; findViewById returns null if the inflated layout lacks this id.
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @NonNull
    @Override
    public View getMainView() {
        return rootView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView;
    }

    @Override
    public TextView getCtaView() {
        return null;
    }

    @Override
    public void setupCloseButton() {

    }
}
