/*
 * Adapts java.net.URLConnection to the HttpConnection interface used by FileDownloader's
 * connection creator. ConnectionFactory holds an optional ConnectionConfig and builds one
 * HttpConnectionImpl per URL. The constructor opens the URLConnection through the config's proxy
 * if one is set, turns off automatic redirects for HTTP connections and applies any configured
 * timeouts. Headers and the request method must be set before execute() connects, because
 * URLConnection rejects those changes once connected; afterwards the response code, headers and
 * body stream can be read.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class HttpConnectionImpl implements HttpConnection {

    public static class ConnectionFactory implements FileDownloadHelper.ConnectionCreator {
        private final ConnectionConfig config;

        /**
         * With no config the connection keeps the platform's default proxy selection and timeouts.
         */
        public ConnectionFactory() {
            this(null);
        }

        public ConnectionFactory(ConnectionConfig config) {
            this.config = config;
        }

        @Override
        public HttpConnection create(String downloadUrl) throws IOException {
            return new HttpConnectionImpl(downloadUrl, config);
        }

        public HttpConnection open(URL url) throws IOException {
            return new HttpConnectionImpl(url, config);
        }

    }

    /**
     * Builder-style settings; each field stays null until its setter runs, and a null field leaves
     * the connection's own default unchanged.
     */
    public static class ConnectionConfig {

        private Integer connectTimeout;
        private Proxy proxy;
        private Integer readTimeout;

        /**
         * These static accessors dereference config, so they throw NullPointerException for a null
         * config; the constructor checks for null before calling them.
         */
        public static Integer getConnectTimeout(ConnectionConfig config) {
            return config.connectTimeout;
        }

        public static Integer getReadTimeout(ConnectionConfig config) {
            return config.readTimeout;
        }

        public static Proxy getProxy(ConnectionConfig config) {
            return config.proxy;
        }

        /**
         * Values are milliseconds, as URLConnection expects; there 0 means no timeout and a
         * negative value makes the setter throw IllegalArgumentException.
         */
        public ConnectionConfig connectTimeout(int ms) {
            connectTimeout = ms;
            return this;
        }

        public ConnectionConfig readTimeout(int ms) {
            this.readTimeout = ms;
            return this;
        }

        public ConnectionConfig proxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }
    }

    public URLConnection connection;

    public HttpConnectionImpl(String url, ConnectionConfig config) throws IOException {
        this(new URL(url), config);
    }

    public HttpConnectionImpl(URL url, ConnectionConfig config) throws IOException {

        // A proxy set in the config replaces the default selection for this connection only.
        if (config != null && ConnectionConfig.getProxy(config) != null) {
            connection = url.openConnection(ConnectionConfig.getProxy(config));
        } else {
            connection = url.openConnection();
        }

        // Redirects are not followed, so a 3xx response reaches the caller with its Location
        // header intact.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
        }

        if (config != null) {
            if (ConnectionConfig.getReadTimeout(config) != null) // 毫秒
            {
                connection.setReadTimeout(ConnectionConfig.getReadTimeout(config));
            }

            if (ConnectionConfig.getConnectTimeout(config) != null) // 毫秒
            {
                connection.setConnectTimeout(ConnectionConfig.getConnectTimeout(config));
            }
        }
    }

    public HttpConnectionImpl(String url) throws IOException {
        this(url, null);
    }

    @Override
    public void addHeader(String name, String value) {
        connection.addRequestProperty(name, value);
    }

    /**
     * Closes the response stream instead of calling HttpURLConnection.disconnect; getInputStream
     * can itself connect or throw for an error status, and any IOException is ignored.
     */
    @Override
    public void disconnect() {
        try {
            connection.getInputStream().close();
        } catch (IOException e) {
        }
    }

    @Override
    public void execute() throws IOException {
        connection.connect();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    /**
     * Non-HTTP URLs such as file: have no status line, so 0 is returned for them.
     */
    @Override
    public int getResponseCode() throws IOException {
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        }
        return 0;
    }

    @Override
    public String getResponseHeaderField(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return connection.getRequestProperties();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return connection.getHeaderFields();
    }

    @Override
    public boolean setHeaderLong(String name, long value) {
        return false;
    }

    /**
     * setRequestMethod throws ProtocolException for an unknown method or after connecting; false
     * tells the caller the connection is not HTTP.
     */
    @Override
    public boolean setMethod(String method) throws ProtocolException {
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(method);
            return true;
        }
        return false;
    }

}
