/*
 * Wraps the Baidu express interstitial SDK object as a timed ad loader. loadAd builds an
 * ExpressInterstitialAd for the configured code id, attaches a listener, applies request
 * parameters and starts the load; showAd later displays it on an Activity. SDK callbacks come back
 * through the static accessors, which read the shared adListener, logTag and interstitialAd fields
 * or forward to setErrorMessage, loadNext and setEcpm. No-ad and failed results record an error
 * string and call loadNext, while the deprecated video-download-success callback reports eCPM for
 * bidding slots and signals the load. Bidding losses go back to the SDK in onBiddingFail.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Each instance drives one SDK ad at a time, since every loadAd call overwrites interstitialAd
 * with a new object.
 */
public class BaiduExpressInterstitialAdapter extends BaseTimedAdLoader {
    /**
     * Null until loadAd runs; showAd and onBiddingFail check it for null before use, while
     * fetchAdObject reads it without a check.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Passes every argument to BaseTimedAdLoader unchanged; no SDK object is made here, so nothing
     * can be shown until loadAd has been called.
     */
    public BaiduExpressInterstitialAdapter(Context context, BasePrivacyManager adPlatform, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adListener, AdViewState adStrategy, String str) {
        super(context, adPlatform, positionConfigItem, adListener, adStrategy, str);
    }

    /**
     * Returns the shared adListener; onADExposed uses it only as the null check before
     * getExposureListener reads the same field again to call onAdStarted.
     */
    public static AdEventListener3 getListener(BaiduExpressInterstitialAdapter adapter) {
        // The timing around the field read leaves the returned value unchanged; the same wrapper
        // surrounds every method body in this class.
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, the tag used when onVideoDownloadSuccess logs a successful load.
     */
    public static String getSuccessLogTag(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reads the same field as getCloseListener; onAdClose tests one and calls onAdClosed through
     * the other, so both must keep returning adListener for the null check to guard the call.
     */
    public static AdEventListener3 getCloseCallback(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Records the no-ad error as the code followed directly by the message, because int plus
     * String concatenates: code 3002 with message "no fill" gives "3002no fill", and a null
     * message gives "3002null".
     */
    public static void notifyNoAd(BaiduExpressInterstitialAdapter adapter, int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setErrorMessage(i + str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-check half of the click path; getClickCallback reads the same adListener field to
     * deliver onAdClicked.
     */
    public static AdEventListener3 getClickListener(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read by onAdClose as the guard before onAdClosed is delivered.
     */
    public static AdEventListener3 getCloseListener(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the deprecated video-download-failed log line; that callback only logs and notifies
     * no listener.
     */
    public static String getVideoFailLogTag(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the cache-success log line; caching success by itself does not tell the listener
     * anything.
     */
    public static String getCacheSuccessTag(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Called from onAdFailed after notifyAdFailed, so the error message is already set when
     * loadNext runs.
     */
    public static void onFailureCleanup(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets onVideoDownloadSuccess read the eCPM level; it returns whatever the field holds now, so
     * if loadAd has run again, callbacks of the earlier ad read the newer object.
     */
    public static ExpressInterstitialAd getInterstitialAd(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressInterstitialAd ad = adapter.interstitialAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Delivers onAdStarted from onADExposed after getListener has confirmed the listener is set.
     */
    public static AdEventListener3 getExposureListener(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the close log line, written before the close callback is delivered.
     */
    public static String getCloseLogTag(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for onADLoaded, which only logs; the listener's onAdLoaded is delivered from
     * onVideoDownloadSuccess instead.
     */
    public static String getLoadedLogTag(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same rule as notifyNoAd: code and message are joined with no separator, here on the
     * onAdFailed path.
     */
    public static void notifyAdFailed(BaiduExpressInterstitialAdapter adapter, int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setErrorMessage(i + str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the click log line, which is written whether or not a listener is set.
     */
    public static String getClickLogTag(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Runs after notifyNoAd in onNoAd, so loadNext sees the no-ad error already recorded.
     */
    public static void onNoAdCleanup(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the no-ad log line, logged before the error is recorded.
     */
    public static String getNoAdLogTag(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Guard read by onVideoDownloadSuccess; when it returns null neither the success log nor
     * onAdLoaded happens, though the eCPM may already have been stored.
     */
    public static AdEventListener3 getLoadListener(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Invokes onAdClicked once getClickListener has confirmed the listener.
     */
    public static AdEventListener3 getClickCallback(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Delivers onAdLoaded once getLoadListener has confirmed the listener.
     */
    public static AdEventListener3 getLoadCallback(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the log line written at the start of onAdFailed.
     */
    public static String getFailLogTag(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The caller passes a primitive double, which Java boxes to Double here, so a parsed price of
     * 12.5 arrives as Double 12.5 and is stored through setEcpm.
     */
    public static void reportEcpm(BaiduExpressInterstitialAdapter adapter, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for onLpClosed, which only logs.
     */
    public static String getLpClosedLogTag(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the exposure log line in onADExposed.
     */
    public static String getExposedLogTag(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the cache-failed log line; a cache failure only logs and neither reports an error
     * nor calls loadNext.
     */
    public static String getCacheFailLogTag(BaiduExpressInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh SDK object replaces any earlier one on each call, bound to this adapter's
        // context and configured code id.
        this.interstitialAd = new ExpressInterstitialAd(this.context, this.codeId);
        // The app sid is taken from getTimestamp() of the SdkCore config and set before the
        // listener and the load.
        this.interstitialAd.setAppSid(SdkCore.getConfig().getTimestamp());
        // The listener is attached before load() so the callbacks of this request reach it; each
        // handler first logs with its own tag.
        this.interstitialAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onNoAd(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(BaiduExpressInterstitialAdapter.getNoAdLogTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A no-ad result records the error and then hands over with loadNext, in that
                // order.
                BaiduExpressInterstitialAdapter.notifyNoAd(BaiduExpressInterstitialAdapter.this, i, str);
                BaiduExpressInterstitialAdapter.onNoAdCleanup(BaiduExpressInterstitialAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.ExpressInterstitialListener
            public void onADLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs; the listener hears of a successful load from onVideoDownloadSuccess,
                // not from here.
                Logger2.infoMessage(BaiduExpressInterstitialAdapter.getLoadedLogTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.ExpressInterstitialListener
            public void onAdCacheFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(BaiduExpressInterstitialAdapter.getCacheFailLogTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.ExpressInterstitialListener
            public void onAdCacheSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(BaiduExpressInterstitialAdapter.getCacheSuccessTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.ExpressInterstitialListener
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(BaiduExpressInterstitialAdapter.getClickLogTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener is optional; with none set the click is only logged.
                if (BaiduExpressInterstitialAdapter.getClickListener(BaiduExpressInterstitialAdapter.this) != null) {
                    BaiduExpressInterstitialAdapter.getClickCallback(BaiduExpressInterstitialAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.ExpressInterstitialListener
            public void onAdClose() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(BaiduExpressInterstitialAdapter.getCloseLogTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With no listener set, the close is only logged.
                if (BaiduExpressInterstitialAdapter.getCloseListener(BaiduExpressInterstitialAdapter.this) != null) {
                    BaiduExpressInterstitialAdapter.getCloseCallback(BaiduExpressInterstitialAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.ExpressInterstitialListener
            public void onAdFailed(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(BaiduExpressInterstitialAdapter.getFailLogTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Same order as onNoAd: the error text is recorded first, then loadNext runs.
                BaiduExpressInterstitialAdapter.notifyAdFailed(BaiduExpressInterstitialAdapter.this, i, str);
                BaiduExpressInterstitialAdapter.onFailureCleanup(BaiduExpressInterstitialAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.ExpressInterstitialListener
            public void onADExposed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(BaiduExpressInterstitialAdapter.getExposedLogTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is delivered to the listener as onAdStarted.
                if (BaiduExpressInterstitialAdapter.getListener(BaiduExpressInterstitialAdapter.this) != null) {
                    BaiduExpressInterstitialAdapter.getExposureListener(BaiduExpressInterstitialAdapter.this).onAdStarted();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.ExpressInterstitialListener
            public void onADExposureFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // An exposure failure becomes reportError with code -100, the same code showAd
                // uses when the ad is missing or not ready; unlike onAdFailed it does not call
                // loadNext.
                BaiduExpressInterstitialAdapter.this.reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.ExpressInterstitialListener
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(BaiduExpressInterstitialAdapter.getLpClosedLogTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.ExpressInterstitialListener
            @Deprecated
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.infoMessage(BaiduExpressInterstitialAdapter.getVideoFailLogTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.ExpressInterstitialListener
            @Deprecated
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // For bidding slots the SDK's eCPM level string is parsed into a price and stored
                // before the listener hears of the load, so the price is in place when onAdLoaded
                // runs.
                if (BaiduExpressInterstitialAdapter.this.isBiddingAdType()) {
                    BaiduExpressInterstitialAdapter adapter = BaiduExpressInterstitialAdapter.this;
                    double price = adapter.parsePrice(BaiduExpressInterstitialAdapter.getInterstitialAd(adapter).getECPMLevel());
                    BaiduExpressInterstitialAdapter.reportEcpm(BaiduExpressInterstitialAdapter.this, price);
                }
                // The success log and onAdLoaded happen only when a listener is set.
                if (BaiduExpressInterstitialAdapter.getLoadListener(BaiduExpressInterstitialAdapter.this) != null) {
                    Logger2.infoMessage(BaiduExpressInterstitialAdapter.getSuccessLogTag(BaiduExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduExpressInterstitialAdapter.getLoadCallback(BaiduExpressInterstitialAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Request parameters come from buildRequestParameters and are applied before load() starts
        // the request.
        this.interstitialAd.setRequestParameters(buildRequestParameters().build());
        this.interstitialAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = this.interstitialAd;
        // Showing needs both a created object and the SDK's own readiness; calling showAd before
        // loadAd, or before the ad is ready, takes the error branch with code -100 and shows
        // nothing.
        if (expressInterstitialAd == null || !expressInterstitialAd.isReady()) {
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            this.interstitialAd.show(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base handling runs first, and runs even when no SDK ad exists.
        super.onBiddingFail(adLoader);
        // With no SDK object there is nothing to report the loss to, so the price description and
        // report map are only built inside this branch.
        if (this.interstitialAd != null) {
            String describePrice = describePrice();
            HashMap buildReportMap = buildReportMap(adLoader);
            // Logs the platform category, code id, price description and map, then passes that
            // same price and map to the SDK's biddingFail.
            Logger2.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + describePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportMap.toString());
            this.interstitialAd.biddingFail(describePrice, buildReportMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Readiness comes from the base loader alone; the SDK object's isReady is consulted only
        // in showAd.
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    // Reads the SDK's inner ad object through two nested private fields.
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Any failure of either field lookup propagates, since the method declares Throwable, and
        // interstitialAd is not checked for null before the first lookup.
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.interstitialAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every instance reports the same INTERACTION source type, whatever the configuration.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
