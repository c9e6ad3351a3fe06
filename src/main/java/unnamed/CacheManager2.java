/*
 * Sets up the process-wide Universal Image Loader with an unlimited disk cache and a custom
 * downloader, and shares one display-options object. init must run before ImageLoader is used
 * anywhere else. It installs a file-name generator that keeps the URI's last path segment when
 * FileUtils3 reports a value other than the segment itself, and a downloader that turns an
 * IOException into a null stream. After building the configuration, init makes sure the cache
 * directory exists. Each method times itself and prints only when a fixed threshold is passed.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 缓存管理器
 */
public class CacheManager2 {

    /**
     * Built once when the class loads and handed to every caller of getOptions; images are cached
     * both in memory and on disk.
     */
    private static final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    // Initialize the cache system
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        // ImageLoader.init configures the shared singleton, so the cache and downloader chosen
        // here apply to every later image load in the process.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(new File(((StoragePaths) null).primaryDir), null, new DefaultStringHasher() {
                    // File name is the hash, followed by the last path segment of the URI when that segment passes the check below
                    @Override
                    public String generate(final String origin) {
                        long startTime = System.currentTimeMillis();
                        // A null or empty origin exits early with a decoded constant instead of a
                        // hash; the explicit null test is also covered by TextUtils.isEmpty.
                        if (origin == null || TextUtils.isEmpty(origin)) {
                            String hashCodeOrigin = StringDecoder.decode(new byte[]{},  new byte[]{});
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1715329323018L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{},  new byte[]{}));
                            }
                            return hashCodeOrigin;

                        }

                        // 获取文件名称
                        String fileNameByURL = Uri.parse(origin).getLastPathSegment();

                        // getLastPathSegment returns null for a URI with no path segments, and
                        // that case falls through to the plain hashed key below.
                        if (fileNameByURL != null) {
                            String extensionOrName = FileUtils3.getExtensionOrName(fileNameByURL);
                            // The segment is kept only when FileUtils3 returns a non-null value
                            // that differs from the whole segment. For "photo.jpg", if that holds,
                            // the key is the library hash of the full URI, then a decoded string,
                            // then "photo.jpg".
                            if (extensionOrName != null && !extensionOrName.equals(fileNameByURL)) {
                                String stringBuilder = super.generate(origin)
                                        + StringDecoder.decode(new byte[]{},  new byte[]{})
                                        + fileNameByURL;
                                long endTime = System.currentTimeMillis();
                                long costTime = endTime - startTime;
                                if (costTime > 1715329323018L) {
                                    System.out.println(costTime + StringDecoder.decode(new byte[]{},  new byte[]{}));
                                }
                                return  stringBuilder;
                            }
                        }

                        // Fallback key: the library hash of the full URI followed by a decoded
                        // suffix, used whenever the segment check above does not pass.
                        String hashCodeOrigin = super.generate(origin) + StringDecoder.decode(new byte[]{},  new byte[]{});
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1715329323018L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                        return hashCodeOrigin;
                    }
                }))
                .imageDownloader(new BaseImageDownloader(context) {
                    // Any IOException raised while opening the stream is caught, so the loader
                    // receives null rather than an exception for a failed download.
                    @Override
                    public InputStream getStream(String imageUri, Object extra) throws IOException {
                        long startTime = System.currentTimeMillis();
                        try {
                            InputStream inputStream = super.getStream(imageUri, extra);
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1715329323018L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{},  new byte[]{}));
                            }
                            return inputStream;
                        } catch (IOException e) {
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1715329323018L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{},  new byte[]{}));
                            }
                            return null;
                        }
                    }
                })
                .build());
        // Make sure the cache path exists
        FileUtils3.createFileIfMissing(((StoragePaths) null).primaryDir);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715329323018L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * Returns true only when both decoded permissions are granted to the context from
     * AppContextHolder.
     */
    private static boolean checkPermissions() {
        long startTime = System.currentTimeMillis();
        // The && short-circuits, so the second permission is not checked once the first is denied.
        boolean granted = ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{},  new byte[]{}))
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{},  new byte[]{}))
                == PackageManager.PERMISSION_GRANTED;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715329323018L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return granted;
    }

    /**
     * Returns the same options instance on every call; no new object is built per request.
     */
    public static DisplayImageOptions getOptions() {
        long startTime = System.currentTimeMillis();
        DisplayImageOptions ret = options;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715329323018L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return ret;
    }
}
