/*
 * Appends timestamped log entries to a file in the Downloads folder, and only when DebugFlags
 * reports enabled. Every write runs on one single-thread executor, created on first use, so
 * entries are handled in the order they were submitted. On Android Q and later the file is reached
 * through a content Uri from FileUtils3, and the existing content is copied into the output stream
 * before the new entry is written. On older versions the entry is appended directly to a File,
 * which is deleted first once it grows past the size limit.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {

    /**
     * 536,870,912 bytes, which still fits in an int, so the multiplication does not overflow.
     */
    public static final long MAX_FILE_SIZE = 1024 * 1024 * 512; //512MB
    /**
     * Size in chars of the copy buffer, so the array takes about 1 MB of memory.
     */
    private static final int BUFFER_SIZE = 1024 * 512; // 512KB
    /**
     * Built once at class load, so every entry from one process goes to the same file name.
     */
    private static final String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String filePath = Environment.DIRECTORY_DOWNLOADS + File.separator + AppSuffix.folderName + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created lazily on the first write and then reused for all later ones.
     */
    private static ExecutorService executor;

    //获得文件大小
    private static long getFileSize(File file) {
        // Returning -1 for a missing path or a non-file makes the size check in the caller fail,
        // so nothing is deleted.
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }

    //获得文件日期
    private static String getTimestamp() {
        long t = System.currentTimeMillis();
        // A value with fewer than 13 digits is multiplied by 1000; for example 1,000,000,000
        // becomes 1,000,000,000,000. Current millisecond times already have 13 digits and pass
        // through unchanged.
        if (String.valueOf(t).length() < 13) {
            t = t * 1000;
        }
        DateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(new Date(t));
    }

    public static void writeLog(String tag, String msg) {
        // When disabled, the method returns before any executor is created.
        if (!DebugFlags.isEnabled()) return;
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
    }

    private static void writeLogAsync(String type, String tag, String msg) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri file = FileUtils3.getOrInsertMediaUri(AppSystemUtils.getApplication(), fileName);
                // Without a Uri the entry is dropped.
                if (file == null) {
                    return;
                }
                int bufferSize = BUFFER_SIZE;
                ContentResolver contentResolver = AppSystemUtils.getApplication().getContentResolver();
                InputStreamReader br = null;
                OutputStreamWriter bw = null;
                try {
                    InputStream inputStream = contentResolver.openInputStream(file);
                    // If available() reports at least MAX_FILE_SIZE, br stays null and the old
                    // content is not copied back.
                    if (inputStream != null && inputStream.available() < MAX_FILE_SIZE) {
                        br = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A failure here leaves bw null, and the whole entry is skipped without any
                    // output.
                    bw = new OutputStreamWriter(new BufferedOutputStream(contentResolver.openOutputStream(file)), StandardCharsets.UTF_8);
                } catch (Exception e) {
                }
                if (bw != null) {
                    StringBuilder log = new StringBuilder();
                    log.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), type, tag, msg));
                    try {
                        char[] cache = new char[bufferSize];
                        int len;
                        if (br != null) {
                            // Copies the old content in chunks of up to bufferSize chars before
                            // the new entry.
                            while ((len = br.read(cache)) != -1) {
                                bw.write(cache, 0, len);
                            }
                        }
                        // The new entry always comes after any copied content.
                        bw.write(log.toString());
                    } catch (IOException e) {
                    } finally {
                        // Closing bw also flushes its BufferedOutputStream, so this close must
                        // happen for the data to reach the file.
                        try {
                            if (bw != null) {
                                bw.close();
                            }
                        } catch (IOException e) {
                        }
                        try {
                            if (br != null) {
                                br.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                }
                return;
            }
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + AppSuffix.folderName + File.separator + fileName);
            // Once the file exceeds the limit it is deleted, and the append below starts a new
            // file.
            if (file.exists() && getFileSize(file) > MAX_FILE_SIZE) {
                FileUtils.delete(file);
            }
            StringBuilder log = new StringBuilder();
            log.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), type, tag, msg));
            // The append flag true adds the entry to the end instead of replacing the file.
            FileIOUtils.writeFileFromString(file, log.toString(), true);
        });
    }

}
