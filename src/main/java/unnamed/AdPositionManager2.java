/*
 * Builds the ordered list of ad slots for one placement and binds a loader to each usable slot.
 * loadAdList hands the work to a background thread through dispatchAds. That method turns each
 * config item into an AdSlotHolder, sorts by descending eCPM, numbers the price tiers and creates
 * and binds loaders, then passes the result to the callback on the main thread. tag and prefix
 * from saveConfig only label log output. positionConfig can be replaced through
 * applyPositionConfig and is read both when slots are built and when loader parameters are
 * assembled.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdPositionManager2 implements AdListManager {

    public boolean preload;
    public PositionConfigBean positionConfig;
    public PageRecord adStats;
    public AdWaterfall2 adContext;
    /**
     * tag and prefix stay null until saveConfig sets them; every log line here is written under
     * tag and starts with prefix.
     */
    public String tag;
    public String prefix;

    /**
     * The constructor leaves tag and prefix unset; saveConfig supplies them.
     */
    public AdPositionManager2(AdWaterfall2 adContext, PositionConfigBean positionConfig, PageRecord adStats, boolean preload) {
        this.preload = preload;
        this.positionConfig = positionConfig;
        this.adContext = adContext;
        this.adStats = adStats;
    }

    /**
     * Runs on the background thread started by loadAdList. Trimming has to follow sorting because
     * trimAds numbers tiers by comparing each price with the one before it, so on unsorted input
     * equal prices that are not adjacent would land in different tiers.
     */
    private void dispatchAds(ValueCallback2<List<AdSlotHolder>> loadCallback) {
        long startTime = System.currentTimeMillis();
        Logger2.debugSplit(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 排序
        List<AdSlotHolder> adHolderList = sortAds(getAdList(), new EcpmComparator());
        adHolderList = trimAds(adHolderList);
        Logger2.debugSplit(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adHolderList.size());
        // 过滤
        List<AdSlotHolder> mixedAdList = filterAds(adHolderList);
        // Only the callback is posted to the main thread; sorting, tiering and loader creation
        // have already finished here, so the callback receives the final unmodifiable list from
        // filterAds.
        ThreadUtils2.runOnMainThread(() -> {
            long s2 = System.currentTimeMillis();
            loadCallback.accept(mixedAdList);
            long b = System.currentTimeMillis() - s2;
            if (b > 1715329322665L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715329322665L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Called by filterAds with the final unmodifiable list, and writes a single debug line under
     * tag and prefix.
     */
    public void reportAdList(List<AdSlotHolder> mixedAdList) {
        long startTime = System.currentTimeMillis();
        Logger2.debugSplit(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715329322665L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAdList(@MainThread ValueCallback2<List<AdSlotHolder>> loadCallback) {
        long startTime = System.currentTimeMillis();
        // Returns at once, with dispatchAds and its loader creation running on a background
        // thread; the @MainThread annotation marks the callback as the part that runs on the main
        // thread.
        ThreadUtils2.runInBackground(() -> dispatchAds(loadCallback));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715329322665L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void bindLoader(AdSlotHolder holder, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Holders in the same tier from trimAds give their loaders the same priceLevel; for prices
        // 5.0, 5.0 and 3.0 the loaders get 1, 1 and 2.
        loader.priceLevel = holder.retryCount;
        holder.loader = loader;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715329322665L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates one holder per config item, in the config's order, with only positionItem set; a
     * null or empty config yields an empty list, and the later steps then bind nothing.
     */
    @Override
    public List<AdSlotHolder> getAdList() {
        long startTime = System.currentTimeMillis();
        List<AdSlotHolder> holderList = new ArrayList<>();
        // 获取广告位配置信息
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem positionItem : adConfig) {
                AdSlotHolder adHolder = new AdSlotHolder();
                adHolder.positionItem = positionItem;
                // 生成广告数组
                holderList.add(adHolder);
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715329322665L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holderList;
    }

    /**
     * Sorts the given list in place and returns that same list, with the order taken from a new
     * EcpmComparator so the highest eCPM comes first.
     */
    @Override
    public List<AdSlotHolder> sortAds(List<AdSlotHolder> adList, Comparator<AdSlotHolder> comparator) {
        long startTime = System.currentTimeMillis();
        // Collections.sort is stable, so items with equal eCPM keep their config order.
        Collections.sort(adList, new EcpmComparator());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715329322665L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adList;
    }

    public static final class EcpmComparator implements Comparator<AdSlotHolder> {

        @Override
        public int compare(AdSlotHolder o1, AdSlotHolder o2) {
            long startTime = System.currentTimeMillis();
            int result = compareEcpm(o1, o2);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715329322664L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns -1 when o1 pays more, 1 when it pays less and 0 on a tie; prices 4.0 and 2.5
         * give -1, so the 4.0 item comes first. If either price is NaN, both comparisons are false
         * and the result is 0.
         */
        public int compareEcpm(AdSlotHolder o1, AdSlotHolder o2) {
            long startTime = System.currentTimeMillis();
            double o1Price = o1.positionItem.getEcpmPrice();
            double o2Price = o2.positionItem.getEcpmPrice();
            if (o1 == o2) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1715329322664L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            int result = o1Price > o2Price ? -1 : o1Price < o2Price ? 1 : 0;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715329322664L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Asks AdPositionLoader2 for a loader for each sorted holder and drops holders that get none.
     * Each kept holder has its loader bound, stays in sorted order, and has the loader registered
     * with the LoaderBinder and with adContext. The kept list is returned unmodifiable, so callers
     * cannot change it after the loaders are registered.
     */
    @Override
    public List<AdSlotHolder> filterAds(List<AdSlotHolder> adList) {
        long startTime = System.currentTimeMillis();
        Logger2.debugSplit(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdSlotHolder> mixedAdList = new ArrayList<>();
        // 获取广告源
        AdConfig3.PositionAdType adPool = AdConfigManager2.getInstance().getSourceById(adContext.getPoolSize());
        // 调试过滤列表
        PositionAdFilter filter = SdkCore.isDebugBuild() ? new PositionAdFilter() : null;
        LoaderBinder b = new LoaderBinder(adContext.getCacheKey());
        // 获取加载参数
        AdPositionLoader2.LoadParams loadConfig = buildLoaderConfig();
        // 是否弹框
        boolean flag = false;
        for (AdSlotHolder adHolder : adList) {
            // 加载广告单元生成器
            AdPositionLoader2.LoadResult loadResult = createAdLoader(adHolder.positionItem, adPool, loadConfig, filter);
            // Once any item reports skipped, the flag stays true, so at most one toast is shown
            // per pass.
            flag = flag || loadResult.skipped;
            AdLoader adLoader = loadResult.loader;
            if (adLoader == null) {
                continue;
            }
            // 绑定
            bindLoader(adHolder, adLoader);
            mixedAdList.add(adHolder);
            b.bindLoader(adLoader);
            adContext.appendLoader(adLoader);
        }
        if (flag) {
            ToastUtils3.updateToast(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Only kept holders are logged, and each of them had a loader bound in the loop above.
        if (Logger2.isEnabled() && mixedAdList.size() > 0) {
            for (AdSlotHolder holder : mixedAdList) {
                Logger2.infoMessage(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.positionItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.loader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.loader.priceLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        List<AdSlotHolder> immutableAdList = Collections.unmodifiableList(mixedAdList);
        reportAdList(immutableAdList);

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715329322665L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return immutableAdList;
    }

    /**
     * Gives each holder a tier number that rises by one whenever its price differs from the
     * previous holder's. Starting from -999.0, the first holder gets 1 unless its price is exactly
     * -999.0. For example, prices 6.0, 6.0, 4.5 and 2.0 give tiers 1, 1, 2 and 3. The list is
     * returned in unchanged order.
     */
    @Override
    public List<AdSlotHolder> trimAds(List<AdSlotHolder> adList) {
        long startTime = System.currentTimeMillis();
        int retryCount = 0;
        double ecpm = -999.0;
        for (AdSlotHolder adHolder : adList) {
            double rule = adHolder.positionItem.getEcpmPrice();
            if (ecpm != rule) {
                retryCount++;
            }
            adHolder.retryCount = retryCount;
            if (Logger2.isEnabled()) {
                Logger2.debugSplit(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adHolder.positionItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            }
            ecpm = rule;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715329322665L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adList;
    }

    /**
     * Replaces the config read by later getAdList and buildLoaderConfig calls. A pass that has
     * already built its holders keeps the old items but builds its LoadParams from whatever config
     * is set when filterAds runs.
     */
    @Override
    public void applyPositionConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = config;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715329322665L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to AdPositionLoader2.loadSingleItem and returns its result unchanged; when no
     * loader comes back, a non-empty message explaining the skip is logged first.
     */
    public AdPositionLoader2.LoadResult createAdLoader(PositionConfigBean.PositionConfigItem adPositionItem, AdConfig3.PositionAdType adPool, AdPositionLoader2.LoadParams loadConfig, @Nullable PositionFilter filter) {
        long startTime = System.currentTimeMillis();
        AdPositionLoader2.LoadResult result = AdPositionLoader2.loadSingleItem(loadConfig, adPositionItem, adPool, filter);
        AdLoader loader = result.loader;
        if (loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                // 当前广告源被跳过
                Logger2.debugSplit(tag, prefix + result.message);
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715329322665L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715329322665L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fills a fresh LoadParams from adContext and from this manager's preload flag and current
     * positionConfig; callback and requestTime come from adContext.ruleInfo.
     */
    public AdPositionLoader2.LoadParams buildLoaderConfig() {
        long startTime = System.currentTimeMillis();
        AdPositionLoader2.LoadParams loadConfig = new AdPositionLoader2.LoadParams();
        loadConfig.tag = adContext.placementId;
        loadConfig.preloadEnabled = preload;
        loadConfig.context = adContext.context;
        loadConfig.positionConfig = positionConfig;
        loadConfig.loadConfig = adContext.adPool;
        loadConfig.callback = adContext.ruleInfo.getCallback();
        loadConfig.requestTime = adContext.ruleInfo.getRequestTime();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715329322665L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadConfig;
    }

    @Override
    public void saveConfig(String tag, String prefix) {
        long startTime = System.currentTimeMillis();
        this.prefix = prefix;
        this.tag = tag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715329322665L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
