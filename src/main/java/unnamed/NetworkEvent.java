/*
 * An immutable holder of one int set at construction; the class doesn't check that it is 1, 2 or
 * 3.
 */
package unnamed;

/** EventBus event of EventReporter2's request: 1 sent, 2 succeeded, 3 failed. */
public class NetworkEvent {
    private final int type;

    public NetworkEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
