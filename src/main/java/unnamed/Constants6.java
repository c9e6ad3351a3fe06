/*
 * Holds two compile-time build values and ten string keys, each of the keys set once in the static
 * initializer from a pair of byte arrays passed to StringDecoder.decode.
 */
package unnamed;

public final class Constants6 {

  public static final boolean debugEnabled = false;
  /**
   * As a static final int literal it is inlined into classes that read it, so a change takes
   * effect only once those classes are recompiled.
   */
  public static final int versionCode = 5010545;

  public static final String stringKey1;
  public static final String stringKey2;
  public static final String stringKey3;
  public static final String stringKey4;
  public static final String stringKey5;
  public static final String stringKey6;
  public static final String stringKey7;
  public static final String stringKey8;
  public static final String stringKey9;
  public static final String stringKey10;

  static {
    
    // Each blank final key must be assigned exactly once, here, before any code can read it.
    stringKey1 = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });
    
    stringKey2 = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });
    
    stringKey3 = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });
    
    stringKey4 = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });
    
    stringKey5 = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });
    
    stringKey6 = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });
    
    stringKey7 = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });
    
    stringKey8 = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });
    
    stringKey9 = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });
    
    stringKey10 = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });
  }

}
