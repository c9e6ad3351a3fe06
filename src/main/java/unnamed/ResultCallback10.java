/*
 * Single-method callback that receives one result of type T.
 */
package unnamed;

/**
 * 回调结果
 */
public interface ResultCallback10<T> {
    void onResult(T result);
}
