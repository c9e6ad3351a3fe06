/*
 * Binds one interaction ad layout to the view roles its BannerAdView3 parent asks for. getLayoutId
 * names the layout, and each other getter looks up a child of the inherited rootView by id.
 * rootView must therefore be non-null when a lookup runs, or findViewById throws
 * NullPointerException. One button id serves as both main view and call-to-action text, and no
 * logo view is supplied. Each method prints its elapsed time only past the long constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class Style3InteractionAdHolder extends BannerAdView3 {

    /**
     * Passes both arguments straight to BannerAdView3; any inflation or attachment happens there.
     */
    public Style3InteractionAdHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        // The layout returned here must contain every id looked up below; a missing id makes that
        // getter return null.
        int layoutId = R.layout.yg_sdk_interction_style_3;
        time = System.currentTimeMillis() - time;
        if (time > 1715329322819L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public TextView getTextView() {
        long time = System.currentTimeMillis();
        // The countdown view is cast to TextView, and the cast throws ClassCastException if the
        // layout uses another view type for that id.
        TextView view = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        time = System.currentTimeMillis() - time;
        if (time > 1715329322819L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        ViewGroup v = (ViewGroup) rootView.findViewById(R.id.banner_container);
        time = System.currentTimeMillis() - time;
        if (time > 1715329322819L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        TextView v = (TextView) rootView.findViewById(R.id.title);
        time = System.currentTimeMillis() - time;
        if (time > 1715329322819L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public TextView getDescView() {
        long time = System.currentTimeMillis();
        TextView v = (TextView) rootView.findViewById(R.id.des);
        time = System.currentTimeMillis() - time;
        if (time > 1715329322819L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public ImageView getIconView() {
        long time = System.currentTimeMillis();
        ImageView v = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        time = System.currentTimeMillis() - time;
        if (time > 1715329322819L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public int getImageStyle() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1715329322819L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always 1; BannerAdView3 decides what the value selects.
        return 1;
    }

    @Override
    public ImageView getImageView() {
        long time = System.currentTimeMillis();
        // The image role is filled by the small icon view, while getIconView returns the ad tag
        // view.
        ImageView v = (ImageView) rootView.findViewById(R.id.little_icon);
        time = System.currentTimeMillis() - time;
        if (time > 1715329322819L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    @NonNull
    public View getMainView() {
        long time = System.currentTimeMillis();
        // Marked @NonNull, so the layout must contain the btn id; without it findViewById would
        // return null despite the annotation.
        View v = rootView.findViewById(R.id.btn);
        time = System.currentTimeMillis() - time;
        if (time > 1715329322819L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public TextView getCtaView() {
        long time = System.currentTimeMillis();
        // Uses the same id as getMainView, so the click target and the call-to-action text are one
        // view, and that view must be a TextView.
        TextView v = (TextView) rootView.findViewById(R.id.btn);
        time = System.currentTimeMillis() - time;
        if (time > 1715329322819L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1715329322819L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This layout has no logo view, so callers of getLogoView must accept null.
        return null;
    }

    @Override
    public View getCloseView() {
        long time = System.currentTimeMillis();
        // Looked up without a cast, so any view type can serve as the close control.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        time = System.currentTimeMillis() - time;
        if (time > 1715329322819L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

}
