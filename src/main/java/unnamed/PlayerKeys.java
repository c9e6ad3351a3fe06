/*
 * Holds process-wide static values: nine strings built by StringDecoder, a long run of values read
 * from the ApiProvider configuration, and named aliases for many of them. Every field here is set
 * during class initialization, which Java runs on the first access to PlayerKeys. So reading any
 * one field runs all of the ApiProvider calls at that moment. The nested Constants class is
 * initialized on its own first access.
 */
package unnamed;

/**
 * None of these fields are compile-time constants, because their initializers call methods or read
 * such fields. Other classes therefore do not inline them, and every read goes through this class
 * and its initialization.
 */
public class PlayerKeys {
    /**
     * Each decoded value is computed once, during class initialization, and shared for the life of
     * the class.
     */
    public static final String CONFIG_01 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_02 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    public static final String CONFIG_03 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_04 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_05 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_06 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_07 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_08 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    public static final String CONFIG_09 = StringDecoder.decode(new byte[] {},
            new byte[] {});
    /**
     * From here on, each field calls ApiProvider.getInstance().getConfig() once, so that singleton
     * and its config must be ready before PlayerKeys is first touched. An exception thrown here
     * surfaces as ExceptionInInitializerError, and later accesses to PlayerKeys fail with
     * NoClassDefFoundError.
     */
    public static final int CONFIG_10 = ApiProvider.getInstance().getConfig().getConfig10();
    public static final String CONFIG_11 = ApiProvider.getInstance().getConfig().getConfig11();
    public static final String CONFIG_12 = ApiProvider.getInstance().getConfig().getConfig12();
    public static final String CONFIG_13 = ApiProvider.getInstance().getConfig().getConfig13();
    public static final String CONFIG_14 = ApiProvider.getInstance().getConfig().getConfig14();
    public static final String CONFIG_15 = ApiProvider.getInstance().getConfig().getConfig15();
    public static final String CONFIG_16 = ApiProvider.getInstance().getConfig().getConfig16();
    public static final String CONFIG_17 = ApiProvider.getInstance().getConfig().getConfig17();
    public static final String CONFIG_18 = ApiProvider.getInstance().getConfig().getConfig18();
    public static final String CONFIG_19 = ApiProvider.getInstance().getConfig().getConfig19();
    public static final String CONFIG_20 = ApiProvider.getInstance().getConfig().getConfig20();
    public static final String CONFIG_21 = ApiProvider.getInstance().getConfig().getConfig21();
    public static final String CONFIG_22 = ApiProvider.getInstance().getConfig().getConfig22();
    public static final String CONFIG_23 = ApiProvider.getInstance().getConfig().getConfig23();
    public static final String CONFIG_24 = ApiProvider.getInstance().getConfig().getConfig24();
    public static final String CONFIG_25 = ApiProvider.getInstance().getConfig().getConfig25();
    public static final String CONFIG_26 = ApiProvider.getInstance().getConfig().getConfig26();
    public static final String CONFIG_27 = ApiProvider.getInstance().getConfig().getConfig27();
    public static final String CONFIG_28 = ApiProvider.getInstance().getConfig().getConfig28();
    public static final String CONFIG_29 = ApiProvider.getInstance().getConfig().getConfig29();
    public static final String CONFIG_30 = ApiProvider.getInstance().getConfig().getConfig30();
    public static final String CONFIG_31 = ApiProvider.getInstance().getConfig().getConfig31();
    public static final String CONFIG_32 = ApiProvider.getInstance().getConfig().getConfig32();
    public static final String CONFIG_33 = ApiProvider.getInstance().getConfig().getConfig33();
    public static final String CONFIG_34 = ApiProvider.getInstance().getConfig().getConfig34();
    public static final String CONFIG_35 = ApiProvider.getInstance().getConfig().getConfig35();
    public static final String CONFIG_36 = ApiProvider.getInstance().getConfig().getConfig36();
    /**
     * CONFIG_37 is the only long value, and DEFAULT_BACKGROUND_INTERVAL_MS below aliases it.
     */
    public static final long CONFIG_37 = ApiProvider.getInstance().getConfig().getConfig37();
    public static final String CONFIG_38 = ApiProvider.getInstance().getConfig().getConfig38();
    public static final String CONFIG_39 = ApiProvider.getInstance().getConfig().getConfig39();
    public static final String CONFIG_40 = ApiProvider.getInstance().getConfig().getConfig40();
    public static final String CONFIG_41 = ApiProvider.getInstance().getConfig().getConfig41();
    public static final String CONFIG_42 = ApiProvider.getInstance().getConfig().getConfig42();
    public static final String CONFIG_43 = ApiProvider.getInstance().getConfig().getConfig43();
    public static final String CONFIG_44 = ApiProvider.getInstance().getConfig().getConfig44();
    public static final int CONFIG_45 = ApiProvider.getInstance().getConfig().getConfig45();
    public static final String CONFIG_46 = ApiProvider.getInstance().getConfig().getConfig46();
    public static final String CONFIG_47 = ApiProvider.getInstance().getConfig().getConfig47();
    public static final String CONFIG_48 = ApiProvider.getInstance().getConfig().getConfig48();
    public static final String CONFIG_49 = ApiProvider.getInstance().getConfig().getConfig49();
    public static final String CONFIG_50 = ApiProvider.getInstance().getConfig().getConfig50();
    public static final String CONFIG_51 = ApiProvider.getInstance().getConfig().getConfig51();
    public static final String CONFIG_52 = ApiProvider.getInstance().getConfig().getConfig52();
    public static final String CONFIG_53 = ApiProvider.getInstance().getConfig().getConfig53();
    public static final String CONFIG_54 = ApiProvider.getInstance().getConfig().getConfig54();
    public static final String CONFIG_55 = ApiProvider.getInstance().getConfig().getConfig55();
    public static final String CONFIG_56 = ApiProvider.getInstance().getConfig().getConfig56();
    public static final String CONFIG_57 = ApiProvider.getInstance().getConfig().getConfig57();
    public static final String CONFIG_58 = ApiProvider.getInstance().getConfig().getConfig58();
    public static final String CONFIG_59 = ApiProvider.getInstance().getConfig().getConfig59();
    public static final String CONFIG_60 = ApiProvider.getInstance().getConfig().getConfig60();
    public static final String CONFIG_61 = ApiProvider.getInstance().getConfig().getConfig61();
    public static final String CONFIG_62 = ApiProvider.getInstance().getConfig().getConfig62();
    public static final String CONFIG_63 = ApiProvider.getInstance().getConfig().getConfig63();
    public static final String CONFIG_64 = ApiProvider.getInstance().getConfig().getConfig64();
    public static final String CONFIG_65 = ApiProvider.getInstance().getConfig().getConfig65();
    public static final String CONFIG_66 = ApiProvider.getInstance().getConfig().getConfig66();
    public static final String CONFIG_67 = ApiProvider.getInstance().getConfig().getConfig67();
    public static final String CONFIG_68 = ApiProvider.getInstance().getConfig().getConfig68();
    public static final int CONFIG_69 = ApiProvider.getInstance().getConfig().getConfig69();
    public static final String CONFIG_70 = ApiProvider.getInstance().getConfig().getConfig70();
    public static final String CONFIG_71 = ApiProvider.getInstance().getConfig().getConfig71();


    // The names the SDK reads, over the build values above.
    public static final String appTag = CONFIG_11;
    /**
     * Java initializes static fields in textual order, and naming a static field before its
     * declaration is an illegal forward reference. Each alias must therefore stay below the CONFIG
     * field it copies, and it receives that field's value after it is loaded.
     */
    public static final String sdkTag = CONFIG_12;
    public static final String decodeKeyDefault = CONFIG_13;
    public static final String defaultValue = CONFIG_14;
    public static final String placementKey = CONFIG_15;
    public static final String userId = CONFIG_16;
    public static final String pageSize = CONFIG_17;
    public static final String pageNum = CONFIG_18;
    public static final String userAgent = CONFIG_19;
    public static final String category = CONFIG_20;
    public static final String channel = CONFIG_21;
    public static final String sourceName = CONFIG_22;
    public static final String configUrl = CONFIG_23;
    public static final String authKey = CONFIG_24;
    public static final String appKey = CONFIG_25;
    public static final String scene = CONFIG_26;
    public static final String meteorAppId = CONFIG_27;
    public static final String ACTIVITY_CLASS_MARKER = CONFIG_28;
    public static final String IGNORE_CHECKER_CLASS = CONFIG_29;
    public static final String channelTag = CONFIG_30;
    public static final String playerKey = CONFIG_31;
    public static final String identityKey = CONFIG_32;
    public static final String pushSecret = CONFIG_33;
    public static final String sdkName = CONFIG_34;
    public static final String sdkVersion = CONFIG_35;
    public static final String platform = CONFIG_36;
    public static final String releaseChannel = CONFIG_38;
    public static final String buildVariant = CONFIG_39;
    public static final String defaultBrandKey = CONFIG_40;
    public static final String fallbackValue = CONFIG_41;
    public static final String identifier = CONFIG_42;
    public static final String keySuffix = CONFIG_43;
    /**
     * CONFIG_01 to CONFIG_09, CONFIG_44, and CONFIG_46 to CONFIG_71 except CONFIG_69 have no alias
     * in this class.
     */
    public static final int DEFAULT_CHANNEL = CONFIG_10;
    public static final int defaultVersion = CONFIG_45;
    public static final int defaultType = CONFIG_69;
    public static final long DEFAULT_BACKGROUND_INTERVAL_MS = CONFIG_37;
    /**
     * The field is final and initialized to null, so it stays null for the life of the class.
     */
    public static final SdkCore.TaskCallback position = null;

    /**
     * Initializing PlayerKeys does not initialize this nested class. Reading KEY_NAME or KEY_CODE
     * runs only these two config calls, on the first such read.
     */
    public static class Constants {
        /**
         * KEY_NAME is read before KEY_CODE, and both come from the same ApiProvider config. An
         * exception in either call leaves Constants unusable.
         */
        public static final String KEY_NAME = ApiProvider.getInstance().getConfig().getKeyName();
        public static final int KEY_CODE = ApiProvider.getInstance().getConfig().getKeyCode();
    }
}
