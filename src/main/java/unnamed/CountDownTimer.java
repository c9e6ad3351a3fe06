/*
 * Repeats a countdown from PeriodicTicker. When a run finishes, onFinish decrements the repeat
 * count and, while repeats remain, resets and starts the ticker again through timedReset. A
 * running flag guards start: start and resume set it, and reset, pause and clearRunning clear it.
 * Each restart or final stop reports the remaining count to notifyCount.
 */
package unnamed;

/**
 * Ticker that restarts itself on finish until its repeat count runs out,
 * or forever when the count is {@link #UNLIMITED}.
 */
public class CountDownTimer extends PeriodicTicker {

    /**
     * Sentinel count for endless repeats; onFinish never decrements it, so a requested count of
     * exactly Integer.MAX_VALUE also repeats forever.
     */
    public static final int UNLIMITED = Integer.MAX_VALUE;

    /**
     * Runs left, including the current one. With a count of 3, the ticker restarts after the first
     * and second finish and stops when the third finish drops it to 0. A count of 0 or below still
     * allows one run.
     */
    private int remaining;
    /**
     * Blocks a second start; it must be cleared before start will call into the superclass again.
     */
    private boolean running = false;

    public CountDownTimer(long millisInFuture, long countDownInterval, int count) {
        super(millisInFuture, countDownInterval);
        this.remaining = count;
    }

    /**
     * Repeats without limit by passing UNLIMITED as the count.
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, UNLIMITED);
    }

    /**
     * Reset must come first because it clears running; with the flag still set from the finished
     * run, start would return early and nothing would restart.
     */
    private void timedReset() {
        long st = System.currentTimeMillis();
        reset();
        start();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public final synchronized void reset() {
        long st = System.currentTimeMillis();
        super.reset();
        running = false;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized PeriodicTicker resume() {
        long st = System.currentTimeMillis();
        // Set before super.resume so that a start arriving afterwards is ignored.
        running = true;
        PeriodicTicker result = super.resume();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts the ticker unless it is already running.
     */
    @Override
    public final synchronized PeriodicTicker start() {
        long st = System.currentTimeMillis();
        // Already running: returns this without calling super.start, so repeated calls don't
        // restart the countdown.
        if (running) {
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1715329322495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        running = true;
        PeriodicTicker result = super.start();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Receives the count from onFinish: UNLIMITED for endless repeats, the decremented count on a
     * restart, and 0 after the last run.
     */
    public void notifyCount(int count) {
        long st = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long st = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls resume, not reset, so the current countdown continues and running is set.
     */
    public void resetTimed() {
        long st = System.currentTimeMillis();
        resume();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearRunning() {
        long st = System.currentTimeMillis();
        running = false;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void pause() {
        long st = System.currentTimeMillis();
        super.pause();
        // Clearing the flag lets a later start pass its guard and call super.start.
        running = false;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startTimed() {
        long st = System.currentTimeMillis();
        start();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restarts the ticker while repeats remain, otherwise marks it stopped.
     */
    @Override
    public final void onFinish(long finish) {
        long st = System.currentTimeMillis();
        if (remaining == UNLIMITED) {
            timedReset();
            notifyCount(UNLIMITED);
        } else if (--remaining > 0) {
            timedReset();
            notifyCount(remaining);
        } else {
            notifyCount(0);
            // On the last run, the flag is cleared without a reset, so a later start passes the
            // guard.
            clearRunning();
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1715329322495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
