/*
 * Clears and measures the app's image and file caches. The two Glide methods check the current
 * thread, because memory clearing runs only on the main thread and disk clearing is moved off it.
 * clearCache and getCacheSize both walk, recursively, one directory under the app cache dir that
 * is built from two decoded segments.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * Returns false without clearing anything when called off the main thread or when Glide
     * throws.
     */
    public boolean clearMemoryCache(final Application activity) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                com.bumptech.glide.Glide.get(activity).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean clearDiskCache2(final Application activity) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // On the main thread true is returned before the new thread finishes, and an
                // exception inside that thread is not caught here.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //clearDiskCache只能在子线程执行
                        com.bumptech.glide.Glide.get(activity).clearDiskCache();
                    }
                }).start();
            } else {
                // Off the main thread the clear runs synchronously, and a failure becomes false
                // below.
                com.bumptech.glide.Glide.get(activity).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean clearCache(Application activity) {

        return deleteRecursive(activity.getCacheDir()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Get cache dir size (including subdirectory)
     */
    private long computeDirSize(File directory) throws Exception {
        long result = 0;
        try {
            File[] fileList = directory.listFiles();
            // A null listing adds 0 bytes; an exception stops the walk and keeps the sum so far.
            if (fileList != null) {
                for (File aFileList : fileList) {
                    // Recursive call if it's a directory
                    if (aFileList.isDirectory()) {
                        result += computeDirSize(aFileList);
                    } else {
                        // Sum the file size in bytes
                        long fileSize = aFileList.length();
                        result += fileSize;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Divides by 1024 until the next step would drop below 1, then rounds half-up to two places:
     * 1536 gives kiloByte 1.5 and megaByte below 1, so the result is 1.50 plus the second suffix;
     * 500 returns 500.0 unrounded.
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString makes rounding start from the printed decimal rather than the
            // double's exact binary value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Children are deleted first so that a directory is empty by its own turn; File.delete results
     * are ignored, so true means no exception was thrown, not that everything was removed.
     */
    private boolean deleteRecursive(String path, boolean isDir) {
        try {
            File dir = new File(path);
            if (dir.isDirectory()) {
                File[] children = dir.listFiles();
                for (File child : children) {
                    deleteRecursive(child.getAbsolutePath(), true);
                }
            }
            if (isDir) {
                if (!dir.isDirectory()) {
                    dir.delete();
                } else if (dir.listFiles().length == 0) {
                    dir.delete();
                }
            }
            return true;
        } catch (Exception x) {
            x.printStackTrace();
            return false;
        }
    }

    public String getCacheSize(Application activity) {
        try {
            // computeDirSize catches its own exceptions, so this catch covers building the path
            // and formatting.
            return formatSize(computeDirSize(new File(activity.getCacheDir()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
