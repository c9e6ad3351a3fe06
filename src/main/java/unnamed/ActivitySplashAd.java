/*
 * Shows a splash-position ad by passing every constructor argument straight to FeedAdLoader and
 * timing the inherited showAd call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class ActivitySplashAd extends FeedAdLoader {
    public ActivitySplashAd(Context context, BasePrivacyManager basePrivacyManager, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener3, AdViewState adViewState, String str) {
        super(context, basePrivacyManager, positionConfigItem, adEventListener3, adViewState, str);
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.showAd(activity);
        long endTime = System.currentTimeMillis();
        // Prints the elapsed milliseconds with a decoded suffix, but only when the duration
        // exceeds the fixed threshold.
        if ((endTime - startTime) > 1715329322297L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
