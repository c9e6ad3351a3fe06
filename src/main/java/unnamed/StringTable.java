/*
 * Holds groups of text constants and a small stage numbering as interface fields, read by callers
 * through the nested interface names. Each text field is computed when its nested interface is
 * initialized, by passing two byte arrays to StringDecoder.decode, so its value depends only on
 * that method. Interface fields are implicitly public, static and final, so each value stays fixed
 * once computed. The four Stage values are compile-time constants and are copied into the code
 * that reads them.
 */
package unnamed;

public interface StringTable {
   /**
    * Reading any field here initializes this whole nested interface, so all twenty-five decode
    * calls run together, once, on first access. If one of them throws, initialization fails and
    * later reads of this interface fail too.
    */
   public interface Messages {
      /**
       * Because decode runs at load time, these strings are not compile-time constants and cannot
       * serve as switch case labels or annotation values.
       */
      public static String message01 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message02 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message03 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message04 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message05 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message06 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message07 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message08 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message09 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message10 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message11 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message12 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message13 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message14 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message15 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message16 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message17 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message18 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message19 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message20 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message21 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message22 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message23 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message24 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String message25 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
   }
   /**
    * This is a separate class from Messages, so reading a hint decodes only these three fields.
    */
   public interface Hints {
      public static String hint01 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String hint02 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String hint03 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
   }
   /**
    * The ten prompts are likewise decoded together on first access, independently of the other
    * groups.
    */
   public interface Prompts {
      public static String prompt01 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String prompt02 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String prompt03 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String prompt04 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String prompt05 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String prompt06 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String prompt07 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String prompt08 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String prompt09 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
      public static String prompt10 = StringDecoder.decode(
            new byte[] {}, new byte[] {});
   }
   /**
    * The values run 1 through 4 in order, so stages can be compared numerically, and 0 matches
    * none of them.
    */
   public interface Stage {
      /**
       * These are final primitives with literal initializers, so callers inline them at compile
       * time, and changing a value means recompiling every class that reads it.
       */
      public static final int first = 1;
      public static final int second = 2;
      public static final int third = 3;
      public static final int fourth = 4;
   }
}
