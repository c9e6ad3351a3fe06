/*
 * Holds one string constant, set when the nested interface initializes.
 */
package unnamed;

public interface ResourceKeys {
    interface ResourceKeyStrings {
        String resourceValue = StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
