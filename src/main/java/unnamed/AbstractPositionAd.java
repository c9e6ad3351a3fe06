/*
 * Drives one ad position through a load request. The constructor passes the position ID and config
 * into the inherited dispatcher and builds a sequencer for the position. shouldSkipLoad first asks
 * tryRequestLoad whether a deferred bidding load was started. If one was, it stores a zero-priced
 * placeholder in adResult and reports the skip; otherwise the base class decides. In bidding mode
 * 1 before any load, the result either waits on AdStrategyManager or arrives at once, and both
 * paths end in handleLoadResult, which updates the tracker, submits weights and sets loaded.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 单个广告位广告抽象类
 */
public abstract class AbstractPositionAd extends BaseAdController {

    // 广告结果
    public RuleResolver.ResolveResult adResult;
    // 日志标签
    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + hashCode();
    // 广告位配置
    public final PositionConfigBean positionConfig;

    /**
     * 构造方法，初始化广告位配置、广告匹配器等信息
     *
     * @param pageRecord 页面记录
     * @param config     广告位配置
     */
    public AbstractPositionAd(PageRecord pageRecord, PositionConfigBean config) {
        // The base constructor runs first, then the position ID is assigned before loadDispatcher
        // receives it. adSequencer is built last and gets this, the config, the page record and
        // the value of isCacheValid2() taken at construction time.
        super(pageRecord, config);
        // 广告位ID
        positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 广告位配置
        positionConfig = config;
        // 初始化分发器
        loadDispatcher.setPositionId(positionId);
        // 初始化广告匹配器
        adSequencer = new AdPositionManager2(this, config, pageRecord, isCacheValid2());
    }

    /**
     * 创建加权平台映射表
     *
     * @return 加权平台映射表
     */
    private Map<String, Double> createPlatformWeights() {
        // Gives each configured ad platform a weight of 0.0, and repeated platform names collapse
        // into one key. A null config or null ad list yields an empty map; for example, items for
        // platforms A, B, A give {A=0.0, B=0.0}.
        long methodStart = System.currentTimeMillis();
        Map<String, Double> platformWeights = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (final PositionConfigBean.PositionConfigItem adConfig : positionConfig.getAdConfig()) {
                platformWeights.put(adConfig.getAdPlatform(), 0D);
            }
        }

        long methodEnd = System.currentTimeMillis();
        // Prints the elapsed milliseconds with a decoded suffix only when they exceed this
        // threshold; the same check ends every method here and never changes its result.
        if (methodEnd - methodStart > 1715329322632L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return platformWeights;
    }

    // 本广告位所属请求会话的统计上报
    private AdLoadController5.TrackerFacade getTrackingDispatcher() {
        // Builds a new facade over adPool on every call, or returns null when there is no pool,
        // which is why each caller here checks for null first.
        return adPool != null ? new AdLoadController5.TrackerFacade(adPool) : null;
    }

    /**
     * 设置是否已经加载
     *
     * @param loaded 是否已经加载
     */
    private void setLoadingState(boolean loaded) {
        // A true flag releases through the tracker and false clears its cache; without an adPool
        // neither happens.
        long methodStart = System.currentTimeMillis();
        if (getTrackingDispatcher() != null) {
            if (loaded) {
                getTrackingDispatcher().release();
            } else {
                getTrackingDispatcher().clearCache();
            }
        }

        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715329322632L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调用回调函数
     *
     * @param callback 回调函数
     * @param success  是否成功
     */
    private void invokeCallback(ResultCallback12<Boolean> callback, Boolean success) {
        long methodStart = System.currentTimeMillis();
        // The callback runs before destroy(), so handleLoadResult still works on a live object;
        // only the path that waited on AdStrategyManager comes through here.
        callback.onResult(success);
        destroy();

        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715329322632L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载结果
     *
     * @param success 是否成功
     */
    private void handleLoadResult(Boolean success) {
        // Order matters: the tracker is first updated from RuleResolver.isAvailable for the
        // current bid type, source tag and pool size. Zero platform weights then go through
        // applyPrices, and only after that is loaded set, which keeps tryRequestLoad from starting
        // another bidding load.
        long methodStart = System.currentTimeMillis();
        // 设置是否已经加载
        setLoadingState(RuleResolver.isAvailable(bidType, sourceTag, getPoolSize()));
        // 创建加权平台映射表
        Map<String, Double> platformWeights = createPlatformWeights();
        // 提交平台权重映射表
        applyPrices(platformWeights, this);
        // 标记加载完成
        loaded = true;

        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715329322632L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取用于跟踪的Key
     *
     * @return 用于跟踪的Key
     */
    @Override
    public String getTrackingKey() {
        long methodStart = System.currentTimeMillis();
        String trackingKey = tag;

        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715329322632L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return trackingKey;
    }

    /**
     * 是否跳过加载
     *
     * @return 是否跳过加载
     */
    @Override
    public boolean shouldSkipLoad() {
        long methodStart = System.currentTimeMillis();
        // When the load was deferred, a placeholder with the source tag and both prices at 0.0 is
        // stored for clearPendingLoad to report, and the load is skipped.
        if (tryRequestLoad()) {
            adResult = RuleResolver.ResolveResult.create(
                sourceTag,
                0.0,
                0.0,
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long methodEnd = System.currentTimeMillis();
            if (methodEnd - methodStart > 1715329322632L) {
                System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else {
            // No deferred load, so the base class decides and adResult keeps its previous value.
            boolean skipped = super.shouldSkipLoad();
            long methodEnd = System.currentTimeMillis();
            if (methodEnd - methodStart > 1715329322632L) {
                System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return skipped;
        }
    }

    /**
     * 清除预加载
     */
    @Override
    public void clearPendingLoad() {
        long methodStart = System.currentTimeMillis();
        if (getTrackingDispatcher() != null) {
            // adResult stays null unless a placeholder or another value was stored earlier; it is
            // passed to register as it stands.
            getTrackingDispatcher().register(adResult);
        }
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715329322632L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 广告位均无结果（或无广告位）时返回 true
    @Override
    public boolean hasReadyAd() {
        long methodStart = System.currentTimeMillis();
        // A null or empty bidPrices map returns true without logging a warning.
        if (bidPrices == null || bidPrices.size() == 0) {
            long methodEnd = System.currentTimeMillis();
            if (methodEnd - methodStart > 1715329322632L) {
                System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean isEmpty = true;
        // Stops at the first non-null result, so {a=null, b=r} returns false. Only when every
        // value is null is the warning logged and true returned.
        for (RuleResolver.ResolveResult slotInfo : bidPrices.values()) {
            if (slotInfo != null) {
                isEmpty = false;
                break;
            }
        }
        if (isEmpty) {
            Logger2.warn(logKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715329322632L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }

    /**
     * 是否尝试请求广告
     *
     * @return 是否尝试请求广告
     */
    public boolean tryRequestLoad() {
        long methodStart = System.currentTimeMillis();
        // 如果正在加载中，不再请求加载
        if (isRequested()) {
            long methodEnd = System.currentTimeMillis();
            if (methodEnd - methodStart > 1715329322632L) {
                System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Only bidding mode 1 before the first completed load enters this block; every other case
        // falls through and returns false.
        if (bidMode == 1 && !loaded) {
            Logger2.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ResultCallback12<Boolean> callback = success -> {
                handleLoadResult(success);
            };
            // A cached ad state, or a strategy that has already loaded, completes the load
            // synchronously with success equal to state != null. Only when both are missing is the
            // result deferred.
            Batch state = AdPositionCache.getAdState();
            if (state == null &&
                !AdStrategyManager.getInstance().isLoaded()) {
                ResultCallback12<Boolean> adStrategyCallback = success -> {
                    invokeCallback(callback, success);
                };
                // The one-shot wrapper and queued consumer deliver the strategy result to
                // invokeCallback, which also destroys this object. The consumer's completion hook
                // unregisters it from AdStrategyManager, so the manager does not keep it
                // afterwards.
                OneShotCallback<Boolean> oneShotCallback = new OneShotCallback<>(adStrategyCallback);
                QueuedConsumer<Boolean> queuedConsumer = new QueuedConsumer<>(oneShotCallback, 60, false);
                queuedConsumer.setCallback(() -> {
                    long methodStart1 = System.currentTimeMillis();
                    AdStrategyManager.getInstance().unregisterCallback(queuedConsumer);
                    long methodEnd = System.currentTimeMillis();
                    if (methodEnd - methodStart1 > 1715329322632L) {
                        System.out.println((methodEnd - methodStart1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                AdStrategyManager.getInstance().registerCallback(queuedConsumer);
                long methodEnd = System.currentTimeMillis();
                if (methodEnd - methodStart > 1715329322632L) {
                    System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // True tells shouldSkipLoad that the load now waits on the strategy manager.
                return true;
            } else {
                // Synchronous completion: handleLoadResult runs now without destroy(), and false
                // is still returned although loaded is now set.
                callback.onResult(state != null);
            }
        }
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715329322632L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * release and destroy only wrap the base call in the timing check; destroy is also reached
     * from invokeCallback.
     */
    @Override
    public void release() {
        long methodStart = System.currentTimeMillis();
        super.release();
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715329322632L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long methodStart = System.currentTimeMillis();
        super.destroy();
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715329322632L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
