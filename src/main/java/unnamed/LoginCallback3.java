/*
 * Generic over the payload type T given to onSuccess; a failure carries only a message.
 */
package unnamed;

/**
 * 第二套账号系统的登录回调
 */
public interface LoginCallback3<T> {
    void onSuccess(T data);

    void onError(String message);
}
