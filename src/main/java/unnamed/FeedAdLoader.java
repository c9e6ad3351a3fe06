/*
 * Loads one feed ad through the TTAdNative SDK for a configured slot and connects the result to
 * BaseAdLoader's load-and-fallback flow. loadFromSdk builds the request with buildAdSlot8 and
 * registers a listener. On an error or an empty result that listener calls loadNext. On success it
 * stores the first ad in feedAd, wraps it in a CsjNativeAd kept in nativeAd, reports the ad's
 * media extras and notifies adListener. showAd later renders nativeAd, so it depends on an earlier
 * successful load. getBiddingToken reuses the same slot builder, and fetchAdObject reads a
 * JSONObject out of the loaded ad by reflection. The public static helpers read and write the
 * loader's fields for the anonymous listener.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class FeedAdLoader extends BaseAdLoader {
    /**
     * Null until onFeedAdLoad stores the first returned ad through setFeedAd; destroy sets it back
     * to null. extractBiddingJson reads through this field.
     */
    private TTFeedAd feedAd;
    /**
     * Set together with feedAd on a successful load and passed to renderNativeAd by showAd;
     * destroy does not clear it.
     */
    private BaseNativeAd nativeAd;

    public FeedAdLoader(Context context,
                        BasePrivacyManager meta,
                        PositionConfigBean.PositionConfigItem item,
                        AdEventListener3 listener,
                        AdViewState state,
                        String tag) {
        super(context, meta, item, listener, state, tag);
        // 默认支持渲染控制
        this.renderControlEnabled = true;
    }

    /**
     * Builds a fresh slot on every call that asks for exactly one ad, at the 640x320 image size,
     * with deep links supported. applyBidParams changes the builder before the render-control and
     * bid settings are added. loadFromSdk and getBiddingToken each call this separately, so both
     * see the field values current at the time of their call.
     */
    private AdSlot buildAdSlot8() {
            long startTime = System.currentTimeMillis();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getCustomData())
                .setOrientation(1);
        applyBidParams(builder);
        // The constructor sets this to true, so render control is requested unless the flag is
        // changed after construction.
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // TextUtils.isEmpty is true for both null and "", so either one gives a plain request with
        // no withBid payload.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        AdSlot slot = builder.build();

                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return slot;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadFromSdk() {
            long startTime = System.currentTimeMillis();

        TTAdNative adNative = createAdNative2();
        adNative.loadFeedAd(buildAdSlot8(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                        long startTime = System.currentTimeMillis();

                // The SDK error path logs the slot, the code ID, the error code and the message.
                // It then starts the fallback through loadNext, and only after that records the
                // error, which joins the code and message into one string.
                Logger2.infoMessage(getLogTag(FeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotTag(FeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed(FeedAdLoader.this);
                setErrorMessage(FeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1715329322310L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                        long startTime = System.currentTimeMillis();

                Logger2.infoMessage(getLogTagForReport(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotTagForReport(FeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForLog(FeedAdLoader.this));
                // A null list and an empty list are handled alike: the fallback runs through
                // loadNext, but unlike onError no error message is recorded.
                if (ads == null || ads.isEmpty()) {
                    notifyEmptyResult(FeedAdLoader.this);

                            long endTime = System.currentTimeMillis();
                            long executionTime = endTime - startTime;
                            if (executionTime > 1715329322310L) {
                                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                }

                // Only the first element is used, which matches the single-ad count requested in
                // buildAdSlot8.
                setFeedAd(FeedAdLoader.this, ads.get(0));

                // The wrapper receives the ad just stored, the current listener and this loader;
                // it becomes the object that showAd renders.
                setNativeAd(FeedAdLoader.this, new CsjNativeAd(getFeedAd(FeedAdLoader.this), getListenerForReport(FeedAdLoader.this), FeedAdLoader.this));

                reportExtras(ads.get(0).getMediaExtraInfo());
                // Both feedAd and nativeAd are set before onAdLoaded fires, so a listener that
                // calls showAd from that callback finds nativeAd ready. When adListener is null
                // the load still completes quietly.
                if (getListenerForCheck(FeedAdLoader.this) != null) {
                    getListener(FeedAdLoader.this).onAdLoaded();
                }

                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1715329322310L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
        });

                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

    @Override
    public String getBiddingToken() {
            long startTime = System.currentTimeMillis();
            // Builds its own slot, so the current bidAdm and render-control state shape the token
            // request just as they shape a real load.
            String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), false, 5);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
            long startTime = System.currentTimeMillis();
            // Delegates to extractBiddingJson; any Throwable from the reflection passes to the
            // caller unchanged.
            Object result = extractBiddingJson();
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    /**
     * Walks three nested private fields, starting from feedAd, then calls a no-argument method on
     * the innermost object and casts the result to JSONObject. Nothing is caught, so a missing
     * field or method, or a result that is not a JSONObject, reaches the caller as a Throwable. It
     * needs a feedAd from a successful load that destroy has not yet cleared.
     */
    public JSONObject extractBiddingJson() throws Throwable {
            long startTime = System.currentTimeMillis();
            // 逐层反射读取内部字段，最后调用方法取得 JSON
            JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                    .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                    .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                    .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                    .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
    }

    @Override
    public void destroy() {
                long startTime = System.currentTimeMillis();

        // The base cleanup runs first, then the SDK ad is released. Setting feedAd to null keeps a
        // second destroy call from releasing the same ad twice.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }

                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Renders into the container and callback held by viewState at call time, using the
        // wrapper built in onFeedAdLoad.
        renderNativeAd(activity, viewState.getContainer(), viewState.getCallback(), nativeAd);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715329322311L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

        /**
         * Returns positionId; getSlotTagForReport reads the same field and is used on the success
         * log line.
         */
        public static String getSlotTag(FeedAdLoader loader) {
                long startTime = System.currentTimeMillis();
                
                String result = loader.positionId;
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }
        
        /**
         * Returns codeId; getCodeIdForLog reads the same field.
         */
        public static String getCodeId(FeedAdLoader loader) {
                long startTime = System.currentTimeMillis();
                
                String result = loader.codeId;
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }
        
        /**
         * Calls loadNext to move on after an SDK error; notifyEmptyResult does the same for an
         * empty result.
         */
        public static void notifyLoadFailed(FeedAdLoader loader) {
                long startTime = System.currentTimeMillis();
                
                loader.loadNext();
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
        
        /**
         * Forwards to the instance setErrorMessage, which takes the one combined code-and-message
         * string built in onError.
         */
        public static void setErrorMessage(FeedAdLoader loader, String error) {
                long startTime = System.currentTimeMillis();
                
                loader.setErrorMessage(error);
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
        
        /**
         * Returns adListener, the same field that getListenerForCheck and getListenerForReport
         * read.
         */
        public static AdEventListener3 getListener(FeedAdLoader loader) {
                long startTime = System.currentTimeMillis();
                
                AdEventListener3 result = loader.adListener;
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }
        
        /**
         * Returns logTag for the error log line; getLogTagForReport returns the same field for the
         * success line.
         */
        public static String getLogTag(FeedAdLoader loader) {
                long startTime = System.currentTimeMillis();
                
                String result = loader.logTag;
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }
        
        public static String getSlotTagForReport(FeedAdLoader loader) {
                long startTime = System.currentTimeMillis();
                
                String result = loader.positionId;
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }
        
        public static String getLogTagForReport(FeedAdLoader loader) {
                long startTime = System.currentTimeMillis();
                
                String result = loader.logTag;
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }
        
        /**
         * Has the same effect as notifyLoadFailed: the empty-result path also falls through to
         * loadNext.
         */
        public static void notifyEmptyResult(FeedAdLoader loader) {
                long startTime = System.currentTimeMillis();
                
                loader.loadNext();
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
        
        /**
         * Writes feedAd, which extractBiddingJson and destroy depend on, and returns the ad it was
         * given.
         */
        public static TTFeedAd setFeedAd(FeedAdLoader loader, TTFeedAd ad) {
                long startTime = System.currentTimeMillis();
                
                loader.feedAd = ad;
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ad;
        }
        
        public static String getCodeIdForLog(FeedAdLoader loader) {
                long startTime = System.currentTimeMillis();
                
                String result = loader.codeId;
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }
        
        /**
         * Used only for the null check before onAdLoaded; the call that follows reads the field
         * again through getListener.
         */
        public static AdEventListener3 getListenerForCheck(FeedAdLoader loader) {
                long startTime = System.currentTimeMillis();
                
                AdEventListener3 result = loader.adListener;
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }
        
        /**
         * Writes nativeAd, which showAd later renders, and returns the wrapper it was given.
         */
        public static BaseNativeAd setNativeAd(FeedAdLoader loader, BaseNativeAd nativeAd) {
                long startTime = System.currentTimeMillis();
                
                loader.nativeAd = nativeAd;
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAd;
        }
        
        /**
         * Supplies the listener passed into the CsjNativeAd wrapper at load time.
         */
        public static AdEventListener3 getListenerForReport(FeedAdLoader loader) {
                long startTime = System.currentTimeMillis();
                
                AdEventListener3 result = loader.adListener;
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }
        
        /**
         * Read right after setFeedAd in onFeedAdLoad, so it returns the ad that was just stored.
         */
        public static TTFeedAd getFeedAd(FeedAdLoader loader) {
                long startTime = System.currentTimeMillis();
                
                TTFeedAd result = loader.feedAd;
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322311L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }

}
