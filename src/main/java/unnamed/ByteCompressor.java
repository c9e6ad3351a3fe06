/*
 * Inflates a complete zlib stream into a byte array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * zlib 解压
 */
public final class ByteCompressor {

    private ByteCompressor() {
    }

    /** 数据不是完整的 zlib 流时抛出 IllegalArgumentException */
    public static byte[] decompress(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        // Starts at twice the input size as a guess, and the stream grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
        byte[] buffer = new byte[1024];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // Getting no output while the inflater wants more input or a dictionary means the
                // stream ended early; an empty input array hits this on the first pass.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("truncated data");
                }
                out.write(buffer, 0, count);
            }
        } catch (DataFormatException e) {
            // Callers see only IllegalArgumentException, with the zlib error as its cause.
            throw new IllegalArgumentException(e);
        } finally {
            // Frees the inflater's native memory on both success and error.
            inflater.end();
        }
        return out.toByteArray();
    }
}
