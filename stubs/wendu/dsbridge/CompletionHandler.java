// Stand-in for DSBridge (wendu.dsbridge, served only by JitPack): the handle through which a native
// method answers an asynchronous JS call.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    /** Final result: the JS callback gets it and is released. */
    void complete(T retValue);

    void complete();

    /** Intermediate result: the JS callback gets it and stays registered. */
    void setProgressData(T value);
}
