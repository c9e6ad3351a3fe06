/*
 * Answers two yes/no gates for the running app and builds a fixed list of names. isNotBlocked
 * compares the current player key from PlayerKeys against a block list. isChannelAllowed lets a
 * value from the config provider win outright, and otherwise matches the app's channel against
 * decoded constants. getDefaultNames assembles its list from decoded strings. None of the methods
 * keep state between calls.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChannelUtils2 {

    /**
     * key 命中列表时返回 false，否则返回 true
     */
    public static boolean isNotBlocked() {
        // The key is read once per call, and equals is invoked on it, so it must be non-null
        // whenever the block list has entries to compare.
        String key = PlayerKeys.playerKey;
        for (String blocked : Arrays.asList(new String[]{})) {
            if (key.equals(blocked)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * 判断当前渠道是否允许；配置了覆盖值时直接返回该值
     */
    public static boolean isChannelAllowed() {
        // The override is a nullable Boolean: null means no override, while true or false is
        // returned as is and skips the channel lookup entirely.
        Boolean override = ComponentManager.Companion.getInstance().getConfigProvider().getChannelAllowedOverride();
        if (override != null) {
            return override;
        }
        // Each check calls equals on the decoded constant with the channel as argument, so a null
        // channel simply fails every check and ends in false.
        String channel = ChannelResolver.getChannel(AppSystemUtils.getApplication());
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }

    public static List<String> getDefaultNames() {
        // Each call returns a new ArrayList, so a caller may add or remove entries without
        // affecting other callers' lists.
        List<String> names = new ArrayList<>();
        names.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        names.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        names.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        names.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return names;
    }
}
