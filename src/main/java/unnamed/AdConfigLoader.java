/*
 * Loads ad configuration from the server through AdRequestClient2 and hands the results to
 * callbacks: per-slot position configs, preload settings, product-to-position mappings and
 * high-eCPM pool configs. For a slot, loadPositionConfig either uses a preset config from
 * AdPositionManager or sends a request. Success goes through loadConfig and failure through
 * onLoadError, and both end in dispatchResult, which copies position-level fields onto every
 * config item before notifying the slot's callback. After a successful load, checkRemoteAllowed
 * decides whether the config is saved or only cached in AdPositionCache. The class is a lazily
 * created singleton that holds the application context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ad config load
 */
public class AdConfigLoader {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final Context context;
    private final AdRequestClient2 requester;
    private final BottomAdPoolConfigLoader configCache;

    private AdConfigLoader(Context context) {
        // The application context is kept rather than the caller's context, so the long-lived
        // singleton does not hold an Activity or other short-lived context.
        this.context = context.getApplicationContext();
        this.requester = new AdRequestClient2(this.context);
        this.configCache = new BottomAdPoolConfigLoader();
    }

    /**
     * Handles a result from the server or from the preset path. When the result asks for the
     * previous strategy, a config already in AdPositionCache takes its place and is tagged with a
     * reason. Otherwise the result itself is used. The chosen config then passes through
     * dispatchResult with a wrapping callback that stores it before the slot's AdInfo sees it.
     */
    private void loadConfig(AdSlotConfig config, @Nullable PositionConfigBean result) {
        long t2 = System.currentTimeMillis();
        PositionConfigBean saved = null;
        // The slot id is recorded first, even when the result is null.
        AdPositionCache.addRecordedId(config.getSlotId());
        if (result != null) {
            // Only the fresh result is flagged as not coming from local cache. A config taken from
            // AdPositionCache below keeps whatever flag it already had.
            result.setLocalCacheConfig(false);
            if (result.isUsePreStg()) {
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSlotId());
                saved = AdPositionCache.getPositionConfig(config.getSlotId());
                if (saved != null) {
                    if (SdkCore.isDebugBuild()) {
                        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(saved));
                    }
                    saved.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // If the result asks for the previous strategy but nothing is cached for the slot, the
        // server result is used anyway. If the result itself is null, saved stays null and
        // dispatchResult reports error -1.
        if (saved == null) {
            saved = result;
        }
        dispatchResult(config, new AdCallback() {
            // Stores the dispatched config before forwarding it. This can be the cached config
            // picked above, not only the fresh server result.
            @Override
            public void onConfigLoaded(@Nullable PositionConfigBean response) {
                long t2 = System.currentTimeMillis();
                if (response != null) {
                    // When checkRemoteAllowed returns true, the config is saved synchronously. Any
                    // cache-first condition (previous strategy, preset cache, or a bid strategy
                    // without prices) sends it only to cachePositionConfig.
                    if (isRemoteAllowed(AdConfigLoader.this, config, response)) {
                        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdPositionCache.savePositionConfigSync(config.getSlotId(), response);
                    } else {
                        AdPositionCache.cachePositionConfig(config.getSlotId(), response);
                    }
                }
                // AdInfo is optional. Without it the config is still stored, but no one is
                // notified.
                if (config.getAdInfo() != null) {
                    config.getAdInfo().onConfigLoaded(response);
                }
                long t1 = System.currentTimeMillis();
                if (t1 - t2 > 1715329322504L) {
                    System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Errors from dispatchResult, such as an empty config, reach AdInfo with their code
            // and message unchanged.
            @Override
            public void onError(int code, @NonNull String msg) {
                long t2 = System.currentTimeMillis();
                if (config.getAdInfo() != null) {
                    config.getAdInfo().onError(code, msg);
                }
                long t1 = System.currentTimeMillis();
                if (t1 - t2 > 1715329322504L) {
                    System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, saved);
        long t1 = System.currentTimeMillis();
        if (t1 - t2 > 1715329322504L) {
            System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the owning position's fields onto each item in place, so every item carries its
     * product id, position id, strategy, limits and IP on its own. The show limit becomes each
     * item's max show count. appId may be null, as it is for pool configs. A null list leaves
     * everything unchanged.
     */
    private void fillConfigItems(@Nullable String appId, @NonNull String adPosId, @NonNull PositionConfigBean config, @Nullable ArrayList<PositionConfigBean.PositionConfigItem> array) {
        long t2 = System.currentTimeMillis();
        if (array == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t2 > 1715329322504L) {
                System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : array) {
            item.setVAdPosId(config.getVAdPosId());
            item.setVadPosName(config.getVadPosName());
            item.setAdProductID(appId);
            item.setAdPositionID(adPosId);
            item.setStgId(config.getStgId());
            item.setStgName(config.getStgName());
            item.setCrowdId(config.getCrowdId());
            item.setModuleId(config.getModuleId());
            item.setModuleName(config.getModuleName());
            item.setCpAdPosId(config.getCpAdPosId());
            item.setAdPosName(config.getAdPosName());
            item.setAdPositionType(config.getAdPositionType());
            item.setAdPositionTypeName(config.getAdPositionTypeName());
            item.setMaxShowCount(config.getShowLimit());
            item.setEcpmLimit(config.getEcpmLimit());
            item.setMuted(config.getMuted());
            item.setIp(config.getIp());
            item.setAutoStrategyId(config.getAutoStrategyId());
            item.setAutoStrategyType(config.getAutoStrategyType());
            item.setBidStrategyType(config.getBidStrategyType());
            item.setUsePresetCache(config.isUsePresetCache());
            item.setUseLocalStgReason(config.getUseLocalStgReason());
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t2 > 1715329322504L) {
            System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Steps run in a fixed order. A sync is requested for algorithmic strategies. A null callback
     * stops here. A null or empty config becomes error -1. A missing IP is filled from the region.
     * Both item lists are then filled, and only after that is onConfigLoaded called.
     */
    private void dispatchResult(@NonNull AdSlotConfig config, @Nullable AdCallback adInfo, @Nullable PositionConfigBean result) {
        long t2 = System.currentTimeMillis();
        if (result != null && result.isAlgStrategy()) {
            // The sync request comes before the callback checks, so it runs even when no callback
            // is given or the config is later rejected as empty.
            SyncStateStore.getInstance().requestSync();
        }
        if (adInfo == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t2 > 1715329322504L) {
                System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (result == null || result.isEmpty()) {
            adInfo.onError(- 1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t2x = System.currentTimeMillis();
            if (t2x - t2 > 1715329322504L) {
                System.out.println(t2x - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The IP is set on the position before the items are filled, so items copy the region
        // value when the server sent no IP.
        if (TextUtils.isEmpty(result.getIp())) {
            result.setIp(AdConfigManager2.getInstance().getRegion());
        }
        // The slot's source name becomes each item's product id and the slot id its position id.
        // Normal items and bid items get the same fields.
        fillConfigItems(config.getSourceName(), config.getSlotId(), result, result.getAdConfig());
        fillConfigItems(config.getSourceName(), config.getSlotId(), result, result.getBidConfigs());
        adInfo.onConfigLoaded(result);
        long t12 = System.currentTimeMillis();
        if (t12 - t2 > 1715329322504L) {
            System.out.println(t12 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps a Volley error to a code and message. By default the code is -500 and the message is
     * the error's class name joined to its message by fixed text. A YGServerError keeps the
     * server's own code with a prefixed message. A ParseError keeps -500 and appends every stack
     * frame. A TimeoutError gives 500 with fixed text. A NoConnectionError keeps -500 with fixed
     * text. Any other type gives -1. For example, a plain VolleyError yields code -1 with
     * "VolleyError" plus its message.
     */
    private Pair<Integer, String> buildErrorInfo(@NonNull VolleyError error) {
        long t2 = System.currentTimeMillis();
        int errorCode = - 500;
        String message = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        if (error instanceof YGServerError) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
            errorCode = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (StackTraceElement e : error.getStackTrace()) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(e.toString());
            }
            message = message + sb.toString();
        } else if (error instanceof TimeoutError) {
            errorCode = 500;
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (error instanceof NoConnectionError) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            errorCode = - 1;
        }
        Pair<Integer, String> pair = new Pair<>(errorCode, message);
        long t1 = System.currentTimeMillis();
        if (t1 - t2 > 1715329322504L) {
            System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    /**
     * Pool configs arrive without their own position ids, so the pool id is copied into cpAdPosId
     * and vAdPosId and the pool name into adPosName. These are set before fillConfigItems, which
     * reads them back from the position. A null list is skipped.
     */
    private void fillPoolConfigs(List<? extends PositionConfigBean> array) {
        long t2 = System.currentTimeMillis();
        if (array != null) {
            for (PositionConfigBean info : array) {
                info.setCpAdPosId(info.getAdPoolId());
                info.setVAdPosId(info.getAdPoolId());
                info.setAdPosName(info.getAdPoolName());
                fillConfigItems(null, info.getAdPoolId(), info, info.getAdConfig());
                fillConfigItems(null, info.getAdPoolId(), info, info.getBidConfigs());
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t2 > 1715329322504L) {
            System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-serializes the org.json response to text so fastjson can bind it. All four pool lists,
     * normal and error, pool and bottom, are then normalized the same way.
     */
    private void parsePoolResponse(@NonNull LoadCallback2<HighEcpmPositionConfigBean> callback, @NonNull JSONObject response) {
        long t2 = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (bean != null) {
            fillPoolConfigs(bean.poolConfigs);
            fillPoolConfigs(bean.errorPoolConfigs);
            fillPoolConfigs(bean.bottomAdPoolConfigs);
            fillPoolConfigs(bean.errorBottomAdPoolConfigs);
        }
        // A null bean is passed to onSuccess as well. This path never calls onError.
        callback.onSuccess(bean);
        long t1 = System.currentTimeMillis();
        if (t1 - t2 > 1715329322504L) {
            System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point so the anonymous callback in loadConfig can reach the private check on a
     * given loader.
     */
    public static boolean isRemoteAllowed(AdConfigLoader loader, AdSlotConfig config, PositionConfigBean result) {
        long t2 = System.currentTimeMillis();
        boolean res = loader.checkRemoteAllowed(config, result);
        long t1 = System.currentTimeMillis();
        if (t1 - t2 > 1715329322504L) {
            System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Returns false as soon as any cache-first condition holds. For example, a bid strategy with a
     * null or zero-size price list sets priceEmpty, so cacheFirst is true and the method returns
     * false. The logging branch covers only the previous-strategy and empty-price cases. The
     * preset-cache case alone logs nothing.
     */
    private boolean checkRemoteAllowed(@NonNull AdSlotConfig config, @NonNull PositionConfigBean result) {
        long t2 = System.currentTimeMillis();
        final boolean isBidStrategy = result.isBidStrategy();
        final boolean priceEmpty = isBidStrategy && (config.getPrices() == null || config.getPrices().size() == 0);
        final boolean preStrategy = result.isUsePreStg();
        final boolean useCacheStrategy = result.isUsePresetCache();
        final boolean cacheFirst = preStrategy || priceEmpty || useCacheStrategy;
        if (Logger2.isEnabled() && cacheFirst) {
            if (preStrategy) {
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (priceEmpty) {
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t2 > 1715329322504L) {
            System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ! cacheFirst;
    }

    /**
     * Fallback after a failed request. A NoConnectionError skips all fallbacks and goes straight
     * to onError. A slot already ready with prices only logs a warning. Any other case tries
     * AdPositionCache first, then the config held by AdPositionManager for the slot.
     */
    private void onLoadError(@NonNull AdSlotConfig config, @NonNull VolleyError error) {
        long t2 = System.currentTimeMillis();
        PositionConfigBean newInfo = null;
        if (! (error instanceof NoConnectionError)) {
            if (! config.isReadyWithPrices()) {
                newInfo = AdPositionCache.getPositionConfig(config.getSlotId());
                if (newInfo == null) {
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());
                    // Second fallback source, looked up with 0 as the second argument, used only
                    // when AdPositionCache has nothing for the slot.
                    newInfo = AdPositionManager.getInstance().getInt(config.getSlotId(), 0).getPositionConfig();
                    if (newInfo == null) {
                        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString());
            }
        }

        // The mapped code and message are built before the branch, because they serve both as the
        // fallback's reason text and as the error sent to AdInfo.
        Pair<Integer, String> errorInfo = buildErrorInfo(error);
        if (newInfo != null) {
            newInfo.setLocalCacheConfig(true);
            // The reason records the code and message of the failure that forced the local
            // fallback.
            newInfo.setUseLocalStgReason(errorInfo.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.second);
            // The slot's own AdInfo is passed directly, without the storing wrapper used in
            // loadConfig. That is why the fallback is cached explicitly on the next line.
            dispatchResult(config, config.getAdInfo(), newInfo);
            //Cache new info
            AdPositionCache.cachePositionConfig(config.getSlotId(), newInfo);
            long t1 = System.currentTimeMillis();
            if (t1 - t2 > 1715329322504L) {
                System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Reached only when no fallback config was found, including every NoConnectionError.
        if (config.getAdInfo() != null) {
            config.getAdInfo().onError(errorInfo.first, errorInfo.second);
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t2 > 1715329322504L) {
            System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //singleton mode
    private static volatile AdConfigLoader instance = null;

    /**
     * Double-checked locking on the volatile field creates the instance once. The context is used
     * only on the first call, and later arguments are ignored.
     */
    public static AdConfigLoader getInstance(Context context) {
        long t2 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdConfigLoader.class) {
                if (instance == null) {
                    instance = new AdConfigLoader(context);
                }
            }
        }
        AdConfigLoader adConfigLoader = instance;
        long t1 = System.currentTimeMillis();
        if (t1 - t2 > 1715329322504L) {
            System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigLoader;
    }

    /**
     * Load preload settings
     */
    public void loadPreLoad(@NonNull LoadCallback2<PreLoadBean> callback) {
        // Sends the preload request and binds the response to PreLoadBean. An unparseable body
        // gives onError with fixed text. A network failure passes the error's message, which may
        // be null.
        long t2 = System.currentTimeMillis();

        requester.sendEmptyRequest(/*successListener=*/ response -> {
            long start = System.currentTimeMillis();
            PreLoadBean body = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (body != null) {
                callback.onSuccess(body);
                long t1 = System.currentTimeMillis();
                if (t1 - start > 1715329322504L) {
                    System.out.println(t1 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long t1 = System.currentTimeMillis();
            if (t1 - start > 1715329322504L) {
                System.out.println(t1 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, /*errorListener=*/ error -> {
            long start = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long t1 = System.currentTimeMillis();
            if (t1 - start > 1715329322504L) {
                System.out.println(t1 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long t1 = System.currentTimeMillis();
        if (t1 - t2 > 1715329322504L) {
            System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load position config from server
     */
    public void loadPositionConfig(@NonNull AdSlotConfig config) {
        long t2 = System.currentTimeMillis();
        // Both listeners are built up front, so the preset path and the network path end in the
        // same loadConfig and onLoadError handling.
        final RequestCallbacks.SuccessListener<PositionConfigBean> successListener = (RequestCallbacks.SuccessListener<PositionConfigBean>) result -> loadConfig(config, result);
        final RequestCallbacks.ErrorListener errorListener = (RequestCallbacks.ErrorListener) error -> onLoadError(config, error);

        Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The holder is looked up with the slot's enabled flag. Its preset config is used only
        // when presetReady is set and the config is non-null. Otherwise a network request is made.
        AdPositionHolder holder = AdPositionManager.getInstance().getBoolean(config.getSlotId(), config.isEnabled());
        PositionConfigBean result;
        if (holder.presetReady && (result = holder.getPositionConfig()) != null) {
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Marking the preset config with usePresetCache makes checkRemoteAllowed return false
            // later, so this config is cached but never saved as a remote result.
            result.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.setUsePresetCache(true);

            final RequestCallbacks.SuccessListener<PositionConfigBean> originalListener = successListener;
            // Runs synchronously on the caller's thread. On the network path the same listener is
            // called later by the request client.
            originalListener.onSuccess(result);
        } else {
            requester.requestAdConfig(config, successListener, errorListener);
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t2 > 1715329322504L) {
            System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one array from the response under a fixed key and binds it to AdProdID2PosAdIDBean
     * items. Both a missing array and a network failure call onError(null), so callers cannot tell
     * the two apart.
     */
    public void loadAdProdIdMapping(@NonNull LoadCallback2<List<AdProdID2PosAdIDBean>> callback) {
        long t2 = System.currentTimeMillis();

        final RequestCallbacks.SuccessListener<JSONObject> successListener = (RequestCallbacks.SuccessListener<JSONObject>) response -> {
            long start = System.currentTimeMillis();
            JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array == null) {
                callback.onError(null);
            } else {
                List<AdProdID2PosAdIDBean> result = JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class);
                callback.onSuccess(result);
            }
            long t1 = System.currentTimeMillis();
            if (t1 - start > 1715329322504L) {
                System.out.println(t1 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        final RequestCallbacks.ErrorListener listener = (RequestCallbacks.ErrorListener) error -> {
            long start = System.currentTimeMillis();
            callback.onError(null);
            long t1 = System.currentTimeMillis();
            if (t1 - start > 1715329322504L) {
                System.out.println(t1 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        requester.sendRequest(successListener, listener);

        long t1 = System.currentTimeMillis();
        if (t1 - t2 > 1715329322504L) {
            System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Results go through parsePoolResponse, which normalizes the pool lists. A network failure
     * passes only the error's message to the callback.
     */
    public void loadHighEcpmConfig(@NonNull LoadCallback2<HighEcpmPositionConfigBean> callback) {
        long t2 = System.currentTimeMillis();

        requester.requestHighEcpmConfig(response -> parsePoolResponse(callback, response), error -> {
            long start = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long t1 = System.currentTimeMillis();
            if (t1 - start > 1715329322504L) {
                System.out.println(t1 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long t1 = System.currentTimeMillis();
        if (t1 - t2 > 1715329322504L) {
            System.out.println(t1 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
