/*
 * Immutable event that carries one boolean, fixed at construction.
 */
package unnamed;

/** Sticky event: the splash switch changed (its new value). */
public class SplashEventSubscriber {
    public final boolean enabled;

    public SplashEventSubscriber(boolean enabled) {
        this.enabled = enabled;
    }
}
