/*
 * Loads one feed ad through the Ks ad SDK, routes its interaction events to adListener, and later
 * attaches its view to the container held by viewState. loadFromSdk builds the scene and defers
 * the request through runWhenSdkReady. The SDK callback then stores the ad in ksFeedAd and its
 * listener in interactionListener, and showAd and fetchAdObject read those fields afterwards. Both
 * of those methods expect a successful load to have set ksFeedAd first.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手信息流广告加载器
 * 使用快手SDK加载和管理信息流广告
 */
public class KsFeedAdLoader extends KsBiddingAdLoader {

    /** 快手信息流广告实例 */
    private KsFeedAd ksFeedAd;
    /** 信息流广告交互监听器 */
    private KsFeedAd.AdInteractionListener interactionListener;

    /**
     * 构造函数
     * @param context 应用上下文
     * @param adPlatform 广告平台
     * @param configItemBean 广告位配置项
     * @param adCallback 广告回调接口
     * @param strategy 广告策略
     * @param adSlotId 广告位ID
     */
    public KsFeedAdLoader(Context context, BasePrivacyManager adPlatform, PositionConfigBean.PositionConfigItem configItemBean,
                          AdEventListener3 adCallback, AdViewState strategy, String adSlotId) {
        super(context, adPlatform, configItemBean, adCallback, strategy, adSlotId);
    }

    /**
     * 加载新的广告
     */
    @Override
    public void loadFromSdk() {
        // 构建广告场景
        KsScene.Builder builder = buildKsScene();
        // Only one ad is requested, and onFeedAdLoad uses only the first element of the returned
        // list.
        builder.adNum(1);
        // 设置宽度（如果有容器）
        if (viewState != null && viewState.getContainer() != null) {
            // A width of 0, which a view reports before it has been laid out, is not passed on, so
            // the builder keeps whatever width it already had.
            int width = viewState.getContainer().getWidth();
            if (width != 0) {
                builder.width(width);
            }
        }
        // SDK就绪后加载广告
        runWhenSdkReady(() -> loadFeedAd(builder));
    }

    /**
     * 加载信息流广告
     * @param sceneBuilder 广告场景构建器
     */
    private void loadFeedAd(KsScene.Builder sceneBuilder) {
        // This request runs only once the SDK is ready, and its outcome arrives through one of the
        // two listener methods below.
        KsAdSDK.getLoadManager().loadConfigFeedAd(sceneBuilder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                // 加载失败处理
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Loader state is cleared before the failure is reported, and the reason passed on
                // joins the SDK error code with its message.
                resetState();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> ksFeedAds) {
                // 加载结果处理
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a null first element all count as no fill and go
                // to the else branch.
                if (ksFeedAds != null && ksFeedAds.size() > 0 && ksFeedAds.get(0) != null) {
                    // Storing the ad here is what later lets showAd and fetchAdObject work.
                    ksFeedAd = ksFeedAds.get(0);
                    // 上报额外信息
                    reportExtras(ksFeedAd.getMediaExtraInfo());
                    // 设置静音
                    ksFeedAd.setVideoSoundEnable(false);
                    // 设置交互监听器
                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            // 广告点击回调
                            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            // 广告显示回调
                            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdStarted();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            // 点击不喜欢回调
                            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                // A tap on the dislike control is reported to adListener as a
                                // close.
                                adListener.onAdClosed();
                            }
                        }

                        // The download-tips dialog events are accepted and ignored.
                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    };
                    // The listener is also kept in a field so that showAd can attach the same
                    // instance again.
                    ksFeedAd.setAdInteractionListener(interactionListener);
                    // 通知加载成功
                    if (adListener != null) {
                        // Success is reported only after the interaction listener is in place.
                        adListener.onAdLoaded();
                    }
                } else {
                    // 广告为空处理
                    resetState();
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * 通过反射读取广告内部的AdInfo
     * @return 广告信息
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a non-public field of the SDK ad object by name. A null ksFeedAd or a missing
        // field raises an exception, which the throws clause passes to the caller.
        Field adInfoField = ksFeedAd.getClass()
                .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfoField.setAccessible(true);
        return (AdInfo) adInfoField.get(ksFeedAd);
    }

    /**
     * 显示广告
     * 将信息流广告视图添加到容器中
     * @param activity 当前活动
     */
    @Override
    public void showAd(Activity activity) {
        if (ksFeedAd != null && activity != null) {
            // Only a view that has no parent is added, because Android's addView rejects a child
            // that already has one.
            if (ksFeedAd.getFeedView(activity).getParent() == null) {
                if (viewState != null && viewState.getContainer() != null) {
                    // The stored listener is set again just before the view goes into the
                    // container.
                    ksFeedAd.setAdInteractionListener(interactionListener);
                    viewState.getContainer().addView(ksFeedAd.getFeedView(activity));
                }
            }
        }
    }

    /**
     * 检查广告是否已加载完成
     * @return 始终返回true
     */
    @Override
    public boolean isBidReady() {
        // Returns true whether or not a load has completed.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
