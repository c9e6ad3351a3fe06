/*
 * Only two values; AdContext.getStatus picks READY when isReady is true.
 */
package unnamed;

/** Where an ad of an AdContext stands. */
public enum AdStatus {
    IDLE, READY
}
