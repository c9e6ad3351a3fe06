/*
 * Defines a stateless class whose only member is a public no-argument constructor.
 */
package unnamed;

public class EmptyHolder {
    public EmptyHolder() {
    }
}
