/*
 * Reads a String map into three top-level values, then splits one of them into segments and turns
 * recognised segments into four further parts. Every key name, separator, prefix and trim mark
 * comes from StringDecoder.decode. The constructor does all of the parsing, and the getters only
 * return the stored fields. Each method also measures its own run time with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they pass a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ResponseParams {

    private String firstValue;
    private String rawParams;
    private String thirdValue;
    private String partA;
    private String partB;
    private String partC;
    private String partD;

    /**
     * The flag ss is passed through to trimValue for each of the four parts; when the map is null,
     * the constructor returns at once and every field stays null.
     */
    public ResponseParams(Map<String, String> responseParams, boolean ss) {
        if (responseParams == null) {
            return;
        }

        // Each key is compared with three decoded names in a fixed order; because the checks form
        // an else-if chain, a key fills at most the first field it matches, and keys that match
        // none are ignored.
        for (String k : responseParams.keySet()) {
            if (TextUtils.equals(k, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                firstValue = responseParams.get(k);
            } else if (TextUtils.equals(k, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                rawParams = responseParams.get(k);
            } else if (TextUtils.equals(k, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                thirdValue = responseParams.get(k);
            }
        }

        // The map must have supplied the value for rawParams by this point; if it did not, split
        // is called on null and throws NullPointerException. The decoded separator is used by
        // split as a regular expression.
        String[] x = rawParams.split(StringDecoder.decode(new byte[]{11}, new byte[]{}));
        for (String s : x) {
            // Each segment goes to the first of the four prefixes it starts with; a later segment
            // with the same prefix overwrites the earlier part, and segments matching no prefix
            // are skipped.
            if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                partA = trimValue(substringAfterPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s), ss);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                partB = trimValue(substringAfterPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s), ss);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                partC = trimValue(substringAfterPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s), ss);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                partD = trimValue(substringAfterPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s), ss);
            }
        }

    }

    /**
     * Trimming happens only when ss is true and the value is neither null nor empty; in any other
     * case the value is returned unchanged.
     */
    private String trimValue(String value, boolean ss) {
        final long ___S1_startTimeStamp= System.currentTimeMillis();
        if (ss && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // replaceFirst reads the decoded text as a regular expression, and it is applied
                // only after startsWith has confirmed that the value begins with that text.
                value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Exactly one character is removed from the end, whatever the length of the
                // decoded suffix.
                value = value.substring(0, value.length() - 1);
            }
        }

        final long ___S1_stopTimeStamp = System.currentTimeMillis();
        // Prints the elapsed milliseconds followed by decoded text only when they exceed the fixed
        // threshold; every method below repeats this same timing pattern.
        if ((___S1_stopTimeStamp - ___S1_startTimeStamp) > 1715329322248L) {
            System.out.println((___S1_stopTimeStamp - ___S1_startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    private String substringAfterPrefix(String prefix, String startFrom) {
        final long ___S1_startTimeStamp= System.currentTimeMillis();
        // The caller has already checked startsWith, so the prefix fits within the string; for
        // example, a prefix of length 3 and "abcXYZ" give "XYZ".
        String tempValue = startFrom.substring(prefix.length(), startFrom.length());
        final long ___S1_stopTimeStamp = System.currentTimeMillis();
        if ((___S1_stopTimeStamp - ___S1_startTimeStamp) > 1715329322248L) {
            System.out.println((___S1_stopTimeStamp - ___S1_startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempValue;
    }

    /**
     * Returns the value stored by the constructor, which is null if no matching map key was found.
     */
    public String getThirdValue() {
        final long ___S1_startTimeStamp= System.currentTimeMillis();
        String a=thirdValue;
        final long ___S1_stopTimeStamp = System.currentTimeMillis();
        if ((___S1_stopTimeStamp - ___S1_startTimeStamp) > 1715329322248L) {
            System.out.println((___S1_stopTimeStamp - ___S1_startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    /**
     * Returns null unless some segment of rawParams started with the matching prefix; the same
     * holds for the other part getters.
     */
    public String getPartC() {
        final long ___S1_startTimeStamp= System.currentTimeMillis();
        String a=partC;
        final long ___S1_stopTimeStamp = System.currentTimeMillis();
        if ((___S1_stopTimeStamp - ___S1_startTimeStamp) > 1715329322248L) {
            System.out.println((___S1_stopTimeStamp - ___S1_startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    public String getPartB() {
        final long ___S1_startTimeStamp= System.currentTimeMillis();
        String a=partB;
        final long ___S1_stopTimeStamp = System.currentTimeMillis();
        if ((___S1_stopTimeStamp - ___S1_startTimeStamp) > 1715329322248L) {
            System.out.println((___S1_stopTimeStamp - ___S1_startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    public String getPartA() {
        final long ___S1_startTimeStamp= System.currentTimeMillis();
        String a=partA;
        final long ___S1_stopTimeStamp = System.currentTimeMillis();
        if ((___S1_stopTimeStamp - ___S1_startTimeStamp) > 1715329322248L) {
            System.out.println((___S1_stopTimeStamp - ___S1_startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    public String getPartD() {
        final long ___S1_startTimeStamp= System.currentTimeMillis();
        String a=partD;
        final long ___S1_stopTimeStamp = System.currentTimeMillis();
        if ((___S1_stopTimeStamp - ___S1_startTimeStamp) > 1715329322248L) {
            System.out.println((___S1_stopTimeStamp - ___S1_startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    /**
     * Returns the value stored by the constructor, which is null if the map had no matching key or
     * was null.
     */
    public String getFirstValue() {
        final long ___S1_startTimeStamp= System.currentTimeMillis();
        String a=firstValue;
        final long ___S1_stopTimeStamp = System.currentTimeMillis();
        if ((___S1_stopTimeStamp - ___S1_startTimeStamp) > 1715329322248L) {
            System.out.println((___S1_stopTimeStamp - ___S1_startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    public String getRawParams() {
        final long ___S1_startTimeStamp= System.currentTimeMillis();
        String a=rawParams;
        final long ___S1_stopTimeStamp = System.currentTimeMillis();
        if ((___S1_stopTimeStamp - ___S1_startTimeStamp) > 1715329322248L) {
            System.out.println((___S1_stopTimeStamp - ___S1_startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    @Override
    public String toString() {
        final long ___S1_startTimeStamp= System.currentTimeMillis();
        // Only partC, firstValue, thirdValue and rawParams appear in the result, each between
        // decoded literals; string concatenation writes any null field as the text "null".
        String a=StringDecoder.decode(new byte[]{}, new byte[]{}) +
                partC +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + firstValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdValue +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                rawParams +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        final long ___S1_stopTimeStamp = System.currentTimeMillis();
        if ((___S1_stopTimeStamp - ___S1_startTimeStamp) > 1715329322248L) {
            System.out.println((___S1_stopTimeStamp - ___S1_startTimeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }
}
