/*
 * Resolves where ad cache and temporary files live: a subdirectory under the app's external cache
 * directory, or under internal cache when external storage is unavailable. File names are a
 * constant prefix joined with the request's cache key.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 广告缓存文件的解析类
 */
public class CacheFileResolver extends FileCacheBase {


    private File getCacheDir() {
        Context context = ActivityTracker.getInstance().getContext();
        //1.先找外部缓存
        File cacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is not mounted, which is the only
        // case that switches to internal cache.
        if (cacheDir == null) {
            //2.使用内部缓存
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * [getCacheFile 获取广告的缓存文件]
     */
    @Override
    public File getCacheFile(AdRequest updateInfo) {
        File directory = getCacheDir();
        FileLogWriter.log(getCacheDir().getAbsolutePath());
        // Creates the directory and any missing parents before returning, so callers can write the
        // file directly; an existing directory is left untouched.
        directory.mkdirs();
        return new File(directory, StringDecoder.decode(new byte[]{}, new byte[]{}) + updateInfo.getCacheKey());
    }

    /**
     * [getTempFile 获取广告的临时缓存文件]
     */
    @Override
    public File getTempFile(AdRequest updateInfo) {
        File directory = getCacheDir();
        FileLogWriter.log(getCacheDir().getAbsolutePath());
        directory.mkdirs();
        return new File(directory, StringDecoder.decode(new byte[]{}, new byte[]{}) + updateInfo.getCacheKey());
    }

}
