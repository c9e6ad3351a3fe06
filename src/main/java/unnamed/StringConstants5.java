/*
 * Holds strings in static fields of a class and one nested interface, each filled by calling
 * StringDecoder.decode while its type initializes. The CONST fields are final and the value fields
 * are not, so other code can reassign the value fields after initialization. Because every
 * initializer is a method call, none is a compile-time constant. Uses are therefore not inlined
 * into callers, and the first use of any field runs every decode call of its type in declaration
 * order.
 */
package unnamed;

/**
 * If any decode call throws during initialization, the JVM reports ExceptionInInitializerError,
 * and later uses of the class fail with NoClassDefFoundError.
 */
public class StringConstants5 {

    /**
     * Declared before the nested Keys interface, but Keys has its own initialization, so reading
     * CONST_1 does not run the decode calls for KEY_1 or KEY_2.
     */
    public static final String CONST_1 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Interface fields are implicitly public, static and final. Reading Keys.KEY_1 initializes
     * only Keys and leaves the outer class's fields unset until the outer class is first used.
     */
    public interface Keys {
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Final fields like this one cannot serve as switch case labels or annotation values, because
     * their values exist only at run time.
     */
    public static final String CONST_2 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONST_3 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_4 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_5 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_6 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_7 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_8 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_9 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_10 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_11 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_12 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONST_13 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_14 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_15 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_16 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONST_17 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONST_18 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_19 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_20 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_21 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_22 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_23 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_24 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONST_25 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONST_26 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_27 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_28 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_29 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Like every CONST field, the reference is fixed once initialization completes, and the String
     * it points to is immutable, so readers can share it freely.
     */
    public static final String CONST_30 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONST_31 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONST_32 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_33 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONST_34 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONST_35 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONST_36 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_37 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_38 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_39 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_40 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_41 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_42 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_43 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_44 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONST_45 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONST_46 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_47 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_48 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_49 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_50 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Static initializers run top to bottom in one pass, so decode has been called for CONST_1
     * through CONST_51 before value1 is assigned.
     */
    public static final String CONST_51 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Not final, so any code can replace it. Without synchronization or volatile, a value written
     * on one thread is not guaranteed to be seen by another thread.
     */
    public static String value1 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Reassigning a value field changes what later readers of that field see, but it does not
     * affect any CONST field, which was fixed during initialization.
     */
    public static String value2 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static String value3 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static String value4 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static String value5 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static String value6 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static String value7 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static String value8 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static String value9 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static String value10 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Last field initialized. Once its decode call returns, the class is fully initialized, and
     * any threads blocked waiting on that initialization proceed.
     */
    public static String value11 = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
