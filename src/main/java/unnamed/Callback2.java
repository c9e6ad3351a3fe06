/*
 * Callback with a success hook and a failure hook taking an int code and message, plus nested
 * result-code constants.
 */
package unnamed;

public interface Callback2 {

    void onFailure(int i, String str);

    void onSuccess();

    public interface ResultCode {
        public static final int PENDING = 0;

        public static final int SUCCESS = 1;

        public static final int CANCELLED = 2;

        public static final int ERROR = 3;
    }
}
