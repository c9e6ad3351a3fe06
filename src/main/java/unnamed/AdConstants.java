/*
 * Holds shared constants: a timeout, size and budget limits, a boxed zero, three disabled flags, a
 * block of text fields that are all null, a block of strings computed once at class initialization
 * through StringDecoder, and one boxed integer. Callers read them as static members, so no
 * instance or setup call is needed beyond loading the class.
 */
package unnamed;

public final class AdConstants {

    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600,000. The L suffix makes the product a long
     * from the first factor.
     */
    public static final long timeoutMillis = 10L * 60 * 1000;

    public static final int maxItems = 100;

    /**
     * Boxed Integer of 2500 * 1000 = 2,500,000. Compare it with equals or unbox it, because two
     * separately boxed values this large need not be the same object under ==.
     */
    public static final Integer maxBudget = 2500 * 1000;

    /**
     * Boxed Long zero, for places that require a Long object rather than a primitive.
     */
    public static final Long zeroLong = 0L;

    /**
     * All three flags are compile-time false constants, so callers inline them and a change needs
     * those callers recompiled.
     */
    public static final boolean FLAG_1 = false;

    public static final boolean FLAG_2 = false;

    public static final boolean FLAG_3 = false;

    /**
     * Every TEXT_ field, isLoading among them, is null, so callers must null-check before use.
     */
    public static final String TEXT_1 = null;
    public static final String TEXT_2 = null;
    public static final String TEXT_3 = null;
    public static final String TEXT_4 = null;
    public static final String TEXT_5 = null;
    public static final String TEXT_6 = null;
    public static final String TEXT_7 = null;
    public static final String TEXT_8 = null;
    public static final String TEXT_9 = null;
    public static final String TEXT_10 = null;
    public static final String TEXT_11 = null;
    public static final String TEXT_12 = null;
    public static final String TEXT_13 = null;
    public static final String TEXT_14 = null;
    public static final String TEXT_15 = null;
    public static final String TEXT_16 = null;
    public static final String TEXT_17 = null;
    public static final String TEXT_18 = null;
    public static final String TEXT_19 = null;
    public static final String TEXT_20 = null;
    public static final String TEXT_21 = null;
    public static final String TEXT_22 = null;
    public static final String TEXT_23 = null;
    public static final String TEXT_24 = null;
    public static final String TEXT_25 = null;
    public static final String TEXT_26 = null;
    public static final String TEXT_27 = null;
    public static final String TEXT_28 = null;
    public static final String TEXT_29 = null;
    public static final String TEXT_30 = null;
    public static final String TEXT_31 = null;
    public static final String TEXT_32 = null;
    public static final String TEXT_33 = null;
    public static final String TEXT_34 = null;
    public static final String TEXT_35 = null;
    public static final String TEXT_36 = null;
    public static final String TEXT_37 = null;
    public static final String TEXT_38 = null;
    public static final String TEXT_39 = null;
    public static final String TEXT_40 = null;
    public static final String TEXT_41 = null;
    public static final String isLoading = null;
    public static final String TEXT_43 = null;
    public static final String TEXT_44 = null;
    public static final String TEXT_45 = null;

    /**
     * Each DECODED_ value is computed once, in declaration order, when the class is initialized. A
     * failure inside StringDecoder.decode here would surface as an initialization error for the
     * whole class.
     */
    public static final String DECODED_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Boxed Integer 235 lies outside the -128 to 127 range that Integer.valueOf must cache, so use
     * equals rather than == against other boxed values.
     */
    public static final Integer num = 235;
}
