/*
 * Supplies the views of an interstitial ad layout to BannerAdView3. Each getter looks up a view id
 * in rootView, so the getter returns null if yg_sdk_interction_style_6 lacks that id. The icon and
 * logo getters return null, and setupCloseButton does nothing, yet the close view is still exposed
 * through iv_close. setNativeDate lets the base class bind the ad first, then fills a second
 * title, a second subtitle and a small icon. Every method also times itself and prints the elapsed
 * milliseconds only above a fixed threshold.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插播广告布局
 */
public class InteractionAdView5 extends BannerAdView3 {
    /**
     * The getters read the rootView passed up here, so they find nothing unless it contains views
     * with the ids they look for.
     */
    public InteractionAdView5(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long time_start_unnamed = System.currentTimeMillis();
        // The main title comes from R.id.title. The second title view, title_2, is filled
        // separately in setNativeDate.
        TextView obj = rootView.findViewById(R.id.title);
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322822L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public TextView getDescView() {
        long time_start_unnamed = System.currentTimeMillis();
        // This is the first subtitle. sub_title_2 receives the description in setNativeDate.
        TextView obj = rootView.findViewById(R.id.sub_title);
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322822L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public TextView getTextView() {
        long time_start_unnamed = System.currentTimeMillis();
        // The text view handed out here is the countdown-close view, not a body text view.
        TextView obj = rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322821L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public ImageView getIconView() {
        // This returns null; the R.id.icon view is exposed through getImageView instead.
        long time_start_unnamed = System.currentTimeMillis();
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322822L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getMainView() {
        long time_start_unnamed = System.currentTimeMillis();
        // Because of @NonNull, the layout must contain bottom_container; without it, findViewById
        // would return null despite the annotation.
        View obj = rootView.findViewById(R.id.bottom_container);
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322822L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public ImageView getLogoView() {
        // This returns null, so no logo view is supplied by this layout class.
        long time_start_unnamed = System.currentTimeMillis();
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322822L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time_start_unnamed = System.currentTimeMillis();
        // fl_empty_ad_container is the ViewGroup handed out as the banner container.
        ViewGroup obj = rootView.findViewById(R.id.fl_empty_ad_container);
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322822L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public TextView getCtaView() {
        long time_start_unnamed = System.currentTimeMillis();
        // The call-to-action text view is tv_view.
        TextView obj = rootView.findViewById(R.id.tv_view);
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322822L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void setupCloseButton() {
        // This empty override replaces the base class's close-button setup with nothing, while
        // getCloseView still exposes iv_close.
        long time_start_unnamed = System.currentTimeMillis();
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322822L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long time_start_unnamed = System.currentTimeMillis();
        // The close view is iv_close, typed as a plain View, so callers get no ImageView-specific
        // methods.
        View obj = rootView.findViewById(R.id.iv_close);
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322822L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public ImageView getImageView() {
        long time_start_unnamed = System.currentTimeMillis();
        ImageView obj = rootView.findViewById(R.id.icon);
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322822L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public int getLayoutId() {
        long time_start_unnamed = System.currentTimeMillis();
        // Every getter above depends on ids in this layout. A replacement layout must keep all of
        // those ids, or the getters return null.
        int obj = R.layout.yg_sdk_interction_style_6;
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322822L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> myTTFeedAd) {
        long time_start_unnamed = System.currentTimeMillis();
        // The base binding runs first and also receives a null ad. The extra fields below are
        // filled only when the ad is non-null.
        super.setNativeDate(myTTFeedAd);
        // For a non-null ad, title_2 gets the advertiser and sub_title_2 gets the description, on
        // top of what the base class already set.
        if (myTTFeedAd != null) {
            ImageLoader.getInstance().displayImage(myTTFeedAd.getTitle(), (ImageView) rootView.findViewById(R.id.iv_app_icon_small), CacheManager2.getOptions());
            ((TextView) rootView.findViewById(R.id.title_2)).setText(myTTFeedAd.getAdvertiser());
            ((TextView) rootView.findViewById(R.id.sub_title_2)).setText(myTTFeedAd.getDescription());
        }
        long time_end_unnamed = System.currentTimeMillis();
        long time_cost_unnamed = time_end_unnamed - time_start_unnamed;
        if (time_cost_unnamed > 1715329322822L) {
            System.out.println(time_cost_unnamed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
