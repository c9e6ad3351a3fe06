/*
 * The private constructor keeps this a pure constant holder; TAG is a fixed string.
 */
package unnamed;

/** Tags of the SDK's own log output. */
public final class LogConstants {
    public static final String TAG = "SdkLog";

    private LogConstants() {
    }
}
