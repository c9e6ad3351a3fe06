/*
 * Receives download progress, per-task partial progress, errors, completion and failure, and
 * answers whether an exception warrants a retry.
 */
package unnamed;

import com.liulishuo.filedownloader.download.DownloadRunnable;

public interface DownloadCallback2 {

    void onProgress(long downloaded);

    void onError(Exception e);

    void onPartialProgress(DownloadRunnable downloadTask, long downloaded, long total);

    void onComplete();

    boolean shouldRetry(Exception e);

    void onFailure(Exception e);
}
