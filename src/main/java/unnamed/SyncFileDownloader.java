/*
 * Offers blocking forms of FileDownloader's so-far, status and total queries, plus
 * startForeground. When the download service is connected, each method calls FileDownloader
 * directly. Otherwise it wraps the call in a SyncTask, binds the service with it through
 * runAndWait, and blocks until the task has run or 200 seconds pass. A method that has to wait
 * throws if called on the main thread.
 */
package unnamed;

import android.app.Notification;
import android.os.Looper;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;

public class SyncFileDownloader {

    /**
     * execute does the work once the service is bound; getValue returns what execute stored,
     * boxed.
     */
    public interface SyncTask {
        void execute();

        Object getValue();
    }

    /**
     * Wraps the real Task as a blocked Runnable.
     */
    public static class BlockingTask implements Runnable {
        /**
         * Written in run and read in runAndWait, both while holding this task's monitor.
         */
        private boolean finish = false;
        private final SyncTask task;

        public BlockingTask(SyncTask task) {
            this.task = task;
        }

        public boolean isFinished() {
            return finish;
        }

        @Override
        public void run() {

            // Running the task and setting finish under the lock that runAndWait holds means run
            // cannot proceed until the waiter has checked finish or released the lock in wait().
            // This keeps notifyAll from firing before anyone waits.
            synchronized (this) {
                task.execute();

                this.finish = true;
                this.notifyAll();
            }
        }
    }

    private void runAndWait(final SyncTask task) {
        final BlockingTask blockingTask = new BlockingTask(task);

            // The lock is held across bindService. finish can already be true afterwards only if
            // the task ran on this same thread, because the lock is reentrant.
            synchronized (blockingTask) {
                FileDownloader.getImpl().bindService(blockingTask);
                if (!blockingTask.isFinished()) {

                    final Thread currentThread = Thread.currentThread();
                    // The check happens only when a wait is needed, since blocking the main thread
                    // would keep the connection callback from running.
                    if (currentThread == Looper
                            .getMainLooper().getThread()) {
                        throw new IllegalThreadStateException("Sorry, FileDownloader can not block the " +
                                "main " +
                                "thread, because the system is also  callbacks ServiceConnection#onServiceConnected " +
                                "method in the main thread.");
                    }
                    try {
                        // wait releases the lock so run can proceed, and returns on notifyAll or
                        // after 200 s. On timeout or interrupt the method returns with the task
                        // unrun, so getValue gives the field default. The interrupt is printed,
                        // not rethrown.
                        blockingTask.wait(200 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
    }

    public long getSoFar(final int downloadId) {

        if (FileDownloader.getImpl().isServiceConnected()) {
            return FileDownloader.getImpl().getSoFar(downloadId);
        } else {
            final SyncTask task = new SyncTask() {
                private long result;

                @Override
                public Object getValue() {
                    return result;
                }

                @Override
                public void execute() {
                    result = FileDownloader.getImpl()
                            .getSoFar(downloadId);
                }
            };
            runAndWait(task);
            // Unboxes the stored Long; it is 0 if the task never ran.
            return (long) task.getValue();
        }
    }

    public byte getStatus(int downloadId, final String path) {

        if (FileDownloader.getImpl().isServiceConnected()) {
            return FileDownloader.getImpl().getStatus(downloadId,
                    path);

        }
        // the file is already on disk
        if (path != null && new File(path).exists()) {
            // Reached only when the service is not connected; a connected service is queried even
            // if the file exists.
            return FileDownloadStatus.completed;
        }
        final SyncTask task = new SyncTask() {
            private byte result;

            @Override
            public Object getValue() {
                return result;
            }

            @Override
            public void execute() {
                result = FileDownloader.getImpl()
                        .getStatus(downloadId, path);
            }
        };
        runAndWait(task);
        // Unboxes the stored Byte; it is 0 if the wait ended before the task ran.
        return (byte) task.getValue();
    }

    public long getTotal(int downloadId) {

        if (FileDownloader.getImpl().isServiceConnected()) {
            return FileDownloader.getImpl().getTotal(downloadId);
        }
        final SyncTask task = new SyncTask() {
            private long result;

            @Override
            public Object getValue() {
                return result;
            }

            @Override
            public void execute() {
                result = FileDownloader.getImpl().getTotal(downloadId);
            }
        };
        runAndWait(task);
        return (long) task.getValue();
    }


    /**
     * Returns nothing. When the service is unbound, the call runs inside the bind callback and
     * this method returns after it, or after the 200 s timeout.
     */
    public void startForeground(final int id, final Notification notification) {

        if (FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().startForeground(id,
                    notification);
        } else {
            final SyncTask task = new SyncTask() {
                @Override
                public void execute() {
                    FileDownloader.getImpl().startForeground(id,
                            notification);
                }

                @Override
                public Object getValue() {
                    return null;
                }
            };
            runAndWait(task);
        }
    }

}
