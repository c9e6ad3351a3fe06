/*
 * Interface holding one string constant decoded through StringDecoder when it is initialised.
 */
package unnamed;

public interface StringConstants2 {


    String DEFAULT_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
