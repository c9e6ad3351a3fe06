/*
 * Holds the options type that carries one WebViewListener, fixed at construction and read back
 * through getListener.
 */
package unnamed;

/** Settings of the app's web views. */
public class WebConfig {

    /** The listener that WebViewDelegate hands the web views' events on to. */
    public static class WebConfigOptions {
        private final WebViewListener listener;

        public WebConfigOptions(WebViewListener listener) {
            this.listener = listener;
        }

        public WebViewListener getListener() {
            return listener;
        }
    }
}
