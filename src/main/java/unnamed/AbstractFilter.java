/*
 * Base filter contract: enabled and ready checks plus a test of whether an AdRequest matches.
 */
package unnamed;

public abstract class AbstractFilter {

    public abstract boolean isEnabled();

    public abstract boolean isReady();

    public abstract boolean matches(AdRequest update);
}
