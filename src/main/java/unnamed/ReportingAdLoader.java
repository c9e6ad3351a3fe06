/*
 * Adds logging to PositionAdLoader. loadAd runs the parent's loading and then logs the ad unit ID.
 * logStatus writes an error-level status line naming this class, the ad type, whether a load is in
 * progress and an identifier for the slot.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class ReportingAdLoader extends PositionAdLoader {

    public ReportingAdLoader(Context context, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem configItem, AdEventListener3 adEventListener, AdViewState adViewState, String positionId) {
        super(context, privacyManager, configItem, adEventListener, adViewState, positionId);
    }

    @Override
    public void logStatus(String name) {
        long start = System.currentTimeMillis();
        String displayId = adUnitId;
        // Falls back to the platform name when the ad unit ID is empty or equals a decoded
        // sentinel, so the status line still names the slot.
        if (TextUtils.isEmpty(adUnitId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adUnitId)) {
            displayId = platformName;
        }

        // Locale.CHINA fixes the formatting of the values whatever the device locale.
        String message = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), ReportingAdLoader.class.getSimpleName(), adType, isLoading, displayId);
        Logger2.error(TAG, message);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The parent's load runs before any logging, so an exception thrown there skips the info
        // line.
        super.loadAd();
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715329322665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
