/*
 * A single callback that delivers a successful response of type T.
 */
package unnamed;

public interface ResponseListener<T> {
    void onSuccess(T response);
}
