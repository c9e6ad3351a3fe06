/*
 * Maps the slots of BaseAdView onto one ad layout by looking up views in rootView by resource id.
 * The title, description and logo slots return null, so this layout supplies none of them. The
 * call-to-action slot is backed by news_title, the icon by ad_tag, the banner container by
 * news_single_img and the close control by iv_btn. setupCloseButton installs a BannerImageLoader
 * on the banner container, so it needs rootView to be set and that container lookup to succeed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder3 extends BaseAdView {

    public NewsAdViewHolder3(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * This layout has no separate title view, so this always returns null.
     */
    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715329322827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The description slot likewise always returns null, so any text binding has to tolerate its
     * absence.
     */
    @Override
    public TextView getDescView() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715329322827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The call-to-action slot reuses the view with id news_title, so CTA text lands in that view.
     */
    @Override
    public TextView getCtaView() {
        long time = System.currentTimeMillis();
        TextView textView1 = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715329322827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView1;
    }

    /**
     * There is no logo view in this layout, so the result is always null.
     */
    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715329322827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The icon slot is the ad_tag image, and it is looked up again on every call rather than
     * cached.
     */
    @Override
    public ImageView getIconView() {
        long time = System.currentTimeMillis();
        ImageView imageView1 = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715329322827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView1;
    }

    /**
     * Declared non-null, so rootView must already be assigned when this is called.
     */
    @NonNull
    @Override
    public View getMainView() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715329322827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    /**
     * news_single_img serves as the banner container, and setupCloseButton relies on this lookup.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        ViewGroup viewGroup1 = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715329322827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup1;
    }

    /**
     * Names the layout whose ids every lookup above assumes, so a different layout must still
     * contain news_title, ad_tag, news_single_img and iv_btn.
     */
    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        int i1 = R.layout.yg_sdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715329322827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i1;
    }

    /**
     * Installs a BannerImageLoader listener built on the banner container, using a corner radius
     * in pixels read from the yg_sdk_ad_style_15_corner dimension.
     */
    @Override
    public void setupCloseButton() {
        long time = System.currentTimeMillis();
        setListener(new BannerImageLoader(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715329322827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The close control is the iv_btn view, typed as a plain View, so any kind of view with that
     * id fits.
     */
    @Override
    public View getCloseView() {
        long time = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715329322827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

}
