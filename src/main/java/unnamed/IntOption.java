package unnamed;

/**
 * Integer option bean.
 *
 */
public class IntOption extends IdValueHolder<Integer> {
    /**
     * First option id
     */
    public static final int MODE_FIRST  = 1;
    /**
     * Second option id
     */
    public static final int MODE_SECOND = 2;

    public IntOption(int value) {
        super(value);
    }
}
