/*
 * Extends an image disk cache so that entries older than a maximum age are deleted when they are
 * looked up. Saving records a time for each file both in an in-memory map and as the file's
 * last-modified time. get compares that time with the age limit, or uses the file's last-modified
 * time when the map has no entry. remove and clear keep the map in step with the files on disk,
 * and a stale file stays on disk until get is called for it.
 */
package unnamed;

import com.nostra13.universalimageloader.utils.IoUtils;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Both save overloads call touchFile after the parent save, whatever the parent returned.
 * touchFile sets the file's last-modified time and the map entry to the same instant, so either
 * source gives the same age.
 */
public class ExpiringDiskCache extends BaseDiskCache {
    /**
     * Age limit in milliseconds, converted from the seconds passed to the constructor; for
     * example, 3600 s becomes 3,600,000 ms.
     */
    private final long maxAgeMillis;

    /**
     * In-memory save times per cached file, wrapped as a synchronized map for concurrent get and
     * save calls. The map starts empty for every new instance, so get falls back to the file's
     * last-modified time for files it has never recorded.
     */
    private final Map<File, Long> fileTimestamps;

    // 构造，用于创建ExpiringDiskCache对象
    public ExpiringDiskCache(File cacheDir, long maxAgeSec) {
        // Uses no reserve directory and the file-name generator from ImageLoaderConfigs.
        this(cacheDir, null, ImageLoaderConfigs.createFileNameGenerator(), maxAgeSec);
    }

    // 构造，用于创建ExpiringDiskCache对象
    public ExpiringDiskCache(File cacheDir, File reserveCacheDir, long maxAgeSec) {
        this(cacheDir, reserveCacheDir, ImageLoaderConfigs.createFileNameGenerator(), maxAgeSec);
    }

    // 构造，用于创建ExpiringDiskCache对象
    public ExpiringDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator, long maxAgeSec) {
        // The parent keeps the directories and names files with the generator; getFile(imageUri),
        // used by touchFile and remove, depends on that naming.
        super(cacheDir, reserveCacheDir, fileNameGenerator);
        this.fileTimestamps = Collections.synchronizedMap(new HashMap<File, Long>());
        // With maxAgeSec 0, any entry whose recorded time is even 1 ms in the past counts as
        // expired on the next get.
        this.maxAgeMillis = maxAgeSec * 1000;
    }

    // 重写父类的 get 方法，用于获取缓存图片的文件
    @Override
    public File get(String imageUri) {
        // 调用父类的 get 方法获取缓存图片的文件
        File file = super.get(imageUri);

        // A null or missing file skips the age check and is returned as is. When an entry expires
        // below, the same File is still returned after deletion, and its exists() is then false.
        if (file != null && file.exists()) { // 如果文件存在
            // 从 fileTimestamps 中获取文件的时间戳
            Long cachedAt = fileTimestamps.get(file);

            // 初始化标记变量
            boolean cached = true;

            // Files saved by an earlier instance have no map entry, so their last-modified time is
            // used and recorded only if still fresh. For example, with a limit of 60,000 ms, a
            // file modified 90,000 ms ago is deleted. At exactly 60,000 ms it is kept, because the
            // test is strictly greater than.
            if (cachedAt == null) { // 如果缓存时间戳为空
                // 获取文件的最后修改时间
                cachedAt = file.lastModified();

                // 将标记变量设置为 false
                cached = false;
            }

            // 判断当前系统时间与文件时间戳的差是否大于最大存活时间
            if (System.currentTimeMillis() - cachedAt > maxAgeMillis) {
                // 删除文件
                file.delete();

                // 移除时间戳值
                fileTimestamps.remove(file);
            } else if(!cached) { // 如果没有记录缓存时间戳，则记录时间戳
                fileTimestamps.put(file, cachedAt);
            }
        }

        // 返回文件
        return file;
    }

    // 重写父类的 remove 方法，用于移除缓存图片
    @Override
    public boolean remove(String imageUri) {
        // 移除 fileTimestamps 中的时间戳值
        fileTimestamps.remove(getFile(imageUri));
        // 调用父类的 remove 方法
        return super.remove(imageUri);
    }

    // 重写父类的 clear 方法，用于清除缓存中的所有内容
    @Override
    public void clear() {
        // 调用父类的 clear 方法
        super.clear();
        // 调用时间戳 Map 的 clear 方法
        fileTimestamps.clear();
    }

    // 保存输入流，并记录时间戳
    @Override
    public boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener progressListener) throws IOException {
        // 保存文件
        boolean saved = super.save(imageUri, imageStream, progressListener);
        // 记录时间戳值
        touchFile(imageUri);

        // 返回结果
        return saved;
    }

    // 保存图片，并记录时间戳
    @Override
    public boolean save(String imageUri, Bitmap bitmap) throws IOException {
        // 保存图片
        boolean saved = super.save(imageUri, bitmap);
        // 记录时间戳值
        touchFile(imageUri);

        // 返回结果
        return saved;
    }

    // 设置时间戳
    private void touchFile(String imageUri) {
        // 获取文件
        File file = getFile(imageUri);

        // 获取系统当前时间戳值
        long currentTimeMillis = System.currentTimeMillis();
        // 将系统当前时间戳设置成文件的最后修改时间
        file.setLastModified(currentTimeMillis);
        // 将时间戳以键值对形式添加到 fileTimestamps 中
        fileTimestamps.put(file, currentTimeMillis);
    }
}
