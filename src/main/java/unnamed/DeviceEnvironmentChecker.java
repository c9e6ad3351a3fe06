/*
 * Answers static yes/no and lookup questions about the running app by comparing runtime-decoded
 * strings against three inputs: the install channel from ChannelResolver.getChannel, the build
 * variant in PlayerKeys.buildVariant, and Build.MANUFACTURER. Channel checks come in groups of
 * eight decoded values each, and isFlaggedSource chains the blocked-source list with five of these
 * groups. isEnvironmentSafe combines a stored preference flag with the variant,
 * distributor-channel and manufacturer checks. The only shared state is the constants and
 * blockedSources, all filled once during class initialization, so calls can happen in any order.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceEnvironmentChecker {

    /**
     * Decoded once when the class initializes. isFromExpectedStore compares the channel to it, and
     * getExpectedValues returns it as its second element.
     */
    public static final String primaryValue = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Compared against the channel by isFromSecondarySource.
     */
    public static final String secondaryValue = StringDecoder
            .decode(new byte[]{},
                    new byte[]{});
    /**
     * Compared against the channel by isFromPrimarySource. The constant is the receiver of equals
     * there, so a null channel yields false instead of an exception.
     */
    public static final String expectedSource = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Written only by the static block below, which adds twelve entries, and read only by
     * isFlaggedSource through contains. Because contains matches with equals, entry order and
     * repeated entries make no difference to the result.
     */
    private static final List<String> blockedSources = new ArrayList<>();
    static {
        blockedSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The channel is the receiver of equals here, so a null channel throws NullPointerException,
     * unlike the constant-first comparisons in isFromPrimarySource and isFromSecondarySource.
     */
    public static boolean isFromExpectedStore(Context context) {
        return ChannelResolver.getChannel(context).equals(primaryValue);
    }

    public static boolean isEnvironmentSafe(Context context) {
        // The flag is read once and reused for both the concatenation and the result, so the two
        // always see the same value.
        boolean storedFlag = AppPrefs.getInstance().isStoredFlagEnabled();
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Building this string calls isKnownBuildVariant, isFromKnownDistributor and
        // hasExpectedManufacturer unconditionally. The channel is therefore resolved here and
        // possibly again in the return expression.
        String s1 = StringDecoder
                .decode(new byte[]{}, new byte[]{})
                + isKnownBuildVariant()
                + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + storedFlag
                + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + isFromKnownDistributor(context)
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + hasExpectedManufacturer();
        // Short-circuit order matters. An unrecognized variant returns false before the stored
        // flag, the channel or the manufacturer is consulted. The result is true only when all
        // four checks hold.
        return isKnownBuildVariant() && storedFlag
                && isFromKnownDistributor(context) && hasExpectedManufacturer();
    }

    /**
     * Maps the build variant through seven decoded keys, each paired with its own decoded result.
     * The first matching branch wins, so if two keys decode to the same string, the later one is
     * never reached. A null variant matches no key, because the decoded key is the receiver, and
     * falls through to the default.
     */
    public static String resolveBuildVariant() {
        String current = PlayerKeys.buildVariant;
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Default for any variant not matched above, including null.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static boolean isConfigured() {
        // The flag is fetched before the user-group check, even when that check later fails.
        boolean remoteFlag = AppPrefs.getInstance().getRemoteOrStoredFlag();
        // TextUtils.isEmpty treats both null and "" as empty, so either one makes the result false
        // whatever the flag holds.
        return !TextUtils.isEmpty(SplashTimeoutConfig.getInstance().getUserGroupValue())
                && remoteFlag;
    }

    /**
     * Has the same seven-key shape as resolveBuildVariant and is keyed on the same variant, but
     * returns a separate set of decoded labels. getExpectedValues passes the application context
     * here.
     */
    public static String resolveBrandLabel(Context context) {
        String current = PlayerKeys.buildVariant;
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Compares the channel with eight decoded values. The || chain stops at the first match, and
     * every call decodes its comparison strings afresh. A null channel throws here because the
     * channel is the receiver.
     */
    public static boolean isFromKnownMarket(Context context) {
        String channel = ChannelResolver.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s1 = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + channel;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts exactly four decoded variants; anything else, null included, returns false.
     * isEnvironmentSafe calls this up to twice per invocation.
     */
    public static boolean isKnownBuildVariant() {
        String current = PlayerKeys.buildVariant;
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(current)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isFromPrimarySource(Context context) {
        // The constant is the receiver, so a null channel simply returns false.
        return expectedSource.equals(ChannelResolver.getChannel(context));
    }

    /**
     * Builds a new list on every call. The brand label for the current variant is always at index
     * 0 and primaryValue at index 1.
     */
    public static List<String> getExpectedValues() {
        List<String> values = new ArrayList<>();
        values.add(resolveBrandLabel(AppSystemUtils.getApplication()));
        values.add(primaryValue);
        return values;
    }

    /**
     * Has the same eight-value pattern as isFromKnownMarket but against its own decoded set.
     * isFlaggedSource consults it second.
     */
    public static boolean isFromKnownMirror(Context context) {
        String channel = ChannelResolver.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s1 = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + channel;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks run in a fixed order: the blocked list, then mirror, distributor, market, reseller
     * and installer. The first hit returns true. Each helper calls getChannel itself, so a
     * non-flagged channel is resolved six times. A distributor channel makes this method true
     * while also being one of the conditions isEnvironmentSafe requires.
     */
    public static boolean isFlaggedSource(Context context) {
        if (blockedSources.contains(ChannelResolver.getChannel(context))) {
            return true;
        } else if (isFromKnownMirror(context)) {
            return true;
        } else if (isFromKnownDistributor(context)) {
            return true;
        } else if (isFromKnownMarket(context)) {
            return true;
        } else if (isFromKnownReseller(context)) {
            return true;
        } else if (isFromKnownInstaller(context)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Has the eight-value pattern of the other group checks. Its result feeds both isFlaggedSource
     * and isEnvironmentSafe, so any change to its set affects both.
     */
    public static boolean isFromKnownDistributor(Context context) {
        String channel = ChannelResolver.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s1 = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + channel;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Has the eight-value pattern, with its own decoded set. isFlaggedSource checks it last, so it
     * is reached only when every earlier check has failed.
     */
    public static boolean isFromKnownInstaller(Context context) {
        String channel = ChannelResolver.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s1 = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + channel;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Has the eight-value pattern, with its own decoded set. isFlaggedSource checks it fifth,
     * after the market group.
     */
    public static boolean isFromKnownReseller(Context context) {
        String channel = ChannelResolver.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s1 = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + channel;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches Build.MANUFACTURER exactly and is case-sensitive. Because the decoded string is the
     * receiver, a null manufacturer gives false.
     */
    public static boolean hasExpectedManufacturer() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(Build.MANUFACTURER);
    }

    /**
     * Compares the channel against a single decoded value rather than a group. It throws on a null
     * channel, because the channel is the receiver.
     */
    public static boolean isFromReferenceSource(Context context) {
        String channel = ChannelResolver.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s1 = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + channel;
            return true;
        } else {
            return false;
        }
    }

    public static boolean isFromSecondarySource(Context context) {
        // Compares against secondaryValue with the constant as the receiver, so a null channel
        // gives false.
        return secondaryValue.equals(ChannelResolver.getChannel(context));
    }
}
