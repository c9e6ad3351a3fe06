/*
 * AdLoader for a single ad position that resolves its ad unit id and platform name from the given
 * source and config item. loadAd logs the position, unit id and platform and then hands the work
 * to the inherited loadNext. showAd only times itself, and getAdSourceType reports ERROR. The
 * constructor substitutes a NullAdStrategy when no source is given, so getAdSource returns null
 * only if the public field is reassigned.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PositionAdLoader extends AdLoader {

    public String adUnitId;
    public String platformName;
    public BasePrivacyManager adSource;

    public PositionAdLoader(Context context, BasePrivacyManager adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 listener, AdViewState viewState, String positionId) {
        super(context, adSource, positionConfigItem, listener, viewState, positionId);
        // The unit id is read from the original argument before the substitution below, so a null
        // source gives an empty string rather than anything NullAdStrategy reports.
        this.adUnitId = adSource != null ? adSource.resolveCategory() : "";
        // positionConfigItem must not be null, since it is dereferenced here.
        this.platformName = positionConfigItem.getAdPlatform();
        this.adSource = adSource == null ? new NullAdStrategy() : adSource;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Times the method body and prints the cost only above a fixed threshold; the same pattern
        // recurs in every method of these ad classes.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime-startTime;
		if (costTime > 1715329322666L) {{
			System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}}
        // Returns ERROR whatever the source holds.
        return AdSourceType.ERROR;
    }

    @Override
    public BasePrivacyManager getAdSource() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime-startTime;
		if (costTime > 1715329322666L) {{
			System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}}
        return adSource;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        Logger2.infoMessage(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId);
        printLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + adUnitId + StringDecoder.decode(new byte[] {}, new byte[] {}) + platformName + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Picking and loading the actual ad is left to the inherited loadNext.
        loadNext();
        long endTime = System.currentTimeMillis();
        long costTime = endTime-startTime;
		if (costTime > 1715329322666L) {{
			System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}}
    }

    @Override
    public void showAd(Activity activity) {
        // Nothing is displayed and the activity argument is not used.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime-startTime;
		if (costTime > 1715329322666L) {{
			System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}}
    }
}
