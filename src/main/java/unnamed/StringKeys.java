/*
 * Declares eight string constants. StringDecoder decodes each one once, when the interface is
 * initialised, and implementing classes can refer to them without qualification.
 */
package unnamed;

public interface StringKeys {
    String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyD = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyF = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyG = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyH = StringDecoder.decode(new byte[]{}, new byte[]{});
}
