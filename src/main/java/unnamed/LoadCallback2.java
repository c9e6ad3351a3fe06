/*
 * Typed callback: onSuccess receives a T result, onError a message string.
 */
package unnamed;

public interface LoadCallback2<T> {
    void onSuccess(T data);
    void onError(String message);
}
