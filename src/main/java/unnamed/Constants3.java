/*
 * Holds one string key, computed by StringDecoder when the interface is first loaded.
 */
package unnamed;

public interface Constants3 {

    interface Keys {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
