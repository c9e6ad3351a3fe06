/*
 * Holds fifteen string constants, each produced by StringDecoder.decode from a pair of byte
 * arrays; as interface fields they are implicitly public static final and are decoded once, when
 * the interface is initialized on first use of a field.
 */
package unnamed;

public interface ConfigKeys2 {
    /**
     * Every key is computed at runtime and is not a compile-time constant, so callers read the
     * decoded value rather than an inlined literal.
     */
    String configKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
