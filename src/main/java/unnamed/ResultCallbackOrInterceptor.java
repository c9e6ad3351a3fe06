package unnamed;

public interface ResultCallbackOrInterceptor {
    boolean canHandleUrl(String url, BaseFilter filter);
    boolean canHandleRequest(String request, BaseFilter filter);
    void onResult(BaseTask task);
    boolean isValid(BaseTask task);
}
