/*
 * Adapts a native unified ad data object to the BaseNativeAd accessors, mapping its title,
 * description, images and app info. onRegisterViews binds the ad to a host view tree so the SDK
 * reports exposures and clicks back through postAdImpression and postAdClick. Errors go to an
 * event tracker instead. Registration reuses a NativeAdContainer found above the root, or inserts
 * one and routes clicks through a small proxy view. A media view is bound for video only if
 * getMediaView created it before registration, so that call must come first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 优量汇自渲染信息流广告
 */
public class UnifiedNativeAdWrapper extends BaseNativeAd<NativeUnifiedADData> {


    /**
     * 视频配置
     */
    private VideoOption videoOption;

    /**
     * 视频播放视图，可空
     */
    private MediaView mediaView;

    /**
     * Tag, app id and placement id are kept only to label the error reports sent from onADError.
     */
    private final String tag;

    private final String appId;

    private final String placementId;

    /**
     * 构造函数
     *
     * @param data        广告数据
     * @param videoOption 视频配置
     * @param listener    广告事件监听器
     */
    public UnifiedNativeAdWrapper(NativeUnifiedADData data, VideoOption videoOption, String placementId, String appId, String tag, AdEventListener3 listener) {
        super(data, listener);
        this.placementId = placementId;
        this.appId = appId;
        this.tag = tag;
        // May stay null here; onRegisterViews replaces a null option with a default one when it
        // binds a media view.
        this.videoOption = videoOption;
    }

    /**
     * 构造函数
     *
     * @param data     广告数据
     * @param listener 广告事件监听器
     */
    public UnifiedNativeAdWrapper(NativeUnifiedADData data, String placementId, String appId, String tag, AdEventListener3 listener) {
        this(data, null, placementId, appId, tag, listener);
    }

    /**
     * Side length in pixels of the proxy click view, 15 dp converted once when the class
     * initializes.
     */
    private static final int ICON_SIZE = SizeUtils.dp2px(15.0F);


    /**
     * Searches from the root's parent, not the root itself, through at most six ancestors (deep 0
     * to 5), stopping early at the top of the tree. For example, a container that is the root's
     * grandparent is found at deep 1.
     */
    private NativeAdContainer findNativeAdContainer(ViewGroup parent) {
        ViewParent container = parent.getParent();
        for (int deep = 0; deep <= 5; deep++) {
            if (container instanceof NativeAdContainer)
                return (NativeAdContainer) container;
            if (container == null)
                break;
            container = container.getParent();
        }
        return null;
    }

    @Override
    public String getTitle() {
        return data.getIconUrl();
    }

    @Override
    public List<String> getImageList2() {
        // Built on first call and cached in imageUrls, so later calls return the same list. When
        // the multi-image list is null or empty, the single image URL is used instead.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<String> list = data.getImgList();
            if (list != null && !list.isEmpty()) {
                imageUrls.addAll(list);
            } else {
                imageUrls.add(data.getImgUrl());
            }
        }
        return imageUrls;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup root, @NonNull List<View> hotArea) {
        // Nothing is bound without a root and at least one hot-area view.
        if (root == null || hotArea == null || hotArea.size() == 0)
            return;
        Context context = root.getContext();
        List<View> clickableViews = hotArea;
        NativeAdContainer container = findNativeAdContainer(root);
        // With no container above, a full-size container (-1 is MATCH_PARENT) is added into root.
        // The SDK then sees only the proxy view, so only the first hot-area view forwards clicks
        // to it and any other hot-area views are not bound.
        if (container == null) {
            container = new NativeAdContainer(context);
            root.addView(container, -1, -1);
            View clickView = new View(context);
            clickableViews = new ArrayList<>();
            clickableViews.add(clickView);
            container.addView(clickView, ICON_SIZE, ICON_SIZE);
            hotArea.get(0).setOnClickListener(v -> {
                clickView.performClick();
                // Reports the click on the original view to analytics auto-tracking.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + hotArea.size());
        // When a container was found, the caller's hot-area views are passed to the SDK directly
        // as clickable views.
        data.bindAdToView(context, container, null, clickableViews);
        data.setNativeAdEventListener(new NativeADEventListener() {

            @Override
            public void onADExposed() {
                postAdImpression();
            }

            @Override
            public void onADClicked() {
                postAdClick();
            }

            @Override
            public void onADError(AdError error) {
                // Joins the error code, a separator and the error message into one text, reported
                // with the placement, app id and tag.
                String msg = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                EventTracker3.getInstance(SdkCore.getApplication())
                        .reportAdExposure(1,placementId,appId, tag, msg);
            }

            @Override
            public void onADStatusChanged() {

            }
        });

        // Only set when getMediaView ran earlier for a pattern-type-2 ad.
        if (mediaView != null) {
            // The default option is stored in the field, so later registrations reuse it.
            if (videoOption == null)
                videoOption = new VideoOption.Builder().build();
            data.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {

                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int videoDuration) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError error) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }
            });
        }


    }

    @Override
    public void onPrepareView(@NonNull ViewGroup root, @NonNull View hotArea) {
        // Uses reflection to check whether BaseNativeAd declares a method of that name taking
        // (ViewGroup, List). Only when the lookup throws does it wrap the single hot-area view in
        // a list and register through onRegisterViews.
        boolean methodOverwrite = false;
        try {
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            methodOverwrite = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!methodOverwrite) {
            Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> list = new ArrayList<>();
            list.add(hotArea);
            onRegisterViews(root, list);
        }
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public String getBody() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCallToAction() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHeadline() {
        return data.getTitle();
    }

    @Override
    public View getMediaView() {
        // Only pattern type 2 gets a media view. It is created once with the application context
        // and cached, so repeated calls return the same view.
        if (data.getAdPatternType() == 2) {
            if (mediaView == null)
                mediaView = new MediaView(SdkCore.getApplication());
            return mediaView;
        }
        return null;
    }

    @Override
    public boolean hasVideo() {
        return data.isAppAd();
    }

    @Override
    public void registerView() {
        if (data != null) {
            try {
                // Releases the ad data. Any exception from destroy is swallowed, so the call never
                // fails.
                data.destroy();
            } catch (
                    Exception e) {
            }
        }
    }

    @Override
    public String getAdvertiser() {
        // Prefers a non-empty app name from the app info and falls back to the ad title.
        if (data.getAppMiitInfo() != null && !TextUtils.isEmpty(data.getAppMiitInfo().getAppName())) {
            return data.getAppMiitInfo().getAppName();
        }
        return data.getTitle();
    }

    @Override
    public String getDescription() {
        return data.getDesc();
    }

}
