/*
 * The state codes are bare ints with no constants in this interface.
 */
package unnamed;

/** The privacy policy flow's progress: onState(0 shown, 1 accepted, 2 refused), then onDone. */
public interface PolicyCallback {
    void onState(int state);

    void onDone();
}
