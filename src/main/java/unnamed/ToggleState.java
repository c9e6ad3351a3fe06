package unnamed;

public class ToggleState {
    private final boolean isOpen;

    public ToggleState(boolean o) {
        isOpen = o;
    }

    public boolean isEnabled() {
        return isOpen;
    }
}
