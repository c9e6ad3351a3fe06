/*
 * Holds the settings for one ad slot: a tag, a source name, a slot id, an AdLoader, and three
 * flags for preload, cacheable and enabled. Instances come only from AdInfoBuilder. Its build
 * creates an empty AdInfo2 with the private constructor and copies each builder field across
 * through the public static setters. Those setters take the target object and return the value
 * they stored. Because they are public, code outside the builder can still change a built
 * instance. Getters read fields back unchanged, and prependTag is the only instance method that
 * alters state.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdInfo2 {
    /**
     * The tag can change after build, through prependTag or the static setTag.
     */
    private String tag;
    private String sourceName;
    /**
     * slotId and sourceName are stored exactly as given with no checks, so empty or null values
     * pass straight through to the getters.
     */
    private String slotId;
    private AdLoader loader;
    /**
     * The three flags start false, so a builder that never calls withPreload, withCacheable or
     * withEnabled yields false for each.
     */
    private boolean preload;
    private boolean cacheable;
    private boolean enabled;

    /**
     * Each static setter writes straight into the given instance and echoes the argument back; a
     * null adInfo2 throws NullPointerException at the assignment.
     */
    public static String setSlotId(AdInfo2 adInfo2, String slotId) {
        long currentTimeMillis = System.currentTimeMillis();
        adInfo2.slotId = slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String setSourceName(AdInfo2 adInfo2, String sourceName) {
        long currentTimeMillis = System.currentTimeMillis();
        adInfo2.sourceName = sourceName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    public static boolean setPreload(AdInfo2 adInfo2, boolean preload) {
        long currentTimeMillis = System.currentTimeMillis();
        adInfo2.preload = preload;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preload;
    }

    public static String setTag(AdInfo2 adInfo2, String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        adInfo2.tag = tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static boolean setEnabled(AdInfo2 adInfo2, boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        adInfo2.enabled = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * The return value is the argument, not the previous field value, so it cannot be used to
     * restore an earlier setting.
     */
    public static boolean setCacheable(AdInfo2 adInfo2, boolean cacheable) {
        long currentTimeMillis = System.currentTimeMillis();
        adInfo2.cacheable = cacheable;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheable;
    }

    /**
     * Stores the reference itself, so the AdInfo2 and the builder that produced it point to the
     * same AdLoader object.
     */
    public static AdLoader setLoader(AdInfo2 adInfo2, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        adInfo2.loader = adLoader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Returns null when withSourceName was never called on the builder.
     */
    public String getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceName = this.sourceName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    public boolean isPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean preload = this.preload;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preload;
    }

    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean cacheable = this.cacheable;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheable;
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Returns null when the builder was never given a loader.
     */
    public AdLoader getLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public String getTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = this.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Prefixes the current tag in place: tag "main" with prefix "ks_" becomes "ks_main". Calls
     * stack, so prefixes "a" then "b" on tag "x" give "bax".
     */
    public void prependTag(String prefix) {
        long currentTimeMillis = System.currentTimeMillis();
        // Java string concatenation turns a null operand into the text "null", so a null tag
        // becomes the prefix followed by "null" instead of throwing.
        this.tag = prefix + this.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when withSlotId was never called on the builder.
     */
    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = this.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Private so that only the nested builder can create instances.
     */
    private AdInfo2() {
    }

    /**
     * A mutable collector of AdInfo2 settings. Each with-method overwrites one field and returns
     * the same builder, so calls chain, and the builder stays usable after build.
     */
    public static final class AdInfoBuilder {
        private String tag;
        private String sourceName;
        private String slotId;
        private AdLoader loader;
        private boolean preload;
        private boolean cacheable;
        private boolean enabled;

        /**
         * The tag is the only value supplied up front; every other field stays null or false until
         * a with-method sets it.
         */
        private AdInfoBuilder(String tag) {
            this.tag = tag;
        }

        /**
         * create("main") starts a builder whose tag is "main"; a later withTag call replaces that
         * tag.
         */
        public static AdInfoBuilder create(String tag) {
            long currentTimeMillis = System.currentTimeMillis();
            AdInfoBuilder adInfoBuilder = new AdInfoBuilder(tag);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInfoBuilder;
        }

        /**
         * Calling a with-method twice keeps only the last value: withCacheable(true) then
         * withCacheable(false) builds with cacheable false.
         */
        public AdInfoBuilder withCacheable(boolean cacheable) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheable = cacheable;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdInfoBuilder withSlotId(String slotId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.slotId = slotId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdInfoBuilder withEnabled(boolean enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Replaces the tag given to create instead of appending to it; passing null here leaves
         * the built tag null.
         */
        public AdInfoBuilder withTag(String tag) {
            long currentTimeMillis = System.currentTimeMillis();
            this.tag = tag;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdInfoBuilder withSourceName(String sourceName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.sourceName = sourceName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdInfoBuilder withLoader(AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            this.loader = adLoader;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdInfoBuilder withPreload(boolean preload) {
            long currentTimeMillis = System.currentTimeMillis();
            this.preload = preload;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Copies all seven fields into a new instance. The order of the setter calls does not
         * change the result, because each setter writes a different field.
         */
        public AdInfo2 build() {
            long currentTimeMillis = System.currentTimeMillis();
            // A new object is made per call, so two build calls on one builder give distinct
            // AdInfo2 instances that share only the loader reference and the immutable strings.
            AdInfo2 adInfo2 = new AdInfo2();
            AdInfo2.setTag(adInfo2, this.tag);
            AdInfo2.setSourceName(adInfo2, this.sourceName);
            AdInfo2.setSlotId(adInfo2, this.slotId);
            AdInfo2.setLoader(adInfo2, this.loader);
            AdInfo2.setEnabled(adInfo2, this.enabled);
            AdInfo2.setCacheable(adInfo2, this.cacheable);
            AdInfo2.setPreload(adInfo2, this.preload);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715329322672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInfo2;
        }
    }
}
