/*
 * Passes an integer state, and optionally an object, to the IdValueHolder constructors; three
 * state constants are defined.
 */
package unnamed;

public class AdState2 extends IdValueHolder<Object> {
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    public AdState2(int adState) {
        super(adState);
    }

    public AdState2(int adState, Object object) {
        super(adState, object);
    }
}
