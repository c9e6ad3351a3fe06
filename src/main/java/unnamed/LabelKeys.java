/*
 * Holds one string constant, set when the nested interface initializes.
 */
package unnamed;

public interface LabelKeys {
    interface LabelKeyStrings {
        String labelText = StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
