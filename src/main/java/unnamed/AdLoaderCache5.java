/*
 * Caches per-position, per-platform cache limits from an AdConfig3 and the time each ad loader
 * last loaded, then answers whether a loader's cached ad is still usable. updateCache rebuilds the
 * limit table, recordLoadTime stamps a loader key with SystemClock.elapsedRealtime, and
 * isCacheValid combines the two. getCachedPrice looks up the entry for the loader's position type
 * and ad source category and returns its limitedTime in seconds, or null when no entry applies.
 * Lookups return null until updateCache has stored at least one position type, and isCacheValid
 * returns false for a loader until recordLoadTime has run for its key.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

public class AdLoaderCache5 {
    /**
     * Loader key to the elapsedRealtime millis of its last recordLoadTime call; each call
     * overwrites the previous stamp, and loaders sharing a key share one stamp.
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();
    /**
     * Outer key is the config's adPositionType string, inner key is limitedPlatform; the whole
     * table is replaced on every updateCache.
     */
    private static final Map<String, Map<String, AdConfig3.PlatformLimit>> loadedLoaders = new HashMap<>();
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Checks only that a usable limit entry exists, with logging off; it ignores load times, so a
     * loader can count as loaded here while isCacheValid is false.
     */
    public static boolean isLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean isLoaded = getCachedPrice(adLoader, false) != null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322656L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoaded;
    }

    // Returns the cache duration in seconds configured for the loader's position and platform, or null
    public static Integer getCachedPrice(AdLoader adLoader, boolean logEnabled) {
        long startTime = System.currentTimeMillis();
        // With no config loaded, every loader gets null, whatever its position or platform.
        if (isCacheEmpty()) {
            if (logEnabled) {
                Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getLoaderKey());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322656L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The numeric position type is turned into a string so it can match the config's
        // adPositionType keys; the ad source category is matched against limitedPlatform.
        String positionType = String.valueOf(adLoader.getPositionType());
        String platform = adLoader.getAdSource().getCategory();
        boolean bidding = adLoader.isBidding() || adLoader.isBidding();
        Map<String, AdConfig3.PlatformLimit> map = loadedLoaders.get(positionType);
        // A position type present with an empty platform map is treated the same as an absent one.
        if (map != null && map.size() != 0) {
            AdConfig3.PlatformLimit platformLimit = map.get(platform);
            if (platformLimit == null) {
                if (logEnabled) {
                    Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionType + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + platform + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getLoaderKey());
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322656L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else if (!platformLimit.limitedBidding && bidding) {
                if (logEnabled) {
                    Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionType + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + platform + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getLoaderKey());
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322656L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                if (logEnabled) {
                    Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionType + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + platform + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + platformLimit.limitedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.describe());
                }
                Integer cacheSeconds = platformLimit.limitedTime;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322656L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cacheSeconds;
            }
        } else {
            if (logEnabled) {
                Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + positionType + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getLoaderKey());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322656L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Empty both before the first updateCache and after an updateCache given a null config or null
     * impressionLimits.
     */
    private static boolean isCacheEmpty() {
        long startTime = System.currentTimeMillis();
        boolean isEmpty = loadedLoaders.size() == 0;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322656L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }

    public static boolean isCacheValid(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // No stamp means recordLoadTime never ran for this key, so the cache cannot be judged
        // fresh.
        Long loadTime = loadTimes.get(adLoader.getLoaderKey());
        if (loadTime == null) {
            Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322655L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Passes true so the lookup logs which branch decided the result.
        Integer cachedPrice = getCachedPrice(adLoader, true);
        // Configured duration is in seconds
        long cacheMillis = cachedPrice != null ? ((long) cachedPrice.intValue()) * 1000 : 0;
        // elapsedRealtime is monotonic and keeps counting through device sleep, so wall-clock
        // changes do not shift this age.
        long elapsedRealtime = SystemClock.elapsedRealtime() - loadTime;
        // Boundary is inclusive: with limitedTime 30, cacheMillis is 30000, so an age of 30000 ms
        // is valid and 30001 ms is not. When no entry applies, cacheMillis is 0 and only an age of
        // 0 passes.
        boolean valid = elapsedRealtime <= cacheMillis;
        Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + elapsedRealtime + StringDecoder.decode(new byte[]{}, new byte[]{})
                + cacheMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + valid);
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1715329322655L) {
            System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    public static void recordLoadTime(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Storing elapsedRealtime rather than currentTimeMillis matches the clock isCacheValid
        // subtracts from.
        loadTimes.put(adLoader.getLoaderKey(), Long.valueOf(SystemClock.elapsedRealtime()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322655L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clearing first drops position types missing from the new config; a null config or null
     * impressionLimits leaves the table empty.
     */
    public static void updateCache(AdConfig3 adConfig3) {
        long startTime = System.currentTimeMillis();
        Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadedLoaders.clear();
        if (!(adConfig3 == null || adConfig3.impressionLimits == null)) {
            for (AdConfig3.ImpressionLimit impressionLimit : adConfig3.impressionLimits) {
                Map<String, AdConfig3.PlatformLimit> map = new HashMap<>();
                // If two platform limits share a limitedPlatform, the later one in the list wins.
                for (AdConfig3.PlatformLimit platformLimit : impressionLimit.platformLimits) {
                    map.put(platformLimit.limitedPlatform, platformLimit);
                }
                Logger2.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + impressionLimit.adPositionType);
                // A repeated adPositionType replaces the map stored for the earlier occurrence.
                loadedLoaders.put(impressionLimit.adPositionType, map);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322655L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
