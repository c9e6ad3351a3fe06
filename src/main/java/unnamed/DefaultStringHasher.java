/*
 * Names cached image files by the decimal form of the URI's String hash code, so a negative code
 * keeps its minus sign.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

public class DefaultStringHasher implements FileNameGenerator {

    @Override
    public String generate(String imageUri) {
        int code = imageUri.hashCode();
        return String.valueOf(code);
    }
}
