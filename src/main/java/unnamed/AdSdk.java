/*
 * Keeps a single shared AdSdk, built through the private constructor and reached through
 * getInstance.
 */
package unnamed;

public class AdSdk extends BaseSdk {

    public static AdSdk getInstance() {
        return InstanceHolder.getInstance();
    }

    private AdSdk() {
        super();
    }

    // Holds the lazily created singleton.
    public static class InstanceHolder {

        /**
         * The JVM builds this once, when InstanceHolder is first initialized.
         */
        private static final AdSdk instance = new AdSdk();

        private InstanceHolder() {
        }

        public static AdSdk getInstance() {
            return instance;
        }

    }

}
