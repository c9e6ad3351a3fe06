/*
 * Maps an ad loader's source category to an AdLoadCallback that is built lazily and cached per
 * resolver, with a priority taken from the loaded pool counts. resolve compares the category
 * against decoded keys in a fixed order. The first match builds its adapter once and reuses it,
 * and a category matching no key falls through to a shared default. Each adapter subclass only
 * chooses which PoolCounts field becomes the priority. BaseAdapter creates the
 * TimedChannelAdSource, applies that priority and logs it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdAdapterResolver {

    /**
     * Each cached field stays null until its branch in resolve first matches, then holds the same
     * instance for the life of this resolver. Field names do not follow the adapter class that
     * fills them: this one is filled by RewardAdapter.
     */
    private AdLoadCallback cachedFallbackAdapter;

    private AdLoadCallback cachedRewardAdapter;

    private AdLoadCallback cachedFeedAdapter;

    private AdLoadCallback cachedDefaultAdapter;

    private AdLoadCallback cachedSplashAdapter;

    /**
     * Checks run top to bottom and the first equal key wins, so reordering them changes which
     * adapter a category gets. A null category never equals a key and reaches the default branch.
     */
    public AdLoadCallback resolve(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String sourceKey = loader.getAdSource().getCategory();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            // Built only on the first match, and the branch is entered only when sourceKey equals
            // its key, so the cached source always carries that same key.
            if (cachedFeedAdapter == null) {
                cachedFeedAdapter = new FeedAdapter().resolveEntry(sourceKey);
            }
            AdLoadCallback result = cachedFeedAdapter;
            // elapsed-time check; practically never true
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            if (cachedRewardAdapter == null) {
                // The reward-named cache is filled by InterstitialAdapter, so this category's
                // priority comes from basePoolCount.
                cachedRewardAdapter = new InterstitialAdapter().resolveEntry(sourceKey);
            }
            AdLoadCallback result = cachedRewardAdapter;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            if (cachedSplashAdapter == null) {
                // SplashAdapter takes its priority from fallbackPoolCount.
                cachedSplashAdapter = new SplashAdapter().resolveEntry(sourceKey);
            }
            AdLoadCallback result = cachedSplashAdapter;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            if (cachedFallbackAdapter == null) {
                // RewardAdapter takes its priority from highPoolCount, and the result is stored in
                // cachedFallbackAdapter.
                cachedFallbackAdapter = new RewardAdapter().resolveEntry(sourceKey);
            }
            AdLoadCallback result = cachedFallbackAdapter;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Every category that matched no key shares this one source. It is built from a decoded
        // key instead of sourceKey, so all such categories get the same key and the midPoolCount
        // priority.
        if (cachedDefaultAdapter == null) {
            cachedDefaultAdapter = new FallbackAdapter().resolveEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoadCallback result = cachedDefaultAdapter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Its private constructor lets only classes nested in AdAdapterResolver extend it, and each
     * subclass supplies resolveIndex.
     */
    public static abstract class BaseAdapter implements ConfigLookup {
        public static final int DEFAULT_WEIGHT = 1;

        private BaseAdapter() {
        }

        @Override
        public AdLoadCallback resolveEntry(String key) {
            long startTime = System.currentTimeMillis();
            AdLoadCallback source = new TimedChannelAdSource(key);
            int priority = resolveIndex(key);
            source.setPriority(priority);
            Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322691L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return source;
        }

        /**
         * Calls AdPositionCache.loadSourceList on each call and returns its poolCounts. It returns
         * null when either the list or its poolCounts is missing, and every subclass turns that
         * null into priority 1.
         */
        public AdConfig3.PoolCounts getConfig() {
            long startTime = System.currentTimeMillis();
            AdConfig3 sourceList = AdPositionCache.loadSourceList();
            if (sourceList != null && sourceList.poolCounts != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715329322691L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sourceList.poolCounts;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322691L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    public static final class FeedAdapter extends BaseAdapter {
        /**
         * Private, so only AdAdapterResolver creates instances.
         */
        private FeedAdapter() {
        }

        @Override
        public int resolveIndex(String key) {
            long startTime = System.currentTimeMillis();
            AdConfig3.PoolCounts config = getConfig();
            // Falls back to 1 only when getConfig returns null. A loaded config with lowPoolCount
            // 0 yields priority 0, because the field value itself is not checked.
            int result = config != null ? config.lowPoolCount : 1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class InterstitialAdapter extends BaseAdapter {
        private InterstitialAdapter() {
        }

        @Override
        public int resolveIndex(String key) {
            long startTime = System.currentTimeMillis();
            AdConfig3.PoolCounts config = getConfig();
            // Uses basePoolCount, with 1 when no config is loaded.
            int result = config != null ? config.basePoolCount : 1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class SplashAdapter extends BaseAdapter {
        private SplashAdapter() {
        }

        @Override
        public int resolveIndex(String key) {
            long startTime = System.currentTimeMillis();
            AdConfig3.PoolCounts config = getConfig();
            // Uses fallbackPoolCount, with 1 when no config is loaded.
            int result = config != null ? config.fallbackPoolCount : 1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class RewardAdapter extends BaseAdapter {
        private RewardAdapter() {
        }

        @Override
        public int resolveIndex(String key) {
            long startTime = System.currentTimeMillis();
            AdConfig3.PoolCounts config = getConfig();
            // Uses highPoolCount, with 1 when no config is loaded.
            int result = config != null ? config.highPoolCount : 1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322691L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class FallbackAdapter extends BaseAdapter {
        private FallbackAdapter() {
        }

        @Override
        public int resolveIndex(String key) {
            long startTime = System.currentTimeMillis();
            AdConfig3.PoolCounts config = getConfig();
            // Uses midPoolCount; this adapter serves every category that resolve did not match.
            int result = config != null ? config.midPoolCount : 1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
