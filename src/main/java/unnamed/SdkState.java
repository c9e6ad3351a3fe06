/*
 * Singleton that asks SdkCore and PrivacyPolicyManager for sdk mode and agreement on every call
 * instead of caching them; only unusable and offline are stored here, and setUnusable sets both
 * together.
 */
package unnamed;

/**
 * Whether the SDK runs as a plain SDK inside a host app (it does when it was started with a config),
 * whether the user agreed to the privacy policy, and the launch gate's unusable/offline state.
 */
public final class SdkState {
    private static final SdkState instance = new SdkState();
    private boolean unusable;
    private boolean offline;

    private SdkState() {
    }

    public static SdkState getInstance() {
        return instance;
    }

    public boolean isSdkMode() {
        return SdkCore.isInitialized();
    }

    public boolean isAgreed() {
        return PrivacyPolicyManager.getInstance().isAgreed();
    }

    public void setUnusable(boolean unusable, boolean offline) {
        this.unusable = unusable;
        this.offline = offline;
    }
}
