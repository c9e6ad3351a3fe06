/*
 * Marker interface that adds no members to RefreshComponent's contract.
 */
package unnamed;

public interface AdCallback2 extends RefreshComponent {
}
