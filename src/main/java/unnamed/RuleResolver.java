/*
 * Picks a configuration group from an entry in AdPositionCache.getAdState(), using a type or a
 * label, a platform key and a numeric depth. findRule finds the entry, matching by validated
 * version for type 5 and by name otherwise. cacheRule then asks the shared AdStrategyManager to
 * fetch a strategy when that entry has no groups. resolve scans the groups for one that lists the
 * key and whose bid range holds the depth, falls back to groups listing defaultKey, and wraps the
 * pick with buildResult. findMatchingRange then picks a detail band relative to the result's
 * weight.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RuleResolver {

    /**
     * Returned by validateType for rejected values; findRule compares it to entry versions like
     * any other number.
     */
    private static final int INVALID_TYPE = -1;
    /**
     * Fallback platform key: resolve matches it when no group lists the caller's key, and uses it
     * in place of withKey when withKey equals a fixed string.
     */
    private static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static AdStrategyManager cache;

    // 确保选项类型只能是预期的值
    private static int validateType(int type) {
        // Example: 5 and 8 pass through unchanged, while 0, 7 and 9 come back as -1.
        long startTime = System.currentTimeMillis();
        // 验证类型合法性，否则返回无效类型
        if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 6 || type == 8) {
            long endTime = System.currentTimeMillis();
            long lifeCycleValue = endTime - startTime;
            if (lifeCycleValue > 1715329322689L) {
                System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322689L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return INVALID_TYPE;
    }

    // 获取缓存的策略管理器实例
    private static synchronized AdStrategyManager getCache() {
        // The class lock makes the null check and the assignment one step for concurrent callers;
        // if getInstance returns null, the next call asks again.
        long startTime = System.currentTimeMillis();
        if (cache == null) {
            cache = AdStrategyManager.getInstance();
        }
        AdStrategyManager manager = cache;
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322689L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * An entry whose group list is null or empty causes a warning and a fetchStrategy request
     * keyed by its name and label; an entry with groups is left alone.
     */
    private static void cacheRule(Batch.Entry rule) {
        long startTime = System.currentTimeMillis();
        // 规则组为空时，交由策略管理器处理
        if (rule != null && (rule.getGroups() == null || rule.getGroups().size() == 0)) {
            Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rule.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getCache().fetchStrategy(rule.getName(), rule.getLabel());
        }
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322689L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For a non-null entry this is the exact opposite of cacheRule's condition; a null entry gives
     * false.
     */
    private static boolean hasRules(Batch.Entry rule) {
        long startTime = System.currentTimeMillis();
        // 检查规则组是否存在且不为空
        boolean hasGroups = rule != null && rule.getGroups() != null && rule.getGroups().size() > 0;
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322689L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasGroups;
    }

    // 判断权重是否在范围内
    private static boolean inRange(double weight, double bound1, double bound2) {
        // The interval is half-open and the bounds may come in either order: inRange(5, 10, 0)
        // sees min 0 and max 10 and returns true, inRange(10, 0, 10) returns false, and equal
        // bounds never match.
        long startTime = System.currentTimeMillis();
        // 计算最小值和最大值
        double min = Math.min(bound1, bound2);
        double max = Math.max(bound1, bound2);
        // 判断权重是否在范围内
        boolean inRange = weight >= min && weight < max;
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322689L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inRange;
    }

    // 查找匹配的范围
    @Nullable
    public static Batch.Metrics findMatchingRange(double targetWeight, ResolveResult resolveResult) {
        // Results built with a null group, such as the resolveOrDefault fallback, always get null
        // here.
        long startTime = System.currentTimeMillis();
        // 检查结果和规则是否有效
        Batch.Metrics match;
        if (resolveResult == null || resolveResult.rule == null || resolveResult.rule.getDetails() == null || targetWeight < 0) {
            match = null;
        } else {
            // Each band is shifted by the result's weight: with weight 2.0 and gaps 0.5 to 1.5 the
            // band is [2.5, 3.5), so a target of 3.0 matches; the first matching band in list
            // order wins.
            double baseLine = resolveResult.weight;
            match = null;
            // 遍历查找匹配的范围
            for (Batch.Metrics candidate : resolveResult.rule.getDetails()) {
                // 计算范围
                double min = candidate.getEcpmGapLow() + baseLine;
                double max = candidate.getEcpmGapHigh() + baseLine;
                // 检查目标权重是否在范围内
                if (inRange(targetWeight, min, max)) {
                    match = candidate;
                    break;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322689L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return match;
    }

    /**
     * Returns null when no entry is found, the entry has no groups, or no group fits; cacheRule
     * may already have asked for a fetch by then.
     */
    public static ResolveResult resolve(
            int typeIn,
            @Nullable String label,
            int activeRangeValue,
            double depth,
            String withKey) {
        long startTime = System.currentTimeMillis();
        // 查找规则
        Batch.Entry rule = findRule(typeIn, AdPositionCache.getAdState(), label, activeRangeValue);
        // 缓存规则
        if (rule != null) {
            cacheRule(rule);
        }
        // 设置默认 key
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(withKey) ? defaultKey : withKey;
        // 检查规则是否有规则组
        ResolveResult resResult = null;
        if (hasRules(rule)) {
            // 遍历查找规则组
            boolean matched = false;
            // Groups are checked in list order and the first fitting one wins; buildResult gets
            // the caller's withKey, not the substituted key.
            for (Batch.Group group : rule.getGroups()) {
                // 检查规则组是否有标签且包含 key
                if (group.getAdPlatforms() != null && group.getAdPlatforms().size() > 0 && group.getAdPlatforms().contains(key)) {
                    matched = true;
                    // 检查范围是否在范围内
                    if (inRange(depth, group.getBidPriceLow(), group.getBidPriceHigh())) {
                        // 构建解析结果
                        resResult = buildResult(rule.getName(), withKey, group, depth);
                        break;
                    }
                }
            }
            // matched is set as soon as a group lists the key, even if its range misses, and then
            // the defaultKey pass is skipped: key X listed only with range [0, 10) and a depth of
            // 12 gives null, even when a defaultKey group covers 12.
            if (!matched) {
                // 遍历查找默认规则组
                for (Batch.Group group : rule.getGroups()) {
                    // 检查规则组是否有标签且包含默认 key
                    if (group.getAdPlatforms() != null && group.getAdPlatforms().size() > 0 && group.getAdPlatforms().contains(defaultKey) && inRange(depth, group.getBidPriceLow(), group.getBidPriceHigh())) {
                        // 构建解析结果
                        resResult = buildResult(rule.getName(), withKey, group, depth);
                        break;
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322689L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resResult;
    }

    /**
     * When resolve finds nothing, builds a result with the label as key, the depth as weight and a
     * null group, so the return value is never null.
     */
    @NonNull
    public static ResolveResult resolveOrDefault(int type, @Nullable String label, int activeRangeValue, double activeSize, String defaultVariant) {
        long startTime = System.currentTimeMillis();
        ResolveResult resResult = resolve(type, label, activeRangeValue, activeSize, defaultVariant);
        if (resResult == null) {
            resResult = buildResult(label, defaultVariant, null, activeSize);
        }
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322689L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resResult;
    }

    /**
     * Type 5 matches by version and ignores the label; any other type matches by name and ignores
     * the version, and a null or empty label finds nothing.
     */
    @Nullable
    private static Batch.Entry findRule(int type, Batch ruleStore, @Nullable String label, int version) {
        long startTime = System.currentTimeMillis();
        // Only the version goes through validateType, while the type is compared to 5 as given; an
        // activeRangeValue of 7 becomes -1 and matches only an entry whose version is -1.
        int safeType = validateType(version);
        Batch.Entry resEntry = null;
        if (type == 5) {
            // 检查规则存储是否存在且不为空
            if (ruleStore != null && ruleStore.getArchived() != null && ruleStore.getArchived().size() > 0) {
                Logger2.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (Batch.Entry item : ruleStore.getArchived()) {
                    if (safeType == item.getVersion()) {
                        resEntry = item;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(label) && ruleStore != null && ruleStore.getArchived() != null) {
            for (Batch.Entry rule : ruleStore.getArchived()) {
                if (label.equals(rule.getName())) {
                    resEntry = rule;
                    break;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322689L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resEntry;
    }

    /**
     * Sets key, weight, rule and variant only; variant stays as given unless it equals one fixed
     * string, which is then swapped for another.
     */
    private static ResolveResult buildResult(String name, String variant, Batch.Group rule, double weight) {
        long startTime = System.currentTimeMillis();
        ResolveResult result = new ResolveResult();
        result.key = name;
        result.variant = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : variant;
        result.rule = rule;
        result.weight = weight;
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322689L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs the same lookup as resolve with no key or depth and reports only whether the entry has
     * groups; it can likewise trigger a fetchStrategy request.
     */
    public static boolean isAvailable(int typeIn, @Nullable String label, int activeRangeValue) {
        long startTime = System.currentTimeMillis();
        // 查找规则
        Batch.Entry rule = findRule(typeIn, AdPositionCache.getAdState(), label, activeRangeValue);
        // 缓存规则
        if (rule != null) {
            cacheRule(rule);
        }
        // 检查规则是否有规则组
        boolean available = hasRules(rule);
        long endTime = System.currentTimeMillis();
        long lifeCycleValue = endTime - startTime;
        if (lifeCycleValue > 1715329322689L) {
            System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    // 结果类
    public final static class ResolveResult {
        /**
         * buildResult sets key, variant, rule and weight; create sets every field except rule.
         */
        public double weight;
        public String key;
        public double minValue;
        public Batch.Group rule;
        public String name;
        public String category;
        public double maxValue;
        public String variant;

        /**
         * The name argument goes to key, while name, category and variant all get the category
         * argument; create("a", 1.5, 3.0, "c") gives key "a", those three fields "c" and weight
         * 1.5.
         */
        public static ResolveResult create(String name, double minValue, double maxValue, String category) {
            long startTime = System.currentTimeMillis();
            ResolveResult result = new ResolveResult();
            result.key = name;
            result.minValue = minValue;
            result.maxValue = maxValue;
            result.name = category;
            result.category = category;
            result.variant = category;
            result.weight = minValue;
            long endTime = System.currentTimeMillis();
            long lifeCycleValue = endTime - startTime;
            if (lifeCycleValue > 1715329322688L) {
                System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Reads the group's bid bounds, so it needs a non-null rule, which results from create or
         * the resolveOrDefault fallback do not have.
         */
        public String describe() {
            long startTime = System.currentTimeMillis();
            // 构建调试信息
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + weight
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule.getBidPriceLow()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + rule.getBidPriceHigh() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule;
            long endTime = System.currentTimeMillis();
            long lifeCycleValue = endTime - startTime;
            if (lifeCycleValue > 1715329322688L) {
                System.out.println(lifeCycleValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
