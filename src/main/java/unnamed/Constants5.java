/*
 * Holds one command string constant, decoded when the interface is initialised.
 */
package unnamed;

public interface Constants5 {
    String string_COMMAND = StringDecoder.decode(new byte[]{},  new byte[]{});
}
