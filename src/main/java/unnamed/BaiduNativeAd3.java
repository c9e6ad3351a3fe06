/*
 * Adapts one Baidu NativeResponse to the BaseNativeAd contract. The getters map SDK fields (icon
 * URL, brand name, title, description, logo URL) onto the base accessors, and getImageList2 and
 * getMediaView build their results on the first call and keep them. onPrepareView can fall back to
 * onRegisterViews, which hands the views to the SDK and relays its exposure and click callbacks to
 * the base postAdImpression and postAdClick. The context given at construction is only needed to
 * create the video view. Every method times its own body and prints the elapsed milliseconds only
 * past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度信息流广告封装
 */
public class BaiduNativeAd3 extends BaseNativeAd<NativeResponse> {

    /**
     * 当存在视频素材时，用于渲染媒体播放器的视图。
     */
    public XNativeView videoView;
    /**
     * Read only by getMediaView; while it is null, no video view can be created.
     */
    private Context context;

    public BaiduNativeAd3(Context context, NativeResponse data, AdEventListener3 adEventListener) {
        super(data, adEventListener);
        // The base constructor stores data and the listener first, and then the context is kept
        // through the setter.
        setContext(context);
    }

    /**
     * 以 Object 形式返回底层广告数据。
     */
    public static Object getNativeResponse(BaiduNativeAd3 ad) {
        long a = System.currentTimeMillis();
        try {
            // Reads the inherited data field of the given ad; a null ad throws
            // NullPointerException here.
            return ad.data;
        } finally {
            // Elapsed milliseconds for this call; the print runs only above the fixed threshold,
            // and the finally block never changes the returned value.
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 返回广告图标 URL。
     */
    @Override
    public String getTitle() {
        long a = System.currentTimeMillis();
        try {
            return data.getIconUrl();
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 返回可用于展示的图片地址列表，兼容大图与多图样式。
     */
    @Override
    public List<String> getImageList2() {
        long a = System.currentTimeMillis();
        try {
            // The list is built once and cached in the inherited imageUrls field. If neither
            // source has images, it stays empty but non-null, so later calls return that same
            // empty list and never rebuild it.
            if (imageUrls == null) {
                imageUrls = new ArrayList<>();
                // 优先使用 imageUrl
                if (!TextUtils.isEmpty(data.getImageUrl())) {
                    // For example, a non-empty imageUrl gives a one-element list, and multiPicUrls
                    // is ignored even when it has entries.
                    imageUrls.add(data.getImageUrl());
                } else if (data.getMultiPicUrls() != null
                        && data.getMultiPicUrls().size() > 0) {
                    // 否则使用 multiPicUrls
                    imageUrls.addAll(data.getMultiPicUrls());
                }
            }
            return imageUrls;
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 注册可点击的 View 并监听曝光与点击事件。
     */
    @Override
    public void onRegisterViews(@NonNull ViewGroup containerView, @NonNull List<View> views) {
        long a = System.currentTimeMillis();
        try {
            // With no data, or with a null or empty views list, nothing is registered, so no
            // exposure or click events will ever be posted for this ad.
            if (data == null || views == null || views.size() <= 0) {
                return;
            }
            // 容器为空时，使用第一个 View 本身（若为 ViewGroup）或其父容器作为容器
            if (containerView == null) {
                // Only the first view is used to infer a container; if it is not a ViewGroup and
                // has no parent, containerView stays null and is passed on as null.
                View view = views.get(0);
                if (view instanceof ViewGroup) {
                    containerView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    containerView = (ViewGroup) view.getParent();
                }
            }
            // This final copy exists because the anonymous listener cannot capture containerView,
            // which is reassigned above.
            final ViewGroup container = containerView;
            // The same list is passed as both of the SDK's view lists, so every registered view
            // acts in both roles.
            data.registerViewForInteraction(containerView, views, views,
                    new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onADExposed() {
                            long a = System.currentTimeMillis();
                            try {
                                Logger2.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                // The SDK impression is recorded on the resolved container before
                                // the base class is notified through postAdImpression.
                                data.recordImpression(container);
                                postAdImpression();
                            } finally {
                                long b = System.currentTimeMillis() - a;
                                if (b > 1715329322264L) {
                                    System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }
                        }

                        @Override
                        public void onADExposureFailed(int type) {
                            long a = System.currentTimeMillis();
                            // An exposure failure is silently dropped: no event is posted and
                            // nothing is logged.
                            try {
                            } finally {
                                long b = System.currentTimeMillis() - a;
                                if (b > 1715329322264L) {
                                    System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }
                        }

                        @Override
                        public void onADStatusChanged() {
                            long a = System.currentTimeMillis();
                            try {
                                Logger2.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                            } finally {
                                long b = System.currentTimeMillis() - a;
                                if (b > 1715329322264L) {
                                    System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }
                        }

                        @Override
                        public void onAdClick() {
                            long a = System.currentTimeMillis();
                            try {
                                // Only this callback reaches postAdClick; onAdUnionClick below
                                // only logs.
                                Logger2.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                // 记录点击事件
                                postAdClick();
                            } finally {
                                long b = System.currentTimeMillis() - a;
                                if (b > 1715329322264L) {
                                    System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }
                        }

                        @Override
                        public void onAdUnionClick() {
                            long a = System.currentTimeMillis();
                            try {
                                Logger2.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                            } finally {
                                long b = System.currentTimeMillis() - a;
                                if (b > 1715329322264L) {
                                    System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }
                        }
                    });
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
    public void onPrepareView(@NonNull ViewGroup containerView, @NonNull View view) {
        long a = System.currentTimeMillis();
        try {
            // 检查基类是否声明了参数为 (ViewGroup, List) 的指定方法
            boolean methodFound = false;
            // getDeclaredMethod looks only at methods declared on BaseNativeAd itself, not
            // inherited ones, and matches the decoded name with exactly (ViewGroup, List)
            // parameters.
            try {
                BaseNativeAd.class
                        .getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), new Class[] {ViewGroup.class, List.class});
                methodFound = true;
            } catch (NoSuchMethodException e) {
                // A missing method is printed and treated as "not found", which triggers the
                // fallback below rather than failing.
                e.printStackTrace();
            }
            // 未找到时，把当前 view 作为可点击 View 注册
            if (!methodFound) {
                // In the fallback, the single prepared view becomes the only clickable view, and
                // containerView is passed on unchanged, so a null container is resolved in
                // onRegisterViews. When the method is found, this call registers nothing.
                Logger2.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                List<View> clickViews = new ArrayList<>();
                clickViews.add(view);
                onRegisterViews(containerView, clickViews);
            }
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 广告平台图标资源，用于标识广告来源。
     */
    @Override
    public int getIconRes() {
        long a = System.currentTimeMillis();
        try {
            // Returns a drawable resource id, not a URL, unlike the image getters.
            return R.mipmap.ygsdk_baidu_ad_logo;
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 返回百度 Logo 地址。
     */
    @Override
    public String getPlatformName() {
        long a = System.currentTimeMillis();
        try {
            // The SDK getter is called twice, once for the log and once for the return value.
            Logger2.infoMessage(null, StringDecoder.decode(new byte[] {},
                    new byte[] {}) + data.getBaiduLogoUrl());
            return data.getBaiduLogoUrl();
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 按钮文案：hasVideo() 为 true 时使用下载文案，否则使用详情文案。
     */
    @Override
    public String getBody() {
        long a = System.currentTimeMillis();
        try {
            // The detail string is the default; it is replaced only when hasVideo() is true, that
            // is, when the action type is 2. SdkCore.getApplication() must be available at this
            // point.
            int appStr = R.string.baidu_ad_btn_ad_detail;
            if (hasVideo()) {
                appStr = R.string.baidu_ad_btn_ad_download;
            }
            return SdkCore.getApplication().getResources().getString(appStr);
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
    public String getCallToAction() {
        long a = System.currentTimeMillis();
        try {
            // Returns a fixed decoded string that does not depend on the ad data.
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 返回品牌名称。
     */
    @Override
    public String getHeadline() {
        long a = System.currentTimeMillis();
        try {
            // Passes through whatever the SDK returns for the brand name.
            return data.getBrandName();
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setContext(Context context) {
        long a = System.currentTimeMillis();
        try {
            this.context = context;
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 当存在视频素材时，初始化 SDK 提供的 {@link XNativeView} 播放器。
     * 初次调用时会创建、渲染并返回该视图，后续调用复用同一实例。
     */
    @Override
    public View getMediaView() {
        long a = System.currentTimeMillis();
        try {
            // Both checks must pass: a non-empty video URL and a positive duration. For example, a
            // URL with duration 0 still returns null, and so does an empty URL with duration 15.
            if (TextUtils.isEmpty(data.getVideoUrl())
                    || data.getDuration() <= 0) {
                Logger2.infoMessage(null, StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                return null;
            }
            // A null context returns null on every call, without caching anything, so a later
            // setContext call lets creation succeed.
            if (context == null) {
                Logger2.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                return null;
            }
            if (videoView == null) {
                // Setup happens only on creation: a gray progress bar on black, 1 dp high, bound
                // to this ad's data and then rendered. Later calls skip all of it.
                videoView = new XNativeView(this.context);
                videoView.setShowProgress(true);
                videoView.setProgressBarColor(Color.GRAY);
                videoView.setProgressBackgroundColor(Color.BLACK);
                videoView.setProgressHeightInDp(1);
                videoView.setNativeItem(this.data);
                videoView.render();
            }
            return videoView;
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
    public boolean hasVideo() {
        long a = System.currentTimeMillis();
        try {
            // True only when the SDK action type equals 2; getBody relies on this to choose its
            // button text.
            return data.getAdActionType() == 2;
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 空实现。
     */
    @Override
    public void registerView() {
        long a = System.currentTimeMillis();
        try {
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 返回广告标题。
     */
    @Override
    public String getAdvertiser() {
        long a = System.currentTimeMillis();
        try {
            // Returns the SDK title, unchanged.
            return data.getTitle();
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 信息流描述文案。
     */
    @Override
    public String getDescription() {
        long a = System.currentTimeMillis();
        try {
            // Returns the SDK description, unchanged.
            return data.getDesc();
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b > 1715329322264L) {
                System.out.println(b + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

}
