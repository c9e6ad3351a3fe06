/*
 * Checks a request configuration and reports a boolean outcome through a callback.
 */
package unnamed;

public interface ConnectionChecker {

    interface ResultCallback
    {
        void onResult(boolean success);
    }

    void check(RequestConfig requestConfig, ResultCallback callback);
}
