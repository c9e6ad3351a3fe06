/*
 * Declares the ad operations a delegate adds to AdComponent: showing a splash or interstitial ad,
 * and opening a link.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdDelegate extends AdComponent {

    void showSplash(Activity activity, boolean z, AdResultCallback callback);

    void showInterstitial(Activity activity, String adUnitId, String another, StatusListener2 statusListener);

    void openLink(Context context, String link);
}
