/*
 * Runs the subclass's request on the builder's entity and reports to the forwarder: onResponse on
 * success, onError on any throwable. setBuilder and setCallback must come before run.
 */
package unnamed;

/**
 * 检查更新的网络任务: 请求 CheckEntity, 把响应交给 LifecycleForwarder
 */
public abstract class AdTaskWorker implements Runnable {

    public RequestBuilder2 builder;
    public LifecycleForwarder callback;

    public final void setBuilder(RequestBuilder2 builder) {
        this.builder = builder;
    }

    public final void setCallback(LifecycleForwarder callback) {
        this.callback = callback;
    }

    /** 请求失败后是否再试一次 */
    public abstract boolean shouldRetry();

    public abstract String performRequest(RequestBuilder3 entity) throws Exception;

    @Override
    public final void run() {
        try {
            String response;
            try {
                response = performRequest(builder.getCheckEntity());
            } catch (Exception first) {
                if (!shouldRetry()) {
                    throw first;
                }
                response = performRequest(builder.getCheckEntity());
            }
            // A throwable from onResponse itself also lands in onError.
            callback.onResponse(response);
        } catch (Throwable t) {
            callback.onError(t);
        }
    }
}
