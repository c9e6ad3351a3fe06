/*
 * A RewardVideoAdController subclass whose only added behavior is reporting
 * AdSourceType.REWARD_VIDEO as its source type. The constructor passes all six arguments unchanged
 * to the superclass.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAd2 extends RewardVideoAdController {

    public RewardVideoAd2(Context context, BasePrivacyManager adDataController, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener, AdViewState adManager, String adPosId) {
        super(context, adDataController, positionConfigItem, adEventListener, adManager, adPosId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long localStartTime = System.currentTimeMillis();
        // Returns the same constant on every call, independent of any constructor argument.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long localEndTime = System.currentTimeMillis();
        long duration = localEndTime - localStartTime;

        if (duration > 1715329322121L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSourceType;
    }

}
