/*
 * Treats every download and result event alike: each override ignores its argument and calls
 * scheduleRestart from the adapter, so finishes, ready files, starts, errors and results all lead
 * to a restart.
 */
package unnamed;

import java.io.File;

/**
 * 所有回调都只调用restart()的DownloadCallback3
 */
public class NoOpDownloadCallback extends DownloadCallbackAdapter {
    @Override
    public void onFinish() {
        scheduleRestart();
    }

    @Override
    public void onFileReady(File file) {
        scheduleRestart();
    }

    @Override
    public void onStart2() {
        scheduleRestart();
    }

    @Override
    public void onError(Throwable error) {
        scheduleRestart();
    }

    @Override
    public void onError2(Throwable error) {
        scheduleRestart();
    }

    @Override
    public void onResult(AdRequest result) {
        scheduleRestart();
    }
}
