/*
 * Each createListener call returns a new DownloadListener that passes every start, progress,
 * file-ready and error callback unchanged to the listener given to the constructor. The request
 * and activity arguments are ignored.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public class ListenerProxyFactory extends AdFetchTask {
    /**
     * Shared by every listener this factory creates; if it is null, the first forwarded callback
     * throws NullPointerException.
     */
    private  DownloadListener listener;

    public ListenerProxyFactory(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public DownloadListener createListener(AdRequest update, Activity activity) {
        return new DownloadListener() {
            @Override
            public void onProgress(long downloadedBytes, long totalBytes) {
                listener.onProgress(downloadedBytes, totalBytes);
            }

            @Override
            public void onFileReady(File file) {
                listener.onFileReady(file);
            }

            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onError(Throwable error) {
                 listener.onError(error);
            }
        };
    }
}
