/*
 * Singleton FeatureToggle that keeps one boolean flag in the user store that PrefsHelper opens for
 * the application. The instance is held in a nested holder class and created when that holder is
 * first loaded.
 */
package unnamed;

public class SettingsStore2 implements FeatureToggle {

    public static SettingsStore2 getInstance() {
        return SettingsHolder.getInstance();
    }

    public static class SettingsHolder {
        private static final SettingsStore2 instance = new SettingsStore2();

        private SettingsHolder() {
        }

        public static SettingsStore2 getInstance() {
            return instance;
        }
    }

    @Override
    public boolean isEnabled() {
        // Defaults to false when the key has never been written.
        return PrefsHelper.openUserStore(AppSystemUtils.getApplication()).getBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}), false);
    }

    @Override
    public boolean applyEnabled(boolean enabled) {
        PrefsHelper store = PrefsHelper.openUserStore(AppSystemUtils.getApplication());
        store.putBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}), enabled);
        // Returns commit2's boolean result rather than assuming the write succeeded.
        return store.commit2();
    }

}
