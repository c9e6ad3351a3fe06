/*
 * Declares the logging contract for statistics events: a plain event log, a variant adding a
 * numeric code and extra text, and a send call carrying two upload flags and returning an int.
 */
package unnamed;

public interface StatLogger {
    String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    void logWithCode(
            String level, String message, String error,
            int code, String extra
    );

    void logEvent(String level, String message, String error);

    int send(String level, String message,
             String error,
             boolean uploadEnable,
             boolean uploadSuccess
    );
}
