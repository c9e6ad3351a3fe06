/*
 * Connects one rewarded-video ad of the ad SDK to the base ad flow: loadFromSdk creates the ad
 * with a listener that turns SDK callbacks into base-class bookkeeping and position-listener
 * events, then starts the load. The rewardVideoAD field is shared by the listener, the bid notices
 * and showAd, and each of these does nothing while the field is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Map;

/**
 * GDT rewarded video: loads a {@link RewardVideoAD} (with the bid's token once a server bid won) and shows it;
 * the SDK's callbacks go to the position's listener.
 */
public class RewardVideoAdController extends BaseRewardAd {
    private RewardVideoAD rewardVideoAD;

    public RewardVideoAdController(Context context, BasePrivacyManager adSource, PositionConfigBean.PositionConfigItem config,
                                   AdEventListener3 adListener, AdViewState adStrategy, String positionId) {
        super(context, adSource, config, adListener, adStrategy, positionId);
    }

    @Override
    public void loadFromSdk() {
        // The field is assigned before loadAD runs, so onADLoad can read rewardVideoAD when the
        // SDK calls back.
        rewardVideoAD = createRewardVideoAd(context, codeId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // The bid values and extras go to the base class first, then succeeded is set, and
                // only then does the listener hear onAdLoaded.
                onBidResult(rewardVideoAD.getECPM(), rewardVideoAD.getECPMLevel());
                applyExtras(rewardVideoAD.getExtraInfo());
                succeeded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
                if (adListener != null) {
                    adListener.onAdStarted();
                }
            }

            @Override
            public void onReward(Map<String, Object> info) {
                if (adListener != null) {
                    adListener.onAdRewarded();
                }
            }

            @Override
            public void onADClick() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                if (adListener != null) {
                    adListener.onAdTimeout();
                }
            }

            @Override
            public void onADClose() {
                // Closing reports completion first and then closure, to the same listener.
                if (adListener != null) {
                    adListener.onAdCompleted();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                // The base class is asked to reload and its state is reset before the failure is
                // reported; the message joins code and text with a space, e.g. code 12 and "x"
                // give "12 x".
                reloadWithParams("", 0, 3);
                resetState();
                notifyLoadFailed(adError.getErrorCode() + " " + adError.getErrorMsg());
            }
        }, positionId);
        rewardVideoAD.loadAD();
    }

    @Override
    public void onBidSuccess() {
        if (rewardVideoAD != null) {
            // The win notice sends this controller's own myPrice; the loss notice below passes the
            // winning price and winner along with a fixed second argument.
            rewardVideoAD.sendWinNotification(myPrice);
        }
    }

    @Override
    public void onPriceReady(String winner, int price) {
        if (rewardVideoAD != null) {
            rewardVideoAD.sendLossNotification(price, 1, winner);
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (rewardVideoAD != null) {
            rewardVideoAD.showAD(activity);
        }
    }
}
