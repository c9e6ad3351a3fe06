/*
 * A shared base that gives each client its context, its own request queue, and a URL built from
 * parts a subclass can override.
 */
package unnamed;

import android.content.Context;

/**
 * Base of the GZ-JSON backend clients (ApiClient2, SignedRequestClient, ApiRequestClient, NewsAdLoader):
 * the context, the queue, and the host and path a subclass names for the signed URL.
 */
public abstract class BaseApiClient {
    protected final Context context;
    protected final RequestQueue2 requestQueue;

    public BaseApiClient(Context context) {
        this.context = context;
        // Every client instance builds a separate queue.
        this.requestQueue = new RequestQueue2(context);
    }

    public String getBaseUrl() {
        return "";
    }

    public String getApiPath() {
        return "";
    }

    /**
     * Defaults to getApiPath, so a subclass that overrides only getApiPath moves the endpoint as
     * well.
     */
    public String getEndpointPath() {
        return getApiPath();
    }

    public String getHost() {
        return getBaseUrl() + getEndpointPath();
    }

    /**
     * Defaults to the full host, so the base URL, the path and the sign key all change together
     * unless a subclass overrides this method.
     */
    public String getSignKey() {
        return getHost();
    }
}
