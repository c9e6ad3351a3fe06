/*
 * Loads and shows a Baidu splash ad as one loader inside the shared timed-loader base. loadAd
 * builds request parameters sized to the screen, creates the SDK SplashAd with a listener that
 * relays SDK events, sets the app sid, and starts the load. The listener turns cache success into
 * a price report plus the loaded event, presentation into the exposure event plus a winning-bid
 * notice, and failure into a load-failed notice followed by release. showAd later draws the cached
 * ad into the container held by viewState, while destroy and onBiddingFail pass teardown and
 * losing-bid data back to the SDK. The splashAd field is the state these paths share, and the
 * static helpers read instance fields on behalf of the anonymous listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 描述：百度开屏广告
 */
public class BaiduSplashAd extends BaseTimedAdLoader {
    /**
     * Assigned only in loadAd and null until then. destroy and onBiddingFail check it for null,
     * but showAd, fetchAdObject and onAdCacheSuccess use it directly, so loadAd must run before
     * any of those.
     */
    private SplashAd splashAd;

    /**
     * Passes every argument to the base loader unchanged. codeId is the slot id later handed to
     * SplashAd; no SDK object exists until loadAd runs.
     */
    public BaiduSplashAd(Context context, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem configItem, AdEventListener3 listener, AdViewState adState, String codeId) {
        super(context, privacyManager, configItem, listener, adState, codeId);
    }

    @Override
    public void loadAd() {
        // Each method here records a start time and, just before returning, prints the elapsed
        // milliseconds with a message only if they exceed the fixed constant. For example, a start
        // of 1000 and an end of 1003 gives 3, which is far below it, so nothing prints.
        long start = System.currentTimeMillis();
        // Height and width come from the configuration's screenHeightDp and screenWidthDp, which
        // are density-independent units, not raw pixels; a screen 800 dp tall sends 800. Three
        // extra key-value pairs are then attached to the request before it is built.
        RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The SDK receives the application context rather than the context given to the
        // constructor. The anonymous listener below is the only path from SDK events back to this
        // loader, and each callback reaches loader state through BaiduSplashAd.this or the static
        // helpers.
        splashAd = new SplashAd(context.getApplicationContext(), codeId, builder.build(), new SplashInteractionListener() {
            // 广告加载失败
            @Override
            public void onAdFailed(String fail) {
                long start = System.currentTimeMillis();
                Logger2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fail);
                // The failure message goes to notifyLoadFailed first and release runs only
                // afterwards, so listeners learn of the failure before the loader lets its
                // resources go.
                handleLoadError(BaiduSplashAd.this, fail);
                finishLoading(BaiduSplashAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322267L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 广告加载成功
            @Override
            public void onADLoaded() {
                // Nothing is reported here; the loaded event is raised in onAdCacheSuccess, once
                // the ad's materials are cached.
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322267L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdPresent() {
                long start = System.currentTimeMillis();
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is forwarded only when a listener is set, while the winning-bid notice
                // below runs whether or not one is.
                if (adListener != null) {
                    //曝光回调
                    getPresentListener(BaiduSplashAd.this).onAdStarted();
                }
                if (splashAd != null) {
                    Logger2.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd.getECPMLevel());
                    // Tells the SDK it won at its own ECPM level, so the winning price reported is
                    // the ad's own price, sent when the ad is presented rather than when it loads.
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322267L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The click is forwarded only if adListener is non-null; the helper returns that
                // same field.
                if (adListener != null) {
                    //点击回调
                    getClickNotifyListener(BaiduSplashAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322267L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                long start = System.currentTimeMillis();
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The close event reaches the listener through a helper that returns adListener,
                // so the null check above guards the object that is called.
                if (adListener != null) {
                    //关闭回调
                    getDismissCheckListener(BaiduSplashAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322267L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                // 点击打开的落地页页面关闭时触发该方法
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322267L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                // Cache failure notifies nobody, so this callback gives the loader neither a
                // loaded nor a failed event.
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322267L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long start = System.currentTimeMillis();
                // 通知缓存素材成功
                Logger2.infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // For bidding ad types, the SDK's ECPM level is turned into a Double by parsePrice
                // and stored through setEcpm before the loaded event fires, so a handler of
                // onAdLoaded can already read the price.
                if (isBiddingAdType()) {
                    //当前支持的特殊广告类型，上报竞价价格
                    Double price = parsePrice(splashAd.getECPMLevel());
                    reportEcpm(BaiduSplashAd.this, price);
                }
                // Both helpers return the same adListener field, so the check and the call refer
                // to one object.
                if (getLoadedListener(BaiduSplashAd.this) != null) {
                    getLoadListener(BaiduSplashAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715329322267L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The app sid comes from SdkCore's config and is set after construction but before load,
        // so the request carries it.
        splashAd.setAppSid(SdkCore.getConfig().getTimestamp());
        // Returns at once; results arrive later through the listener above.
        splashAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The base teardown runs first; the SDK ad is destroyed only if loadAd has created it.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Without a container the ad cannot be drawn: the message is logged and stored through
        // setErrorMessage, and the method returns without calling the listener.
        if (viewState.getContainer() == null) {
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.error(tag, errMsg);
            setErrorMessage(errMsg);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322267L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //展示广告
        splashAd.show(viewState.getContainer());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader winner) {
        long start = System.currentTimeMillis();
        // Base handling runs first. The loss is then sent to the SDK with the price from
        // describePrice and a report map built from the winning loader, but only if loadAd created
        // the ad.
        super.onBiddingFail(winner);
        if (splashAd != null) {
            String price = describePrice();
            HashMap<String, Object> reportMap = buildReportMap(winner);
            Logger2.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            splashAd.biddingFail(price, reportMap);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        // Adds nothing to the base check; readiness is decided entirely by the base loader.
        boolean superIsReady = super.isReady();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return superIsReady;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Always SPLASH for this loader.
        final AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // 通过反射取出 SDK 内部持有的广告对象
        Object object = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        object = ReflectUtils.reflect(object).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * The static helpers below let the anonymous listener act on the loader; this one hands the
     * failure message to notifyLoadFailed.
     */
    public static void handleLoadError(BaiduSplashAd baiduSplashAd, String fail) {
        long start = System.currentTimeMillis();
        baiduSplashAd.notifyLoadFailed(fail);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls release on the loader; the failure callback calls it right after handleLoadError.
     */
    public static void finishLoading(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        baiduSplashAd.release();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the parsed price through setEcpm; onAdCacheSuccess calls it only for bidding ad
     * types.
     */
    public static void reportEcpm(BaiduSplashAd baiduSplashAd, Double price) {
        long start = System.currentTimeMillis();
        baiduSplashAd.setEcpm(price);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener as it is at call time, which may be null; onAdCacheSuccess uses it as the
     * null check before getLoadListener.
     */
    public static AdEventListener3 getLoadedListener(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = baiduSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the same adListener field as getLoadedListener and is the one whose onAdLoaded is
     * called.
     */
    public static AdEventListener3 getLoadListener(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = baiduSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdDismissed calls onAdClosed on it after its own null check.
     */
    public static AdEventListener3 getDismissCheckListener(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = baiduSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same adListener field as the other listener helpers.
     */
    public static AdEventListener3 getDismissListener(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = baiduSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdClick calls onAdClicked on it.
     */
    public static AdEventListener3 getClickNotifyListener(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = baiduSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same adListener field, which may be null.
     */
    public static AdEventListener3 getClickListener(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = baiduSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the loader's tag field unchanged, the same value every tag helper here returns.
     */
    public static String getClickTag(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        String tag = baiduSplashAd.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the tag field as it is.
     */
    public static String getDismissTag(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        String tag = baiduSplashAd.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the tag field as it is.
     */
    public static String getLpCloseTag(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        String tag = baiduSplashAd.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; onAdPresent calls onAdStarted on it only after checking it for null.
     */
    public static AdEventListener3 getPresentListener(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = baiduSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the tag field as it is.
     */
    public static String getPresentTag(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        String tag = baiduSplashAd.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the same adListener field as the other listener helpers.
     */
    public static AdEventListener3 getShowListener(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        AdEventListener3 listener = baiduSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the SDK ad object, which is null until loadAd has run.
     */
    public static SplashAd getSplashAd(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        SplashAd splashAd = baiduSplashAd.splashAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Returns the tag field as it is.
     */
    public static String getCacheTag(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        String tag = baiduSplashAd.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the slot id given to the constructor and passed to SplashAd in loadAd.
     */
    public static String getCodeId(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        String codeId = baiduSplashAd.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns the tag field as it is.
     */
    public static String getBidTag(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        String tag = baiduSplashAd.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the tag field as it is.
     */
    public static String getFailTag(BaiduSplashAd baiduSplashAd) {
        long start = System.currentTimeMillis();
        String tag = baiduSplashAd.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322267L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
