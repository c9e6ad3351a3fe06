/*
 * Turns a URL into a cache file name by hashing its bytes with MessageDigest and writing the hash
 * as a base-36 number.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestIdGenerator implements FileNameGenerator {

    private static final int RADIX = 36;
    private static final String ALGORITHM = "";

    private byte[] hash(byte[] data) {
        byte[] digest = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM);
            messageDigest.update(data);
            digest = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            Logger3.logError(e);
        }
        return digest;
    }

    @Override
    public String generate(String url) {
        byte[] digest = hash(url.getBytes());
        // The digest is read as a signed two's-complement value and abs makes it non-negative; for
        // example, digest {0xFF} gives -1, then 1, then "1".
        BigInteger b = new BigInteger(digest);
        return b.abs().toString(RADIX);
    }

}
