/*
 * Holds an integer error code and a message as a mutable value, filled either by the two-argument
 * constructor or by the setters, and read back through the getters or a combined string form.
 */
package unnamed;

public class AdErrorInfo2 {
    private int code;
    private String message;

    /**
     * Each accessor reads the clock before and after its single field access and prints the
     * difference with a decoded suffix only when that difference exceeds the fixed threshold.
     */
    public void setCode(int code) {
        long l = System.currentTimeMillis();
        this.code = code;
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322728L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getMessage() {
        long l = System.currentTimeMillis();
        String result = message;
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322728L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getCode() {
        long l = System.currentTimeMillis();
        int result = code;
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322728L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setMessage(String message) {
        long l = System.currentTimeMillis();
        this.message = message;
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322728L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String toString() {
        long l = System.currentTimeMillis();
        // Joins decoded fragments with the code and the message, then closes with a quote and a
        // brace; a null message is appended as the text null by string concatenation.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + '\'' + '}';
        long r = System.currentTimeMillis() - l;
        if (r > 1715329322728L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Leaves code at 0 and message null until the setters are called.
     */
    public AdErrorInfo2() {
    }

    public AdErrorInfo2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
