/*
 * Cancellable callback that adds one no-argument operation, execute2.
 */
package unnamed;

public interface Callback3 extends Cancellable {
	public void execute2();
}
