package unnamed;

import java.io.File;

/**
 * 所有回调都只调用restart()的DownloadCallback3
 */
public class NoOpDownloadCallback extends RestartableTimer {
    @Override
    public void onFinish() {
        restart();
    }

    @Override
    public void onFileReady(File file) {
        restart();
    }

    @Override
    public void onStart2() {
        restart();
    }

    @Override
    public void onError(Throwable error) {
        restart();
    }

    @Override
    public void onError2(Throwable error) {
        restart();
    }

    @Override
    public void onResult(AdRequest result) {
        restart();
    }
}
