/*
 * Reads the app's first signing certificate, hashes its encoded form with a named MessageDigest
 * algorithm and renders the hash as colon-separated upper-case hex. isSignature produces that
 * string, using toHexColon for the formatting. verifySignature passes the string through
 * Convert.encode and compares the result with an expected value. When ConfigProvider allows
 * uploads, reportSignature sends the digest, device id and device info as a JSON body through
 * JsonRequestSender and only logs the answer. Each method times itself and prints the elapsed time
 * only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier {

    public static void reportSignature(final Context ctx) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Returns before any certificate work when ConfigProvider reports uploads disabled.
        if (!ComponentRegistry.get(ConfigProvider.class).isUploadEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            final String isSignature = unnamed.SignatureVerifier.isSignature(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportParamUtils.getDeviceId(ctx));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportParamUtils.getDeviceInfo(ctx));
                // If a JSONException occurs, the partly filled object is still sent.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSignature);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // The first argument depends on whether getUploadInterval returns 0. The value
            // generateToken returns is used directly as the request url.
            final String url = ReportParamUtils.generateToken(ComponentRegistry.get(ConfigProvider.class).getUploadInterval() == 0
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            (JsonRequestSender.createBuilder(ctx).url(url).body(jSONObject).method(1).onSuccess(jsonObject -> {
                final long callbackStart = System.currentTimeMillis();
                // A missing field reads as -1, so only an explicit value of 1 takes the first
                // logging branch.
                if (jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) == 1) {
                    Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715329322745L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).onError(volleyError -> {
                final long callbackStart = System.currentTimeMillis();
                Logger2.infoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715329322745L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).build()).send();
        } catch (Exception ex2) {
        }
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // a signature that cannot be read is treated as not matching
    public static boolean verifySignature(final Context context, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        // removeCode(2) runs before the input is checked, so it happens even when s is null or
        // empty.
        ConfigManager.getInstance().removeCode(2);
        // A null or empty expected value returns false without reading the certificate.
        if (s == null || s.length() == 0) {
            Logger2.infoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean equals;
        try {
            final String toHex = Convert.encode(unnamed.SignatureVerifier.isSignature(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
            // s is non-null here, so only an exact string match returns true.
            equals = TextUtils.equals(toHex, s);
        } catch (Exception ex) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    // upper-case hex bytes separated by ':'
    private static String toHexColon(final byte[] array) {
        final long currentTimeMillis = System.currentTimeMillis();
        final StringBuilder sb = new StringBuilder(array.length * 2);
        for (int i = 0; i < array.length; ++i) {
            // Integer.toHexString sign-extends negative bytes, so (byte) 0xAB becomes "ffffffab"
            // and only the last two characters are kept. A one-character result is given a prefix
            // first.
            String s = Integer.toHexString(array[i]);
            final int length = s.length();
            if (length == 1) {
                s = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
            }
            if (length > 2) {
                s = s.substring(length - 2, length);
            }
            sb.append(s.toUpperCase());
            // A separator goes between groups only, so n bytes produce n - 1 colons.
            if (i < array.length - 1) {
                sb.append(':');
            }
        }
        final String string = sb.toString();
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    private static String isSignature(final Context context, final String s) throws Exception {
        final long currentTimeMillis = System.currentTimeMillis();
        // Flag 64 is PackageManager.GET_SIGNATURES. Only signatures[0] is hashed, so with several
        // signers just the first is checked. An unknown algorithm name in s or a missing package
        // throws to the caller.
        final byte[] byteArray = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray();
        final ByteArrayInputStream in = new ByteArrayInputStream(byteArray);
        final String hexColon = toHexColon(MessageDigest.getInstance(s).digest(((X509Certificate) CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).generateCertificate(in)).getEncoded()));
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hexColon;
    }

    public interface SignatureKeys {
        String PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
