/*
 * Global mutable path strings: two are fixed from Environment when the class loads, and two are
 * derived from the app's private files folder by refreshStoragePaths, which must run first because
 * primaryDir and packageDir are null until then.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files: appDir, the shared storage root; rootDir, the media folder (relative to it)
 * that holds the app's entries; primaryDir, the image disk cache; PathType.packageDir, the log file.
 * The last two are set from the Application by refreshStoragePaths.
 */
public class StoragePaths {
    public static String appDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String rootDir = Environment.DIRECTORY_PICTURES;
    public static String primaryDir;

    public static class PathType {
        public static String packageDir;
    }

    public static void refreshStoragePaths(Context context) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used instead.
        if (base == null) {
            base = context.getFilesDir();
        }
        primaryDir = new File(base, "images").getAbsolutePath();
        PathType.packageDir = new File(base, "log.txt").getAbsolutePath();
    }
}
