/*
 * Groups two string keys, decoded once when the nested interface initialises.
 */
package unnamed;

public class ConfigKeys {

    public interface Keys {

        String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
