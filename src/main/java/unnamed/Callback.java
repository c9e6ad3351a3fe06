/*
 * Defines a single no-argument action for callers to pass around and invoke.
 */
package unnamed;

public interface Callback {
    void run();
}
