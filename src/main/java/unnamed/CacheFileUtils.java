/*
 * Resolves cache keys through the given DiskCache, treating a null entry or a file no longer on
 * disk as absent.
 */
package unnamed;

import java.io.File;

public final class CacheFileUtils {
    private CacheFileUtils() {

    }

    public static File getExistingFile(String cacheKey, DiskCache diskCache) {
        File file = diskCache.get(cacheKey);
        if (file == null || !file.exists()) {
            return null;
        }
        return file;
    }

    public static boolean deleteCachedFile(String cacheKey, DiskCache diskCache) {
        File file = diskCache.get(cacheKey);
        // Short-circuits, so delete runs only on a file that exists.
        return file != null && file.exists() && file.delete();
    }
}
