/*
 * Ad loader that takes part in bidding only by supplying a token from the TTAdSdk ad manager.
 * Loading records an error message and at once hands over to the next loader through loadNext.
 * Showing does nothing but time itself, so no content is ever displayed by this class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class BiddingAd extends BaseAdLoader {

    public BiddingAd(Context context, BasePrivacyManager platform, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 listener, AdViewState strategy, String zoneId) {
        super(context, platform, positionConfigItem, listener, strategy, zoneId);
    }


    /** Only asks the SDK for a bidding token; it shows no ad of its own. */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /**
     * Requests no ad. The error message is set before loadNext runs, so it is already in place
     * when the next source takes over.
     */
    @Override
    public void loadFromSdk() {
        long startTime = System.currentTimeMillis();
        setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322296L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        // The slot comes from this loader's own configuration via buildAdSlot; the other two
        // arguments are passed to the SDK as given.
        String data = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322296L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Shows nothing; only the timing code runs.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long dalay = endTime - startTime;
        if (dalay > 1715329322296L) {
            System.out.println(dalay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
