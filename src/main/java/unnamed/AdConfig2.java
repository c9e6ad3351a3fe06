/*
 * Holds one ad's settings: a name fixed at construction, a BaseAdManager reference and a ratio
 * left at null and 0.0 until assigned, and four shared strings decoded once when the class
 * initializes.
 */
package unnamed;

public class AdConfig2 {
    public BaseAdManager info;

    public final String adName;

    public static final String stringConstant1 = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final String stringConstant2 = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final String stringConstant3 = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public static final String stringConstant4 = StringDecoder.decode(new byte[]{},
            new byte[]{});


    public double ratio;

    public AdConfig2(String adName) {
        this.adName = adName;
    }
}
