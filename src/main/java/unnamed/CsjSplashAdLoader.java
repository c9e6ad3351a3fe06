/*
 * Loads, renders and shows a full-screen splash ad through the ad SDK, and forwards the ad's
 * lifecycle events to the adListener held by BaseAdLoader. loadFromSdk builds an ad slot and asks
 * the SDK for a splash ad with a 5000 ms timeout. On render success it stores the ad in splashAd,
 * reports onAdLoaded and registers a listener that turns show, click and close events into
 * adListener calls. showAd must run after that render success; it puts the ad's view into the
 * viewState container and, when useIcon is set, wires the small click-eye view through
 * ClickEyeListener and the shared SplashAdManager singleton. The static accessors that take a
 * loader give the anonymous callbacks access to the loader's fields and base-class helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * @desc 穿山甲开屏广告加载器
 */
public class CsjSplashAdLoader extends BaseAdLoader {
    
    /**
     * Set only by setSplashAd from onSplashRenderSuccess and null until then, so showAd,
     * getAdObject and readAdInfoJson all depend on a render having completed first.
     */
    private CSJSplashAd splashAd;
    /**
     * Read once from the position config and never changed. It decides which slot buildAdSlot10
     * builds, whether showAd binds the click-eye view, and whether a close may release the shared
     * SplashAdManager.
     */
    private final boolean useIcon;
    /**
     * Created only in bindClickEye, which runs only when useIcon is set and the SDK returned a
     * splash view; it is then registered on the ad so the SDK can deliver click-eye callbacks.
     */
    private ClickEyeListener clickEyeListener;
    /**
     * Holds the SplashAdManager singleton once bindClickEye has run. updateClickEyeState reads the
     * ready flag only while this is non-null, so a close before any icon binding skips that check.
     */
    private SplashAdManager clickEyeManager;

    
    /**
     * Only useIcon is read here, so positionConfig must be non-null; everything else goes to
     * BaseAdLoader, which owns codeId, tag, viewState, context and adListener as they are used
     * below.
     */
    public CsjSplashAdLoader(Context context, BasePrivacyManager platform, PositionConfigBean.PositionConfigItem positionConfig,
                             AdEventListener3 listener, AdViewState viewState, String tag) {
        super(context, platform, positionConfig, listener, viewState, tag);
        useIcon = positionConfig.isUseIcon();
    }
    
    @Override
    public void loadFromSdk() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot10();
        TTAdNative adNative = createAdNative2();
        // The final argument, 5000, is the load timeout in milliseconds handed to the SDK. Results
        // come back asynchronously through exactly one of the failure paths or through the load
        // and render success callbacks below, not as a return value.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                long currentTimeMillis = System.currentTimeMillis();
                resetLoadState(CsjSplashAdLoader.this);
                notifyLoadFailed(CsjSplashAdLoader.this, csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                Logger2.infoMessage(getLoadFailTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322314L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onSplashLoadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322314L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
                long currentTimeMillis = System.currentTimeMillis();
                resetRenderState(CsjSplashAdLoader.this);
                notifyRenderFailed(CsjSplashAdLoader.this, csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                Logger2.infoMessage(getRenderFailTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322314L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(getRenderSuccessTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ad is stored before onAdLoaded is delivered, so a listener that calls showAd
                // or getAdObject from inside onAdLoaded already sees the rendered ad.
                setSplashAd(CsjSplashAdLoader.this, csjSplashAd);
                // Passes the SDK's media extra info for this ad to the base reportExtras before
                // any listener is told about the load.
                reportExtras(csjSplashAd.getMediaExtraInfo());
                
                // getLoadListener and getLoadNotifier both return the same adListener field, so
                // the null check guards the call that follows; with no listener the render still
                // completes silently.
                if (getLoadListener(CsjSplashAdLoader.this) != null) {
                    getLoadNotifier(CsjSplashAdLoader.this).onAdLoaded();
                }
                
                // Only download-type ads get an AppDownloadListener, which receives this loader so
                // download progress can be routed through it; other interaction types get no
                // download listener.
                if (csjSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    csjSplashAd.setDownloadListener(new AppDownloadListener(CsjSplashAdLoader.this));
                }
                
                // From here the SDK drives show, click and close for this rendered ad, and each
                // event is forwarded to adListener only when that listener is non-null.
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(getShowTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getShowListener(CsjSplashAdLoader.this) != null) {
                            getShowNotifier(CsjSplashAdLoader.this).onAdStarted();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715329322314L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(getClickTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListener(CsjSplashAdLoader.this) != null) {
                            getClickNotifier(CsjSplashAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715329322314L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.infoMessage(getAdCloseTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                        refreshClickEye(CsjSplashAdLoader.this);
                        
                        // Every branch ends in onAdClosed. Only types 2 and 4 call onAdTimeout
                        // first; for example, i = 4 gives onAdTimeout and then onAdClosed. Types 1
                        // and 3 each log under the loader tag first, while any other value closes
                        // without logging.
                        if (i == 1) {
                            Logger2.infoMessage(getCloseOneTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCloseOneListener(CsjSplashAdLoader.this) != null) {
                                getCloseOneNotifier(CsjSplashAdLoader.this).onAdClosed();
                            }
                        } else if (i == 2 || i == 4) {
                            Logger2.infoMessage(getSkipTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The null check reads adListener, and the two calls that follow read
                            // the same field again, so both happen together or not at all.
                            if (getSkipCheckListener(CsjSplashAdLoader.this) != null) {
                                getSkipFinishListener(CsjSplashAdLoader.this).onAdTimeout();
                                getSkipCloseNotifier(CsjSplashAdLoader.this).onAdClosed();
                            }
                        } else if (i == 3) {
                            Logger2.infoMessage(getThirdCloseTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getThirdCloseListener(CsjSplashAdLoader.this) != null) {
                                getThirdCloseNotifier(CsjSplashAdLoader.this).onAdClosed();
                            }
                        } else {
                            if (getRenderCloseListener(CsjSplashAdLoader.this) != null) {
                                getRenderCloseNotifier(CsjSplashAdLoader.this).onAdClosed();
                            }
                        }
                        
                        // With useIcon set, the manager is released here only if
                        // onSplashClickEyeReadyToShow never marked it ready. Otherwise release is
                        // left to the end of the click-eye animation or to onSplashClickEyeClose,
                        // so the floating view keeps its manager while it is still in use.
                        boolean ready = SplashAdManager.getInstance().isReadyToShow();
                        if (isUseIcon(CsjSplashAdLoader.this) && !ready) {
                            SplashAdManager.getInstance().release();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715329322314L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322314L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 5000);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Without useIcon, the base buildAdSlot is used unchanged. With it, the requested image size
     * starts at 1080x1920. A laid-out container (width and height both above 0) replaces that
     * size; for example, a 720x1280 container asks for 720x1280. A container not yet measured, at
     * 0x0, asks for the app screen size instead, and a null container keeps 1080x1920.
     */
    private AdSlot buildAdSlot10() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(1080, 1920);
            ViewGroup container = viewState.getContainer();
            if (container != null) {
                int width = container.getWidth(), height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // The bid markup is attached only when bidAdm is non-empty, so a non-bidding request
            // carries only the code id and size. applyBidParams then lets the base class add its
            // bid settings before the slot is built.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            applyBidParams(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }
    
    @Override
    public String getBiddingToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot10(), true, 3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
    
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject adInfo = readAdInfoJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
    
    /**
     * Reaches into the rendered ad by reflection. It reads a field of splashAd, then a field of
     * that object, then invokes a method on the second object, with all names produced by
     * StringDecoder, and casts the result to JSONObject. It must only be called after render
     * success has set splashAd. A missing member, or a result that is not a JSONObject, surfaces
     * as a thrown exception rather than a null return.
     */
    public JSONObject readAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object firstField = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object secondField = ReflectUtils.reflect(firstField).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object o = ReflectUtils.reflect(secondField).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (JSONObject) o;
    }
    
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (splashAd != null && viewState != null && viewState.getContainer() != null) {
            splashAd.showSplashView(viewState.getContainer());
            
            if (useIcon) {
                Logger2.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                bindClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Binds nothing when either the ad or its splash view is null; the two click-eye fields then
     * stay null, and updateClickEyeState skips the ready check. Otherwise the listener gets the
     * container, the splash view and viewState.getActive() as its enable flag. The shared manager
     * is then given the ad, the splash view and the activity's window decor view.
     */
    private void bindClickEye(Activity activity, CSJSplashAd splashAd, View splashView) {
        long currentTimeMillis = System.currentTimeMillis();
        if (splashAd != null && splashView != null) {
            clickEyeListener = new ClickEyeListener(activity, splashAd, viewState.getContainer(), splashView, viewState.getActive());
            splashAd.setSplashClickEyeListener(clickEyeListener);
            clickEyeManager = SplashAdManager.getInstance();
            clickEyeManager.attach(splashAd, splashView, activity.getWindow().getDecorView());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        CSJSplashAd ad = splashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }
    
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
    
    /**
     * Runs on every close through refreshClickEye. With useIcon and a bound manager, it logs the
     * manager's ready flag and, in debug builds only, shows that text as a short toast when the
     * flag is false. Without useIcon it writes a debug log. With useIcon but no bound manager it
     * does nothing.
     */
    private void updateClickEyeState() {
        long currentTimeMillis = System.currentTimeMillis();
        if (useIcon && clickEyeManager != null) {
            boolean ready = clickEyeManager.isReadyToShow();
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + ready;
            Logger2.warn(null, text);
            if (SdkCore.isDebugBuild() && !ready) {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            Logger2.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Receives the SDK's click-eye callbacks for one splash ad. It keeps the activity only through
     * a SoftReference, so the listener does not hold the activity in memory once the rest of the
     * app releases it; every use therefore has to check for a cleared reference.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        
        /**
         * Log tag shared by all click-eye callbacks; it is a static field, so it is decoded once
         * per class load.
         */
        private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View splashView;
        /**
         * Copied from viewState.getActive() when bindClickEye runs. When it is false, showClickEye
         * returns without animating, even though the manager has already been marked ready.
         */
        private boolean clickEyeEnabled = false;
        
        public ClickEyeListener(Activity act, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean clickEyeEnabled) {
            this.activityRef = new SoftReference<>(act);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.clickEyeEnabled = clickEyeEnabled;
        }
        
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long currentTimeMillis = System.currentTimeMillis();
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashAdManager.getInstance().setReadyToShow(true);
            showClickEye(splashAd);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322314L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        @Override
        public void onSplashClickEyeClose() {
            long currentTimeMillis = System.currentTimeMillis();
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashAdManager splashAdManager = SplashAdManager.getInstance();
            splashAdManager.isReadyToShow();
            splashAdManager.release();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322314L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        @Override
        public void onSplashClickEyeClick() {
            long currentTimeMillis = System.currentTimeMillis();
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322314L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        /**
         * Returns early when the activity reference has been cleared, the stored ad or container
         * is null, or the view was bound while inactive. The null check reads the stored ad, while
         * onAnimationEnd uses the ad passed in by the SDK callback.
         */
        private void showClickEye(CSJSplashAd splashAd) {
            long currentTimeMillis = System.currentTimeMillis();
            if (activityRef.get() == null || this.splashAd == null || container == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322314L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            
            if (!clickEyeEnabled) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322314L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            
            // The manager animates splashView toward the container. Only when the animation ends
            // is the SDK asked to show its click-eye view in the same container, and then the
            // manager is released; nothing is shown if the animation never ends.
            SplashAdManager.getInstance().startClickEyeAnimation(splashView, container, new SplashAdManager.SplashAdCallback() {
                @Override
                public void onAnimationEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    splashAd.showSplashClickEyeView(ClickEyeListener.getAdContainer(ClickEyeListener.this));
                    SplashAdManager.getInstance().release();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715329322314L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                @Override
                public void onAnimationStart(int resultCode) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715329322314L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322314L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        /**
         * Finishes the activity only while the soft reference still holds it; a cleared reference
         * makes this a no-op instead of a failed call.
         */
        private void finishActivity() {
            long currentTimeMillis = System.currentTimeMillis();
            if (activityRef.get() == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322314L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            activityRef.get().finish();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322314L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        /**
         * A static accessor, so the anonymous animation callback can read the private container of
         * the listener that started it.
         */
        public static ViewGroup getAdContainer(ClickEyeListener listener) {
            long currentTimeMillis = System.currentTimeMillis();
            ViewGroup container = listener.container;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return container;
        }
    }
    
    /**
     * Lets the anonymous SDK callbacks read the private useIcon flag of the loader they belong to.
     */
    public static boolean isUseIcon(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean useIcon = loader.useIcon;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return useIcon;
    }
    
    /**
     * Like the other tag accessors below, this returns the loader's single tag field; the
     * different names only mark which event logs with it.
     */
    public static String getSkipTag(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * Returns the shared tag for logging load failures; it is the same value every other tag
     * accessor returns.
     */
    public static String getLoadFailTag(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * Returns the shared tag for logging the splash show event.
     */
    public static String getShowTag(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * The only writer of splashAd. It returns the same ad it stored so a caller could chain on it.
     */
    public static CSJSplashAd setSplashAd(CsjSplashAdLoader loader, CSJSplashAd csjSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.splashAd = csjSplashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return csjSplashAd;
    }
    
    /**
     * Like each listener and notifier accessor below, this returns the loader's single adListener
     * field. A null check and the call after it therefore always see the same object.
     */
    public static AdEventListener3 getLoadListener(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Returns the shared tag for logging render success.
     */
    public static String getRenderSuccessTag(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * Returns adListener, which the show callback checks for null before calling onAdStarted.
     */
    public static AdEventListener3 getShowListener(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Returns adListener for the null check on close type 1.
     */
    public static AdEventListener3 getCloseOneListener(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Returns the shared tag for logging render failures.
     */
    public static String getRenderFailTag(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * Returns the shared tag for logging clicks.
     */
    public static String getClickTag(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * Gives the anonymous close callback access to the private updateClickEyeState, which it calls
     * before the close is dispatched.
     */
    public static void refreshClickEye(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.updateClickEyeState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns adListener for the null check on close type 3.
     */
    public static AdEventListener3 getThirdCloseListener(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Returns the shared tag for logging close type 3.
     */
    public static String getThirdCloseTag(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * Returns adListener for the null check before onAdClicked.
     */
    public static AdEventListener3 getClickListener(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Returns adListener for the null check on close types other than 1 to 4.
     */
    public static AdEventListener3 getRenderCloseListener(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Returns the shared tag for logging close type 1.
     */
    public static String getCloseOneTag(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * Returns adListener, which receives onAdClosed for close type 1.
     */
    public static AdEventListener3 getCloseOneNotifier(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Returns adListener, which receives onAdClosed for close type 3.
     */
    public static AdEventListener3 getThirdCloseNotifier(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Returns adListener, which receives onAdLoaded once render success has stored the ad.
     */
    public static AdEventListener3 getLoadNotifier(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Returns adListener, which receives onAdStarted when the splash is shown.
     */
    public static AdEventListener3 getShowNotifier(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Render failures go to the base notifyLoadFailed with the caller's message unchanged, the
     * same target used by notifyLoadFailed below.
     */
    public static void notifyRenderFailed(CsjSplashAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns the shared tag used to log every close together with its close type.
     */
    public static String getAdCloseTag(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * Returns adListener for the null check on close types 2 and 4.
     */
    public static AdEventListener3 getSkipCheckListener(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Returns adListener, which receives onAdClosed for unmatched close types.
     */
    public static AdEventListener3 getRenderCloseNotifier(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Calls the base loadNext before a render failure is reported, the same step resetLoadState
     * takes for a load failure.
     */
    public static void resetRenderState(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Passes the message unchanged to the base notifyLoadFailed; the callers build it as code,
     * separator and SDK message.
     */
    public static void notifyLoadFailed(CsjSplashAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns adListener, which receives onAdTimeout for close types 2 and 4 before onAdClosed.
     */
    public static AdEventListener3 getSkipFinishListener(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Returns adListener, which receives onAdClosed for close types 2 and 4 after onAdTimeout.
     */
    public static AdEventListener3 getSkipCloseNotifier(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Returns adListener, which receives onAdClicked for each splash click.
     */
    public static AdEventListener3 getClickNotifier(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * Calls the base loadNext on a load failure, before the failure message reaches the listener.
     */
    public static void resetLoadState(CsjSplashAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}
