/*
 * Every method body is empty, so a subclass overrides just the answers it handles and the rest are
 * dropped.
 */
package unnamed;

/** A LoadCallback that ignores every answer; callers override the ones they need. */
public class LoadCallbackAdapter implements LoadCallback {
    @Override
    public void onResult(LoadResult result) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onCancel() {
    }
}
