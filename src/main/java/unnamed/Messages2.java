/*
 * Holds the program's string resources, sorted into nested groups, plus one group of int level
 * numbers. Each String field is filled once, when its class initializes, by passing two byte
 * arrays to StringDecoder.decode; after that it is read-only. Each nested interface is a separate
 * class that initializes on the first read of one of its String fields, running all of that
 * group's decode calls in declaration order. Levels instead holds compile-time constants, which
 * the compiler copies into the code that uses them. There are no methods and no mutable state
 * here, so the only required order is the one the JVM imposes during initialization.
 */
package unnamed;

/**
 * String resources decoded through {@link StringDecoder}.
 */
public interface Messages2 {
    /**
     * A top-level field, implicitly public static final. It is assigned when Messages2 itself
     * initializes. Reading a field of a nested group does not trigger this, because each nested
     * interface is its own class with its own initialization.
     */
    String value =StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Four labels. Reading any one of them, for example Labels.text3, initializes Labels. That
     * runs all four decode calls, text1 to text4 in that order, before the read returns.
     */
    interface Labels {
        /**
         * Each initializer creates two new array objects, so no two decode calls share an array
         * instance. Whatever decode returns for its pair becomes the field's value, and being
         * final it cannot be reassigned later.
         */
        final static String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text4 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    /**
     * Eight prompts, text1 to text8. If any decode call in this group throws, the first read fails
     * with ExceptionInInitializerError. Every later read of any Prompts field then fails with
     * NoClassDefFoundError, so one failing entry makes the whole group unusable for the rest of
     * the run.
     */
    interface Prompts {
        final static String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text8 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    /**
     * Three alerts. They initialize together and lazily, independently of the other groups, so a
     * failure here does not affect Titles or Errors.
     */
    interface Alerts {
        final static String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    /**
     * Five titles. Their initializers are method calls, not constant expressions, so callers read
     * the values at run time instead of having them copied in at compile time. An edit here
     * therefore takes effect without recompiling the callers.
     */
    interface Titles {
        final static String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text5 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    /**
     * Four hints, text1 to text4. They are decoded together the first time any one of them is
     * read.
     */
    interface Hints {
        final static String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text4 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    /**
     * Four notices. Adding a field to this group adds one more decode call to the cost of the
     * first Notices read.
     */
    interface Notices {
        final static String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text4 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    /**
     * Seven int constants, one for each value from 0 through 6, with no value used twice. Their
     * literal initializers make them compile-time constants. Callers get the bare number copied
     * into their bytecode, so reading a level does not initialize Levels. A changed value here
     * reaches a caller only after that caller is recompiled.
     */
    interface Levels {
        /**
         * Declaration order differs from numeric order. Sorted by value, they run Off 0, Low 1,
         * Medium 2, High 3, Max 4, Critical 5, Debug 6. Wherever ordering or comparison matters,
         * go by these numbers, not by position in the list.
         */
        final static int Medium = 2;
        final static int Low = 1;
        /**
         * Debug holds 6, the largest value in the group, although it is declared third.
         */
        final static int Debug = 6;
        /**
         * Off is 0, which is also the default value of an int field that was never assigned. Such
         * a field therefore compares equal to Off.
         */
        final static int Off = 0;
        final static int Max = 4;
        final static int Critical = 5;
        final static int High = 3;
    }
    /**
     * Sixteen dialog strings, text1 to text16. The first read of any of them runs all sixteen
     * decode calls before returning.
     */
    interface Dialogs {
        final static String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text8 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text9 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text15 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text16 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    /**
     * The largest group, with 140 entries, text1 to text140. The first access to any of them, say
     * Errors.text70, runs all 140 decode calls in order before returning. The whole initialization
     * cost falls on whichever error string is read first, at whatever point that happens.
     */
    interface Errors {
        final static String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text8 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text9 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text15 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text16 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text17 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text18 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text19 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text20 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text21 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text22 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text23 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text24 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text25 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text26 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text27 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text28 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text29 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text30 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text31 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text32 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text33 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text34 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text35 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text36 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text37 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text38 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text39 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text40 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text41 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text42 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text43 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text44 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text45 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text46 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text47 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text48 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text49 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text50 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text51 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text52 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text53 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text54 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text55 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text56 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text57 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text58 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text59 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text60 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text61 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text62 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text63 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text64 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text65 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text66 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text67 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text68 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text69 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text70 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text71 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text72 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text73 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text74 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text75 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text76 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text77 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text78 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text79 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text80 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text81 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text82 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text83 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text84 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text85 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text86 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text87 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text88 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text89 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text90 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text91 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text92 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text93 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text94 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text95 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text96 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text97 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text98 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text99 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text100 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text101 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text102 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text103 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text104 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text105 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text106 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text107 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text108 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text109 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text110 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text111 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text112 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text113 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text114 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text115 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text116 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text117 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text118 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text119 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text120 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text121 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text122 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text123 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text124 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text125 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text126 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text127 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text128 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text129 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text130 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text131 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text132 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text133 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text134 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text135 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text136 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text137 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text138 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text139 = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * The last entry. Numbering runs without gaps from text1 to text140, and each name appears
         * once.
         */
        final static String text140 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    /**
     * Twenty-seven menu strings, text1 to text27. They initialize as one unit, independently of
     * Buttons and every other group.
     */
    interface Menus {
        final static String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text8 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text9 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text15 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text16 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text17 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text18 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text19 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text20 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text21 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text22 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text23 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text24 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text25 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text26 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text27 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    /**
     * Twenty-five button strings, text1 to text25. As with every String group here, the first read
     * of any member initializes all of them.
     */
    interface Buttons {
        final static String text1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text3 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text4 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text6 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text7 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text8 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text9 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text15 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text16 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text17 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text18 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text19 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text20 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text21 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text22 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text23 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final static String text24 = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * The final entry of the last group. A class that implements Messages2 inherits the nested
         * type names and can refer to Buttons by its simple name. It still reads these values
         * through that type, as in Buttons.text25.
         */
        final static String text25 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    
}
