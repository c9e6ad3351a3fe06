/*
 * Connection contract for the FileDownloader library: it extends FileDownloadConnection and
 * declares its own method names, and default methods route five FileDownloadConnection calls onto
 * them. An implementer writes the abstract members declared here, and FileDownloader's calls reach
 * them through these defaults.
 */
package unnamed;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection extends FileDownloadConnection {

    int FLAG_DISABLED = 0;
    int FLAG_ENABLED = 1;

    int getResponseCode() throws IOException;

    String getResponseHeaderField(String field);

    void addHeader(String key, String value);

    void disconnect();

    boolean setMethod(String method) throws ProtocolException;

    Map<String, List<String>> getRequestProperties();

    InputStream getInputStream() throws IOException;

    void execute() throws IOException;

    Map<String, List<String>> getResponseHeaders();

    boolean setHeaderLong(String field, long newValue);

    // FileDownloader's names for the members above.
    @Override
    default boolean dispatchAddResumeOffset(String etag, long offset) {
        // The etag argument becomes the header field name and the offset its value, so a
        // setHeaderLong implementation receives both through this mapping.
        return setHeaderLong(etag, offset);
    }

    @Override
    default Map<String, List<String>> getRequestHeaderFields() {
        return getRequestProperties();
    }

    @Override
    default Map<String, List<String>> getResponseHeaderFields() {
        return getResponseHeaders();
    }

    @Override
    default boolean setRequestMethod(String method) throws ProtocolException {
        return setMethod(method);
    }

    @Override
    default void ending() {
        // FileDownloader ending a connection therefore calls disconnect.
        disconnect();
    }
}
