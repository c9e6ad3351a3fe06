/*
 * Adapts template feed ads from the TTAdSdk library to the BaseAdLoader flow. loadFromSdk builds
 * an AdSlot sized to the host container, asks for one ad, keeps the first one returned, attaches
 * download and interaction listeners and then calls render. A render success stores the rendered
 * view and its converted size, then reports onAdLoaded to adListener; SDK errors, an empty result
 * and render failures all end in loadNext instead. showAd must come after a successful render: it
 * reattaches listeners, installs a dislike callback and centres the stored view inside a new
 * FrameLayout added to the container. The static accessors let the anonymous listeners read and
 * write this adapter's private state, and destroy releases the SDK ad.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲模板广告加载器
 */
public class TTNativeExpressAdapter extends BaseAdLoader {
    /**
     * Ad taken from element 0 of the load result. It is null before a load and after destroy;
     * while it is null, readMediaExtraInfo returns null and showAd skips all listener setup.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created in onNativeExpressAdLoad and kept here so showAd can attach this same instance again
     * at display time.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * View delivered by onRenderSuccess. showAd adds it to the layout only while it has no parent.
     */
    private View adView;
    /**
     * Rendered width after dpToPx conversion, used as a pixel LayoutParams size. It stays 0 until
     * onRenderSuccess runs, and showAd then falls back to default layout params.
     */
    private int width;
    /**
     * Rendered height, converted the same way as width. A value of 0 here also makes showAd use
     * default layout params.
     */
    private int height;
    /**
     * All configuration is passed to BaseAdLoader. The ad, view and size fields stay empty until
     * loadFromSdk's callbacks fill them.
     */
    public TTNativeExpressAdapter(Context context, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener3 adListener, AdViewState container, String manufacturer) {
        super(context, privacyManager, positionConfig, adListener, container, manufacturer);
    }

    /**
     * Builds the request slot used both for loading and for the bidding token, so both reflect the
     * container's current width and bidAdm. The width starts at 320 and is replaced by the
     * container's inner width converted through pxToDp. For example, a container 1080 px wide with
     * 24 px padding on each side gives 1080 - 24 - 24 = 1032 px before conversion.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int expressViewWidth = 320;
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup container = this.viewState.getContainer();
            int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            // Before layout the width is 0, and padding larger than the width gives a negative
            // value. In both cases the 320 default is kept.
            if (containerWidth > 0) {
                expressViewWidth = TimedFloatConverter.pxToDp(containerWidth);
            }
        }
        int expressViewHeight = 0;
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(640, 320);
        // The bid payload is added only when bidAdm has text, so a request without bidding data
        // sends no withBid call.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Base-class bid parameters are applied to the same builder after withBid and before
        // build, so they end up in the slot returned below.
        applyBidParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void loadFromSdk() {
        long startTime = System.currentTimeMillis();
        // 构建并加载模板广告
        AdSlot adSlot = buildAdSlot();
        // The slot is built before the native loader is created. Loading is asynchronous, and
        // every outcome arrives through the listener passed here rather than through this method's
        // return.
        TTAdNative adNative = createAdNative2();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // 广告加载失败
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The stored error text is the code, a decoded separator and the SDK message.
                // notifyLoadFailed only calls loadNext on the base loader, so this path never
                // reaches onAdLoaded.
                TTNativeExpressAdapter.setLoadErrorMessage(TTNativeExpressAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                Logger2.error(TTNativeExpressAdapter.getPositionId(TTNativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                TTNativeExpressAdapter.notifyLoadFailed(TTNativeExpressAdapter.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322299L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long startTime = System.currentTimeMillis();
                // 检查返回的广告列表
                if (list == null || list.isEmpty()) {
                    // A null or empty list is handled like an error: notifyNoAd calls loadNext,
                    // and the method returns before any field is written.
                    TTNativeExpressAdapter.notifyNoAd(TTNativeExpressAdapter.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322299L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only list.get(0) is used after this point, which matches the single ad requested
                // through setAdCount(1).
                Logger2.infoMessage(TTNativeExpressAdapter.getSlotKey(TTNativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 获取广告对象
                TTNativeExpressAdapter.setExpressAd(TTNativeExpressAdapter.this, list.get(0));
                // Media extra info is reported as soon as the ad is stored, before rendering
                // starts. A later render failure therefore does not undo this report.
                reportExtras(TTNativeExpressAdapter.getExpressAd(TTNativeExpressAdapter.this).getMediaExtraInfo());
                // 设置下载监听
                TTNativeExpressAdapter.getExpressAd(TTNativeExpressAdapter.this).setDownloadListener(new AppDownloadListener(TTNativeExpressAdapter.this));
                // 设置交互监听（处理点击、展示、渲染成功/失败）
                TTNativeExpressAdapter.setInteractionListener(TTNativeExpressAdapter.this, new TTNativeExpressAd.ExpressAdInteractionListener() {
                    // 广告渲染失败
                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        // A render failure is logged under positionId. It follows the same
                        // error-text format as a load error and also ends in loadNext.
                        long startTime = System.currentTimeMillis();
                        Logger2.error(TTNativeExpressAdapter.getSlotTag(TTNativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        TTNativeExpressAdapter.setRenderErrorMessage(TTNativeExpressAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // notifyRenderFailed only calls loadNext. After a render failure, adView,
                        // width and height are left unchanged.
                        TTNativeExpressAdapter.notifyRenderFailed(TTNativeExpressAdapter.this);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322298L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 广告渲染成功（获取尺寸，回调加载成功）
                    @Override
                    public void onRenderSuccess(View adView, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // The view and its size are stored before onAdLoaded fires, so a listener
                        // reacting to the load can call showAd and find the view ready to place.
                        TTNativeExpressAdapter.setAdView(TTNativeExpressAdapter.this, adView);
                        // The SDK supplies the size as floats. They pass through dpToPx and are
                        // kept as ints because showAd uses them directly as
                        // FrameLayout.LayoutParams sizes, which are in pixels.
                        TTNativeExpressAdapter.setWidth(TTNativeExpressAdapter.this, TimedFloatConverter.dpToPx(width));
                        TTNativeExpressAdapter.setHeight(TTNativeExpressAdapter.this, TimedFloatConverter.dpToPx(height));
                        Logger2.infoMessage(TTNativeExpressAdapter.getSlotCode(TTNativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getLoadListener and getLoadCallback both return adListener, so this null
                        // check guards the very object that is called. A null listener only skips
                        // the callback.
                        if (TTNativeExpressAdapter.getLoadListener(TTNativeExpressAdapter.this) != null) {
                            TTNativeExpressAdapter.getLoadCallback(TTNativeExpressAdapter.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322298L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 广告被点击
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // Both accessors read adListener. A click is forwarded only when a
                        // listener exists, and the click type is not passed on.
                        if (TTNativeExpressAdapter.getClickListener(TTNativeExpressAdapter.this) != null) {
                            TTNativeExpressAdapter.getClickCallback(TTNativeExpressAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322298L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 广告展示
                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // An SDK show event is reported as onAdStarted on the shared adListener;
                        // the view and type arguments are dropped.
                        if (TTNativeExpressAdapter.getShowListener(TTNativeExpressAdapter.this) != null) {
                            TTNativeExpressAdapter.getShowCallback(TTNativeExpressAdapter.this).onAdStarted();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715329322298L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The listener is stored in the field before being set on the ad, so showAd can
                // reattach it later. render() runs last, after both the download and interaction
                // listeners are attached, so the render callbacks reach the code above.
                TTNativeExpressAdapter.getExpressAd(TTNativeExpressAdapter.this).setExpressInteractionListener(TTNativeExpressAdapter.getInteractionListener(TTNativeExpressAdapter.this));
                // 开始渲染广告
                TTNativeExpressAdapter.getExpressAd(TTNativeExpressAdapter.this).render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322299L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot for the token, so the token uses the container width at the time of
        // this call. The true and 5 arguments are passed to the SDK as given.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Returns the reflected extra-info JSON, or null if no ad is loaded. Any reflection
        // failure propagates through the declared Throwable.
        JSONObject extraInfo = readMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Reaches the ad's extra info by reflection: it reads two fields in turn, then calls a method
     * on the second object. The member names are produced at runtime by StringDecoder.
     */
    public JSONObject readMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Without a loaded ad, the method returns null before any reflection runs, so calling it
        // before a load or after destroy does not throw.
        if (expressAd == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322299L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Each hop depends on the previous one. If a field is missing or holds null, ReflectUtils
        // throws, and the error goes to the caller.
        Object adData = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        adData = ReflectUtils.reflect(adData).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject extraInfo = ReflectUtils.reflect(adData).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs first. The SDK ad is then destroyed and nulled, so later
        // readMediaExtraInfo calls return null and showAd skips listener setup. adView, width and
        // height are not cleared here.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null activity is logged and nothing else happens. Both the dislike callback and the
        // wrapper FrameLayout need an activity.
        if (activity == null) {
            Logger2.error(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322299L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (expressAd != null) {
            // A new download listener is created at show time. The stored interaction listener is
            // set again, so click and show events keep reaching adListener.
            expressAd.setDownloadListener(new AppDownloadListener(TTNativeExpressAdapter.this));
            expressAd.setExpressInteractionListener(interactionListener);
            // The dislike callback is tied to the given activity, and only onSelected acts.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                // 用户选择不喜欢后移除广告视图并回调关闭
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime = System.currentTimeMillis();
                    if (TTNativeExpressAdapter.getExpressAd(TTNativeExpressAdapter.this) != null) {
                        // On a dislike choice, the SDK's express view is removed through
                        // ViewVisibilityUtils, guarded against a destroyed ad. onAdClosed is then
                        // sent if a listener exists.
                        ViewVisibilityUtils.remove(TTNativeExpressAdapter.getExpressAd(TTNativeExpressAdapter.this).getExpressAdView());
                    }
                    if (TTNativeExpressAdapter.getCloseListener(TTNativeExpressAdapter.this) != null) {
                        TTNativeExpressAdapter.getCloseCallback(TTNativeExpressAdapter.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322299L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    // Showing the dislike dialog needs no action beyond the timing check.
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322299L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    // A cancelled dislike dialog leaves the ad in place and sends no callback.
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715329322299L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // 创建居中的外层容器并添加广告视图
        if (adView != null && adView.getParent() == null && viewState != null && viewState.getContainer() != null) {
            // Placement runs only when there is a rendered view with no parent and a container
            // exists. The parent check stops repeated showAd calls from adding the view again,
            // because ViewGroup.addView throws for a child that already has a parent.
            ViewGroup container = this.viewState.getContainer();

            // 外层容器的布局参数（宽度铺满，高度自适应）
            FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );

            // 创建外层容器
            FrameLayout fullScreenContainer = new FrameLayout(activity);
            // Gravity is set before addView, so the params are complete when the wrapper is
            // attached. The wrapper fills the width and wraps its content in height.
            containerLayoutParams.gravity = Gravity.CENTER;

            // 将外层容器添加到广告容器中
            container.addView(fullScreenContainer, containerLayoutParams);

            // 设置广告视图的布局参数（居中）
            if (width > 0 && height > 0) {
                // Both sizes are positive only after onRenderSuccess. For example, a 900 by 600 px
                // render is added at exactly 900 by 600 and centred in the full-width wrapper;
                // otherwise the view gets FrameLayout's default params.
                FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
                        width,
                        height
                );
                adViewLayoutParams.gravity = Gravity.CENTER;

                // 将广告视图添加到外层容器中
                fullScreenContainer.addView(adView, adViewLayoutParams);
            } else {
                // 如果没有渲染尺寸，使用默认布局参数
                fullScreenContainer.addView(adView);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onRenderSuccess to store the rendered view, and returns the value it assigned.
     */
    public static View setAdView(TTNativeExpressAdapter adapter, View view) {
        long startTime = System.currentTimeMillis();
        adapter.adView = view;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Stores the converted render width that showAd later uses for sizing, and returns the value
     * it assigned.
     */
    public static int setWidth(TTNativeExpressAdapter adapter, int value) {
        long startTime = System.currentTimeMillis();
        adapter.width = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Lets the load callback pass the stored listener to setExpressInteractionListener.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener listener = adapter.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read-only accessor used by the anonymous callbacks. It may return null after destroy, which
     * onSelected checks before using it.
     */
    public static TTNativeExpressAd getExpressAd(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd ad = adapter.expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Every get*Listener and get*Callback accessor in this class returns the same adListener
     * field. A null check through one accessor therefore covers a call made through another.
     */
    public static AdEventListener3 getCloseListener(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same effect as setLoadErrorMessage: both hand the text to the base setErrorMessage, which
     * keeps whatever it stores there.
     */
    public static void setRenderErrorMessage(TTNativeExpressAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has the same body as notifyNoAd and notifyLoadFailed: each only calls loadNext, so all three
     * failure paths behave the same.
     */
    public static void notifyRenderFailed(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener and is used only for the null check before onAdLoaded.
     */
    public static AdEventListener3 getLoadListener(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener, the object that receives onAdLoaded after a successful render.
     */
    public static AdEventListener3 getLoadCallback(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener, which receives onAdClosed after a dislike choice.
     */
    public static AdEventListener3 getCloseCallback(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener, which receives onAdStarted when the SDK reports a show event.
     */
    public static AdEventListener3 getShowCallback(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns positionId, used as the log key for the "ad received" message.
     */
    public static String getSlotKey(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Stores the load error text through the base setErrorMessage before loadNext runs.
     */
    public static void setLoadErrorMessage(TTNativeExpressAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when the SDK returns no ads; it only calls loadNext.
     */
    public static void notifyNoAd(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener and is used only for the null check before onAdStarted.
     */
    public static AdEventListener3 getShowListener(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the converted render height for showAd, and returns the value it assigned.
     */
    public static int setHeight(TTNativeExpressAdapter adapter, int value) {
        long startTime = System.currentTimeMillis();
        adapter.height = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns positionId. getSlotKey, getSlotCode and getSlotTag return the same field.
     */
    public static String getPositionId(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns positionId, used as the log key after a successful render.
     */
    public static String getSlotCode(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Stores the interaction listener built in the load callback, and returns it.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(TTNativeExpressAdapter adapter, TTNativeExpressAd.ExpressAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        adapter.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Called from onError; it only calls loadNext.
     */
    public static void notifyLoadFailed(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, the object that receives onAdClicked.
     */
    public static AdEventListener3 getClickCallback(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns positionId, used as the log key for render failures.
     */
    public static String getSlotTag(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns adListener and is used only for the null check before onAdClicked.
     */
    public static AdEventListener3 getClickListener(TTNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores element 0 of the load result, replacing any earlier ad without destroying it, and
     * returns the value it assigned.
     */
    public static TTNativeExpressAd setExpressAd(TTNativeExpressAdapter adapter, TTNativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        adapter.expressAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322299L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always reports FEED, whatever the load or render state.
        return AdSourceType.FEED;
    }
}
