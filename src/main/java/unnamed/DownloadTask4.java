/*
 * Runs one file download as a Runnable. run resolves the target file through the builder's cache
 * provider and lets the APK checker decide whether the file is already present. If it is not, run
 * claims the file, reports a start and passes the URL and file to the subclass's saveToFile.
 * Start, progress, completion and error reports are posted to the main thread handler for the
 * listener. Completion and error also release the task's claim in a static map that keeps two
 * tasks from writing the same file at once.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class DownloadTask4 implements Runnable {
    /**
     * Shared by all tasks and keyed by task. The values are the files that running tasks have
     * currently claimed.
     */
    private static Map<DownloadTask4, File> taskFiles = new HashMap();
    private DownloadController listener;
    public AdRequest downloadInfo;
    public RequestBuilder2 builder;

    private void registerFile(File file) {
        // containsValue compares entries with File.equals, so two tasks naming the same path
        // clash. The exception thrown here reaches onError through run's catch.
        if (taskFiles.containsValue(file)) {
            throw new RuntimeException(String.format("You can not download the same file using multiple download tasks simultaneously\uff0cthe file path is %s", file.getAbsolutePath()));
        }
        taskFiles.put(this, file);
    }

    public static Map getRunningTasks() {
        return taskFiles;
    }

    public abstract void saveToFile(String url, File file) throws Exception;

    public static DownloadController getListener(DownloadTask4 downloadTask4) {
        return downloadTask4.listener;
    }

    public final void onProgress(final long received, final long total) {
        if (this.listener == null) {
            return;
        }
        // Each posted runnable reads the listener again, because setListener may replace or clear
        // it before the runnable executes on the main thread.
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
                if (DownloadTask4.getListener(DownloadTask4.this) == null) {
                    return;
                }
                DownloadTask4.getListener(DownloadTask4.this).onProgress(received, total);
            }
        });
    }

    public final void setBuilder(RequestBuilder2 builder) {
        this.builder = builder;
    }

    public final void onFileDownloaded(final File file) {
        try {
            // The checker must accept the finished file before anything is reported. If complete
            // throws, the task reports an error instead of readiness.
            this.builder.getApkChecker().complete();
        } catch (Exception e) {
            onError(e);
            return;
        }
        if (this.listener == null) {
            return;
        }
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
                if (DownloadTask4.getListener(DownloadTask4.this) == null) {
                    return;
                }
                DownloadTask4.getListener(DownloadTask4.this).onFileReady(file);
                DownloadTask4.getListener(DownloadTask4.this).launchInstall(file);
                // The task leaves the running map only inside the posted runnables here and in
                // onError. Both need a non-null listener when the runnable is posted and again
                // when it runs.
                DownloadTask4.getRunningTasks().remove(DownloadTask4.this);
            }
        });
    }

    public final void onError(final Throwable th) {
        if (this.listener == null) {
            return;
        }
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
                if (DownloadTask4.getListener(DownloadTask4.this) == null) {
                    return;
                }
                DownloadTask4.getListener(DownloadTask4.this).onError(th);
                DownloadTask4.getRunningTasks().remove(DownloadTask4.this);
            }
        });
    }

    public final void setListener(DownloadController downloadController) {
        this.listener = downloadController;
    }

    public final void onStarted() {
        if (this.listener == null) {
            return;
        }
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
                if (DownloadTask4.getListener(DownloadTask4.this) == null) {
                    return;
                }
                DownloadTask4.getListener(DownloadTask4.this).onStart();
            }
        });
    }

    public final void setDownloadInfo(AdRequest updateInfo) {
        this.downloadInfo = updateInfo;
    }

    @Override
    public final void run() {
        try {
            File file = this.builder.getCacheProvider().resolveFile(this.downloadInfo, this.builder);
            this.builder.getApkChecker().prepare(this.downloadInfo, file);
            // A file that is already present goes straight to launchInstall on the current thread,
            // without being claimed or reporting a start. The listener must be set on this path,
            // because it is used here without a null check.
            if (this.builder.getApkChecker().isDownloaded()) {
                this.listener.launchInstall(file);
                return;
            }
            registerFile(file);
            onStarted();
            String url = this.downloadInfo.getUrl();
            // Creates the parent directories before saveToFile writes the file; the mkdirs result
            // is not checked.
            file.getParentFile().mkdirs();
            saveToFile(url, file);
        } catch (Throwable th) {
            // Any failure in the steps above, including a duplicate-file claim, is passed to
            // onError.
            onError(th);
        }
    }
}
