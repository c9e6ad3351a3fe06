/*
 * Writes debug log entries into dated folders on external storage and prunes older folder entries.
 * The public report and log calls filter by tag and a debug flag, then pass a type, tag and
 * message to an asynchronous writer. On a background thread the writer builds a label from the
 * type and tag, and resolves today's folder under a root that it prunes. It then forms a file name
 * from the label and the current time and hands it to FileLogWriter. One shared instance is
 * reached through the holder class.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ReportLogger {
    /**
     * Warnings whose JSON priority is below this value are not written.
     */
    public static final int PRIORITY_THRESHOLD = 500;
    /**
     * Holds tags that are dropped before any formatting; a tag here matches the text extracted
     * from an incoming tag string. It is filled once in the static block and only read afterwards.
     */
    private static final Set<String> ignoredTags = new HashSet<>();

    private ReportLogger() {}

    static {
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static forwarders like this one reach the private helpers through an explicit instance,
     * which is how the background Runnable calls them.
     */
    public static String sanitize(ReportLogger reportLogger, String varFeatures) {
        return reportLogger.sanitizeText(varFeatures);
    }

    public static String mergeSegmentOf(ReportLogger reportLogger, String desc, String html) {
        return reportLogger.mergeSegment(desc, html);
    }

    public static ReportLogger getInstance() {
        return ReportLogger.SingletonHolder.get();
    }

    /**
     * Returns the text that starts six characters after the first start marker and ends at the
     * first end marker, or null when either marker is missing.
     */
    private String extractTag(String message) {
        int start = message.indexOf(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (start != -1 && message.indexOf(StringDecoder.decode(new byte[]{},
                new byte[]{})) != -1) {
            return message.substring(start + 6, message.indexOf(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }
        return null;
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which the JVM does
     * once, so every get call returns the same object.
     */
    public static class SingletonHolder {
        private static final ReportLogger INSTANCE = new ReportLogger();

        private SingletonHolder() {}

        public static ReportLogger get() {
            return INSTANCE;
        }
    }

    public void reportWarning(String tag, String message, JSONObject eventJson) {
        if (ignoredTags.contains(this.extractTag(tag))) {
            return;
        }

        // optInt yields 0 when the key is missing or not numeric, so such events fall below the
        // threshold. For example, 499 is skipped and 500 is written when debug is on.
        int priority = eventJson.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (priority >= PRIORITY_THRESHOLD && DebugFlags.isEnabled()) {
            logWarning(tag,
                    String.format(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            tag, message, priority));
        }
    }

    public void logWarning(String tag, String message) {
        writeLogAsync(StringDecoder.decode(new byte[]{},
                new byte[]{}), tag, message);
    }

    /**
     * Unlike reportWarning there is no priority check here: any event whose tag is not ignored is
     * written with its JSON text when the debug flag is set.
     */
    public void reportEvent(String tag, String message, JSONObject eventJson) {
        if (ignoredTags.contains(this.extractTag(tag))) {
            return;
        }
        if (DebugFlags.isEnabled()) {
            logInfo(tag,
                    String.format(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            tag, message, eventJson.toString()));
        }
    }

    public void logInfo(String tag, String message) {
        writeLogAsync(StringDecoder.decode(new byte[]{},
                new byte[]{}), tag, message);
    }

    private void writeLogAsync(String type, String tag, String msg) {
        // Each call submits the write to a newly created cached pool. The caller returns before
        // any file work, and the order of writes across calls is not fixed.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String ltag = ReportLogger.mergeSegmentOf(ReportLogger.this,
                        type,
                        tag);
                // The folder date comes from ServerClock, while the time in the file name comes
                // from the device clock.
                String threadTime = DateUtils3.formatDate(new Date(ServerClock.getInstance().now()),
                        DateStyle.YYYY_MM_DD);
                String logFile = ReportLogger.resolveLogDir(ReportLogger.this,
                        threadTime);
                if (logFile != null) {
                    // The file name joins the label with the local time, is sanitized, and is then
                    // placed inside the dated folder.
                    String key = String.format(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), ltag,
                            DateUtils3.formatDate(new Date(System.currentTimeMillis()),
                                    DateStyle.HH_MM_SS_MERGE));
                    key = String.format(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            logFile, ReportLogger.sanitize(ReportLogger.this, key));
                    FileLogWriter.writeToFile(key, msg, false);
                }
            }
        });
    }

    public static String resolveLogDir(ReportLogger reportLogger, String todayDate) {
        return reportLogger.prepareLogDir(todayDate);
    }

    private String sanitizeText(String text) {
        return text.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    private String mergeSegment(String desc, String html) {
        int actionIndex = html.indexOf(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // When both markers are present, uses the text from five characters past the first marker
        // up to the second marker; otherwise the whole input is kept.
        String segment = actionIndex != -1
                && html.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1
                ? html.substring(actionIndex + 5,
                html.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}))) : html;
        return desc + StringDecoder.decode(new byte[]{},
                new byte[]{}) + segment;
    }

    private String prepareLogDir(String todayDate) {
        String logDir = String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                Environment.getExternalStorageDirectory());
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a readable directory. No folder is returned
        // then, and the writer skips the entry.
        if (files == null) return null;

        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // Returning the sign instead of casting the long difference to int avoids overflow
                // on large gaps; the resulting order is oldest first.
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0L) {
                    return 1;
                } else if (diff == 0L) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        // Keep only the three most recently modified entries
        int count = files.length;
        // With five entries, toDelete is 2 and indices 0 and 1, the two oldest, are removed.
        // Pruning runs before today's folder is created, so four entries may exist afterward.
        if (count > 3) {
            int toDelete = count - 3;
            for (int i = 0; i < toDelete; i++) {
                FileLogWriter.deleteFile(files[i].getAbsolutePath());
            }
        }

        File newlogDir = new File(logDir + StringDecoder.decode(new byte[]{},
                new byte[]{}) + todayDate);
        // The same absolute path is returned on every branch, whether the folder existed, was
        // created or could not be created.
        if (!newlogDir.exists()) {
            if (newlogDir.mkdirs()) {
                return newlogDir.getAbsolutePath();
            }
            return newlogDir.getAbsolutePath();
        }

        return newlogDir.getAbsolutePath();
    }
}
