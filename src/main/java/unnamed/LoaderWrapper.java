/*
 * The same view goes both to NativeAdWrapper and to this class's own field, and getTextView and
 * setStyle forward to it, so both parts act on one object.
 */
package unnamed;

import android.widget.TextView;

/**
 * NativeAdWrapper for a rendered interstitial style: the GDT container around it, its text view and style passed on.
 */
public class LoaderWrapper extends NativeAdWrapper implements NativeAdViewContract {

    public final NativeAdViewContract view;

    public LoaderWrapper(NativeAdViewContract view) {
        super(view);
        this.view = view;
    }

    @Override
    public TextView getTextView() {
        return view.getTextView();
    }

    @Override
    public void setStyle(int style) {
        view.setStyle(style);
    }
}
