/*
 * Two shared string constants, each produced by StringDecoder.decode when the interface is
 * initialized.
 */
package unnamed;

public interface AdStrings {
    String PRIMARY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String SECONDARY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
