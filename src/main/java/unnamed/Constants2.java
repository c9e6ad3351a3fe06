/*
 * Holds a single label string, decoded once when Labels initializes.
 */
package unnamed;

public interface Constants2 {

    interface Labels {
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
