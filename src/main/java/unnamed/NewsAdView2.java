/*
 * Supplies the views of one native ad layout to BaseAdView: the layout id, the root view as the
 * main view, and views found in the inherited rootView by id for the description, the banner area
 * and the close button. The title, icon, logo and call-to-action getters return null, so any code
 * that fills them must cope with their absence. setupCloseButton does not touch the close view; it
 * registers a BannerImageLoader built on the banner container through setListener. Each getter
 * times itself and prints only past a threshold, which leaves its return value unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView2 extends BaseAdView {


    public NewsAdView2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322827L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout exposes no separate title view, so titles are not shown by it.
        return null;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description slot is served by the view whose id is news_title, so description text
        // appears in what the layout names its title; the lookup runs on every call and yields
        // null if the id is missing.
        TextView tv = rootView.findViewById(R.id.news_title);
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322827L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322827L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getMainView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The whole root is the main view, not one of its children, so it covers the entire ad.
        ViewGroup rootView1 = rootView;
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322827L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView1;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322827L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns null if the layout lacks news_single_img, and that null would then reach the
        // BannerImageLoader in setupCloseButton.
        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322827L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322827L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public void setupCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Resolves the banner container at call time, so rootView must already hold the inflated
        // layout when this runs.
        setListener(new BannerImageLoader(getBannerContainer(), true));
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322827L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up again on each call; null when the layout has no close_btn.
        View findViewById = rootView.findViewById(R.id.close_btn);
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322827L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }


    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The layout that getDescView, getBannerContainer and getCloseView search; any replacement
        // must still contain news_title, news_single_img and close_btn, or those getters return
        // null.
        int yg_sdk_native_ad_style_23 = R.layout.yg_sdk_native_ad_style_23;
        long costTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costTimeMillis > 1715329322827L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_23;
    }
}
