package unnamed;

/** The answer of LaunchGate.checkAccess: whether a gate screen (unusable or logout notice) was shown. */
public interface AuthCheckListener {
    /** true: the gate showed its notice. */
    void onResult(boolean gated);

    /** No gate applies: the caller goes on. */
    void onAuthDenied();
}
