/*
 * Builds the ad loading structure for one ad position from its config. Bid items become loaders
 * grouped under one bid controller, and regular items become a chain of waterfall nodes grouped by
 * priority. loadPosition drives the process and calls loadFromPlatform, directly for bid items and
 * through loadSingleItem for regular ones. loadFromPlatform resolves a platform handler and asks
 * createLoader for a concrete AdLoader. The preload flag picks between two families of controllers
 * and nodes. One CacheEntry holding the callback and request time is shared by every PageRecord
 * built in a single call.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

public class AdPositionLoader2 {

    /**
     * Returns the bid controller when one was created, whose class matches the preload flag.
     * Otherwise it returns the first waterfall node, or null when neither config list yields
     * anything. positionConfig and loadConfig are dereferenced unconditionally, so both must be
     * set in params.
     */
    public static AdWaterfall2 loadPosition(LoadParams params) {
        long timestampMillis = System.currentTimeMillis();

        String tag = params.tag;
        boolean isPreload = params.preloadEnabled;
        Context appContext = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        AdLoadController5 adProfile = params.loadConfig;
        String adId = adProfile.getPositionId();
        String descriptor = params.scene;
        StatusListener adThumbnail = adProfile.getAdPool();
        AdViewState adSettings = adProfile.getAdInfo();
        TextHolder adCallback = params.callback;
        long currentTime = params.requestTime;
        int position = positionConfig.getAutoStrategyType();
        boolean active = positionConfig.isAutoStrategy();
        boolean active2 = positionConfig.isBidStrategy();
        // Auto-bid needs the bid strategy flag, at least one bid item, and a config not served
        // from cache. For example, a bid strategy with three bid items loaded from cache gives
        // false, and the call falls back to the regular waterfall path.
        boolean isAutobid = active2 && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache();
        // Warns only when the bid strategy is on but auto-bid was refused, with separate messages
        // for the cached-config case and the empty-bid-list case.
        if (Logger2.isEnabled() && active2 && !isAutobid) {
            if (positionConfig.isConfigFromCache()) {
                Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String text1 = positionConfig.getAutoStrategyId();
        LoaderBinder adCache = new LoaderBinder(adId);
        int revision = positionConfig.getAdPositionType();
        // expireTime is passed to every loader; overTime becomes the timeout set on controllers,
        // nodes and loader stats.
        AdConfig3.PositionAdType adType = AdConfigManager2.getInstance().getSourceById(revision);
        int expireTime = adType.expireTime;
        int overTime = adType.overTime;
        // Null lists become empty ones, so the matching loop below simply runs zero times.
        ArrayList<PositionConfigItem> bidConfigs = positionConfig.getBidConfigs() != null ? positionConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigItem> adConfigItems = positionConfig.getAdConfig() != null ? positionConfig.getAdConfig() : new ArrayList<>();
        // In auto-bid mode the regular items are replaced by one empty item, so the second loop
        // runs once and builds exactly one node. No loader is created from that item because
        // auto-bid counts as parallel mode there.
        if (isAutobid) {
            adConfigItems = new ArrayList<>();
            // 加载一个item
            adConfigItems.add(new PositionConfigItem());
        }
        PositionFilter filter = null;
        // The filter exists only in debug builds; items it matches are dropped and later trigger a
        // single toast.
        if (SdkCore.isDebugBuild()) {
            filter = new PositionAdFilter();
        }
        boolean shouldPop = false;

        // Every PageRecord built below shares this entry, so all controllers and nodes see the
        // same callback and request time.
        PageRecord.CacheEntry cacheEntry = new PageRecord.CacheEntry();
        cacheEntry.setCallback(adCallback);
        cacheEntry.setRequestTime(currentTime);

        // Created lazily on the first bidding loader; isPreload decides which of the two is
        // filled, and the other stays null.
        AdWaterfallController loader2 = null;
        PriceLimitAdLoadController loader1 = null;

        for (PositionConfigItem thirdConfig2 : bidConfigs) {
            if (filter != null && filter.matches(thirdConfig2)) {
                shouldPop = true;
                continue;
            }

            // Null here means the platform had no handler, or only the fallback reporting loader
            // could be built; loadFromPlatform has already reported either case.
            AdLoader loader = loadFromPlatform(tag, appContext, thirdConfig2, adThumbnail, adSettings, adCallback, currentTime, adId, adProfile, expireTime);
            if (loader == null) {
                String adPlatform = thirdConfig2.getAdPlatform();
                Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                Logger2.error(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            loader.setPositionConfig(positionConfig);

            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdConfig2.getAdId());

            // Each of the three checks below uploads event 1, 2 or 3 and skips the item when true.
            // As written in PlatformFilter, every check returns false, so control reaches the
            // bidding test.
            PlatformFilter inspector3 = new PlatformFilter();
            if (inspector3.isPlatformExcluded(thirdConfig2)) {
                EventReporter.uploadEvent(loader.getStats(), 1);
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            } else if (inspector3.isPlatformIgnored(thirdConfig2)) {
                EventReporter.uploadEvent(loader.getStats(), 2);
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            } else if (inspector3.isSkipped(thirdConfig2)) {
                EventReporter.uploadEvent(loader.getStats(), 3);
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Loaders that are not bidding are not added to any controller in this loop.
            if (loader.isBidding()) {

                // A fresh record is built for each bidding item. Only the record from the first
                // accepted item reaches a controller constructor, because later iterations reuse
                // the existing controller.
                PageRecord entity1 = new PageRecord();
                entity1.setProfile(adProfile);
                // Page number 0 marks the bid layer; waterfall nodes below use their priority
                // level, or 1 in parallel mode.
                entity1.setPageNumber(0);
                entity1.setName(adId);
                entity1.setSummary(descriptor);
                entity1.setThumbnail(adThumbnail);
                entity1.setAppContext(appContext);
                entity1.setSettings(adSettings);
                entity1.setKey(positionConfig.getStgId());
                entity1.setRevision(revision);

                entity1.setUrl(tag);
                entity1.setPriority(positionConfig.getFillAdTargetNum());
                entity1.setEntry(cacheEntry);
                entity1.setLocked(active);
                entity1.setPosition(position);
                entity1.setTitle(text1);

                entity1.setActive(active2);

                if (isPreload) {
                    // In preload mode a loader that is not ready is deactivated, reported with
                    // code 508 and left out of the controller.
                    if (!loader.isReady()) {
                        loader.setActive(false);
                        EventReporter.reportRecord(loader.getStats(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdConfig2.getAdPlatform());
                        continue;
                    }

                    if (loader2 == null) {
                        loader2 = new AdWaterfallController(entity1);
                        loader2.setTimestamp(overTime);

                        // Strategy precedence: auto strategy wins over auto-bid, and when neither
                        // flag is set the default controller is used.
                        loader2.setStrategy(createBidStrategy(loader2, active, isAutobid));
                    }

                    loader2.appendLoader(loader);
                    // Loader stats copy the controller timeout so both hold the same value.
                    loader.getStats().setTimestamp(loader2.getTimestamp());

                    continue;
                }

                if (loader1 == null) {
                    loader1 = new PriceLimitAdLoadController(entity1);
                    loader1.setTimestamp(overTime);

                    loader1.setStrategy(createBidStrategy(loader1, active, isAutobid));
                }

                loader1.appendLoader(loader);
                loader.getStats().setTimestamp(loader1.getTimestamp());

            }
        }

        // -1 differs from any level the loop produces, so the first item that reaches the level
        // check always opens a new node.
        int prevLevel = -1;

        AdWaterfall2 head = null;
        AdWaterfall2 current2 = null;

        for (PositionConfigItem thirdConfig2 : adConfigItems) {

            // Parallel mode (auto strategy or auto-bid) creates no loaders here; nodes are built
            // only from record data and positionConfig.
            boolean parallelMode = active || isAutobid;
            AdLoader firstLoader = null;
            boolean levelChanged;

            if (!parallelMode) {
                // skipped is set only when the debug filter matched. Every other rejection returns
                // a null loader and does not cause the toast.
                LoadResult result = loadSingleItem(params, thirdConfig2, adType, filter);
                shouldPop |= result.skipped;
                firstLoader = result.loader;
                // A rejected item leaves before the level check, so it neither opens a node nor
                // splits a run of equal levels.
                if (firstLoader == null) continue;
                adCache.bindLoader(firstLoader);
            }

            int levelOpt = thirdConfig2.getPriorityS();
            // Nodes group consecutive items with the same level, not all items of that level.
            // Priorities 1, 1, 2, 1 give three nodes holding [1, 1], [2] and [1]. In parallel mode
            // every item has level 1, so one node is built.
            int level = parallelMode ? 1 : levelOpt;
            if (prevLevel != level) {
                levelChanged = true;
                prevLevel = level;
            } else {
                levelChanged = false;
            }

            AdWaterfall2 current1;
            if (levelChanged) {

                PageRecord entity2 = new PageRecord();
                entity2.setProfile(adProfile);
                entity2.setPageNumber(level);
                entity2.setName(adId);
                entity2.setSummary(descriptor);
                entity2.setThumbnail(adThumbnail);
                entity2.setAppContext(appContext);
                entity2.setSettings(adSettings);
                entity2.setKey(positionConfig.getStgId());

                entity2.setUrl(tag);
                entity2.setEntry(cacheEntry);

                entity2.setRevision(revision);
                entity2.setPriority(positionConfig.getFillAdTargetNum());
                entity2.setEntry(cacheEntry);
                entity2.setLocked(active);
                entity2.setPosition(position);
                entity2.setTitle(text1);
                entity2.setActive(active2);

                // The node class depends on the mode (auto strategy, auto-bid or plain waterfall),
                // and each mode has a preload and a non-preload variant.
                if (active) {
                    if (isPreload) {
                        current1 = new ReportingAdLoader2(entity2, positionConfig);
                    } else {
                        current1 = new TimedAdLoader(entity2, positionConfig);
                    }
                } else if (isAutobid) {
                    if (isPreload) {
                        current1 = new AdPositionHandler(entity2, positionConfig);
                    } else {
                        current1 = new PositionAdLoader2(entity2, positionConfig);
                    }
                } else {
                    if (isPreload) {
                        current1 = new AdLoaderTask(entity2);
                    } else {
                        current1 = new WaterfallAdController(entity2);
                    }
                }

                // The bid controller of the matching family observes every node, so it is notified
                // by each level of the chain.
                AdLoadController2 ctrl = isPreload ? loader2 : loader1;
                if (ctrl != null) {
                    current1.addObserver(ctrl);
                }

                current1.setTimestamp(overTime);

                // The first node becomes the head; each later node is set as the parent of the
                // node before it, giving a singly linked chain in config order.
                if (head == null) {
                    head = current1;
                } else {
                    current2.setParent(current1);
                }
            } else {
                // The item has the same level as the previous one, so its loader joins the
                // existing node.
                current1 = current2;
            }

            if (!parallelMode && firstLoader != null) {
                current1.appendLoader(firstLoader);
            }

            current2 = current1;
        }

        // Shown at most once per call, however many items the debug filter matched.
        if (shouldPop) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoadController2 bindTarget = isPreload ? loader2 : loader1;
        // Loaders bound to adCache while building, which come only from regular items, are tied to
        // the bid controller and position id, except in auto strategy mode.
        if (!active) {
            adCache.bindLoaderChain(bindTarget, adId);
        }

        // With a bid controller present, the chain head is attached to it as its second parent and
        // the controller is returned, so callers start from the bid layer.
        if (bindTarget != null) {
            if (head != null) {
                bindTarget.setParent2(head);
            }
            // The elapsed-time print here and in the other methods fires only when the duration
            // exceeds the fixed threshold; it never changes what is returned.
            long elapsedMs = System.currentTimeMillis() - timestampMillis;
            if (elapsedMs > 1715329322650L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bindTarget;
        } else {
            long elapsedMs = System.currentTimeMillis() - timestampMillis;
            if (elapsedMs > 1715329322650L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return head;
        }
    }

    /**
     * Uses the first non-null loader from AdLoaderFactory2, then from AdLoaderFactory7. If both
     * return null it builds a new ReportingAdLoader, so this method never returns null itself.
     */
    public static AdLoader createLoader(Context context, BasePrivacyManager handler, PositionConfigBean.PositionConfigItem config, AdEventListener3 listener, AdViewState styles, String tag) {
        long timestampMillis = System.currentTimeMillis();

        AdLoader result;
        result = AdLoaderFactory2.createAdLoader(context, handler, config, listener, styles, tag);
        if (result != null) {
            long elapsedMs = System.currentTimeMillis() - timestampMillis;
            if (elapsedMs > 1715329322650L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        result = AdLoaderFactory7.loadAd(context, handler, config, listener, styles, tag);
        if (result != null) {
            long elapsedMs = System.currentTimeMillis() - timestampMillis;
            if (elapsedMs > 1715329322650L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        result = new ReportingAdLoader(context, handler, config, listener, styles, tag);
        long elapsedMs = System.currentTimeMillis() - timestampMillis;
        if (elapsedMs > 1715329322650L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Picks the lifecycle strategy for a bid controller. Callers pass the auto-bid flag as
     * isBidStrategy; when both flags are true, the auto strategy applies.
     */
    private static AdLifecycleListener createBidStrategy(AdLoadController2 wrapper, boolean isAutoStrategy, boolean isBidStrategy) {
        long start = System.currentTimeMillis();
        AdLifecycleListener result;
        if (isAutoStrategy) {
            result = new AdLoadManager(wrapper);
        } else if (isBidStrategy) {
            result = new AdBiddingLoader(wrapper);
        } else {
            result = new AdLoadController4(wrapper) ;
        }
        long elapsedMillis = System.currentTimeMillis() - start;
        if (elapsedMillis > 1715329322650L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a configured loader or null. Null means either no handler is registered for the
     * item's platform (code 501 is reported), or createLoader fell back to ReportingAdLoader (code
     * 502 is reported). Callers treat both cases alike. At every call in this class, the scene
     * argument receives the position id.
     */
    private static AdLoader loadFromPlatform(String tag, Context context, PositionConfigBean.PositionConfigItem config2, StatusListener config1, AdViewState config, TextHolder config3, long time, String scene, AdLoadController5 adConfig3, int expireTime) {
        long start = System.currentTimeMillis();
        AdLoader result = null;
        String adPlatform = config2.getAdPlatform();
        BasePrivacyManager handler = AdConfigSource.getInstance().getPlatform(adPlatform);
        if (handler == null) {
            Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            // This loader exists only to carry stats for the report and is never returned.
            AdLoader dummyLoader = new ReportingAdLoader(context, new NoopDownloadHandler(adPlatform), config2, config1, config, scene);
            EventReporter.reportRecord(dummyLoader.getStats(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLoader loader = createLoader(context, handler, config2, config1, config, scene);
            loader.setText(config3);
            loader.setRequestTime(time);
            // Request time, controller, tag and expiry from the position are copied onto the
            // loader, and its stats record the tag as the position id.
            loader.bindController(adConfig3, tag);
            loader.setTag(tag);
            loader.setExpireTime(expireTime);
            loader.getStats().setPositionId(tag);
            // The instanceof test detects the last-resort loader from createLoader, reports it and
            // discards it instead of returning it.
            if (loader instanceof ReportingAdLoader) {
                EventReporter.reportRecord(loader.getStats(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                result = loader;
            }
        }
        long elapsedMs = System.currentTimeMillis() - start;
        if (elapsedMs > 1715329322650L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Per-item platform checks used by both loops. Each method returns false on every path, so
     * none currently blocks an item. The private constructor is still reachable from the enclosing
     * class.
     */
    public static final class PlatformFilter {
        private PlatformFilter() {
        }

        public boolean isSkipped(PositionConfigBean.PositionConfigItem config) {
            long start = System.currentTimeMillis();
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1715329322649L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        public boolean isPlatformExcluded(PositionConfigBean.PositionConfigItem config) {
            long start = System.currentTimeMillis();
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both branches return false; the match only changes what is logged. A null platform
            // would throw at this equals call.
            if (config.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1715329322649L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1715329322649L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        public boolean isPlatformIgnored(PositionConfigBean.PositionConfigItem config) {
            long start = System.currentTimeMillis();
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = config.getAdPlatform();
            config.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsedMs = System.currentTimeMillis() - start;
                if (elapsedMs > 1715329322649L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1715329322649L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Mutable holder for the inputs of loadPosition and loadSingleItem. Fields are read directly,
     * so every field those methods dereference must be set before the call.
     */
    public static final class LoadParams {
        public String tag;
        public boolean preloadEnabled;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdLoadController5 loadConfig;
        public String scene;
        public TextHolder callback;
        public long requestTime;
    }

    /**
     * Outcome of loadSingleItem. loader is non-null only on success. skipped is true only for a
     * debug filter match. message is set on the rejection paths and left null on success.
     */
    public static final class LoadResult {
        public boolean skipped;
        public String message;
        public AdLoader loader;
    }

    /**
     * Runs one regular item through the rejection checks in order: debug filter, bid eCPM ceiling,
     * platform lookup, readiness in preload mode, platform filter, then show-count cap. The first
     * failing check ends the call with a null loader.
     */
    public static LoadResult loadSingleItem(LoadParams params, PositionConfigItem item, AdConfig3.PositionAdType type, @Nullable PositionFilter filter) {

        long start = System.currentTimeMillis();
        LoadResult result = new LoadResult();

        String tag = params.tag;
        boolean preload = params.preloadEnabled;
        Context context = params.context;
        PositionConfigBean config = params.positionConfig;
        AdLoadController5 adConfig = params.loadConfig;

        String adId = adConfig.getPositionId();
        StatusListener thumbnail = adConfig.getAdPool();
        AdViewState styles = adConfig.getAdInfo();
        TextHolder payload = params.callback;
        long time = params.requestTime;

        int expireTime = type.expireTime;
        int overTime = type.overTime;

        if (filter != null && filter.matches(item)) {
            result.skipped = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1715329322650L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Ceiling example: with eCPM readiness on and a bid limit of 5.0, an item eCPM of 3.0 is
        // rejected and 6.0 passes. A null limit or a null item eCPM skips this check entirely.
        Double ecpm = item.getThirdEcpm();
        if (adConfig.isEcpmReady()
                && adConfig.getBidLimitEcpm() != null
                && ecpm != null
                && adConfig.getBidLimitEcpm() >= ecpm
        ) {
            // Skip the item when the highest known eCPM already reaches this item's eCPM
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1715329322650L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        AdLoader loader = loadFromPlatform(tag, context, item, thumbnail, styles, payload, time, adId, adConfig, expireTime);
        if (loader == null) {
            // The message is assigned inside the log argument, so the same text is both logged and
            // returned.
            Logger2.error(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1715329322650L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        loader.setPositionConfig(config);

        // Applies the same readiness rule as for bid loaders: a not-ready loader is deactivated,
        // reported with code 508 and rejected.
        if (preload && !loader.isReady()) {
            loader.setActive(false);
            EventReporter.reportRecord(loader.getStats(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.error(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1715329322650L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());

        PlatformFilter inspector = new PlatformFilter();
        if (inspector.isPlatformExcluded(item)) {
            EventReporter.uploadEvent(loader.getStats(), 1);
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1715329322650L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (inspector.isPlatformIgnored(item)) {
            EventReporter.uploadEvent(loader.getStats(), 2);
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1715329322650L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (inspector.isSkipped(item)) {
            EventReporter.uploadEvent(loader.getStats(), 3);
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedMs = System.currentTimeMillis() - start;
            if (elapsedMs > 1715329322650L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Starts as uncounted; it becomes true only when the show-count cap below actually
        // applies.
        loader.setCounted(false);
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String recordShowCountKey = item.getRecordShowCountKey();
        if (recordShowCountKey == null) {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            int ecpmLimit = config.getEcpmLimit();
            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            // Integer.MAX_VALUE turns the cap check off.
            if (ecpmLimit == Integer.MAX_VALUE) {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Double mEcpm = ecpm;
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mEcpm);
                if (mEcpm != null) {
                    // The cap applies only at or above the eCPM limit. With a limit of 10, an item
                    // eCPM of 12 and a max show count of 3, a stored count of 3 rejects the item
                    // with event 4. A count of 2 keeps the item, marked as counted. An eCPM of 8
                    // bypasses the cap.
                    if (mEcpm >= ecpmLimit) {
                        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = item.getMaxShowCount();
                        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);

                        // Counts are looked up in AdStatsCache by the item's key, so items that
                        // share a key share one count.
                        int showCount = AdStatsCache.getInstance().getStringCount(recordShowCountKey);
                        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
                        loader.setCounted(true);

                        if (showCount >= maxShowCount) {
                            EventReporter.uploadEvent(loader.getStats(), 4);
                            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long elapsedMs = System.currentTimeMillis() - start;
                            if (elapsedMs > 1715329322650L) {
                                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A regular loader's stats take the position type's overTime directly; bid loaders take
        // the controller timeout, which is set from the same value.
        loader.getStats().setTimestamp(overTime);
        result.loader = loader;
        long elapsedMs = System.currentTimeMillis() - start;
        if (elapsedMs > 1715329322650L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
