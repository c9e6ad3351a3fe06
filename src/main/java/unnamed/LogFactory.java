/*
 * Setters change this instance and return it, and build returns the same object, so later setter
 * calls still affect a built strategy; getInstance makes a fresh one each time. Each onError call
 * writes an optional thread line, up to depth stack frames, then the message, and prints the
 * result through an AndroidLogPrinter.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A log format strategy, set up as a builder: the tag, whether the thread is named (flag), and how
 * many caller frames (depth) are printed after skipping the logger's own (limit).
 */
public final class LogFactory implements ErrorCallback {
    private final ResultCallback4 printer = new AndroidLogPrinter();
    private boolean flag = true;
    private int depth = 2;
    private int limit = 0;
    private String tag = "";

    public static LogFactory getInstance() {
        return new LogFactory();
    }

    public LogFactory setFlag(boolean showThread) {
        this.flag = showThread;
        return this;
    }

    public LogFactory setDepth(int depth) {
        this.depth = depth;
        return this;
    }

    public LogFactory setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public LogFactory setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public LogFactory build() {
        return this;
    }

    @Override
    public void onError(int priority, @Nullable String recordTag, @NonNull String message) {
        StringBuilder out = new StringBuilder();
        if (flag) {
            out.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Frames are read from index 3 plus limit onward; with depth 2 and limit 0, frames 3 and 4
        // are printed, and the loop stops early if the trace is shorter.
        for (int i = 0, at = 3 + limit; i < depth && at < trace.length; i++, at++) {
            out.append(trace[at]).append('\n');
        }
        out.append(message);
        // A null or empty record tag gives just tag; a record tag "Net" under tag "App" gives
        // "App-Net".
        String fullTag = recordTag == null || recordTag.isEmpty() ? tag : tag + "-" + recordTag;
        printer.onResult(priority, fullTag, out.toString());
    }
}
