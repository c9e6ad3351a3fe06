/*
 * Pairs a URL with the header map to send with it. The map is stored as passed, without a copy, so
 * later changes by the caller show through getHeaders.
 */
package unnamed;

import java.util.Map;

public class RequestHeaders {

    private final String url;
    private final Map<String, String> headers;

    public RequestHeaders(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }
}
