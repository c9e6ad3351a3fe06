/*
 * Keeps the latest user agent in a volatile static, so every thread sees it.
 */
package unnamed;

/** The web view's user agent, kept when a web view is set up. */
public class UserAgentCache {
    private static volatile String userAgent;

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }
}
