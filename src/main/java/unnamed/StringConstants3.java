/*
 * Holds eight string constants, each produced by StringDecoder when the interface is initialized.
 */
package unnamed;

public interface StringConstants3 {
    /**
     * The decode call means these fields are not compile-time constants, so they are not inlined
     * into classes that use them.
     */
    String STRING_CONSTANT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_CONSTANT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_CONSTANT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_CONSTANT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_CONSTANT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_CONSTANT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_CONSTANT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_CONSTANT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
