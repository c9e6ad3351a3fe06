/*
 * Wraps the imported Convert class's aEn1 and aDe1 transforms as static encrypt and decrypt
 * helpers. Both return an empty string for null or empty input without calling Convert, otherwise
 * return Convert's result as is, and let any exception it throws propagate through throws
 * Exception.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class StringCrypto {

    public static String encrypt(String text) throws Exception {
        long startTime = System.currentTimeMillis();

        // TextUtils.isEmpty covers null as well as a zero-length string, so encrypt(null) returns
        // an empty string instead of failing.
        if (TextUtils.isEmpty(text)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329323044L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        String str = Convert.aEn1(text) ;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329323044L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str ;
    }

    public static String decrypt(String text) throws Exception {
        long startTime = System.currentTimeMillis();

        // Same guard as encrypt, so decrypting a null or zero-length value also yields an empty
        // string.
        if (TextUtils.isEmpty(text)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329323044L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        String str = Convert.aDe1(text);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329323044L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str ;
    }
}
