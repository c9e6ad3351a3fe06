// Stand-in for the closed Kuaishou (kwad) ad SDK: the ad loader. Each load answers on the main thread
// through the listener given, with ad objects built from the KsScene (one per ad number), or an error
// when the scene has no position id.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    interface Factory<T> {
        T make(KsScene scene, int index);
    }

    interface ErrorSink {
        void onError(int code, String msg);
    }

    final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    public String getBidRequestToken(KsScene scene) {
        return scene == null ? "" : "ks:" + scene.posId + ":" + scene.adNum;
    }

    /**
     * Ads are built locally on the next main-thread turn, one per requested number with at least
     * one, and no network request is made, unlike the real SDK, which fetches its ads from
     * Kuaishou's ad server; here a missing or non-positive position id gives error 40003.
     */
    private <T> void answer(KsScene scene, ErrorSink error, Factory<T> factory, java.util.function.Consumer<List<T>> success) {
        KsAdSDK.MAIN.post(() -> {
            if (scene == null || scene.posId <= 0) {
                error.onError(40003, "position id missing");
                return;
            }
            List<T> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.adNum); i++) ads.add(factory.make(scene, i));
            success.accept(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
        answer(scene, l::onError, (s, i) -> new KsFeedAd(context, s, i), l::onFeedAdLoad);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener l) {
        answer(scene, l::onError, (s, i) -> new KsNativeAd(context, s, i), l::onNativeAdLoad);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener l) {
        answer(scene, l::onError, (s, i) -> new KsDrawAd(context, s, i), l::onDrawAdLoad);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
        answer(scene, l::onError, (s, i) -> new KsSplashScreenAd(context, s, i), ads -> {
            l.onRequestResult(1);
            l.onSplashScreenAdLoad(ads.get(0));
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        answer(scene, l::onError, (s, i) -> new KsInterstitialAd(context, s, i), ads -> {
            l.onRequestResult(ads.size());
            l.onInterstitialAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
        answer(scene, l::onError, (s, i) -> new KsFullScreenVideoAd(context, s, i), ads -> {
            l.onFullScreenVideoResult(ads);
            l.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
        answer(scene, l::onError, (s, i) -> new KsRewardVideoAd(context, s, i), ads -> {
            l.onRewardVideoResult(ads);
            l.onRewardVideoAdLoad(ads);
        });
    }
}
