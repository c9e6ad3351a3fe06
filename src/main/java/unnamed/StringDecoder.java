/*
 * Static entry point that hands each value and key byte pair to one shared ByteDecoder instance.
 */
package unnamed;

public final class StringDecoder {
    private static final ByteDecoder decoder = new ByteDecoder();

    public static String decode(byte[] value, byte[] key) {
        return decoder.decode(value, key);
    }
}
