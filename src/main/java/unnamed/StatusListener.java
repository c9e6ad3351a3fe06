/*
 * Callbacks that report an error, a cancellation or a result.
 */
package unnamed;

public interface StatusListener extends AdEventListener3 {
    void onError(AdErrorInfo2 adErrorInfo2);

    void onCancel(AdErrorInfo2 adErrorInfo2);

    void onResult(EmptyHolder2 emptyHolder2);
}
