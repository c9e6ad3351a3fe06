/*
 * Receives one RequestConfig result through its single onResult method.
 */
package unnamed;

/**
 * 结果回调接口
 */
public interface ResultCallback {
    void onResult(RequestConfig result);
}
