/*
 * Holds 58 string fields, each filled by a call to StringDecoder.decode with a pair of byte
 * arrays. Interface fields are implicitly public, static and final, and these are set in the order
 * they are written when the interface is first initialized. Because the values come from a method
 * call, they are not compile-time constants: the compiler does not inline them into code that uses
 * them, so reading any one field forces the whole interface to initialize and runs all 58 decode
 * calls at once. If decode throws during that step, the first access fails with
 * ExceptionInInitializerError, and later accesses fail with NoClassDefFoundError.
 */
package unnamed;

public interface StringConstants {
    /**
     * Each constant is computed once per class loader and is then shared by every reader. A change
     * to decode therefore changes all these values at their next initialization, not at compile
     * time.
     */
    String encodedString01 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString02 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString03 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString04 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString05 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString06 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString07 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString08 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString09 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString10 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString11 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString12 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString13 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString14 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString15 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString16 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString17 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString18 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString19 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString20 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString21 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString22 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString23 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString24 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString25 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString26 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString27 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString28 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString29 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString30 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString31 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString32 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString33 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString34 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString35 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString36 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString37 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString38 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString39 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString40 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString41 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString42 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString43 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString44 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString45 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString46 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString47 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString48 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString49 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString50 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString51 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString52 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString53 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString54 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString55 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString56 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString57 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String encodedString58 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
