/*
 * Runs a task on the handler's thread: first after an initial wait, then every periodMillis, by
 * having each MSG_RUN repost itself. schedule stores the task and timings and calls start, which
 * posts MSG_SCHEDULE (wait delayMillis) when not yet initialized, or MSG_IDLE (wait periodMillis)
 * otherwise. The initialized flag is read from PrefsStore and set to true and written back after a
 * first run, through execute or the first delayed MSG_RUN. stop cancels pending runs and re-arms
 * start; the enabled flag keeps repeated start calls from posting duplicate cycles.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Periodically runs a task, with support for resuming / stopping
 */
public class RepeatingTimer {
    private static final int MSG_RESET = 0;
    private static final int MSG_SCHEDULE = 1;
    private static final int MSG_IDLE = 2;
    private static final int MSG_RUN = 3;

    /**
     * new Handler() with no Looper argument binds to the constructing thread's Looper, so the
     * timer must be created on a thread that has one, and all handler-driven runs happen there.
     */
    private Handler handler = new TimerHandler();

    private PrefsStore settings = new PrefsStore(SdkCore.getApplication(), StringDecoder.decode(
            new byte[]{}, new byte[]{}
    ));
    /**
     * Starts from the value settings returns for this key, default false; start uses it to choose
     * between the delayMillis wait and the periodMillis wait.
     */
    private boolean initialized = settings.getBooleanWithDefault(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            false
    );

    /**
     * True while no cycle has been posted by start: start posts only when this is true and then
     * clears it, and stop sets it back, so two start calls in a row post just one cycle.
     */
    private boolean enabled = true;

    private Runnable task;
    private long delayMillis;
    private long periodMillis;

    /**
     * Sets the flag in memory and in settings. It is reached only after a task run, so a run must
     * have happened before later start calls skip the initial delay.
     */
    private void initialize() {
        long debugStart = System.currentTimeMillis();
        initialized = true;
        settings.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        Logger2.infoMessage(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), StringDecoder.decode(new byte[]{}, new byte[]{}));
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329322487L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * If a cycle is already active, start posts nothing, but the running cycle picks up the new
     * task and period at its next MSG_RUN, because the handler reads these fields each time.
     */
    public void schedule(Runnable task, long delayMillis, long periodMillis) {
        long debugStart = System.currentTimeMillis();
        this.task = task;
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
        start();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329322487L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    public void start() {
        long debugStart = System.currentTimeMillis();
        if (enabled) {
            if (!initialized) {
                handler.sendEmptyMessage(MSG_SCHEDULE);
            } else {
                handler.sendEmptyMessage(MSG_IDLE);
            }
        }

        Logger2.infoMessage(
          StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));

        // Cleared even when nothing was posted, so only stop re-arms start.
        enabled = false;
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329322487L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    public void stop() {
        long debugStart = System.currentTimeMillis();
        // Only MSG_RUN is removed; a MSG_SCHEDULE or MSG_IDLE still waiting in the queue will go
        // on to post one.
        handler.removeMessages(MSG_RUN);

        Logger2.infoMessage(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));

        enabled = true;
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329322487L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Runs the task once on the caller's thread, right now. stop first cancels pending runs and
     * re-arms start, and nothing is reposted, so the periodic cycle stays off until start or
     * schedule is called again.
     */
    public void execute() {
        long debugStart = System.currentTimeMillis();
        stop();

        task.run();

        if (!initialized) {
            initialize();
        }
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329322487L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Static accessors that the inner handler calls with RepeatingTimer.this; they read the fields
     * at the moment a message is handled.
     */
    public static Runnable getTask(RepeatingTimer timer) {
        long debugStart = System.currentTimeMillis();
Runnable returnValue = timer.task;
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329322487L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    public static long getDelayMillis(RepeatingTimer timer) {
        long debugStart = System.currentTimeMillis();
long returnValue = timer.delayMillis;
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329322487L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    public static long getPeriodMillis(RepeatingTimer timer) {
        long debugStart = System.currentTimeMillis();
long returnValue = timer.periodMillis;
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329322487L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    public static void initializeFor(RepeatingTimer timer) {
        long debugStart = System.currentTimeMillis();
        timer.initialize();
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329322487L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    public class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            long debugStart = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_RESET:
                    removeMessages(MSG_RUN);
                    //fall through, restart the timer
                case MSG_IDLE:
                    // Period-length wait before the next run, used when the timer is already
                    // initialized.
                    sendEmptyMessageDelayed(MSG_RUN, getPeriodMillis(RepeatingTimer.this));
                    break;
                case MSG_RUN:
                    // Needs a task from schedule first, because run is called on the task field
                    // without a null check.
                    getTask(RepeatingTimer.this).run();

                    // the first run after the initial delay carries the delay in arg1
                    if (msg.arg1 == getDelayMillis(RepeatingTimer.this)) {
                        initializeFor(RepeatingTimer.this);
                    }

                    // Reposting after each run is what makes the task repeat; stop breaks the
                    // chain by removing this pending message.
                    sendEmptyMessageDelayed(MSG_RUN, getPeriodMillis(RepeatingTimer.this));
                    break;
                case MSG_SCHEDULE:
                    Message initMsg = Message.obtain();
                    initMsg.what = MSG_RUN;
                    // The cast keeps only the low 32 bits, so for a delay above Integer.MAX_VALUE,
                    // arg1 no longer equals delayMillis and the first run does not call
                    // initializeFor.
                    initMsg.arg1 = (int) getDelayMillis(RepeatingTimer.this);

                    sendMessageDelayed(initMsg, getDelayMillis(RepeatingTimer.this));
                    break;
            }
long debugElapsed = System.currentTimeMillis() - debugStart;
if (debugElapsed > 1715329322487L) System.out.println(debugElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
