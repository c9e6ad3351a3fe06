/*
 * Ad loader variant for interaction ads. It hands every construction argument unchanged to
 * NativeAdLoader2, reports INTERACTION as its source type, and calls showAd with the activity
 * whenever an activity-resumed callback reaches it, so a display attempt follows each resume.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAd extends NativeAdLoader2 {

    public InteractionAd(Context context,
                         BasePrivacyManager yyReportManager,
                         PositionConfigBean.PositionConfigItem advertVo,
                         AdEventListener3 adStrategyListener,
                         AdViewState absAdDataLoaderStrategy,
                         String mJsId) {
        super(context, yyReportManager, advertVo, adStrategyListener, absAdDataLoaderStrategy, mJsId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The result is constant and does not depend on the constructor arguments; the surrounding
        // clock check only prints and never changes it.
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322205L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Runs on every resume, not only the first, so repeated resumes call showAd repeatedly.
        long currentTimeMillis = System.currentTimeMillis();
        showAd(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322205L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
