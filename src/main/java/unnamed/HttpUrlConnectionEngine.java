/*
 * Sends one HTTP request described by a RequestBuilder3 through HttpURLConnection and returns the
 * response body as a string. performRequest opens the connection through openConnection, which
 * uses GET for the method "GET" in any letter case and POST for every other method. GET puts the
 * parameters in the query string, and POST writes the same key=value&... text as the body.
 * Responses outside 2xx raise HttpException.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class HttpUrlConnectionEngine extends AdTaskWorker {


    /**
     * Any method other than GET, compared case-insensitively, is sent as a POST, including names
     * such as PUT.
     */
    private HttpURLConnection openConnection(RequestBuilder3 requestBuilder) throws IOException {
        final String method = requestBuilder.getMethod();
        if (method.equalsIgnoreCase("GET")) {
            return openGetConnection(requestBuilder);
        }
        return openPostConnection(requestBuilder);
    }

    /**
     * Appends "?" and the query only when there are parameters. Headers are applied before
     * connect(), since request properties cannot be changed once connected. Only a 10 s connect
     * timeout is set here.
     */
    private HttpURLConnection openGetConnection(RequestBuilder3 requestBuilder) throws IOException {
        final StringBuilder urlSb = new StringBuilder(requestBuilder.getUrl());
        Map<String, String> encodeParams = requestBuilder.getParams();
        final int size = encodeParams.size();
        if (size > 0) {
            urlSb.append("?");
            urlSb.append(buildQuery(encodeParams));
        }

        final URL url = new URL(urlSb.toString());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setConnectTimeout(10 * 1000);
        connection.setRequestMethod("GET");
        applyHeaders(requestBuilder.getHeaders(), connection);
        connection.connect();
        return connection;
    }

    /**
     * Joins the entries as key=value with "&" in map iteration order, then deletes the trailing
     * "&": {a=1,b=2} becomes "a=1&b=2&" and then "a=1&b=2". Keys and values are not encoded. The
     * early return for a null or empty map also keeps deleteCharAt off an empty builder.
     */
    private String buildQuery(Map<String, String> parameters) {
        if (parameters == null || parameters.size() == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String key : parameters.keySet()) {
            sb.append(key).append("=").append(parameters.get(key)).append("&");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    private void applyHeaders(Map<String, String> headers, HttpURLConnection connection) {
        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }
    }

    /**
     * Headers must be set before getOutputStream, because obtaining the stream opens the
     * connection. The body is the same query string GET would use, encoded as UTF-8.
     */
    private HttpURLConnection openPostConnection(RequestBuilder3 requestBuilder) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(requestBuilder.getUrl())
                .openConnection();
        connection.setDoOutput(true);
        connection.setConnectTimeout(10 * 1000);
        connection.setRequestMethod("POST");
        applyHeaders(requestBuilder.getHeaders(), connection);
        String body = buildQuery(requestBuilder.getParams());
        connection.getOutputStream().write(body.getBytes("utf-8"));
        return connection;
    }

    @Override
    public boolean shouldRetry() {
        return false;
    }

    @Override
    public String performRequest(RequestBuilder3 requestBuilder) throws Exception {
        // getResponseCode sends the request and reads the status. Anything outside 200-299
        // disconnects and throws HttpException with the code and message, so 304 throws while 204
        // yields an empty string.
        HttpURLConnection connection = openConnection(requestBuilder);
        int statusCode = connection.getResponseCode();
        if (statusCode < HttpURLConnection.HTTP_OK || statusCode >= 300) {
            connection.disconnect();
            throw new HttpException(statusCode, connection.getResponseMessage());
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
        StringBuilder result = new StringBuilder();
        String line;
        // readLine drops line terminators, so a multi-line body comes back joined with no
        // newlines.
        while ((line = reader.readLine()) != null) {
            result.append(line);
        }
        connection.disconnect();
        return result.toString();
    }
}
