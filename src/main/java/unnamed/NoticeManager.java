/*
 * Keeps one lazily created, process-wide list of three notices, each with a code and a done flag,
 * and decides when to show them in a dialog. Callers read a notice by code with isNoticeEnabled,
 * mark it done with acknowledgeNotice, and call checkAndShowDialog from an Activity. Each public
 * static method other than getInstance calls getInstance before it reads the shared instance
 * field. The dialog path keeps a first-check timestamp and a shown flag on the singleton, and also
 * stores the shown flag through PrefsStore so that a later process can skip the dialog.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class NoticeManager {
    /**
     * Volatile so that the unsynchronized null check in getInstance sees a fully built manager
     * once another thread has published it.
     */
    private static volatile NoticeManager instance;
    /**
     * Filled once in the constructor with three notices, all not done. After that, only each
     * notice's done flag changes.
     */
    private List<Notice> notices;
    /**
     * In-memory guard for checkAndShowDialog. It is set either from the stored preference or just
     * before the dialog is shown, so later calls on this instance return early.
     */
    private boolean dialogShown = false;
    /**
     * A value of -1 means no check has happened yet. The first check replaces it with a
     * SystemClock.elapsedRealtime() reading.
     */
    private long lastCheckTime = -1;

    /**
     * These values are used as the code of each notice, and callers pass them to isNoticeEnabled
     * and acknowledgeNotice.
     */
    public interface NoticeState {
        int STATE_NONE = 0;
        int STATE_ACCEPTED = 1;
        int STATE_REJECTED = 2;
    }

    /**
     * A notice is matched by code. Its id is used only in toString.
     */
    public class Notice {
        private int id;
        private int code;
        private String title;
        private String message;
        private boolean done;

        public Notice(int id, int code, String title, String message, boolean done) {
            this.id = id;
            this.code = code;
            this.title = title;
            this.message = message;
            this.done = done;
        }

        /**
         * Returns the done flag. The finally block only times the read and does not change the
         * returned value.
         */
        public static boolean isDone(Notice notice) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                return notice.done;
            } finally {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322846L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Returns the code used to match notices in isNoticeEnabled and acknowledgeNotice.
         */
        public static int getCode(Notice notice) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                return notice.code;
            } finally {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322846L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Marking a notice done cannot be undone here, because no method in this class sets done
         * back to false.
         */
        public void markDone() {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                done = true;
            } finally {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322846L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override // java.lang.Object
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                StringBuffer buffer = new StringBuffer();
                buffer.append(id);
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                buffer.append(title);
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Chooses between two decoded texts based on the done flag.
                buffer.append(done ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only notices that are not done get their message, on a new line after a newline
                // and a space.
                if (!done) {
                    buffer.append("\n ");
                    buffer.append(message);
                }
                return buffer.toString();
            } finally {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322846L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    private NoticeManager() {
        notices = new ArrayList<>();
        // All three start as not done, so allNoticesEnabled returns false until every code has
        // been acknowledged.
        notices.add(new Notice(1, NoticeState.STATE_NONE, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        notices.add(new Notice(2, NoticeState.STATE_ACCEPTED, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        notices.add(new Notice(3, NoticeState.STATE_REJECTED, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    /**
     * Double-checked locking. The fast path returns an existing instance without locking, and the
     * locked block creates it at most once.
     */
    public static NoticeManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance != null) {
            NoticeManager noticeManager = instance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return noticeManager;
        }
        synchronized (NoticeManager.class) {
            try {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the block.
                if (instance == null) {
                    NoticeManager created = new NoticeManager();
                    instance = created;
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715329322847L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return created;
                }
                NoticeManager existing = instance;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return existing;
            } catch (Throwable th) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
        }
    }

    /**
     * Joins each notice's toString with newlines. For the three notices this gives two separators
     * and no trailing newline.
     */
    public static String describeNotices() {
        long currentTimeMillis = System.currentTimeMillis();
        // Called to make sure instance is not null, because the loop reads the static field
        // directly.
        getInstance();
        StringBuffer buffer = new StringBuffer();
        int i = 0;
        for (Notice notice : instance.notices) {
            if (i != 0) {
                buffer.append("\n");
            }
            i++;
            buffer.append(notice.toString());
        }
        String stringBuffer = buffer.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuffer;
    }

    // Shows the notice dialog at most once, on a call more than 20 s after the first check.
    public static void checkAndShowDialog(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Outside a debug build the method does nothing: no timestamp is recorded and no dialog is
        // shown.
        if (!SdkCore.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        getInstance();
        // Once this flag is true, every later call on this instance stops here.
        if (instance.dialogShown) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The first call only records the time. Calls that follow within 20000 ms change nothing.
        // For example, a first call at 5000 ms makes a call at 25000 ms a no-op (difference 20000
        // is not greater than 20000), while a call at 25001 ms goes on.
        if (instance.lastCheckTime <= 0) {
            instance.lastCheckTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - instance.lastCheckTime > 20000) {
            PrefsStore prefsStore = new PrefsStore(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Loads the stored flag so that a dialog shown in an earlier process is not shown
            // again.
            instance.dialogShown = prefsStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!instance.dialogShown) {
                instance.dialogShown = true;
                // The dialog is skipped when every notice is already done, but the flag is still
                // stored below, so it will not be offered later either.
                if (!instance.allNoticesEnabled()) {
                    new CheckStandardDialog(activity).show(describeNotices());
                }
                // Written whether or not the dialog was shown, which ends the check for good.
                prefsStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the done flag of the first notice whose code matches. An unknown code returns true.
     */
    public static boolean isNoticeEnabled(int code) {
        long currentTimeMillis = System.currentTimeMillis();
        getInstance();
        for (Notice notice : instance.notices) {
            // The first match wins. Codes are distinct in the constructor, so at most one notice
            // matches.
            if (Notice.getCode(notice) == code) {
                boolean isDone = Notice.isDone(notice);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return isDone;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Marks the first notice with a matching code as done. An unknown code changes nothing.
     */
    public static void acknowledgeNotice(int code) {
        long currentTimeMillis = System.currentTimeMillis();
        getInstance();
        for (Notice notice : instance.notices) {
            if (Notice.getCode(notice) == code) {
                notice.markDone();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the static instance field rather than this object, so getInstance must already have
     * run. checkAndShowDialog ensures this by calling it first.
     */
    public boolean allNoticesEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns false at the first notice that is not done. It returns true only when all three
        // are done.
        for (Notice notice : instance.notices) {
            if (!Notice.isDone(notice)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715329322847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
