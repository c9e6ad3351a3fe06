/*
 * Appends text lines to a log file under the app's external files directory, doing the file work
 * on ThreadUtils' IO executor so that write returns without waiting for it. The constructor fixes
 * the file name for each instance, and getFileName reads it back. The Application is fetched from
 * the ConfigProvider in ComponentRegistry each time a write task runs. Each append adds a newline,
 * and a file larger than MAX_FILE_SIZE is deleted before the next append, so logging restarts in a
 * new file.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class FileLogger {
    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes (256 MiB); the product still fits in an int before it
     * is widened to long.
     */
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024;
    private static final String LOG_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String fileName;

    public FileLogger(@Nullable String filename) {
        // A null or empty name falls back to a decoded default name.
        if (TextUtils.isEmpty(filename)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = filename;
        }
    }

    public static String getFileName(FileLogger fileLogger){
        long start = System.currentTimeMillis();
        String fileName = fileLogger.fileName;
        long end = System.currentTimeMillis();
        if (end - start > 1715329323039L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }


    /**
     * The caller's thread only schedules the task; the log string is captured by the anonymous
     * task and written later on the IO executor.
     */
    public void write(String log) {
        long start = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long start = System.currentTimeMillis();
                Application context = ComponentRegistry.get(ConfigProvider.class).getApplication();
                // Without an Application there is no directory to resolve, so this log line is
                // dropped without an error.
                if(context == null) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1715329323038L){
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The subdirectory name and the file name are resolved on every write, inside the
                // Application's external files directory.
                File file = new File(FileUtils3.getExternalFilesDir(context, StringDecoder.decode(new byte[]{}, new byte[]{})),
                        getFileName(FileLogger.this));
                long fileSize = FileUtils3.getFileSize(file);
                // start over once the log file grows past the limit
                if (file.exists() && fileSize > MAX_FILE_SIZE) {
                    // The whole previous log is removed, not trimmed: a 300 MiB file is deleted,
                    // and the append below recreates the file holding just this line.
                    FileUtils3.deleteFile(file.getPath());
                }
                // The true flag appends instead of overwriting, and the added '\n' makes each call
                // one line.
                FileIOUtils.writeFileFromString(file, log + '\n', true);
                long end = System.currentTimeMillis();
                if (end - start > 1715329323039L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1715329323039L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1715329323039L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1715329323039L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long end = System.currentTimeMillis();
        if (end - start > 1715329323039L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
