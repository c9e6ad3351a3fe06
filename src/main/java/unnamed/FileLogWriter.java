/*
 * Static helpers only; each call opens and closes its own file, and file access failures come back
 * as false rather than as exceptions.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Small file helpers of the debug logs: write or append text, delete, and read reply bytes as UTF-8 text. */
public final class FileLogWriter {
    private static final String TAG = "FileLogWriter";

    private FileLogWriter() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static boolean writeToFile(String path, String content, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent directories are created first; if that fails, nothing is written.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // With append false an existing file is truncated; try-with-resources closes the stream
        // even when the write fails.
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            Log.w(TAG, e);
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Directories and missing paths give false and nothing is deleted.
        return file.isFile() && file.delete();
    }

    public static String readData(byte[] data) {
        return bytesToString(data);
    }

    public static String bytesToString(byte[] data) {
        // Null input reads as an empty string; bytes are always decoded as UTF-8, and malformed
        // sequences become replacement characters.
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }
}
