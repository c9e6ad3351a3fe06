/*
 * Lazily creates one shared CacheConfig in the "video-cache" folder under the app's cache
 * directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The app's one video pre-download cache, in the app's cache folder.
 */
public final class CacheUtils {
    private static CacheConfig cache;

    private CacheUtils() {
    }

    /**
     * Synchronized, so concurrent first calls still build a single cache. Only the application
     * context's cache directory is used, so the passed context is not kept.
     */
    public static synchronized CacheConfig getCache(Context context) {
        if (cache == null) {
            cache = new CacheConfig(new File(context.getApplicationContext().getCacheDir(), "video-cache"));
        }
        return cache;
    }
}
