/*
 * Tracks one ad position's load session in a single SessionState and reports it through
 * EventReporter at three points: session start (cacheStrategyId), each recorded request
 * (performLoad) and chain status (storeChain). A session ID is created by beginLoad in three
 * cases: a ready notification finds no session ID, ensureLoaded sees the loading flag clear, or
 * performLoad wins the compare-and-set on that flag. Loader success and failure callbacks fill
 * outcome fields and pass through handleResult. handleResult clears both flags unless it defers a
 * 500 result, so the next request starts a fresh session. Chain outcomes come from walking an
 * AdWaterfall2 node up through its parents until a loaded, paused, cancelled or otherwise decisive
 * node is found.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单个广告位的加载状态记录与上报。
 */
public class PositionLoader {

    /** 日志 TAG */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /** 广告位 ID，创建后不可变。 */
    private final String positionId;

    /** 当前会话状态。 */
    private final SessionState state;

    /** 会话 ID 是否已生成（beginLoad 后置 true）。 */
    private final AtomicBoolean loading;

    /** 加载请求是否已记录（performLoad 后置 true）。 */
    private final AtomicBoolean inFlight;

    /** 首次请求时间（SystemClock.uptimeMillis）。 */
    private Long loadStartTime;

    /** logAndNotify 标志值：1。 */
    public static final int STATE_READY = 1;

    /** logAndNotify 标志值：0。 */
    public static final int STATE_EMPTY = 0;

    /**
     * 构造函数。
     *
     * @param positionId 广告位 ID
     */
    public PositionLoader(String positionId) {
        // The position ID goes into the state at construction and again in fillPositionInfo. Both
        // flags start false, so the first ensureLoaded call creates a session ID before recording
        // a request.
        this.positionId = positionId;
        this.state = new SessionState();
        this.state.setPositionId(positionId);
        this.loading = new AtomicBoolean(false);
        this.inFlight = new AtomicBoolean(false);
    }

    /**
     * 未完成会话初始化或未记录请求时，补齐后记录请求。
     */
    private void ensureLoaded(AdLoadController5 controller) {
        long start = System.currentTimeMillis();
        // Nothing happens when both flags are already set. Otherwise a session ID is created only
        // when loading is clear, and a request is recorded in either case. beginLoad sets loading
        // before performLoad runs, so performLoad's compare-and-set fails on this path and no
        // second ID is generated.
        boolean loaded = this.loading.get();
        boolean inFlight = this.inFlight.get();
        if (!loaded || !inFlight) {
            if (!loaded) {
                Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                beginLoad();
            } else {
                Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            this.requestLoad(controller);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715329322707L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 链头为 bidMode 0 的 AdLoadController2 时取其上级节点。
     */
    private AdWaterfall2 resolveNode(AdWaterfall2 chain) {
        long start = System.currentTimeMillis();
        AdWaterfall2 node = chain;
        // Only a head with bidMode 0 that is an AdLoadController2 is replaced by getParent2().
        // That parent may be null, which both chain resolvers turn into -2. Any other head is used
        // as it is.
        if (chain.getBidMode() == 0 && (chain instanceof AdLoadController2)) {
            AdLoadController2 adLoader = (AdLoadController2) chain;
            AdWaterfall2 parent = adLoader.getParent2();
            node = parent;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715329322707L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }

    /**
     * 生成唯一会话 ID，设置 loading 标志。
     */
    private void beginLoad() {
        long start = System.currentTimeMillis();
        // Each call replaces any earlier session ID with a newly generated one. The loading flag
        // is set only after the new ID is stored in the state.
        String uniqueId = IdGenerator.generateUniqueId();
        this.state.setSessionId(uniqueId);
        String sessionId = this.state.getSessionId();
        Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
        this.loading.set(true);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715329322707L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记 SDK 配置为活动状态；flag 为 1 且尚无会话 ID 时缓存策略 ID。
     */
    private void logAndNotify(int flag, String strategyId) {
        long _start = System.currentTimeMillis();
        AdConfig4 configBean = SdkCore.getConfig();
        // Nothing happens unless a config exists and the SDK reports itself initialized. Flag 1,
        // from performLoad, can start a session through cacheStrategyId, but only while the
        // session ID is empty. Flag 0, from reportError, only marks the config active.
        // handleResult never clears the session ID, so later ready notifications do not send a
        // second start report.
        if (configBean != null && SdkCore.isInitialized()) {
            configBean.setActive(true);
            if (flag == STATE_READY && TextUtils.isEmpty(this.state.getSessionId())) {
                cacheStrategyId(strategyId);
            }
        }
        long timeCost = System.currentTimeMillis() - _start;
        if (timeCost > 1715329322707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提取策略标识。
     *
     * @param strategy 策略对象（可为 null）
     * @return 策略标识，strategy 为 null 时返回 null
     */
    private String extractId(AdViewState strategy) {
        long _start = System.currentTimeMillis();
        // The strategy's name serves as the strategy ID passed to logAndNotify. A null strategy
        // yields null, and cacheStrategyId then leaves the stored strategy ID unchanged.
        if (strategy != null) {
            String result = strategy.getName();
            long timeCost = System.currentTimeMillis() - _start;
            if (timeCost > 1715329322707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long timeCost2 = System.currentTimeMillis() - _start;
        if (timeCost2 > 1715329322707L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 处理加载结果：计算链结果，必要时重置标志并落库上报。
     */
    private void handleResult(AdLoadController5 controller) {
        long _start = System.currentTimeMillis();
        int statusCode = this.state.getStatusCode();
        boolean shouldStore = true;
        // A 500 status with a non-empty cache key is deferred once per status record. The first
        // such result marks the record handled and skips the flag reset and chain report. A later
        // 500 with the same key finds the record handled and is stored normally. Example: two
        // failures under key K; the first is only logged, the second resets the flags and reports.
        if (statusCode == 500) {
            String cacheKey = this.state.getCacheKey();
            if (!TextUtils.isEmpty(cacheKey)) {
                StatusRecord statusRecord = controller.getStatusRecord(cacheKey);
                if (!statusRecord.isHandled()) {
                    statusRecord.setHandled(true);
                    shouldStore = false;
                }
            }
        }
        AdWaterfall2 createdChain = controller.getChainHead();
        // The chain result is written even when storing is deferred, so the state holds the latest
        // chain evaluation on both branches.
        int status = resolveChainResult(createdChain);
        this.state.setChainResult(status);
        if (shouldStore) {
            // Clearing both flags ends the session, and the next performLoad or ensureLoaded
            // generates a new session ID. The deferred branch leaves both flags set, so the same
            // session continues.
            this.loading.set(false);
            this.inFlight.set(false);
            storeChain(controller.getChainHead());
        } else {
            Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeCost = System.currentTimeMillis() - _start;
        if (timeCost > 1715329322707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录请求。
     */
    private void requestLoad(AdLoadController5 controller) {
        long start = System.currentTimeMillis();
        Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // All request recording happens in performLoad; this wrapper only adds a log line before
        // it.
        this.performLoad(controller);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715329322707L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 遍历链判定加载结果。
     */
    private int resolveChainResult(AdWaterfall2 chain) {
        long start = System.currentTimeMillis();
        String logTag = LOG_TAG;
        Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Result codes: -1 for a null chain; -2 when the resolved head is null or no node decides;
        // 0 for an empty node; otherwise a node's bidMode or a ready loader's priority.
        if (chain == null) {
            Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715329322707L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdWaterfall2 resolveNode = resolveNode(chain);
        if (resolveNode == null) {
            Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost2 = System.currentTimeMillis() - start;
            if (cost2 > 1715329322707L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        AdWaterfall2 current = resolveNode;
        // The walk starts at -2, so reaching the root without a decision, or an expired node with
        // no ready loader, reports -2.
        int status = -2;
        while (true) {
            Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getBidMode());
            boolean loaded = current.isLoaded();
            boolean cancelled = current.getCancelled();
            // Loaded is checked before cancelled, so a node that is both loaded and cancelled
            // still yields its bidMode.
            if (loaded) {
                status = current.getBidMode();
                Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                break;
            }
            if (cancelled) {
                // A cancelled node is skipped by moving to its parent. At the root the status
                // becomes -2, and current turns null, which ends the loop below.
                if (current.getParent() == null) {
                    Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    status = -2;
                }
                current = current.getParent();
            } else {
                boolean notValidated = !current.validateChain();
                // Emptiness is tested before the validation result is used. The expiry test
                // applies to the original chain argument, not to the current node, unless the
                // current node is an AdSlotBase. An empty node returns 0 even when it failed
                // validation.
                if (current.isEmpty() && (chain.isExpired() || (current instanceof AdSlotBase))) {
                    status = 0;
                    Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }
                // A node that fails validateChain ends the walk. If the node is expired, the first
                // ready loader's priority is used, and -2 stays when no loader is ready; otherwise
                // the node's own bidMode is used. Example: an expired node whose first ready
                // loader has priority 3 yields 3.
                if (notValidated) {
                    if (current.isExpired()) {
                        AdLoader bestProgress = current.findFirstReady();
                        if (bestProgress != null) {
                            status = bestProgress.getPriority();
                        }
                        Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                        break;
                    }
                    status = current.getBidMode();
                    Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                    break;
                }
                // A root node that passed validation and is not empty stops the walk with -2; any
                // other node hands the walk to its parent.
                if (current.getParent() == null) {
                    Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                current = current.getParent();
            }
            if (current == null) {
                break;
            }
        }
        long cost3 = System.currentTimeMillis() - start;
        if (cost3 > 1715329322707L) {
            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    /**
     * 计算链状态、写入状态并上报。
     */
    private void storeChain(AdWaterfall2 chain) {
        long start = System.currentTimeMillis();
        // The status comes from resolveChainStatus, which applies the paused and requested rules,
        // not from resolveChainResult. chainStatus and chainResult can therefore differ for the
        // same chain. The report follows the write, so it carries the new value.
        int status = resolveChainStatus(chain);
        this.state.setChainStatus(status);
        Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter.reportChainStatus(this.state);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715329322707L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用自动策略配置（配置类型 1）。
     */
    public void applyStrategyConfig(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        // config must be non-null. This differs from applyConfig only in the config type: 1 here,
        // 0 there, and reset writes 2. adState becomes 1 when adConfig has at least one entry, and
        // 2 when it is null or empty.
        this.state.setConfigType(1);
        this.state.setAutoStrategyId(config.getAutoStrategyId());
        this.state.setAutoStrategyType(config.getAutoStrategyType());
        boolean hasAds = (config.getAdConfig() != null && config.getAdConfig().size() > 0);
        if (hasAds) {
            markHasAds();
        } else {
            markNoAds();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715329322707L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置延迟时长。
     */
    public void setDelay(long delayMs) {
        long start = System.currentTimeMillis();
        // The delay is stored as given; reset sets it back to 0.
        this.state.setDelayTime(delayMs);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715329322707L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按给定链写入状态并上报。
     */
    public void loadChain(AdWaterfall2 chain) {
        long start = System.currentTimeMillis();
        Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This public entry reports chain status without touching the loading or in-flight flags,
        // unlike handleResult.
        storeChain(chain);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715329322707L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用广告位配置（配置类型 0）。
     */
    public void applyConfig(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        // Apart from config type 0, this matches applyStrategyConfig, including the adState 1 or 2
        // decision.
        this.state.setConfigType(0);
        this.state.setAutoStrategyId(config.getAutoStrategyId());
        this.state.setAutoStrategyType(config.getAutoStrategyType());
        boolean hasAds = (config.getAdConfig() != null && config.getAdConfig().size() > 0);
        if (hasAds) {
            markHasAds();
        } else {
            markNoAds();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715329322707L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 确保请求已记录，并记录首次请求时间。
     *
     * @param controller 加载调度器
     * @param positionId 广告位标识
     * @param posName    广告位名称
     */
    public void logRequest(AdLoadController5 controller, String positionId, String posName) {
        long _start = System.currentTimeMillis();
        AdConfig4 accInfo = SdkCore.getConfig();
        // When the config is disabled, nothing is recorded: the flags keep their values and
        // loadStartTime stays unset.
        if (!accInfo.isEnabled()) {
            long timeCost = System.currentTimeMillis() - _start;
            if (timeCost > 1715329322707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureLoaded(controller);
        // loadStartTime is set only on the first enabled call after construction or reset. Later
        // calls and new sessions keep it, because handleResult does not clear it. getElapsedTime
        // returns this value.
        if (this.loadStartTime == null) {
            this.loadStartTime = SystemClock.uptimeMillis();
            long startTime = this.loadStartTime.longValue();
            Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + posName + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
        } else {
            Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + posName + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadStartTime);
        }
        long timeCost2 = System.currentTimeMillis() - _start;
        if (timeCost2 > 1715329322707L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以标志 0 通知并记录日志。
     *
     * @param stageError 策略 ID
     */
    public void reportError(String stageError) {
        long timeStart = System.currentTimeMillis();
        // Flag 0 only marks the config active and never starts a session, even when no session ID
        // exists yet.
        logAndNotify(STATE_EMPTY, stageError);
        Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1715329322707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载失败回调：错误码 701 时忽略，否则写入失败信息并处理结果。
     *
     * @param controller 加载调度器
     * @param loader     广告加载器
     * @param result     加载结果
     */
    public void onLoaderResult(AdLoadController5 controller, AdLoader loader, AdErrorInfo2 result) {
        long _start = System.currentTimeMillis();

        // Code 701 results are dropped before any state change: no failure fields are written, the
        // flags are not reset and nothing is reported.
        if (result != null && result.getCode() == 701) {
            long timeCost = System.currentTimeMillis() - _start;
            if (timeCost > 1715329322707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // This needs an existing session ID and an enabled config. Without them the failure is
        // only logged, and both flags stay set.
        if (this.state.getSessionId() != null && SdkCore.getConfig().isEnabled()) {
            if (loader != null) {
                this.state.setEcpm(loader.getStats().getEcpm());
                this.state.setBidEcpm(loader.getStats().getBidEcpm());
            }
            this.state.setSuccess(false);
            // With a null result, the error code and message already in the state are left
            // unchanged.
            if (result != null) {
                this.state.setErrorCode(result.getCode());
                this.state.setErrorMessage(result.getMessage());
            }
            Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResult(controller);
        } else {
            Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long timeCost = System.currentTimeMillis() - _start;
        if (timeCost > 1715329322707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将决策结果中的策略 ID 写入自动策略 ID（为空或不同时写入）。
     *
     * @param result 决策结果，null 时跳过
     */
    public void saveStrategyId(RuleResolver.ResolveResult result) {
        long _start = System.currentTimeMillis();
        String strategyName = null;
        if (result != null) {
            strategyName = result.name;
        }
        // An empty or missing name leaves the stored auto strategy ID untouched. Any other name is
        // written when it differs from the stored one, which can overwrite a value set by
        // applyConfig or applyStrategyConfig.
        if (TextUtils.isEmpty(strategyName)) {
            long timeCost = System.currentTimeMillis() - _start;
            if (timeCost > 1715329322707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String cachedName = this.state.getAutoStrategyId();
        if (TextUtils.isEmpty(cachedName) || !strategyName.equals(cachedName)) {
            this.state.setAutoStrategyId(strategyName);
        }
        long timeCost2 = System.currentTimeMillis() - _start;
        if (timeCost2 > 1715329322707L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从 PositionConfigBean 填充广告位基础信息和优先级。
     *
     * @param configBean 广告位配置 bean
     * @param source     由调用方提供的附加字段
     */
    public void fillPositionInfo(PositionConfigBean configBean, String source) {
        long _start = System.currentTimeMillis();

        // The constructor's position ID is written again, so a value changed through getState is
        // restored here.
        this.state.setPositionId(this.positionId);

        // 基础标识
        this.state.setAdPosName(configBean.getAdPosName());
        this.state.setAdPositionType(configBean.getAdPositionType());
        this.state.setAdPositionTypeName(configBean.getAdPositionTypeName());

        this.state.setVAdPosId(configBean.getVAdPosId());
        this.state.setVadPosName(configBean.getVadPosName());

        // 策略信息
        this.state.setStgId(configBean.getStgId());
        this.state.setStgName(configBean.getStgName());

        // 人群包
        this.state.setCrowdId(configBean.getCrowdId());

        this.state.setSource(source);

        // 取 adConfig 列表最后一项的 priorityS，无配置时为 0
        int priorityL = 0;
        // Only the last entry is read. Example: entries with priorityS 5, 3 and 8 give priority 8.
        // A null or empty list, or a null last entry, gives 0.
        if (configBean.getAdConfig() != null && configBean.getAdConfig().size() > 0) {
            PositionConfigBean.PositionConfigItem lastItem = configBean.getAdConfig().get(configBean.getAdConfig().size() - 1);
            if (lastItem != null) {
                priorityL = lastItem.getPriorityS();
            }
        }
        this.state.setPriority(priorityL);

        long timeCost = System.currentTimeMillis() - _start;
        if (timeCost > 1715329322707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载成功后写入成功信息并处理结果。
     *
     * @param controller 加载调度器
     * @param loader     成功的广告加载器
     */
    public void fillFromLoader(AdLoadController5 controller, AdLoader loader) {
        long timeNow = System.currentTimeMillis();

        // The gating matches onLoaderResult: without a session ID or an enabled config, the
        // success is only logged.
        if (this.state.getSessionId() != null && SdkCore.getConfig().isEnabled()) {
            if (loader != null) {
                this.state.setEcpm(loader.getStats().getEcpm());
                this.state.setBidEcpm(loader.getStats().getBidEcpm());
            }

            // Only the error message is cleared here; the error code keeps whatever value it had.
            this.state.setSuccess(true);
            this.state.setResultType(0);
            this.state.setResultCode(200);
            this.state.setErrorMessage("");

            Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResult(controller);
        } else {
            Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long timeCost = System.currentTimeMillis() - timeNow;
        if (timeCost > 1715329322707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从链头向上遍历，取第一个暂停或已加载节点的 bidMode。
     * <ul>
     *   <li>链为空或链头为 AdLoadController3 → -1</li>
     *   <li>解析后节点为空 → -2</li>
     *   <li>到达根节点且已请求 → -1</li>
     * </ul>
     */
    public int resolveChainStatus(AdWaterfall2 chain) {
        long timeNow = System.currentTimeMillis();
        String logTag = LOG_TAG;
        Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (chain == null) {
            Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - timeNow;
            if (timeCost > 1715329322707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdWaterfall2 resolveNode = resolveNode(chain);
        if (resolveNode == null) {
            Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost2 = System.currentTimeMillis() - timeNow;
            if (timeCost2 > 1715329322707L) {
                System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        // An AdLoadController3 remaining after resolution yields -1 without any walk.
        if (resolveNode instanceof AdLoadController3) {
            Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost3 = System.currentTimeMillis() - timeNow;
            if (timeCost3 > 1715329322707L) {
                System.out.println(timeCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        // foundBid starts at -1, which is returned when the walk goes past the root without
        // finding a paused or loaded node.
        int foundBid = -1;
        AdWaterfall2 current = resolveNode;
        while (true) {
            Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getBidMode());
            // The order matters. A paused node returns its bidMode even when it is a requested
            // root. Loaded is tested after the root check, so a requested root that is loaded
            // yields -1. Example: a head that is neither paused nor loaded, under a paused root
            // with bidMode 2, yields 2.
            if (current.isPaused()) {
                foundBid = current.getBidMode();
                Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + foundBid);
                break;
            }
            boolean isRoot = (current.getParent() == null);
            boolean requested = current.isRequested();
            if (isRoot && requested) {
                Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeCost4 = System.currentTimeMillis() - timeNow;
                if (timeCost4 > 1715329322707L) {
                    System.out.println(timeCost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (current.isLoaded()) {
                foundBid = current.getBidMode();
                Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + foundBid);
                break;
            }
            current = current.getParent();
            if (current == null) break;
        }
        long timeCost5 = System.currentTimeMillis() - timeNow;
        if (timeCost5 > 1715329322707L) {
            System.out.println(timeCost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return foundBid;
    }

    /**
     * 获取首次请求时间，未记录时返回当前 uptime。
     *
     * @param pid 用于日志输出的标识
     * @return 首次请求时间（毫秒）
     */
    public long getElapsedTime(String pid) {
        long timeNow = System.currentTimeMillis();
        Long start = this.loadStartTime;
        // The result is a start timestamp, not a duration. When none is recorded, the current
        // uptime is returned, so a caller subtracting it from now gets about zero.
        long loadStart = start != null ? start : SystemClock.uptimeMillis();
        Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadStart);
        long timeCost = System.currentTimeMillis() - timeNow;
        if (timeCost > 1715329322707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadStart;
    }

    /**
     * 记录一次请求：写入请求时间、竞价信息和加载结果，并上报。
     *
     * @param controller 加载调度器
     */
    public void performLoad(AdLoadController5 controller) {
        long timeNow = System.currentTimeMillis();
        String logTag = LOG_TAG;
        // The controller must be non-null. Loader, ad info and the head's placement ID are read
        // once; posId is empty when there is no chain head.
        AdLoader loader = controller.getLoader();
        AdViewState strategy = controller.getAdInfo();
        String posId = controller.getChainHead() != null ? controller.getChainHead().getPlacementId() : "";

        // This ready notification can create the session and send the start report when no session
        // ID exists yet, so the session check below must run after it.
        logAndNotify(STATE_READY, extractId(strategy));
        // Without a session ID or a placement ID, no request is recorded and inFlight stays false,
        // so a later ensureLoaded tries again.
        if (this.state.getSessionId() == null) {
            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - timeNow;
            if (timeCost > 1715329322707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(posId)) {
            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost2 = System.currentTimeMillis() - timeNow;
            if (timeCost2 > 1715329322707L) {
                System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // requestTime is overwritten on every recorded request. firstRequestTime keeps the first
        // one until reset clears it.
        this.inFlight.set(true);
        long now = SystemClock.uptimeMillis();
        this.state.setRequestTime(now);
        if (this.state.getFirstRequestTime() == null) {
            this.state.setFirstRequestTime(now);
        }
        // elapsed is measured from the startTime written by cacheStrategyId and is only logged.
        long elapsed = this.state.getRequestTime() - this.state.getStartTime();
        long waitTime = this.state.getWaitTime();
        Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) + waitTime);

        RecordData recordData = controller.getStatusRecord(posId).getHandler();
        // With no handler record, or one with an empty source ID, load mode 1 sets weight -1 and
        // clears the source. Other modes set weight 0 and leave the source and eCPM fields as they
        // were. A record with a source ID copies its eCPM, bid eCPM, weight and source.
        if (recordData == null || TextUtils.isEmpty(recordData.getSourceId())) {
            if (this.state.getLoadMode() == 1) {
                this.state.setWeight(-1.0);
                this.state.setSourceId("");
                this.state.setSourceName("");
            } else {
                this.state.setWeight(0.0);
            }
        } else {
            this.state.setEcpm(recordData.getEcpm());
            this.state.setBidEcpm(recordData.getBidEcpm());
            this.state.setWeight(recordData.getWeight());
            this.state.setSourceId(recordData.getSourceId());
            this.state.setSourceName(recordData.getSourceName());
        }

        boolean resumed = false;

        // fromCache is reset to false first, so a value from an earlier request does not persist.
        this.state.setFromCache(resumed);
        boolean isLoading = new AdLoadController5.TrackerFacade(controller).isLoading();
        // While the tracker reports loading, adState becomes 4 with a loader, which is also marked
        // fromCache, or 3 without one. loadResult is then -2 with no chain walk. Otherwise the
        // chain walk sets loadResult.
        if (isLoading) {
            if (loader != null) {
                resumed = true;
                this.state.setFromCache(resumed);
                this.state.setAdState(4);
            } else {
                this.state.setAdState(3);
            }
            this.state.setLoadResult(-2);
        } else {
            long debugStart = System.currentTimeMillis();
            int result = resolveChainResult(controller.getChainHead());
            this.state.setLoadResult(result);
            long debugCost = System.currentTimeMillis() - debugStart;
            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.state.getLoadResult() + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (this.state.getTraceId() == null) {
            this.state.setTraceId(this.state.getDefaultTraceId());
        }

        // After handleResult clears loading, the old session ID is still set, so logAndNotify did
        // not create one, and this compare-and-set starts the new session. When ensureLoaded or
        // cacheStrategyId already set the flag, the compare-and-set fails and the current ID is
        // kept.
        if (loading.compareAndSet(false, true)) {
            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            beginLoad();
        }

        Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The request report is sent last, so it carries the trace ID and any session ID just
        // generated.
        EventReporter.reportRequest(this.state);

        long timeCost3 = System.currentTimeMillis() - timeNow;
        if (timeCost3 > 1715329322707L) {
            System.out.println(timeCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置状态：清零延迟与首次请求时间、配置类型置 2、清空 traceId、重置竞价信息。
     */
    public void reset() {
        long timeNow = System.currentTimeMillis();
        // This clears per-request values but not the session ID or the loading and in-flight
        // flags, so reset alone does not start a new session. Weight goes back to -1, the value
        // performLoad uses for load mode 1 without a source. adState goes to 0, a value no other
        // method here writes.
        this.state.setDelayTime(0L);
        this.loadStartTime = null;
        this.state.setConfigType(2);
        this.state.setTraceId(null);
        this.state.setFirstRequestTime(null);

        this.state.setChainResult(-1);
        this.state.setEcpm(0.0);
        this.state.setBidEcpm(0.0);
        this.state.setWeight(-1.0);
        this.state.setSourceName("");
        this.state.setSourceId("");

        this.state.setAdState(0);

        long timeCost = System.currentTimeMillis() - timeNow;
        if (timeCost > 1715329322707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记有广告。
     */
    public void markHasAds() {
        long timeNow = System.currentTimeMillis();
        // adState values written in this class: 0 by reset, 1 here, 2 by markNoAds, and 3 or 4 by
        // performLoad while the tracker is loading.
        this.state.setAdState(1);
        long timeCost = System.currentTimeMillis() - timeNow;
        if (timeCost > 1715329322707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 缓存策略 id，记录开始时间，生成会话 ID 并上报。
     *
     * @param strategyId 策略 id，为空则不写入
     */
    public void cacheStrategyId(String strategyId) {
        long _start = System.currentTimeMillis();
        // The strategy ID is stored even when the config is disabled; a null or empty ID keeps the
        // previous one. Only the start time, the new session ID and the start report depend on
        // isEnabled. When a session already exists, its ID is replaced.
        if (!TextUtils.isEmpty(strategyId)) {
            this.state.setStrategyId(strategyId);
        }
        AdConfig4 config = SdkCore.getConfig();
        if (!config.isEnabled()) {
            Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - _start;
            if (timeCost > 1715329322707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This startTime is the base for the elapsed value that performLoad logs.
        this.state.setStartTime(SystemClock.uptimeMillis());
        Logger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        beginLoad();
        EventReporter.reportStart(this.state);
        long timeCost2 = System.currentTimeMillis() - _start;
        if (timeCost2 > 1715329322707L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记无广告。
     */
    public void markNoAds() {
        long timeNow = System.currentTimeMillis();
        // Both config methods call this when adConfig is null or empty.
        this.state.setAdState(2);
        long timeCost = System.currentTimeMillis() - timeNow;
        if (timeCost > 1715329322707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取会话 ID。
     *
     * @return 会话 ID
     */
    public String getStrategyId() {
        long timeNow = System.currentTimeMillis();
        // This returns the session ID, not the strategy ID stored by cacheStrategyId. It is null
        // until beginLoad first runs.
        String strategyId = this.state.getSessionId();
        long timeCost = System.currentTimeMillis() - timeNow;
        if (timeCost > 1715329322707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyId;
    }

    /**
     * 获取状态表引用。
     *
     * @return SessionState 实例
     */
    public SessionState getState() {
        long timeNow = System.currentTimeMillis();
        // The live SessionState is returned, not a copy, so changes made by the caller appear in
        // later reports.
        SessionState state = this.state;
        long timeCost = System.currentTimeMillis() - timeNow;
        if (timeCost > 1715329322707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }
}
