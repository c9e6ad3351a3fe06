/*
 * Holds two int result codes, the invalid one negative and distinct from success.
 */
package unnamed;

public class ResultCodes {
    public static final int CODE_INVALID = (-999);
    public static final int CODE_SUCCESS = 1;

}
