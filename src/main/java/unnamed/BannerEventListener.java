/*
 * Callbacks for start, stop, progress, error and state changes, extending ViewCallback.
 */
package unnamed;

public interface BannerEventListener extends ViewCallback {
    void onStart();

    void onStop();

    void onProgress(int current, int total, int percent);

    void onError(int code);

    void onState(int state);
}
