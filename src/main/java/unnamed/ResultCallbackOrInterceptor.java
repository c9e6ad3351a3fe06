package unnamed;

import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;

/**
 * Contract for a handler of download events: it checks whether a URL or request matches a given
 * listener, validates an event, then consumes it.
 */
public interface ResultCallbackOrInterceptor {
    boolean canHandleUrl(String url, IDownloadListener filter);
    boolean canHandleRequest(String request, IDownloadListener filter);
    void onResult(IDownloadEvent task);
    boolean isValid(IDownloadEvent task);
}
