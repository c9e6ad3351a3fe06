/*
 * Extends AdContainer with a text view getter and a style setter for native ad views.
 */
package unnamed;

import android.widget.TextView;

public interface NativeAdViewContract extends AdContainer {

    TextView getTextView();

    void setStyle(int style);

}
