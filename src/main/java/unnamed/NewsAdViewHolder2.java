/*
 * Maps a native ad's parts onto a news-style layout: getLayoutId names the layout and each getter
 * finds its view by id under rootView. Title, description, call-to-action and banner container
 * come from that lookup; icon, logo and close view are returned as null, and the main view is the
 * call-to-action text. setupCloseButton hands the banner container to a BannerImageLoader through
 * setListener. Every method times its own body and prints a line only if the elapsed milliseconds
 * exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder2 extends BaseAdView {

    public NewsAdViewHolder2(Context context, ViewGroup adContainersGroup) {
        super(context, adContainersGroup);
    }

    /**
     * The title is read from R.id.news_info, while getDescView reads R.id.news_title.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        {
            TextView view = (TextView) rootView.findViewById(R.id.news_info);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322823L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
    }

    /**
     * Description text comes from R.id.news_title.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        {
            TextView view = (TextView) rootView.findViewById(R.id.news_title);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322823L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
    }

    /**
     * Always null, so callers get no icon view from this holder.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322823L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    @NonNull
    @Override
    public View getMainView() {
        long startTime = System.currentTimeMillis();
        {
            TextView view = getCtaView();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322823L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
    }

    /**
     * Returns null, like getIconView and getCloseView.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322823L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Found as R.id.news_single_img; setupCloseButton passes this container to the image loader.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        {
            ViewGroup container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322823L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return container;
        }
    }

    /**
     * Looked up afresh on every call, as are the other views; no reference is kept.
     */
    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        {
            TextView view = (TextView) rootView.findViewById(R.id.tv_btn);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322823L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        {
            setListener(new BannerImageLoader(getBannerContainer(), true));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322823L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null, so this holder supplies no close view.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322823L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        {
            int layoutResId = R.layout.yg_sdk_native_ad_style_12;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322823L) {
                System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return layoutResId;
        }
    }
}
