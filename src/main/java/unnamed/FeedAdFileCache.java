/*
 * Hands out per-request cache and temp files inside one subdirectory under the app's external
 * cache, or under its internal cache when the external one is unavailable. Each lookup resolves
 * the directory and queues a background sweep that deletes every plain file there except the one
 * about to be returned. It then creates the directory and returns a file in it named from the
 * request's cache key.
 */
package unnamed;

import java.io.File;

public class FeedAdFileCache extends FileCacheBase {

    private final String cacheSubdir;

    public FeedAdFileCache(String cacheSubdir) {
        this.cacheSubdir = cacheSubdir;
    }
    public static String prefixKey(String key){
        return StringDecoder.decode(new byte[]{}, new byte[]{})+key;
    }

    // deletes every other file of the cache dir in the background, keeping only keyPrefix
    private File prepareDir(String keyPrefix) {
        // The sweep is queued before the caller runs mkdirs. If it starts first and the directory
        // does not exist yet, listFiles returns null and nothing is deleted.
        File dir=getCacheDir2(cacheSubdir);


        ThreadPoolManager.getInstance().execute(()->{
        File[] files = dir.listFiles();
        if(null!=files){
            for (File file : files) {
                if(file.isDirectory()) {
                    continue;
                }
                if(file.getName().equals(keyPrefix)) {
                    continue;
                }
                file.delete();
            }
        }

        });
        return dir;

    }

    public static String prefixName(String key){
        return StringDecoder.decode(new byte[]{}, new byte[]{})+key;
    }

    public static File getCacheDir2(String keyPrefix) {
        File cache=AppSystemUtils.getApplication().getExternalCacheDir();
        if (cache == null) {
            cache = AppSystemUtils.getApplication().getCacheDir();
        }

        return new File(cache.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}),keyPrefix);


    }


    @Override
    public File getCacheFile(AdRequest key) {
        File dir = prepareDir(prefixName(key.getCacheKey()));
        dir.mkdirs();

        return new File(dir, prefixName(key.getCacheKey()));

    }

    @Override
    public File getTempFile(AdRequest key) {
        File dir = prepareDir(prefixKey(key.getCacheKey()));
        dir.mkdirs();
        File cache=new File(dir, prefixKey(key.getCacheKey()));
        return cache;
    }




}
