/*
 * Adds device-id and transaction defaults on top of AdComponent, and a host overrides only the
 * ones it needs.
 */
package unnamed;

/** The SDK settings component (ConfigProvider): device-id options besides the AdComponent. */
public interface BaseConfig extends AdComponent {
    /** A device id set by the host in place of the generated one, or null. */
    default String getCustomDeviceId() {
        return null;
    }

    /**
     * True only when getCustomDeviceId returns non-null, so overriding that one method turns on
     * the fixed id without touching this one.
     */
    default boolean useFixedDeviceId() {
        return getCustomDeviceId() != null;
    }

    /** The id of the last transaction (install/attribution) the host cached, or null. */
    default String getCachedTransactionId() {
        return null;
    }
}
