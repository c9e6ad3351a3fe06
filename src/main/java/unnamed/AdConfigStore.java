/*
 * Contract for per-unit ad settings: keys are loaded, counted, allowed per unit id and removed,
 * with a readiness flag, a status string and a reset.
 */
package unnamed;

import java.util.Set;

/**
 * The stored ad-unit settings: the known unit keys, the units allowed, and a status with its reset.
 */
public interface AdConfigStore {
    void onKeysLoaded(Set<String> keys);

    int countMatches(Set<String> keys);

    void setEnabled(boolean isEnabled);

    boolean isAllowed(String unitId);

    boolean isReady();

    String getStatus();

    void reset();

    void removeKey(String unitId);
}
