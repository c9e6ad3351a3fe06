/*
 * Turns the value bytes into a UTF-8 string, and the key argument is ignored.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** The decoder behind StringDecoder: it decodes nothing, the bytes come back as they are. */
public final class ByteDecoder {

    public String decode(byte[] value, byte[] key) {
        return new String(value, StandardCharsets.UTF_8);
    }
}
