package unnamed;

/**
 * 对象回调监听器
 */
public interface ObjectCallback extends AdEventListener3 {
    /**
     * 结果回调
     * @param result 回调结果对象，类型为 Object
     */
    void onResult(Object result);
}
