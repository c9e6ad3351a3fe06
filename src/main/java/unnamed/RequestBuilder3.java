/*
 * Holds the parts of a request (url, method, params and headers), with chainable setters that
 * return this.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder3 {

    private String url;
    private Map<String, String> params;

    /**
     * Defaults to "GET" until setMethod is called.
     */
    private String method = "GET";

    public Map<String, String> getParams() {
        // Created on first access so callers can put entries directly; setting null through
        // setParams makes the next call create a fresh empty map.
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }

    public RequestBuilder3 setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    private Map<String, String> headers;

    public Map<String, String> getHeaders() {
        // Created lazily, the same way as params.
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public RequestBuilder3 setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public RequestBuilder3 setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public RequestBuilder3 setMethod(String method) {
        this.method = method;
        return this;
    }
}
