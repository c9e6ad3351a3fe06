/*
 * Groups constants into nested interfaces: three groups of text values and one group of plain int
 * codes 1 to 4. Each text value is produced by StringDecoder.decode when its group is first
 * initialized.
 */
package unnamed;

public interface Constants4 {

    interface PrimaryTexts {

        /**
         * Interface fields are implicitly static final, so each decode runs once, on first access
         * to this nested interface; an exception thrown by decode would surface there as
         * ExceptionInInitializerError.
         */
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface Codes {
        /**
         * These are compile-time constants and are inlined at use sites, so changing a value
         * requires recompiling every class that reads it.
         */
        int FIRST = 1;
        int SECOND = 2;
        int THIRD = 3;
        int FOURTH = 4;
    }

    interface SecondaryTexts {
        /**
         * Initialized separately from PrimaryTexts, so touching one group does not run the decodes
         * of another.
         */
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ExtendedTexts {
        /**
         * Fifteen values decoded together when this group is first used; the cost of all of them
         * is paid by the first access.
         */
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SIXTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EIGHTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String NINTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ELEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TWELFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FOURTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FIFTEENTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
