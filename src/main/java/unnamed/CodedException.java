/*
 * Gives IdValueHolder three constructors that forward nothing, a code, or a code with a message.
 */
package unnamed;

/**
 * 可带错误码和消息构造
 */
public class CodedException extends IdValueHolder {

    public static final int DEFAULT_CODE = 0;

    public CodedException() {
        super();

    }

    public CodedException(int code) {
        super(code);
    }

    public CodedException(int code, String msg) {
        super(code, msg);
    }
}
