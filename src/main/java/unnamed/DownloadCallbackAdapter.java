/*
 * Supplies empty implementations of every download and result callback, so subclasses override
 * only the ones they need, and adds a delayed restart hook. configureRestart stores a request
 * builder and an interval, scheduleRestart posts one RestartTask on the main handler after that
 * interval, and when the task runs it asks the builder to schedule itself again. clearBuilder
 * turns off both scheduling and any task already posted, because both check the builder before
 * acting.
 */
package unnamed;

import java.io.File;

public abstract class DownloadCallbackAdapter implements ResultCallback2, DownloadListener {

    /**
     * Restart is enabled only while this is non-null, and clearBuilder is the call that nulls it.
     */
    public RequestBuilder2 builder;
    /**
     * Delay in seconds; configureRestart stores at least 1.
     */
    public long restartIntervalSec;
    /**
     * Created lazily and then reused, so removeCallbacks can find and drop the copy posted
     * earlier.
     */
    private RestartTask restartTask;


    public class RestartTask implements Runnable {

        private RestartTask() {
        }

        @Override
        public void run() {
            // The builder is read when the task runs, not when it is posted, so clearing it after
            // posting turns a pending run into a no-op.
            if (builder != null) {
                UpdateLogger.logDebug("Restart update for daemon");
                builder.scheduleAfter(restartIntervalSec);
            }
        }
    }

    public final void clearBuilder() {
        builder = null;
    }

    // Reposts the restart task on the main handler, delayed by restartIntervalSec seconds
    public final void scheduleRestart() {
        // Without a builder nothing is posted, which also leaves restartTask uncreated.
        if (builder == null) {
            return;
        }
        if (restartTask == null) {
            restartTask = new RestartTask();
        }
        MainThreadHelper.getMainHandler().removeCallbacks(restartTask);
        // Seconds are turned into milliseconds for postDelayed, for example an interval of 30
        // gives 30000.
        MainThreadHelper.getMainHandler().postDelayed(restartTask, restartIntervalSec * 1000);
    }

    public final void configureRestart(RequestBuilder2 builder, long timeInSec) {
        this.builder = builder;
        // Clamps the interval, so 0 or a negative value becomes 1 second.
        this.restartIntervalSec = Math.max(1, timeInSec);
    }

    @Override
    public void onProgress(long received, long total) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onResult(AdRequest result) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onError2(Throwable error) {
    }

    @Override
    public void onUpdate(AdRequest result) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFileReady(File file) {
    }

}
