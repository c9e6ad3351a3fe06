package unnamed;

public interface DownloadCallback2 {

    void onProgress(long downloaded);

    void onError(Exception e);

    void onPartialProgress(DownloadTask downloadTask, long downloaded, long total);

    void onComplete();

    boolean shouldRetry(Exception e);

    void onFailure(Exception e);
}
