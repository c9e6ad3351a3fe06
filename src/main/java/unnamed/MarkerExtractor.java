/*
 * Cuts out the text that follows a start marker, ending at an end marker or, failing that, at the
 * last occurrence of a third marker.
 */
package unnamed;

public class MarkerExtractor {
    public static String extractBetween(String html) {
        int startIndex = html.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex != -1) {
            // The end marker is searched from the start of the string, so a match before the start
            // marker fails the check and falls to the lastIndexOf fallback.
            int endIndex = html.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (endIndex != -1) {
                if (startIndex + 6 < endIndex) {
                    return html.substring(startIndex + 6, endIndex);
                } else {
                    int startIndex2 = html.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (startIndex2 != -1 && startIndex + 6 < startIndex2) {
                        return html.substring(startIndex + 6, startIndex2);
                    }
                }
            }
            // Reached when no end candidate lies more than 6 characters past the start index, so
            // the rest of the string is returned.
            return html.substring(startIndex + 6);
        }
        return null;
    }
}
