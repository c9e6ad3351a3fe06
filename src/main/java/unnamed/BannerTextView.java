/*
 * Writes a countdown into a held TextView.
 */
package unnamed;

import android.widget.TextView;

/** The default countdown writer of an interstitial style: the seconds left, hidden once they run out. */
public class BannerTextView extends WeakTextHolder {

    public BannerTextView(TextView view) {
        super(view);
    }

    @Override
    public void onResult(int seconds) {
        TextView view = getView();
        // The holder may return null, and the update is then ignored.
        if (view == null) {
            return;
        }
        // Zero and negative counts both hide the view; for example, 3 shows "3" and 0 hides it.
        if (seconds > 0) {
            view.setText(String.valueOf(seconds));
            ViewVisibilityUtils.show(view);
        } else {
            ViewVisibilityUtils.hide(view);
        }
    }
}
