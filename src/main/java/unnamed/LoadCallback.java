package unnamed;

public interface LoadCallback {
    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 接口请求完成
     *
     * @param result 请求结果
     */
    void onResult(LoadResult result);

    /**
     * 接口请求异常
     *
     * @param message 请求异常描述
     */
    void onError(String message);

    /**
     * 接口请求取消
     */
    void onCancel();
}
