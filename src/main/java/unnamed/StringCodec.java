/*
 * Converts strings to and from compressed bytes in two formats: raw or zlib-wrapped DEFLATE
 * streams through Inflater and Deflater, and a single-entry ZIP archive through the zip streams.
 * All methods use one charset name to turn strings into bytes and back, so both ends of a round
 * trip should use this class. Null or empty input gives null, and caught errors are printed and
 * also give null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class StringCodec {
    /**
     * Charset name used for every string-to-byte conversion in this class, in both directions.
     */
    public static final String charset = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The nowrap flag must match the one used when the data was compressed; length only sets the
     * starting capacity of the output buffer, which grows as needed.
     */
    public static String inflateToString(byte[] dataBytes, int length, boolean nowrap) {

        if (dataBytes == null) {
            return null;
        }

        try {
            Inflater decompresser = new Inflater(nowrap);

            decompresser.setInput(dataBytes);

            // Output is taken in chunks of 2955 bytes; this size limits each inflate call, not the
            // total output.
            byte[] result = new byte[2955];
            ByteArrayOutputStream bos = new ByteArrayOutputStream(length);
            while (!decompresser.finished()) {
                int resultLength = decompresser.inflate(result);
                // A step that yields zero bytes while the inflater needs more input or a
                // dictionary means the data can't continue. The loop stops and returns what was
                // decoded so far instead of spinning forever.
                if (resultLength == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    break;
                }
                bos.write(result, 0, resultLength);
            }
            decompresser.end();
            return bos.toString(charset);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Stores the whole string as one entry whose name comes from a decoded string; unzipToString
     * reads back only the first entry.
     */
    public static byte[] zipToBytes(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        ByteArrayOutputStream bos = null;
        ZipOutputStream zos = null;
        try {
            bos = new ByteArrayOutputStream();
            zos = new ZipOutputStream(bos);
            ZipEntry entry = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            zos.putNextEntry(entry);
            zos.write(content.getBytes(charset));

            zos.closeEntry();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the ZIP stream writes the end of the archive, and the bytes are read only
            // after this, so the array returned is a complete archive.
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bos.toByteArray();
    }

    public static byte[] deflateToBytes(String dataString, int level, boolean nowrap) {

        if (TextUtils.isEmpty(dataString)) {
            return null;
        }

        try {
            byte[] data = dataString.getBytes(charset);

            // Sizes the buffer at the input length plus a quarter of it plus 10 bytes: for 100
            // input bytes that is 10 + 100 + 25 = 135. One deflate call fills it, and the result
            // is trimmed to the bytes actually produced.
            byte[] output = new byte[10 + data.length + new Double(Math.ceil(data.length * 0.25f)).intValue()];
            Deflater compresser = new Deflater(level, nowrap);
            compresser.setInput(dataString.getBytes(charset));
            compresser.finish();
            int compressedDataLength = compresser.deflate(output);
            compresser.end();
            return Arrays.copyOf(output, compressedDataLength);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Reads only the first entry; when the archive has no entry, read returns -1 at once and the
     * result is an empty string.
     */
    public static String unzipToString(byte[] content) {
        if (content == null) {
            return null;
        }
        ByteArrayOutputStream bos = null;
        ZipInputStream zis = null;
        ByteArrayInputStream bis = null;
        String output = null;
        try {
            bos = new ByteArrayOutputStream();
            bis = new ByteArrayInputStream(content);
            zis = new ZipInputStream(bis);

            zis.getNextEntry();

            byte[] buffer = new byte[1024];
            int length;

            while ((length = zis.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
            }

            output = bos.toString(charset);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one stream does not stop
            // the others from being closed.
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return output;

    }
}
