/*
 * Exposes one constant tag, computed once when the interface initializes.
 */
package unnamed;

public interface StringKeys2 {
    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
}
