/*
 * Writes text entries to numbered CSV files on a Handler's thread instead of the caller's.
 * HandlerFileLogger receives results through onResult and posts each text as a Message to the
 * Handler it was given. When that Handler is a FileLogHandler, handleMessage picks the current
 * file under its log directory and appends the text. Files are named logs_0.csv, logs_1.csv and so
 * on, and writing moves to the next name once the newest file reaches maxFileSize bytes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class HandlerFileLogger implements ResultCallback4 {

    public static class FileLogHandler extends Handler {
        /**
         * Size in bytes, compared against File.length(), at which the newest file stops receiving
         * entries.
         */
        private final int maxFileSize;
        @NonNull
        private final String logDir;

        public FileLogHandler(@NonNull Looper target, @NonNull String logFileDir, int maxFileSize) {
            super(LogSinkFactory.checkNotNull(target));
            this.logDir = LogSinkFactory.checkNotNull(logFileDir);
            this.maxFileSize = maxFileSize;
        }

        /**
         * The text is appended exactly as given, with no separator added, so entries run together
         * unless the text carries its own line break.
         */
        private void appendLine(@NonNull FileWriter w, @NonNull String str) throws IOException {
            LogSinkFactory.checkNotNull(w);
            w.append(LogSinkFactory.checkNotNull(str));
        }

        /**
         * Returns the last existing log file while it is below the size limit,
         * otherwise the first file name that does not exist yet.
         */
        private File nextLogFile(@NonNull String dirName, @NonNull String fileNamePrefix) {
            LogSinkFactory.checkNotNull(dirName);
            String fileNamePrefix1 = LogSinkFactory.checkNotNull(fileNamePrefix);
            File dir = new File(dirName);
            // Creates the directory tree on first use so the existence checks and FileWriter below
            // have a parent to work in.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // Walks logs_0, logs_1, ... until a name is missing; e.g. with logs_0 and logs_1
            // present, lastExistingF ends as logs_1 and currentF as the absent logs_2.
            File lastExistingF = null,
                    currentF = null,
                    nextTargetF = new File(dir, String.format("%s_%s.csv", fileNamePrefix1, 0));
            int i = 0;
            while (true) {
                lastExistingF = currentF;
                currentF = nextTargetF;
                if (!currentF.exists()) {
                    break;
                }
                i++;
                nextTargetF = new File(dir, String.format("%s_%s.csv", fileNamePrefix1, i));
            }

            // lastExistingF is null only when logs_0 does not exist, and then logs_0 itself is
            // returned.
            if (lastExistingF != null) {
                // A file exactly at maxFileSize already moves writing to the next name; entries
                // are never split, so a file can pass the limit by one entry.
                if (lastExistingF.length() >= maxFileSize) {
                    return currentF;
                }
                return lastExistingF;
            }
            return currentF;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // msg.obj must be a String; onResult puts the text there, and msg.what is not read.
            final String logStr = (String) msg.obj;
            File file = nextLogFile(logDir, "logs");
            FileWriter w = null;
            try {
                // Append mode keeps earlier entries and creates the file if it is missing.
                w = new FileWriter(file, true);
                appendLine(w, logStr);
                w.flush();
                w.close();
            } catch (IOException e) {
                // On a write failure the entry is dropped, the writer is closed if it was opened,
                // and a second IOException is swallowed.
                try {
                    if (w != null) {
                        w.flush();
                        w.close();
                    }
                } catch (IOException e1) {
                }
            }
        }
    }

    @NonNull
    private final Handler mHandler;

    public HandlerFileLogger(@NonNull Handler fileLogHandler) {
        mHandler = LogSinkFactory.checkNotNull(fileLogHandler);
    }

    @Override
    public void onResult(int what, @Nullable String tag, @NonNull String text) {
        text = LogSinkFactory.checkNotNull(text);
        // what becomes Message.what and text becomes msg.obj; tag is not forwarded.
        Message m = mHandler.obtainMessage(what, text);
        mHandler.sendMessage(m);
    }
}
