/*
 * A StatusListener that also supplies an AdEventListener3 through getNode.
 */
package unnamed;

public interface NodeProvider extends StatusListener {
    AdEventListener3 getNode();
}
