/*
 * Mutable two-field holder; the no-argument constructor leaves url and fallbackUrl null until the
 * setters fill them, while the other constructor sets both at once.
 */
package unnamed;

/** What the host hands a business module when it asks for a page: the page's url and its fallback. */
public class RouteParams {
    private String url;
    private String fallbackUrl;

    public RouteParams() {
    }

    public RouteParams(String url, String fallbackUrl) {
        this.url = url;
        this.fallbackUrl = fallbackUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }
}
