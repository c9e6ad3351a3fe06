/*
 * Generic result callback: onSuccess gets typed data and onError gets a message.
 */
package unnamed;

/**
 * 第二套账号系统的配置回调
 */
public interface ConfigCallback3<T> {
    void onSuccess(T data);

    void onError(String message);
}
