/*
 * Reads and writes one boolean in a preference store bound to the application, defaulting to true
 * when the value is unset. Each access times itself and prints the elapsed milliseconds when they
 * exceed a fixed constant.
 */
package unnamed;

/**
 * Stores a boolean flag in preferences.
 */
public class SettingsFlagStore {
    private final PrefsStore prefs = new PrefsStore(SdkCore.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    public boolean isEnabled() {
        long t_start = System.currentTimeMillis();
        boolean ret = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - t_start;
        // The threshold is a fixed constant plus one, and printing happens only when the elapsed
        // time is strictly greater than it.
        long t_thresh = 1715329322843L + 1;
        if (elapsed > t_thresh) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setEnabled(boolean enabled) {
        long t_start = System.currentTimeMillis();
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long t_elapsed = System.currentTimeMillis() - t_start;
        long t_threshold = 1715329322843L + 1;
        if (t_elapsed > t_threshold) {
            System.out.println(t_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
