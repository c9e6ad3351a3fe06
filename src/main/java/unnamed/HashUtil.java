/*
 * Hex-encodes bytes and computes message digests of strings and files, with the digest algorithm
 * named by a decoded string. hashString feeds the input's bytes to the digest and hex-encodes the
 * result through bytesToHex. hashFile memory-maps the file and formats the digest with BigInteger
 * instead. Failures are printed and become the fallback result rather than an exception.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtil {
    private static final String[] HEX_DIGITS = new String[0];

    private static String byteToHex(byte b) {
        long currentTimeMillis = System.currentTimeMillis();
        // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255; for example -1 becomes
        // 255, giving high 15 and low 15 below.
        int unsignedByte = b;
        if (unsignedByte < 0) {
            unsignedByte += 256;
        }
        int high = unsignedByte / 16;
        int low = unsignedByte % 16;
        String str = HEX_DIGITS[high] + HEX_DIGITS[low];
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329323038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String bytesToHex(byte[] bytes) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer();
        // Bytes are appended in array order, one byteToHex pair per byte.
        for (byte b : bytes) {
            stringBuffer.append(byteToHex(b));
        }
        String result = stringBuffer.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329323038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String hashString(String input) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null is returned only if copying the input fails, as for a null input, whose
        // NullPointerException is caught below.
        String result = null;
        try {
            // If the digest cannot be created, the copy of the input is returned
            result = new String(input);
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes() uses the platform default charset, so the same text can hash differently
            // where that default differs.
            messageDigest.update(result.getBytes());
            result = bytesToHex(messageDigest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329323038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String hashFile(File file) {
        long currentTimeMillis = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        String result = null;
        try {
            fileInputStream = new FileInputStream(file);
            // Maps the whole file, from offset 0 to its current length, read-only for the digest
            // to consume.
            MappedByteBuffer map = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            messageDigest.update(map);
            // Signum 1 keeps the number positive. toString(16) drops leading zero nibbles, so a
            // digest starting with byte 0x0A yields text starting with a rather than 0a.
            result = new BigInteger(1, messageDigest.digest()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed even when mapping or digesting fails; a null result then
            // signals the failure.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329323038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
