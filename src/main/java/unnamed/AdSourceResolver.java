/*
 * Maps an ad loader to an AdSourceType by a two-level lookup. The loader's platform gives a
 * category string that selects a per-platform table, and the loader's numeric ad type selects the
 * entry in that table. The static block fills the tables once at class initialization, and
 * resolveSourceType only reads them afterward. Any gap on the way ends in AdSourceType.OTHER, so
 * the method never returns null: no platform, a NullAdStrategy platform, an unknown category or an
 * unlisted ad type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceResolver {
    /**
     * The outer key is a platform category string and the inner key is that platform's ad type
     * code. This is a public mutable HashMap, so writes from other threads after class
     * initialization would need outside synchronization.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMap = new HashMap<>();

    static {
        // Codes are per platform, so the same number can mean different types on different
        // platforms. Several codes can also share one type, as 3, 5 and 7 all give FEED here.
        Map<Integer, AdSourceType> gdtMap = new HashMap<>();
        // Each inner map is registered before it is filled, which works because the outer map
        // holds the reference and sees later puts through it. If two category keys were equal, the
        // later put would replace the earlier table.
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gdtMap);
        gdtMap.put(3, AdSourceType.FEED);
        gdtMap.put(5, AdSourceType.FEED);
        gdtMap.put(6, AdSourceType.REWARD_VIDEO);
        gdtMap.put(7, AdSourceType.FEED);
        gdtMap.put(8, AdSourceType.SPLASH);
        gdtMap.put(9, AdSourceType.INTERACTION);
        gdtMap.put(10, AdSourceType.BANNER);
        gdtMap.put(11, AdSourceType.INTERACTION);
        gdtMap.put(12, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> kjMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), kjMap);
        kjMap.put(1, AdSourceType.INTERACTION);
        kjMap.put(2, AdSourceType.REWARD_VIDEO);
        kjMap.put(4, AdSourceType.FEED);
        kjMap.put(5, AdSourceType.FULL_VIDEO);
        kjMap.put(6, AdSourceType.INTERACTION);
        kjMap.put(7, AdSourceType.SPLASH);
        kjMap.put(8, AdSourceType.FEED);
        kjMap.put(12, AdSourceType.INTERACTION);
        kjMap.put(15, AdSourceType.INTERACTION);
        kjMap.put(16, AdSourceType.FEED);
        kjMap.put(17, AdSourceType.FEED);
        kjMap.put(20, AdSourceType.BANNER);
        kjMap.put(21, AdSourceType.BANNER);
        kjMap.put(23, AdSourceType.BANNER);
        Map<Integer, AdSourceType> csjMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), csjMap);
        // Insertion order does not matter in a HashMap, so listing 9 before 4 changes nothing.
        csjMap.put(2, AdSourceType.SPLASH);
        csjMap.put(3, AdSourceType.FEED);
        csjMap.put(9, AdSourceType.FEED);
        csjMap.put(4, AdSourceType.FEED);
        csjMap.put(5, AdSourceType.FEED);
        csjMap.put(6, AdSourceType.REWARD_VIDEO);
        csjMap.put(7, AdSourceType.BANNER);
        csjMap.put(8, AdSourceType.INTERACTION);
        csjMap.put(10, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> yllMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), yllMap);
        yllMap.put(1, AdSourceType.REWARD_VIDEO);
        yllMap.put(2, AdSourceType.FEED);
        yllMap.put(3, AdSourceType.INTERACTION);
        yllMap.put(4, AdSourceType.BANNER);
        yllMap.put(5, AdSourceType.FULL_VIDEO);
        yllMap.put(6, AdSourceType.SPLASH);
        yllMap.put(7, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> tencentMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tencentMap);
        tencentMap.put(1, AdSourceType.FEED);
        Map<Integer, AdSourceType> oppoMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oppoMap);
        oppoMap.put(1, AdSourceType.FEED);
        oppoMap.put(2, AdSourceType.INTERACTION);
        oppoMap.put(3, AdSourceType.FEED);
        oppoMap.put(4, AdSourceType.SPLASH);
        oppoMap.put(5, AdSourceType.REWARD_VIDEO);
        oppoMap.put(6, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType> huaweiHmsMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), huaweiHmsMap);
        huaweiHmsMap.put(1, AdSourceType.REWARD_VIDEO);
        huaweiHmsMap.put(2, AdSourceType.FULL_VIDEO);
        huaweiHmsMap.put(3, AdSourceType.FEED);
        huaweiHmsMap.put(4, AdSourceType.FEED);
        huaweiHmsMap.put(5, AdSourceType.FEED);
        // Code 6 maps explicitly to OTHER, and callers cannot tell that result apart from the
        // fallback for an unknown code.
        huaweiHmsMap.put(6, AdSourceType.OTHER);
        huaweiHmsMap.put(7, AdSourceType.SPLASH);
        Map<Integer, AdSourceType> keMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keMap);
        keMap.put(1, AdSourceType.REWARD_VIDEO);
        keMap.put(2, AdSourceType.INTERACTION);
        keMap.put(3, AdSourceType.FEED);
        keMap.put(4, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> oneadMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oneadMap);
        oneadMap.put(1, AdSourceType.SPLASH);
        oneadMap.put(2, AdSourceType.REWARD_VIDEO);
        oneadMap.put(3, AdSourceType.FULL_VIDEO);
        oneadMap.put(5, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> yjgMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), yjgMap);
        yjgMap.put(1, AdSourceType.SPLASH);
        yjgMap.put(2, AdSourceType.REWARD_VIDEO);
        yjgMap.put(3, AdSourceType.FULL_VIDEO);
        yjgMap.put(4, AdSourceType.INTERACTION);
        yjgMap.put(5, AdSourceType.BANNER);
        yjgMap.put(6, AdSourceType.FEED);
        yjgMap.put(7, AdSourceType.INTERACTION);
        Map<Integer, AdSourceType> ydMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ydMap);
        ydMap.put(1, AdSourceType.SPLASH);
        ydMap.put(2, AdSourceType.REWARD_VIDEO);
        ydMap.put(4, AdSourceType.INTERACTION);
        ydMap.put(5, AdSourceType.BANNER);
        ydMap.put(8, AdSourceType.FEED);
        // This table stays empty, so every ad type under its category resolves to OTHER.
        Map<Integer, AdSourceType> newWechatMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), newWechatMap);
    }

    /**
     * Example: for the platform whose category selects csjMap, ad type 6 gives REWARD_VIDEO, while
     * ad type 1 is absent and gives OTHER.
     */
    public static AdSourceType resolveSourceType(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = null;
        BasePrivacyManager basePlatform = adLoader.getPlatform();
        // A NullAdStrategy platform is treated like no platform and skips the lookup entirely.
        if (basePlatform != null && !(basePlatform instanceof NullAdStrategy)) {
            Map<Integer, AdSourceType> sourceMap = sourceTypeMap.get(basePlatform.resolveCategory());
            if (sourceMap != null) {
                adSourceType = sourceMap.get(adLoader.getAdType());
            }
        }
        if (adSourceType == null) {
            adSourceType = AdSourceType.OTHER;
        }
        // elapsed-time trace
        long cost = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds with a suffix only when the cost exceeds this fixed
        // threshold. The result is returned either way.
        if (cost > 1715329322656L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
