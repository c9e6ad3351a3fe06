/*
 * Binds BannerAdView3 to the layout yg_sdk_interction_style_2 by overriding its view lookups. Each
 * getter finds a child of the inherited rootView by resource id, and getLayoutId names the layout
 * that holds those ids. Lookups are not cached, so every call searches the view tree again, and
 * findViewById returns null when an id is missing. Casts to TextView, ImageView or ViewGroup throw
 * ClassCastException if the layout gives an id another widget type. Every method has the same
 * timing wrapper, which prints elapsed time only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewStyle2 extends BannerAdView3 {

    /**
     * Context and container go to BannerAdView3 unchanged, and this class adds no state of its
     * own.
     */
    public InteractionAdViewStyle2(Context context, ViewGroup group) {
        super(context, group);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // rootView is inherited and must be set before any getter runs, or this dereference
            // throws NullPointerException.
            return (TextView) this.rootView.findViewById(R.id.title);
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322818L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return (TextView) this.rootView.findViewById(R.id.des);
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322818L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Maps the superclass's text slot to this layout's countdown label id.
            return (TextView) this.rootView.findViewById(R.id.native_interction_countdown_text);
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322818L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // In this layout the ad-tag image fills the icon slot, rather than a separate icon
            // view.
            return (ImageView) this.rootView.findViewById(R.id.native_interction_ad_tag);
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322818L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    @Override
    public @NonNull
    View getMainView() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // This uses the same id as getCtaView, so the main view and the call-to-action are one
            // widget, and the NonNull promise holds only if the layout contains that id.
            return this.rootView.findViewById(R.id.btn);
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322818L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // This style has no logo view, so callers of getLogoView must accept null.
            return null;
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322818L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The view is cast to ViewGroup, so this id must name a container in the layout.
            return (ViewGroup) this.rootView.findViewById(R.id.banner_container_inner);
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322818L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // This returns the widget found by getMainView's id, cast to TextView, so it must be a
            // TextView or a subclass such as Button.
            return (TextView) this.rootView.findViewById(R.id.btn);
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322818L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The close control is looked up as a plain View, so any widget type is accepted for
            // it.
            return this.rootView.findViewById(R.id.naive_interction_ad_close_btn);
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322818L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The value is the constant 1 for every instance of this style, and no view state
            // affects it.
            return 1;
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322818L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The image slot uses the small icon id, not a large picture view.
            return (ImageView) this.rootView.findViewById(R.id.little_icon);
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322818L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // All getters above look up their ids in this layout resource.
            return R.layout.yg_sdk_interction_style_2;
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322818L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }
}
