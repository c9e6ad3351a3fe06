/*
 * Immutable holder of one open flag, read through isEnabled.
 */
package unnamed;

public class ToggleState {
    private final boolean isOpen;

    public ToggleState(boolean open) {
        isOpen = open;
    }

    public boolean isEnabled() {
        return isOpen;
    }
}
