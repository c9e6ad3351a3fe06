/*
 * Nested interfaces, each holding one string constant that StringDecoder.decode builds when that
 * interface initializes.
 */
package unnamed;

public interface StringConstants4 {


    interface Section {
        String SECTION_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface Subsection {
            String SUBSECTION_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface Group {
        String GROUP_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface Item {
            String ITEM_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
