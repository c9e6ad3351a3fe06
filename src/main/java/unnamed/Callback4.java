/*
 * Single-method callback whose onFinished passes no data back.
 */
package unnamed;

/** A callback the SDK config may carry (AdConfig4.getCallback): told when the user revokes the privacy consent. */
public interface Callback4 {
    void onFinished();
}
