/*
 * Builds request URLs and route jumps from the channel id that DeviceParams.getChannelId returns
 * for the current DebugFlags.isDebugEnabled() value, which is read again on every call rather than
 * cached. Most builders append one of the constants below to that id, percent-encode the joined
 * text with URLEncoder, and put a separately decoded prefix in front, so the whole inner path
 * travels as one encoded value. The buildSigned methods and buildFormattedUrl then repeat the full
 * target, encoded again, after a decoded marker. The remaining methods pick between decoded
 * strings by build flavor or hand a path to ARouter or ArouterNavigator.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Has only static members, so callers use the builders directly on the class, and no method writes
 * any field.
 */
public class RequestUrls {

    /**
     * Each constant is decoded once when the class is initialized, in declaration order, and
     * reused by every call. Public ones can also be read by other classes. The methods join them
     * after the channel id before encoding, so changing one constant changes every URL that uses
     * it.
     */
    public static final String headerKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String authSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String optionSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String stateSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String prefixSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String codeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signedSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String optionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String basePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String safeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String separatorSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String doubleSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String signedBaseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String regionSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String statusSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String regionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String baseSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String altSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String mainSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sizeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String hostSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String intFlagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String markSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tailKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String indexSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String namedSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String legacySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String formatSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String signedIndexKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String legacyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String countSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signedBaseSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pairSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String labelSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String plainSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String formatArg = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Hands ArouterNavigator.navigateWithParams a raw, unencoded path made of the channel id plus
     * a decoded suffix, with null as the second argument.
     */
    public static void fetchDefault() {
        ArouterNavigator.navigateWithParams(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Builds an inner string of channel id, separatorSuffix and four decoded keys each followed by
     * a value, then encodes that whole string once and appends it to a decoded prefix. The doubles
     * go through StringBuffer.append, which uses Double.toString, so 1.5 becomes "1.5" and 2
     * becomes "2.0". The boolean becomes "true" or "false".
     */
    public static String encodeQueryWithFlags(String name, double first, double second, boolean enabled) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceParams.getChannelId(DebugFlags.isDebugEnabled())).append(separatorSuffix)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(name)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(first)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(second)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(enabled).toString())).toString();
    }

    /**
     * Shows the single-value pattern most builders below repeat: a decoded prefix, then
     * URLEncoder.encode of channel id plus one constant. The one-argument encode uses the platform
     * default charset, leaves letters, digits and . - * _ as they are, and turns spaces into plus
     * signs.
     */
    public static String buildEncodedBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + baseSuffix);
    }

    /**
     * value is appended as given, without encoding, between the decoded prefix and two more
     * decoded pieces. Only the channel id, prefixSuffix and index at the end are encoded, so an
     * index of 7 ends the encoded tail with "7".
     */
    public static String buildPrefixedUrl(String value, int index) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + prefixSuffix + index)).toString();
    }

    /**
     * Follows the single-value pattern, except that its suffix is decoded inline instead of coming
     * from a field.
     */
    public static String buildEncodedSuffixUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildEncodedStatusUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + statusSuffix);
    }

    /**
     * value is joined after keySuffix before encoding, so any reserved characters in it are
     * escaped together with the stem. A null value is rendered as the text "null" by string
     * concatenation.
     */
    public static String buildEncodedKeyUrl(String value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + keySuffix + value);
    }

    public static String buildEncodedTokenUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + tokenSuffix);
    }

    public static String buildEncodedPathUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + pathSuffix);
    }

    /**
     * Returns one of two decoded strings depending on whether the channel id exactly equals a
     * third decoded string. String.equals makes the check case-sensitive.
     */
    public static String resolveVariant() {
        return DeviceParams.getChannelId(DebugFlags.isDebugEnabled())
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Does not use the channel id. DeviceParams.isFlavorTwo alone decides which decoded text is
     * encoded after the shared prefix, so both results begin with the same prefix.
     */
    public static String buildConditionalEncodedUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (DeviceParams.isFlavorTwo()) {
            return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Its channel-id-plus-hostSuffix stem is shared with buildEncodedPrefixedUrl, which extends
     * that stem with a separator and a caller value.
     */
    public static String buildEncodedHostUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + hostSuffix);
    }

    /**
     * second is placed before first inside the encoded text, so swapping the arguments at a call
     * site changes the result.
     */
    public static String buildEncodedPairUrl(String first, String second) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + pairSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + second
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + first);
    }

    /**
     * Returns an unencoded join of channel id and basePath. buildEncodedMainUrl encodes this same
     * result, so the two stay in step when basePath changes.
     */
    public static String getBasePath() {
        return DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + basePath;
    }

    /**
     * Unlike the other builders this uses the two-argument URLEncoder.encode, whose charset name
     * is decoded at run time and which throws UnsupportedEncodingException for an unknown charset.
     * On that failure the stack trace is printed and encoded stays null, which concatenation
     * renders as the text "null" after the prefix, so the method returns instead of throwing.
     */
    public static String buildEncodedSafeUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encoded;
        try {
            encoded = URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + safeSuffix,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encoded = null;
        }
        return prefix + encoded;
    }

    /**
     * Extends the baseSuffix stem used by buildEncodedBaseUrl with a decoded separator and the
     * caller's value, all encoded as one piece.
     */
    public static String buildEncodedBaseValueUrl(String value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
               + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + baseSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
    }

    /**
     * Encodes channel id plus mainSuffix. separatorSuffix is used only by the two query builders.
     */
    public static String buildEncodedSeparatorUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + mainSuffix);
    }

    /**
     * Encodes channel id plus regionSuffix. buildEncodedRegionUrl uses regionKey and
     * buildEncodedStateKeyUrl uses stateSuffix instead.
     */
    public static String buildEncodedStateUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + regionSuffix);
    }

    public static String buildEncodedPrefixedUrl(String value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + hostSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
    }

    /**
     * Reuses getBasePath rather than rebuilding the join, so its encoded part is always channel id
     * plus basePath.
     */
    public static String buildEncodedMainUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(getBasePath());
    }

    public static String buildEncodedOptionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + optionSuffix);
    }

    /**
     * Has the same layout as encodeQueryWithFlags, with two ints in place of the doubles. Ints
     * append without a decimal point, so index 3 and count 20 appear as "3" and "20". enabled
     * still appears as "true" or "false" rather than 1 or 0.
     */
    public static String encodeMixedQuery(String name, int index, int count, boolean enabled) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceParams.getChannelId(DebugFlags.isDebugEnabled())).append(separatorSuffix)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(name)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(index)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(count)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(enabled).toString())).toString();
    }

    /**
     * amount goes through Double.toString during concatenation before encoding. So 12.5 becomes
     * "12.5", 100 becomes "100.0", and values of ten million or more take forms like "1.0E7".
     */
    public static String buildEncodedDoubleUrl(double amount) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + doubleSuffix + amount);
    }

    /**
     * Opens the decoded ARouter route with three fixed boolean extras in the order true, false,
     * true, plus value as a string extra. navigation() with no arguments starts the jump at once.
     */
    public static void navigateWithFlags(String value) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , value).navigation();
    }

    /**
     * Returns the join of channel id, plainSuffix and value, with no encoding and no prefix.
     */
    public static String buildPlainUrl(String value) {
        return DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + plainSuffix + value;
    }

    public static String buildEncodedNamedUrl(String value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + namedSuffix + value);
    }

    /**
     * enabled is written as 1 or 0 rather than true or false. For example, index 4 with enabled
     * true gives an inner text ending in "4", a decoded separator, then "1".
     */
    public static String buildEncodedIntFlagUrl(int index, boolean enabled) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + intFlagSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? 1 : 0));
    }

    /**
     * Returns one of two decoded strings chosen only by DeviceParams.isFlavorTwo, with no encoding
     * and no channel id.
     */
    public static String selectPlatformUrl() {
        if (DeviceParams.isFlavorTwo()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Encodes the same channel-id-plus-sessionSuffix text as buildEncodedSessionUrl, so the two
     * results differ only where their decoded prefixes differ.
     */
    public static String buildEncodedRootUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + sessionSuffix);
    }

    public static String buildEncodedLabelUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + labelSuffix);
    }

    /**
     * Passes null, which TextUtils.isEmpty treats like an empty string, so buildFormattedUrl takes
     * its branch without the separator and value.
     */
    public static String buildDefaultUrl() {
        return buildFormattedUrl(null);
    }

    public static String buildEncodedSessionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + sessionSuffix);
    }

    /**
     * With decoded prefix P and query Q, the channel id plus countSuffix, the result is P, then
     * encode(Q), then a decoded marker, then encode(P + Q). The tail encodes prefix and query
     * together, so any reserved characters in P are escaped there even though the leading P is
     * left as is.
     */
    public static String buildSignedUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String query = DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + countSuffix;
        String signature = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + query);
        return prefix + URLEncoder.encode(query) + signature;
    }

    /**
     * Uses the same call shape as fetchDefault with a different decoded suffix. The path is passed
     * unencoded.
     */
    public static void fetchAlternate() {
        ArouterNavigator.navigateWithParams(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildEncodedTailUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + tailKey);
    }

    /**
     * Writes the URL to Log.e under a decoded tag after a decoded message text, then builds and
     * returns the same string again. Both encode calls take the same input, so the logged and
     * returned URLs match.
     */
    public static String logEncodedUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String query = DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + logKey;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{})
                        + prefix + URLEncoder.encode(query));
        return prefix + URLEncoder.encode(query);
    }

    /**
     * A null or empty value yields encode(channel id + formatSuffix). Any other value adds a
     * decoded separator and the value before encoding. String.format places that encoded text into
     * a decoded pattern, giving F, and the method returns F, a decoded marker and encode(F). Any
     * '%' from the first encoding becomes "%25" in that second pass.
     */
    public static String buildFormattedUrl(String value) {
        String encodedValue = TextUtils.isEmpty(value) ? URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + formatSuffix)
                : URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + formatSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{})
                , encodedValue);
        String signature = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(formatted);
        return formatted + signature;
    }

    /**
     * Appends PlayerKeys.channelTag after versionSuffix, so the tag is encoded as part of the same
     * value.
     */
    public static String buildEncodedVersionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + versionSuffix + PlayerKeys.channelTag);
    }

    public static String buildEncodedAltUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + altSuffix);
    }

    /**
     * The int is rendered by string concatenation, so 12 adds "12" to the encoded text without
     * padding.
     */
    public static String buildEncodedIndexUrl(int index) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + indexSuffix + index);
    }

    /**
     * Encodes channel id plus the public signedBaseKey. buildSignedBaseUrl uses the private
     * signedBaseSuffix instead.
     */
    public static String buildEncodedLinkUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + signedBaseKey);
    }

    public static String buildEncodedMarkUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + markSuffix);
    }

    public static String buildEncodedLegacyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + legacyKey);
    }

    public static String buildEncodedRegionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + regionKey);
    }

    /**
     * Uses android.net.Uri.encode rather than URLEncoder, so spaces become %20 instead of +, and
     * only letters, digits and _-!.~'()* stay unescaped. The decoded pattern receives five
     * arguments in order: channel id, formatArg, first, second and timestamp. A specifier asking
     * for more arguments or an incompatible type makes String.format throw.
     */
    public static String buildUriEncodedFormat(String first, String second, long timestamp) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , DeviceParams.getChannelId(DebugFlags.isDebugEnabled())
                        , formatArg, first, second, timestamp));
    }

    /**
     * Follows buildSignedUrl's steps with a query made of channel id, signedSuffix, a decoded
     * separator and index. Index 5 therefore puts "5" in both encoded parts.
     */
    public static String buildSignedIndexUrl(int index) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String query = DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + signedSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        String signature = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + query);
        return prefix + URLEncoder.encode(query) + signature;
    }

    /**
     * Builds its result by the same steps and from the same query stem as buildSignedIndexUrl, so
     * only its decoded strings can make the output differ.
     */
    public static String buildSignedCountUrl(int index) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String query = DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + signedSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        String signature = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + query);
        return prefix + URLEncoder.encode(query) + signature;
    }

    public static String buildEncodedSizeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + sizeSuffix);
    }

    /**
     * Joins the public optionKey, a decoded separator and index before encoding.
     * buildEncodedOptionUrl uses the private optionSuffix instead.
     */
    public static String buildEncodedPageUrl(int index) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + optionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
    }

    /**
     * Uses the same call shape as fetchDefault, passing an unencoded path and null.
     */
    public static void fetchHomeUrl() {
        ArouterNavigator.navigateWithParams(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildEncodedCodeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + codeSuffix);
    }

    /**
     * Encodes channel id plus signedIndexKey, the same public constant that containsPattern
     * searches for.
     */
    public static String buildEncodedFlowUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + signedIndexKey);
    }

    /**
     * Follows buildSignedUrl's steps with signedBaseSuffix as the query's suffix.
     */
    public static String buildSignedBaseUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String query = DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + signedBaseSuffix;
        String signature = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + query);
        return prefix + URLEncoder.encode(query) + signature;
    }

    public static String buildEncodedStateKeyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceParams.getChannelId(DebugFlags.isDebugEnabled()) + stateSuffix);
    }

    /**
     * Uses no channel id. PlayerKeys.channelTag sits between two decoded pieces, and the three are
     * encoded together after the decoded prefix.
     */
    public static String buildEncodedAuthUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
               + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + PlayerKeys.channelTag
                       + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Opens a decoded route with first and second as int extras under two decoded keys, in that
     * order.
     */
    public static void navigateWithIntArgs(int first, int second) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , first)
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , second).navigation();
    }

    /**
     * Does a plain case-sensitive substring check for signedIndexKey. A null value throws
     * NullPointerException because contains is called on it.
     */
    public static boolean containsPattern(String value) {
        return value.contains(signedIndexKey);
    }
}
