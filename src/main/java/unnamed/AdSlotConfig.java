/*
 * Holds the settings and runtime state of one ad slot: a numeric state from 0 to 3, a single
 * price, a map of prices, a count, identifiers and a callback. Instances are put together through
 * the nested Builder, whose build step pushes each collected value through the static setters.
 * Callers then read the values through the getters and can overwrite fields with the same static
 * setters. The two ready checks combine the state with the price map. Every method also reads the
 * clock twice and prints only when the gap exceeds a fixed constant, without changing what it
 * returns.
 */
package unnamed;

import java.util.Map;

/**
 * No constructor is declared, so the implicit public one gives state 0 (STATE_IDLE), enabled
 * false, count 0 and null references until setters or the Builder fill them in.
 */
public class AdSlotConfig {

    /**
     * 空闲状态
     */
    public static final int STATE_IDLE = 0;

    /**
     * 就绪状态
     */
    public static final int STATE_READY = 1;

    /**
     * 加载中状态
     */
    public static final int STATE_LOADING = 2;

    /**
     * 加载失败状态
     */
    public static final int STATE_FAILED = 3;

    /**
     * 广告状态
     */
    private int state;

    /**
     * 广告价格
     */
    private Double price;

    /**
     * 广告数量
     */
    private int count;

    /**
     * 广告位ID
     */
    private String placementId;

    /**
     * 是否开启广告
     */
    private boolean enabled;

    /**
     * 广告价格列表
     */
    private Map<String, Double> prices;
    private String sourceName;
    private String slotId;
    /**
     * Callback object attached by the Builder or setAdInfo; this class only stores and returns it
     * and never invokes it.
     */
    private AdCallback adInfo;

    /**
     * Returns the stored map itself, not a copy, so a caller's changes to it are seen by
     * isReadyAndEmpty and isReadyWithPrices; it is null when no map was supplied.
     */
    public Map<String, Double> getPrices() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Double> map = this.prices;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The gap between the two clock reads is compared with a fixed constant, and a message is
        // printed only when the gap is larger; either way the value returned is the one read
        // before this check.
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 获取广告状态
     *
     * @return 广告状态
     */
    public int getState() {
        // Returns the raw int with no range check, so a value outside 0..3 stored through setState
        // or withState comes back unchanged.
        long currentTimeMillis = System.currentTimeMillis();
        int state = this.state;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * Boxed Double, so it is null when no price was set; unboxing it without a check would throw
     * NullPointerException.
     */
    public Double getPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        Double d = this.price;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * True only when state is 1 and the price map is null or has no entries. For example, state 1
     * with an empty map gives true, state 1 with one entry gives false, and state 0 gives false
     * whatever the map holds.
     */
    public boolean isReadyAndEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        // The null test must come first: || short-circuits, so size() is never called on a null
        // map.
        boolean z = isReady() && (getPrices() == null || getPrices().size() == 0);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.sourceName;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Opposite of isReadyAndEmpty among ready slots: with state 1 exactly one of the two is true,
     * and with any other state both are false.
     */
    public boolean isReadyWithPrices() {
        long currentTimeMillis = System.currentTimeMillis();
        // && short-circuits, so size() is reached only after the null check has passed.
        boolean z = isReady() && getPrices() != null && getPrices().size() != 0;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * False unless something sets it, since both the field default and the Builder default are
     * false.
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.enabled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the stored callback, which is null unless the Builder or setAdInfo supplied one.
     */
    public AdCallback getAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = this.adInfo;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Compares with the literal 1, the same value as STATE_READY; IDLE, LOADING, FAILED or any
     * other number yields false.
     */
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.state == 1;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Zero when never set, because neither the class nor the Builder gives count another default.
     */
    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.count;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.slotId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Each static setter takes the target instance first and returns the value just stored, not
     * the instance, so these calls cannot be chained the way Builder methods can. A null target
     * throws NullPointerException on the assignment.
     */
    public static AdCallback setAdInfo(AdSlotConfig adSlotConfig, AdCallback adInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        adSlotConfig.adInfo = adInfo;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Accepts null, which getPrice then returns as is.
     */
    public static Double setPrice(AdSlotConfig adSlotConfig, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        adSlotConfig.price = d;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public static String setSlotId(AdSlotConfig adSlotConfig, String slotId) {
        long currentTimeMillis = System.currentTimeMillis();
        adSlotConfig.slotId = slotId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static boolean setEnabled(AdSlotConfig adSlotConfig, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        adSlotConfig.enabled = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static int setCount(AdSlotConfig adSlotConfig, int count) {
        long currentTimeMillis = System.currentTimeMillis();
        adSlotConfig.count = count;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static String setPlacementId(AdSlotConfig adSlotConfig, String placementId) {
        long currentTimeMillis = System.currentTimeMillis();
        adSlotConfig.placementId = placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static String setSourceName(AdSlotConfig adSlotConfig, String sourceName) {
        long currentTimeMillis = System.currentTimeMillis();
        adSlotConfig.sourceName = sourceName;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    /**
     * The only way to get a Builder from outside, because its constructor is private; each call
     * returns a fresh Builder with default fields.
     */
    public static Builder builder() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotConfig.Builder builder = new AdSlotConfig.Builder();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Stores any int without checking it against the four state constants.
     */
    public static int setState(AdSlotConfig adSlotConfig, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        adSlotConfig.state = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * The parameter is a raw Map, so this call does not enforce String keys and Double values; a
     * map with other types would fail only later, when an entry is read through the typed
     * getPrices. The reference itself is stored.
     */
    public static Map setPrices(AdSlotConfig adSlotConfig, Map map) {
        long currentTimeMillis = System.currentTimeMillis();
        adSlotConfig.prices = map;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Tests any given int for 1, the same comparison as isReady but without an instance:
     * isTypeOne(STATE_READY) is true and isTypeOne(3) is false.
     */
    public static boolean isTypeOne(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = i == 1;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322506L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Maps each of the state numbers 0 to 3 to its own label; any other input, negative or above
     * 3, returns the empty string.
     */
    public static String decodeLabel(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (i == 0) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322506L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        } else if (i == 1) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715329322506L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        } else if (i == 2) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1715329322506L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        } else if (i == 3) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1715329322506L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        } else {
            // Fallback branch for every number outside 0..3.
            long currentTimeMillis6 = System.currentTimeMillis();
            long j = currentTimeMillis6 - currentTimeMillis;
            if (j > 1715329322506L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Collects values through chained with-methods that each return this, and build then copies
     * them into a new AdSlotConfig. One Builder can call build many times, and every result shares
     * the same price map and callback references.
     */
    public static final class Builder {
        private AdCallback adInfo;
        private int count;
        /**
         * The explicit false matches the field default. State and count default to 0, so a slot
         * built without withState starts in STATE_IDLE.
         */
        private boolean enabled = false;
        private Double price;
        private String sourceName;
        private String slotId;
        private int state;
        private String placementId;
        private Map<String, Double> prices;

        /**
         * Calls the static setters in a fixed sequence, but the sequence does not matter because
         * each writes a different field and none reads another. Values never supplied stay at the
         * Builder defaults.
         */
        public AdSlotConfig build() {
            long currentTimeMillis = System.currentTimeMillis();
            AdSlotConfig adSlotConfig = new AdSlotConfig();
            AdSlotConfig.setAdInfo(adSlotConfig, this.adInfo);
            AdSlotConfig.setPrice(adSlotConfig, this.price);
            AdSlotConfig.setPrices(adSlotConfig, this.prices);
            AdSlotConfig.setCount(adSlotConfig, this.count);
            AdSlotConfig.setPlacementId(adSlotConfig, this.placementId);
            AdSlotConfig.setSourceName(adSlotConfig, this.sourceName);
            AdSlotConfig.setSlotId(adSlotConfig, this.slotId);
            AdSlotConfig.setState(adSlotConfig, this.state);
            AdSlotConfig.setEnabled(adSlotConfig, this.enabled);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322506L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSlotConfig;
        }

        public Builder withAdInfo(AdCallback adInfo) {
            long currentTimeMillis = System.currentTimeMillis();
            this.adInfo = adInfo;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322506L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withSlotId(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.slotId = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322506L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withSourceName(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.sourceName = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322506L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withPrice(Double d) {
            long currentTimeMillis = System.currentTimeMillis();
            this.price = d;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322506L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withCount(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.count = i;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322506L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Private, so builder() is the entry point for creating one.
         */
        private Builder() {
        }

        /**
         * Accepts any int; pass one of the STATE_ constants so that isReady and decodeLabel
         * recognise it.
         */
        public Builder withState(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.state = i;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322506L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withPlacementId(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.placementId = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322506L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withEnabled(boolean z) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enabled = z;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322506L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the given map reference, so later edits to that map show up in every instance
         * built from this Builder.
         */
        public Builder withPrices(Map<String, Double> map) {
            long currentTimeMillis = System.currentTimeMillis();
            this.prices = map;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322506L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
