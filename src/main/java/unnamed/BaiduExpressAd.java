/*
 * Adapts a Baidu express (template-rendered) feed ad to the shared loader flow inherited from
 * BaseTimedAdLoader. loadAd sends a request through a BaiduNativeManager built in the constructor,
 * and the anonymous listener takes the result: it keeps the first returned ExpressResponse,
 * records its ECPM for bidding slots, attaches interaction callbacks and starts rendering. Success
 * reaches adListener only when rendering succeeds, while empty results, request errors, no-fill
 * and render failures each set an error message and then call loadNext. showAd later binds the
 * stored response to an Activity and adds its view to the container from viewState, and
 * onBiddingFail reports a lost auction back to the same response. The many static accessors exist
 * so the anonymous callbacks can reach instance fields, and most of them return positionId for use
 * as a log tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Holds one native manager for its whole life and at most one loaded response at a time, replacing
 * that response on each successful load.
 */
public class BaiduExpressAd extends BaseTimedAdLoader {

    /**
     * Created once in the constructor and reused by every loadAd call, so repeated loads share the
     * same app sid setting and code id.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad gets a non-empty list. It is written only through
     * setExpressResponse and read by showAd, onBiddingFail, fetchAdObject and the interaction
     * callbacks.
     */
    private ExpressResponse expressAd;

    /**
     * Compared with the response's getStyleType() in showAd. A match selects the reduced width
     * instead of MATCH_PARENT.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;

    /**
     * Static reads like this let the anonymous listener classes reach instance fields. This one
     * returns positionId unchanged and is used as the log tag when rendering succeeds.
     */
    public static String getPositionId(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); String result=instance.positionId;
        // Times the read in milliseconds and prints the elapsed value only when it exceeds a fixed
        // constant. The same timing tail closes every method below except the constructor.
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns positionId, and it serves as the log tag in onAdExposed.
     */
    public static String getAdUnitId(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); String result=instance.positionId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Stores the request error text through setErrorMessage. onNativeFail calls it before cleanUp,
     * so the message is already set when loadNext runs.
     */
    public static void recordFailure(BaiduExpressAd instance, String reason) { long startTime=System.currentTimeMillis();        instance.setErrorMessage(reason);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the value it assigns, so a call can be used inline. It is the only writer of
     * expressAd in this class.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd instance, ExpressResponse value) { long startTime=System.currentTimeMillis();        instance.expressAd = value;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }



    /**
     * Returns adListener, which may be null. onAdExposed tests this result and then calls
     * getDisplayListener, which reads the same field, so the null check covers that call.
     */
    public static AdEventListener3 getAdListener(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); AdEventListener3 result=instance.adListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns positionId and is used as the log tag for render failures.
     */
    public static String getSourceId(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); String result=instance.positionId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns positionId and is used as the log tag when a video download succeeds.
     */
    public static String getRequestId(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); String result=instance.positionId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Reads the same adListener field as getClickCallback, so the null check made through that
     * getter in onAdClick also protects this call.
     */
    public static AdEventListener3 getCallback(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); AdEventListener3 result=instance.adListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * May return null before the first successful load. Callers inside the interaction listener
     * run only after setExpressResponse has been called.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); ExpressResponse result=instance.expressAd;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns positionId rather than the codeId field, and it is used as the log tag for no-fill
     * results.
     */
    public static String getCodeId(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); String result=instance.positionId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns positionId and is used as the tag of the first log line in onNativeLoad.
     */
    public static String getAdRequestTag(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); String result=instance.positionId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns positionId and is used as the tag of the exposure log line that carries the ECPM
     * level.
     */
    public static String getAdLogTag(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); String result=instance.positionId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns adListener. onAdRenderSuccess calls onAdLoaded on it after getLoadListener has
     * checked the same field for null.
     */
    public static AdEventListener3 getViewListener(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); AdEventListener3 result=instance.adListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns adListener and is used only as the null check before the render-success
     * notification.
     */
    public static AdEventListener3 getLoadListener(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); AdEventListener3 result=instance.adListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns adListener. onAdExposed calls onAdStarted on it.
     */
    public static AdEventListener3 getDisplayListener(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); AdEventListener3 result=instance.adListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Moves on through the inherited loadNext. It is called when onNativeLoad receives a null or
     * empty list.
     */
    public static void releaseResources(BaiduExpressAd instance) { long startTime=System.currentTimeMillis();        instance.loadNext();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns positionId and is used as the log tag when the landing page closes.
     */
    public static String getRequestKey(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); String result=instance.positionId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Calls loadNext after a no-fill result, once recordNoAd has stored the reason.
     */
    public static void disposeAdSafely(BaiduExpressAd instance) { long startTime=System.currentTimeMillis();        instance.loadNext();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the combined render error code and message through setErrorMessage before
     * releaseRenderFail continues the chain.
     */
    public static void reportRenderError(BaiduExpressAd instance, String message) { long startTime=System.currentTimeMillis();        instance.setErrorMessage(message);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The only accessor here that returns codeId, the id the native manager was built with. It is
     * logged next to the ECPM level when the ad is exposed.
     */
    public static String getAppId(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); String result=instance.codeId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns positionId and is used as the log tag for request errors.
     */
    public static String getSlotKey(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); String result=instance.positionId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns adListener and is used as the null check before the click is forwarded.
     */
    public static AdEventListener3 getClickCallback(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); AdEventListener3 result=instance.adListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns positionId and is used as the log tag when a video download fails.
     */
    public static String getAdName(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); String result=instance.positionId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Calls loadNext after a request error, once recordFailure has stored the message.
     */
    public static void cleanUp(BaiduExpressAd instance) { long startTime=System.currentTimeMillis();        instance.loadNext();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Passes the parsed price to setEcpm. The double produced by parsePrice is boxed at the call
     * site.
     */
    public static void reportEcpm(BaiduExpressAd instance, Double amount) { long startTime=System.currentTimeMillis();        instance.setEcpm(amount);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns positionId and is used as the log tag for union clicks, which are only logged.
     */
    public static String getUnionTag(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); String result=instance.positionId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns positionId and is used as the log tag for ordinary clicks.
     */
    public static String getClickTag(BaiduExpressAd instance) { long startTime=System.currentTimeMillis(); String result=instance.positionId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Stores the no-fill reason through setErrorMessage.
     */
    public static void recordNoAd(BaiduExpressAd instance, String notice) { long startTime=System.currentTimeMillis();        instance.setErrorMessage(notice);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Calls loadNext after a render failure. The error message is set first by reportRenderError.
     */
    public static void releaseRenderFail(BaiduExpressAd instance) { long startTime=System.currentTimeMillis();        instance.loadNext();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the message used when the load returns no responses.
     */
    public static void recordLoadFailure(BaiduExpressAd instance, String error) { long startTime=System.currentTimeMillis();        instance.setErrorMessage(error);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * All arguments go unchanged to the superclass constructor, which runs before the native
     * manager is created.
     */
    public BaiduExpressAd(Context activity, BasePrivacyManager adPlatform, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adListener, AdViewState strategyConfig, String adId) {
        super(activity, adPlatform, positionConfigItem, adListener, strategyConfig, adId);
        // Runs after super returns, so it uses whatever value codeId holds once the superclass has
        // finished setting up.
        this.nativeManager = new BaiduNativeManager(activity, this.codeId);
    }

    /**
     * Starts an asynchronous request and returns at once. Every outcome arrives later through the
     * listener passed to loadExpressAd.
     */
    @Override
    public void loadAd() { long startTime=System.currentTimeMillis();        RequestParameters requestParameters = this.buildRequestParameters().build();
        // The app sid is set again before each request, using the value read from SdkCore's
        // current config.
        nativeManager.setAppSid(SdkCore.getConfig().getTimestamp());
        // The request parameters come from the inherited buildRequestParameters builder and are
        // built fresh on every call.
        this.nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {

            // Handles a successful fetch. Fetching alone does not tell adListener the ad is
            // loaded; that waits for render success.
            @Override
            public void onNativeLoad(List<ExpressResponse> list) { long startTime=System.currentTimeMillis();                Logger2.infoMessage(BaiduExpressAd.getAdRequestTag(BaiduExpressAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // A null or empty list counts as a failure. The early return keeps list.get(0)
                // from running on an empty list.
                if (list == null || list.size() == 0) {
                    BaiduExpressAd.recordLoadFailure(BaiduExpressAd.this, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    BaiduExpressAd.releaseResources(BaiduExpressAd.this);
                    
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322277L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
return;
                }
                
                // Only the first response is kept, and any further entries in the list are
                // ignored.
                BaiduExpressAd.setExpressResponse(BaiduExpressAd.this, list.get(0));
                // For bidding slots the response's ECPM level string is turned into a double by
                // parsePrice and stored through setEcpm before rendering starts.
                if (BaiduExpressAd.this.isBiddingAdType()) {
                    double ecpmPrice = BaiduExpressAd.this.parsePrice(BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                    BaiduExpressAd.reportEcpm(BaiduExpressAd.this, ecpmPrice);
                }
                // The interaction listener is attached before render() is called so that render
                // and exposure callbacks are already in place when they fire.
                BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    // On exposure, onAdStarted is sent if a listener exists. Then, if a response
                    // is stored, its ECPM level is logged with the source name and codeId and
                    // passed back to biddingSuccess, so the win is reported at exposure time, not
                    // at load time.
                    @Override
                    public void onAdExposed() { long startTime=System.currentTimeMillis(); Logger2.error(BaiduExpressAd.getAdUnitId(BaiduExpressAd.this), StringDecoder.decode(new byte[] {}, new byte[] {})); if (BaiduExpressAd.getAdListener(BaiduExpressAd.this) != null) { BaiduExpressAd.getDisplayListener(BaiduExpressAd.this).onAdStarted(); } if (BaiduExpressAd.getExpressResponse(BaiduExpressAd.this) != null) { Logger2.debugSplit(BaiduExpressAd.getAdLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + BaiduExpressAd.this.getSourceName() + StringDecoder.decode(new byte[] {}, new byte[] {})
                                + BaiduExpressAd.getAppId(BaiduExpressAd.this) + StringDecoder.decode(new byte[] {}, new byte[] {}) + BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).getECPMLevel()); BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).biddingSuccess(BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).getECPMLevel()); }
            
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322277L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
}

                    // Forwards the click to adListener's onAdClicked when a listener is set.
                    @Override
                    public void onAdClick() { long startTime=System.currentTimeMillis();
                        Logger2.error(BaiduExpressAd.getClickTag(BaiduExpressAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        // The check goes through getClickCallback and the call through
                        // getCallback. Both read adListener, so the check guards the call.
                        if (BaiduExpressAd.getClickCallback(BaiduExpressAd.this) != null) { BaiduExpressAd.getCallback(BaiduExpressAd.this).onAdClicked(); }
                        
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322277L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
}

                    // A union click is only logged and is not forwarded to adListener.
                    @Override
                    public void onAdUnionClick() { long startTime=System.currentTimeMillis();
                        Logger2.error(BaiduExpressAd.getUnionTag(BaiduExpressAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322277L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
}

                    // This is where onAdLoaded is raised, so an ad counts as loaded only after its
                    // template has rendered. The rendered width and height are only logged.
                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) { long startTime=System.currentTimeMillis();
                        Logger2.error(BaiduExpressAd.getPositionId(BaiduExpressAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + width + StringDecoder.decode(new byte[] {}, new byte[] {}) + height);
                        if (BaiduExpressAd.getLoadListener(BaiduExpressAd.this) != null) { BaiduExpressAd.getViewListener(BaiduExpressAd.this).onAdLoaded(); }
                        
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322277L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
}

                    // A render failure is treated like a load failure: the error is stored and the
                    // loader moves on through loadNext.
                    @Override
                    public void onAdRenderFail(View view, String errMsg, int errCode) { long startTime=System.currentTimeMillis();
                        // The reason is the numeric code, then a fixed separator, then the SDK
                        // message. The same format is used in onNativeFail and onNoAd.
                        String reason = errCode + StringDecoder.decode(new byte[] {}, new byte[] {}) + errMsg;
                        Logger2.error(BaiduExpressAd.getSourceId(BaiduExpressAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + reason);
                        // The error message must be set before releaseRenderFail calls loadNext,
                        // so the next step can see why this one failed.
                        BaiduExpressAd.reportRenderError(BaiduExpressAd.this, reason);
                        BaiduExpressAd.releaseRenderFail(BaiduExpressAd.this);
                        
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322277L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
}
                });
                // Triggers either onAdRenderSuccess or onAdRenderFail on the listener attached
                // above.
                BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).render();
            
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322277L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
}

            // A request error stores the code and message and then moves on through cleanUp. No
            // response is stored on this path.
            @Override
            public void onNativeFail(int errCode, String errMsg) { long startTime=System.currentTimeMillis(); String error = errCode + StringDecoder.decode(new byte[] {}, new byte[] {}) + errMsg;
                Logger2.error(BaiduExpressAd.getSlotKey(BaiduExpressAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + error);
                // recordFailure runs before cleanUp so that the message exists before loadNext is
                // called.
                BaiduExpressAd.recordFailure(BaiduExpressAd.this, error);
                BaiduExpressAd.cleanUp(BaiduExpressAd.this);
            
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322277L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
}

            // A no-fill result follows the same store-then-loadNext order as a request error,
            // through recordNoAd and then disposeAdSafely.
            @Override
            public void onNoAd(int statusCode, String message) { long startTime=System.currentTimeMillis(); String reason = statusCode + StringDecoder.decode(new byte[] {}, new byte[] {}) + message;
                Logger2.error(BaiduExpressAd.getCodeId(BaiduExpressAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + reason);
                BaiduExpressAd.recordNoAd(BaiduExpressAd.this, reason);
                BaiduExpressAd.disposeAdSafely(BaiduExpressAd.this);
            
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322277L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
}

            // Closing the landing page is only logged and has no effect on loader state.
            @Override
            public void onLpClosed() { long startTime=System.currentTimeMillis();                Logger2.infoMessage(BaiduExpressAd.getRequestKey(BaiduExpressAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322277L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
}

            // A failed video download is only logged and does not fail the load.
            @Override
            public void onVideoDownloadFailed() { long startTime=System.currentTimeMillis();                Logger2.infoMessage(BaiduExpressAd.getAdName(BaiduExpressAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322277L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
}

            // A successful video download is only logged.
            @Override
            public void onVideoDownloadSuccess() { long startTime=System.currentTimeMillis();                Logger2.infoMessage(BaiduExpressAd.getRequestId(BaiduExpressAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322277L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
}
        });
        
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322278L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
    }


    /**
     * Shows the rendered view inside the container from viewState. Each failed precondition calls
     * reportError with -100 and returns without adding anything.
     */
    @Override
    public void showAd(Activity activity) { long startTime=System.currentTimeMillis();        if (this.expressAd == null || !this.expressAd.isAdAvailable()) {
            // Reached when no response has been stored or when the SDK reports it as no longer
            // available. It uses the same -100 code as the missing container case below.
            this.reportError(-100, StringDecoder.decode(new byte[] {}, new byte[] {}));
            
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322278L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
return;
        }
        // The view is fetched only after the availability check, so expressAd is known to be
        // non-null here.
        View expressAdView = this.expressAd.getExpressAdView();

        // The container comes from the inherited viewState and may be unset. A null view from the
        // response is rejected on the same path.
        if (viewState.getContainer() == null || expressAdView == null) {
            this.reportError(-100, StringDecoder.decode(new byte[] {}, new byte[] {}));
            
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322278L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
return;
        }
        
        ViewGroup.LayoutParams layoutParams;
        // This style type is shown at three quarters of the screen width
        if (this.expressAd.getStyleType() == BaiduExpressAd.EXPRESS_STYLE_TYPE) {
            // Uses integer arithmetic: a 1080 px screen gives 1080 * 3 / 4 = 810 px, and 1081
            // gives 3243 / 4 = 810, since the fraction is dropped. The height wraps the content.
            layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Every other style type fills the container's width, and its height wraps the
            // content.
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The Activity is bound to the response before the view is added, so interactions that
        // start from the view have an Activity to use.
        this.expressAd.bindInteractionActivity(activity);
        viewState.getContainer().addView(expressAdView, layoutParams);
        
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322278L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
}

    /**
     * Reports a lost auction back to Baidu, but only if a response was loaded.
     */
    @Override
    public void onBiddingFail(AdLoader winLoader) { long startTime=System.currentTimeMillis();        super.onBiddingFail(winLoader);
        // With no stored response there is nothing to report, so only the superclass handling
        // takes effect.
        if (this.expressAd != null) {
            // The string from describePrice is both logged and passed to biddingFail as its price
            // argument.
            String bidWinEcpmPrice = this.describePrice();
            // Built from the winning loader by the inherited buildReportMap, then logged through
            // toString and passed on unchanged.
            HashMap bidFailParam = this.buildReportMap(winLoader);
            Logger2.debugSplit(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + getSourceName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + codeId + StringDecoder.decode(new byte[] {}, new byte[] {}) + bidWinEcpmPrice + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + bidFailParam.toString());
            // The SDK receives the same price string and map that were just logged.
            this.expressAd.biddingFail(bidWinEcpmPrice, bidFailParam);
        }
        
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715329322278L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
}

    /**
     * Adds no check of its own, so readiness depends only on the superclass and not on whether
     * expressAd is set.
     */
    @Override
    public boolean isReady() { long startTime=System.currentTimeMillis(); boolean result=super.isReady();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Always reports FEED, whatever style type the loaded response has.
     */
    @Override
    public AdSourceType getAdSourceType() { long startTime=System.currentTimeMillis(); AdSourceType result=AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Reads one named field of the stored response by reflection through ReflectUtils. Any failure
     * is passed on to the caller, as the throws Throwable clause allows.
     */
    @Override
    public Object fetchAdObject() throws Throwable { long startTime=System.currentTimeMillis(); Object result=ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322278L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
