/*
 * Holds a compile-time true switch and nested integer level constants: 0 for none, then 5, 6 and
 * 7.
 */
package unnamed;

public class FeatureFlags {


    public static final boolean ENABLED = true;

    public static interface Level {
        public static final int NONE = 0;

        public static final int LEVEL_7 = 7;

        public static final int LEVEL_6 = 6;

        public static final int LEVEL_5 = 5;
    }
}
