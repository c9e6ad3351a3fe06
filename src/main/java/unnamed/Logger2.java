/*
 * Sends tagged messages to android.util.Log at debug, info, warn, error and verbose levels, and
 * every level is gated by isLoggable, which reads the static enabled flag and then asks Filters
 * whether the tag is filtered. Each writing method runs isLoggable, prefixes the tag through
 * buildTag, drops null messages, then writes. The info, verbose, debugSplit and debugChunked
 * methods split long text into CHUNK_SIZE pieces; errorLogged and the three-argument info can also
 * pass one line to FileUtils3.writeTextInBackground. Every method records a start time and prints
 * the elapsed milliseconds only if they exceed a fixed long constant.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * A utility for logging to Android's Log system with tag prefixing, chunking, and optional file logging.
 * Supports different log levels and handles large message chunking for better log readability.
 */
public class Logger2 {
    /**
     * Number of characters in each split-off piece in the chunking loops.
     */
    public static final int CHUNK_SIZE = 4000;
    /**
     * The loops test chunkIndex <= MAX_CHUNK_COUNT, so up to five pieces are split off. For a
     * 25,000-character message, five 4,000-character entries are logged, and then the
     * 5,000-character remainder is logged as one entry longer than CHUNK_SIZE.
     */
    public static final int MAX_CHUNK_COUNT = 4;
    /**
     * buildTag compares tags against this value so a tag that already starts with it is not
     * prefixed twice.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Starts false, so nothing reaches Log until setEnabled(true) is called; isLoggable reads it
     * on every call.
     */
    private static boolean enabled = false;
    
    /**
     * A null message returns without logging, even when an exception is supplied, so a throwable
     * alone is never written by this method.
     */
    public static void debug(String tag, String message, Throwable exception){
        // Start time for the elapsed-time check at the end of the method; the same pattern appears
        // in every method of this class.
        long ste = System.currentTimeMillis();
        if (isLoggable(tag)){
            String t = buildTag(tag);
            if (message == null) {
                if (System.currentTimeMillis() - ste > 1715329323038L) {
                    System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
                return;
            }
            Log.d(t, message, exception);
        }
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }
    
    /**
     * Same as the three-argument debug with no throwable, so Log.d gets a null exception.
     */
    public static void debug(String tag, String message){
        debug(tag, message, null);
    }

    /**
     * Always passes logToFile as false, so nothing is written to a file.
     */
    public static void error(String tag, String message){
        long ste = System.currentTimeMillis();
        errorLogged(tag, message, false);
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Logs error message to Android system log, optionally appending it to a file as well.
     * Does not break large messages into chunks unlike other logging methods.
     *
     * @param tag Identifier prefix for the log message
     * @param message Text to be written to system log
     * @param logToFile Whether the message is also written to a file
     */
    public static void errorLogged(String tag, String message, boolean logToFile){
        long ste = System.currentTimeMillis();
        if (isLoggable(tag)){
            String t = buildTag(tag);
            if (message == null) {
                if (System.currentTimeMillis() - ste > 1715329323038L) {
                    System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
                return;
            }
            // One entry no matter how long the message is; Log itself may cut very long text.
            Log.e(t, message);
            // The file line is built from the prefixed tag and the message with two decoded
            // separators, and it ends in \r\n; it is written only after Log.e.
            if (logToFile){
                FileUtils3.writeTextInBackground(((StoragePaths.PathType) null).packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + t +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }
    
    /**
     * The throwable must be non-null while logging is active, because getMessage is called on it.
     * A null message goes to printStackTrace on standard error instead of Log. Otherwise the call
     * passes to error, which checks isLoggable a second time.
     */
    public static void errorThrowable(String tag, Throwable throwable){
        long ste = System.currentTimeMillis();
        if (isLoggable(tag)){
            String msg = throwable.getMessage();
            if (msg == null) {
                throwable.printStackTrace();
            } else {
                error(tag, msg);
            }
        }
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }
    
    /**
     * No chunking is done; the message is written as one Log.w entry.
     */
    public static void warn(String tag, String message){
        long ste = System.currentTimeMillis();
        if (isLoggable(tag)){
            String t = buildTag(tag);
            if (message == null) {
                if (System.currentTimeMillis() - ste > 1715329323038L) {
                    System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
                return;
            }

            Log.w(t, message);
        }
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }
    
    /**
     * Makes five separate warn calls with the message in the third, so each line passes isLoggable
     * on its own. A null message becomes the text "null" through string concatenation, so it is
     * logged, not dropped.
     */
    public static void warnSeries(String tag, String message){
        long ste = System.currentTimeMillis();
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Because message is reassigned inside the chunking loop, the file line holds only the final
     * remainder, not the full original text.
     */
    public static void info(String tag, String message, boolean logToFile){
        long ste = System.currentTimeMillis();
        if (isLoggable(tag)){
            String t = buildTag(tag);
            if (message == null) {
                if (System.currentTimeMillis() - ste > 1715329323038L) {
                    System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
                return;
            }

            // Example: for 9,500 characters, 4,000 are logged and 5,500 remain, then 4,000 more
            // are logged and 1,500 remain; the loop stops and the 1,500 are logged, giving three
            // entries.
            int chunkIndex = 0;
            while (message.length() > CHUNK_SIZE && chunkIndex <= MAX_CHUNK_COUNT) {
                Log.i(t, message.substring(0,CHUNK_SIZE));
                message = message.substring(CHUNK_SIZE);
                chunkIndex++;
            }

            Log.i(t, message);
            if (logToFile){
                FileUtils3.writeTextInBackground(((StoragePaths.PathType) null).packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + t +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Logs to Log.i only, never to a file.
     */
    public static void info(String tag, String message){
        info(tag, message, false);
    }

    /**
     * Same effect as info(tag, message), with its own elapsed-time check added.
     */
    public static void infoMessage(String tag, String message){
        long ste = System.currentTimeMillis();
        info(tag, message, false);
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }
    
    /**
     * Same five-line layout as warnSeries at info level, with the message in the third call.
     */
    public static void infoSeries(String tag, String message){
        long ste = System.currentTimeMillis();
        infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoMessage(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * The splitting rule is the same as in info, at verbose level, and there is no file output.
     */
    public static void verbose(String tag, String message){
        long ste = System.currentTimeMillis();
        if (isLoggable(tag)){
            String t = buildTag(tag);
            if (message == null) {
                if (System.currentTimeMillis() - ste > 1715329323038L) {
                    System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
                return;
            }
            
            int chunkIndex = 0;
            while (message.length() > CHUNK_SIZE && chunkIndex <= MAX_CHUNK_COUNT) {
                Log.v(t, message.substring(0,CHUNK_SIZE));
                message = message.substring(CHUNK_SIZE);
                chunkIndex++;
            }
            Log.v(t, message);
        }
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Logs a message with debug level. While the message is longer than CHUNK_SIZE characters,
     * a CHUNK_SIZE-character chunk is logged, for at most MAX_CHUNK_COUNT + 1 chunks;
     * the remainder is then logged as one entry.
     */
    public static void debugSplit(String tag, String message){
        long ste = System.currentTimeMillis();
        if (isLoggable(tag)){
            String t = buildTag(tag);
            if (message == null) {
                if (System.currentTimeMillis() - ste > 1715329323038L) {
                    System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
                return;
            }
            
            int chunkIndex = 0;
            // Example: 30,000 characters gives five 4,000-character entries (chunkIndex 0 to 4),
            // then the 10,000-character remainder as one entry.
            while (message.length() > CHUNK_SIZE && chunkIndex <= MAX_CHUNK_COUNT) {
                Log.d(t, message.substring(0,CHUNK_SIZE));
                message = message.substring(CHUNK_SIZE);
                chunkIndex++;
            }
            Log.d(t, message);
        }
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Splits large messages (over CHUNK_SIZE characters) into multiple log entries for debug level.
     * At most 9 chunks of CHUNK_SIZE characters are split off; the remainder is logged as one entry.
     *
     * @param tag Log tag
     * @param message Message to split into chunks (null-safe)
     */
    public static void debugChunked(String tag, String message){
        long ste = System.currentTimeMillis();
        if (isLoggable(tag)){
            String t = buildTag(tag);
            if (message == null) {
                if (System.currentTimeMillis() - ste > 1715329323038L) {
                    System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
                return;
            }

            int chunkIndex = 0;
            // The fixed bound 8 lets chunkIndex run from 0 to 8. For 41,000 characters, nine
            // entries of 4,000 are logged, then a 5,000-character remainder as one entry.
            while (message.length() > CHUNK_SIZE && chunkIndex <= 8) {
                Log.d(t, message.substring(0,CHUNK_SIZE));
                message = message.substring(CHUNK_SIZE);
                chunkIndex++;
            }
            Log.d(t, message);
        }
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Returns a new FileLogger on each call, nothing is cached, and the tag may be null.
     */
    public static FileLogger tagged(@Nullable String tag){
        long ste = System.currentTimeMillis();
        FileLogger r = new FileLogger(tag);
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return r;
    }

    /**
     * Builds tag with prefix for logging
     * @param tag Original tag value
     * @return Tag with prefix
     */
    private static String buildTag(String tag){
        long ste = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either one gets the decoded default
        // tag.
        if (TextUtils.isEmpty(tag)) {
            String r = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (System.currentTimeMillis() - ste > 1715329323038L) {
                System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return r;
        }
        // A tag that already carries the prefix is returned as it is.
        if (tag.startsWith(TAG_PREFIX)) {
            if (System.currentTimeMillis() - ste > 1715329323038L) {
                System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return tag;
        }
        String r = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return r;
    }
    
    private static boolean isLoggable(String tag){
        long ste = System.currentTimeMillis();
        if (enabled){
            // Filters gets the raw tag before buildTag runs, so filter entries must match
            // unprefixed tags.
            boolean loggable = !Filters.getInstance().isFiltered(tag);
            if (System.currentTimeMillis() - ste > 1715329323038L) {
                System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return loggable;
        } else {
            if (System.currentTimeMillis() - ste > 1715329323038L) {
                System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return false;
        }
    }
    
    public static boolean isEnabled() {
        long ste = System.currentTimeMillis();
        boolean r = enabled;
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return r;
    }
    
    /**
     * The flag is static, so this switches logging on or off for every caller in the process.
     */
    public static void setEnabled(boolean enabled) {
        long ste = System.currentTimeMillis();
        Logger2.enabled = enabled;
        if (System.currentTimeMillis() - ste > 1715329323038L) {
            System.out.println(System.currentTimeMillis() - ste + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }
}
