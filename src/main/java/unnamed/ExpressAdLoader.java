/*
 * Loads one template-rendered draw-feed ad through the TTAdSdk, renders it, and places its view
 * into the container held by the inherited viewState. loadFromSdk builds the request with
 * buildAdSlot3 and takes the first returned TTNativeExpressAd into expressAd. It then attaches
 * download and interaction listeners and calls render(). The shared adListener hears onAdLoaded
 * only after a successful render, while an empty result, a load error or a render error moves on
 * through the inherited loadNext. The expected order is loadFromSdk, then showAd once onAdLoaded
 * has arrived, then destroy. The static helpers let the anonymous callbacks read the loader's
 * adListener and logTag and call its inherited failure and fallback methods.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲sdk
 * 模板、draw渲染广告加载器
 */
public class ExpressAdLoader extends BaseAdLoader {
    /**
     * Holds the single ad kept from the last successful load. It is assigned in
     * onNativeExpressAdLoad, read by showAd and reflectExtraInfo, and destroyed and set back to
     * null by destroy, so it is null before any load and after destroy.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Sets up no state of its own; the ad object is created only later, when loadFromSdk gets a
     * non-empty result from the SDK.
     */
    public ExpressAdLoader(Context context, BasePrivacyManager privacyManager, PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdEventListener3 listener, AdViewState viewState, String pkgName) {
        super(context, privacyManager, positionConfigItem, listener, viewState, pkgName);
    }

    /**
     * Used when the SDK answers with a null or empty list: it moves straight on through loadNext
     * without reporting a failure first.
     */
    public static void handleNoAdLoaded(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    /**
     * Reports the load error through the inherited notifyLoadFailed. onError calls it before
     * handleLoadFailed, so the failure is announced first and the next attempt starts second.
     */
    public static void handleLoadError(ExpressAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    /**
     * Returns the loader's adListener. getListener, getListenerForClick, getListenerForShow,
     * getListenerForShowCheck, getListenerForRender and getListenerForLoad all read this same
     * field, so a callback that checks with one getter and calls through another sees the same
     * listener.
     */
    public static AdEventListener3 getListener(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return listener;
    }

    /**
     * Called by onAdClicked only after getListener has found adListener non-null.
     */
    public static AdEventListener3 getListenerForClick(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return listener;
    }

    /**
     * Called from onError after handleLoadError, so loadNext runs only once the failure has been
     * reported.
     */
    public static void handleLoadFailed(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    /**
     * Supplies the logTag used when onError logs the SDK's error code and message.
     */
    public static String getLogTagForError(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return tag;
    }

    /**
     * Used by onAdShow after getListenerForShowCheck has found the listener non-null.
     */
    public static AdEventListener3 getListenerForShow(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return listener;
    }

    /**
     * Null check that guards the onAdStarted call made through getListenerForShow.
     */
    public static AdEventListener3 getListenerForShowCheck(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return listener;
    }

    /**
     * Called from onRenderFail before handleRenderError. On a render failure loadNext therefore
     * runs first and notifyLoadFailed second, the reverse of the order used in onError.
     */
    public static void handleRenderFailed(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    /**
     * Supplies the logTag used when onRenderFail logs the render message.
     */
    public static String getLogTagForRender(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return tag;
    }

    /**
     * Used by onRenderSuccess to deliver onAdLoaded once getListenerForRender has found the
     * listener non-null.
     */
    public static AdEventListener3 getListenerForLoad(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return listener;
    }

    /**
     * Reports a render failure through notifyLoadFailed, with the render code and the message
     * joined into one string.
     */
    public static void handleRenderError(ExpressAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    /**
     * Null check that guards the onAdLoaded call in onRenderSuccess.
     */
    public static AdEventListener3 getListenerForRender(ExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = loader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return listener;
    }

    /**
     * Builds the request for one ad, sized to the ad container when it has been measured and to
     * the app screen otherwise. Both loadFromSdk and getBiddingToken build a fresh slot, so each
     * call picks up the current container size and bidAdm.
     */
    private AdSlot buildAdSlot3() {
        long currentTimeMillis = System.currentTimeMillis();
        // The screen size is the fallback for three cases: no viewState, no container, or a
        // container that has not been laid out yet.
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();

        // Prefer the container's size once it has been laid out
        if (viewState != null) {
            ViewGroup container = viewState.getContainer();
            if (container != null) {
                int parentWidth = container.getWidth();
                int parentHeight = container.getHeight();
                // Both sides must be positive before either is used. A container measured at 1080
                // by 0 px keeps the screen size for both width and height, so the two values
                // always come from the same source.
                if (parentWidth > 0 && parentHeight > 0) {
                    width = parentWidth;
                    height = parentHeight;
                }
            }
        }
        // The express view size goes through TimedFloatConverter.pxToDp, while the image size
        // stays in raw px from the same width and height. setAdCount(1) matches the callback
        // keeping only list.get(0).
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(TimedFloatConverter.pxToDp(width), TimedFloatConverter.pxToDp(height))
                .setImageAcceptedSize(width, height).setOrientation(1);
        // A non-empty bidAdm is attached with withBid. TextUtils.isEmpty treats null and "" alike,
        // and both leave the request without a bid payload.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The inherited applyBidParams gets the builder after withBid and before build, so
        // anything it sets becomes part of the same slot.
        applyBidParams(builder);
        AdSlot adSlot = builder.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return adSlot;
    }

    /**
     * Reports this loader as a FEED source whatever ad the SDK returns.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    /**
     * Starts an asynchronous draw-feed express request and returns at once. Every outcome,
     * including onAdLoaded, a failure notice or a move to loadNext, comes later through the
     * listener passed here.
     */
    @Override
    public void loadFromSdk() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot3();
        // createAdNative2 is inherited; a new TTAdNative is obtained for each load.
        TTAdNative adNative = createAdNative2();
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.error(
                        getLogTagForError(ExpressAdLoader.this),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + i + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + s
                );
                handleLoadError(ExpressAdLoader.this, i +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + s);

                handleLoadFailed(ExpressAdLoader.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715329322300L) {
                    System.out.println(currentTimeMillis2 +
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    );
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // No fill does not call notifyLoadFailed; it only moves to the next attempt,
                // unlike onError.
                if (list == null || list.size() == 0) {
                    handleNoAdLoaded(ExpressAdLoader.this);
                    long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis22 > 1715329322300L) {
                        System.out.println(currentTimeMillis22 +
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                )
                        );
                    }
                    return;
                }
                // Only the first entry is kept; any further ads in the list are ignored and never
                // rendered or destroyed here.
                expressAd = list.get(0);
                // Passes the ad's media extra info to the inherited reportExtras before any
                // listener is attached or rendering starts.
                reportExtras(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                // The download listener receives this loader, so download events can be tied back
                // to it.
                expressAd.setDownloadListener(new AppDownloadListener(ExpressAdLoader.this));
                // The interaction listener must be in place before render() is called, because
                // render success or failure is only delivered through it.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (getListener(ExpressAdLoader.this) != null) {
                            getListenerForClick(ExpressAdLoader.this).onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1715329322300L) {
                            System.out.println(currentTimeMillis2 +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                            );
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        if (getListenerForShowCheck(ExpressAdLoader.this) != null) {
                            getListenerForShow(ExpressAdLoader.this).onAdStarted();
                        }

                        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis22 > 1715329322300L) {
                            System.out.println(currentTimeMillis22 +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                            );
                        }

                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        Logger2.error(
                                getLogTagForRender(ExpressAdLoader.this),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + s
                        );
                        handleRenderFailed(ExpressAdLoader.this);

                        handleRenderError(ExpressAdLoader.this, i +
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + s);

                        long currentTimeMillis23 = System.currentTimeMillis() - currentTimeMillis4;

                        if (currentTimeMillis23 > 1715329322300L) {
                            System.out.println(currentTimeMillis23 +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                            );

                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis5 = System.currentTimeMillis();
                        if (getListenerForRender(ExpressAdLoader.this) != null) {
                            getListenerForLoad(ExpressAdLoader.this).onAdLoaded();
                        }
                        long currentTimeMillis24 = System.currentTimeMillis() - currentTimeMillis5;
                        if (currentTimeMillis24 > 1715329322300L) {
                            System.out.println(currentTimeMillis24 +
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                            );
                        }
                    }
                });
                // Rendering starts only after every listener has been set; its result arrives in
                // onRenderSuccess or onRenderFail.
                expressAd.render();

                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1715329322300L) {
                    System.out.println(currentTimeMillis3 +
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )
                    );
                }
            }
        });

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322300L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );

        }
    }

    @Override
    public String getBiddingToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 9);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322300L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return biddingToken;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObjectReflectExtraInfo = reflectExtraInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return jSONObjectReflectExtraInfo;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (expressAd != null) {
            // Android rejects adding a view that already has a parent, so the view is added only
            // when it is detached; a second showAd call leaves it where it is.
            if (expressAd.getExpressAdView().getParent() == null) {
                if (viewState != null && viewState.getContainer() != null) {
                    viewState.getContainer().addView(expressAd.getExpressAdView());
                }

            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    public JSONObject reflectExtraInfo() throws Throwable {
        // Reads extra data from inside the SDK ad by reflection in three steps. It reads a field
        // of expressAd, then a field of that object, then calls a method on the result and casts
        // the return value to JSONObject.
        long currentTimeMillis = System.currentTimeMillis();
        // The field names are decoded at run time, and a name missing from the SDK's classes makes
        // the reflection step throw.
        Object innerAd = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )).get();
        Object materialMeta = ReflectUtils.reflect(innerAd).field(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )).get();
        // The cast assumes the invoked method returns a JSONObject; any other type would end in a
        // ClassCastException.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect(materialMeta).method(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322301L) {
            System.out.println(currentTimeMillis2 +
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return jSONObject;

    }


}
