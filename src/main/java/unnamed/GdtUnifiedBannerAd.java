/*
 * Adapts a unified banner from the com.qq.e ads SDK to the BaseRewardAd contract. loadFromSdk
 * builds the banner view with a listener that forwards SDK events (received, exposed, clicked,
 * closed, no ad) to adListener and the bidding hooks. The bannerView field is shared by every
 * later step: showAd attaches it to the container, onBidSuccess and onPriceReady report win or
 * loss prices through it, and destroy tears it down. loadFromSdk must run first, or those methods
 * do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtUnifiedBannerAd extends BaseRewardAd {

    /**
     * Set on the first onNoAD so that repeated no-ad callbacks report failure only once; nothing
     * in this class resets it.
     */
    private boolean loadFailed = false;
    /**
     * Created in loadFromSdk and left null before then, which the null checks in the later methods
     * rely on.
     */
    private UnifiedBannerView bannerView;

    public GdtUnifiedBannerAd(Context context, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem config, AdEventListener3 listener, AdViewState viewState, String tag) {
        super(context, privacyManager, config, listener, viewState, tag);
    }

    @Override
    public void loadFromSdk() {
        // The banner needs an Activity, so with none the ad is released and failure reported at
        // once, and no SDK call is made.
        if (getActivity() == null) {
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.infoMessage(this.tag, errMsg);
            release();
            notifyLoadFailed(errMsg);
            if (SdkCore.getConfig().isDebugMode()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.logTag + " " + errMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                //竞价结果同步
                onBidResult(bannerView.getECPM(), bannerView.getECPMLevel());
                applyExtras(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // Only the first failure reloads with the fixed arguments, releases and notifies;
                // a second onNoAD only logs the error code.
                if (!loadFailed) {
                    reloadWithParams("", 0, 3);
                    release();
                    notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    loadFailed = true;
                }
            }

            @Override
            public void onADExposure() {
                if (adListener != null) {
                    adListener.onAdStarted();
                }
            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        };

        Activity activity = getActivity();
        // An empty positionId selects the three-argument constructor; otherwise positionId goes in
        // as the last argument, with null before it.
        if (TextUtils.isEmpty(this.positionId)) {
            this.bannerView = new UnifiedBannerView(activity, this.codeId, bannerListener);
        } else {
            this.bannerView = new UnifiedBannerView(activity, this.codeId, bannerListener, null, this.positionId);
        }

        // Passes 0 to setRefresh before loadAD, so the value is set before the request is made.
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    @Override
    public void onBidSuccess() {
        if (bannerView != null) {
            // Reports myPrice as the winning price, only if a banner was built.
            bannerView.sendWinNotification(myPrice);
        }
    }

    @Override
    public boolean isReady() {
        // Always true, so readiness never blocks showAd; showAd's own null checks guard instead.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (this.bannerView == null || this.viewState == null || this.viewState.getContainer() == null) {
            return;
        }
        // A View that already has a parent can't be added again, so a second showAd call returns
        // here.
        if (bannerView.getParent() != null) {
            return;
        }

        this.viewState.getContainer().addView(bannerView);
        // Removing the banner from the container triggers destroy, so the SDK view is torn down
        // along with its host.
        ViewRemoveHelper.attachRemoveListener(this.viewState.getContainer(), bannerView, this::destroy);
    }

    @Override
    public void destroy() {
        super.destroy();
        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // bannerView is not cleared, so a repeated destroy calls the SDK's destroy on it again.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void onPriceReady(String winnerPlacementId, int price) {
        if (bannerView != null) {
            Logger2.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPlacementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Reports the winning price and the winner placement id as a loss, with 1 as the
            // second argument.
            bannerView.sendLossNotification(price, 1, winnerPlacementId);
        }

    }

    @Override
    public Object fetchAdObject() throws Throwable {
        return extractExtraInfoJson();
    }

    // Walks a chain of private SDK fields by reflection down to the ad's extra info JSON.
    public JSONObject extractExtraInfoJson() throws Throwable{
        // Each step reads one field, at times from the superclass or the superclass's superclass
        // where that field is declared; a null link makes the next getClass throw, and the
        // exception reaches fetchAdObject's caller.
        Object firstLink = ReflectUtils2.getFieldValue(bannerView, bannerView.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object secondLink = ReflectUtils2.getFieldValue(firstLink, firstLink.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdLink = ReflectUtils2.getFieldValue(secondLink, secondLink.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourthLink = ReflectUtils2.getFieldValue(thirdLink, thirdLink.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fifthLink = ReflectUtils2.getFieldValue(fourthLink, fourthLink.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object sixthLink = ReflectUtils2.getFieldValue(fifthLink, fifthLink.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object seventhLink = ReflectUtils2.getFieldValue(sixthLink, sixthLink.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object eighthLink = ReflectUtils2.getFieldValue(seventhLink, seventhLink.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object ninthLink = ReflectUtils2.getFieldValue(eighthLink, eighthLink.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extraInfo = (JSONObject) ReflectUtils2.getFieldValue(ninthLink, ninthLink.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return extraInfo;
    }
}
