/*
 * Binds a native ad layout to the view slots that BaseAdView asks for. Only the description,
 * banner container and call-to-action button are looked up in the root view; the title, icon,
 * logo, close and image slots return null. The main view is the call-to-action button itself, and
 * setupCloseButton installs a BannerImageLoader on the banner container as the listener. Every
 * method also times itself and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SceneAdViewHolder extends BaseAdView {
    public SceneAdViewHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * The title, icon, logo, close and image slots all return null, because this binding supplies
     * none of those views.
     */
    @Override
    public TextView getTitleView() {
        long _start = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322826L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The description slot maps to the view with the sceneadsdk_default_ad_title id, not to a
     * separate description view.
     */
    @Override
    public TextView getDescView() {
        long _start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322826L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long _start = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322826L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getMainView() {
        long _start = System.currentTimeMillis();
        View result = getCtaView();
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322826L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long _start = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322826L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The banner container is the view with the news_single_img id, looked up again on each call.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long _start = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.news_single_img);
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322826L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * findViewById returns null if the root view lacks default_btn, and getMainView relies on this
     * lookup.
     */
    @Override
    public TextView getCtaView() {
        long _start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.default_btn);
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322826L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Each call builds a new BannerImageLoader around the container found by getBannerContainer
     * and passes it to setListener.
     */
    @Override
    public void setupCloseButton() {
        long _start = System.currentTimeMillis();
        setListener(new BannerImageLoader(getBannerContainer()));
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322826L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long _start = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322826L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long _start = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322826L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The yg_sdk_native_ad_style_21 layout must contain the three ids looked up here, or those
     * slots come back null.
     */
    @Override
    public int getLayoutId() {
        long _start = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_21;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1715329322826L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
