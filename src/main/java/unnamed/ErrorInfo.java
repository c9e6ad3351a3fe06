/*
 * Holds an error code and message, built from Volley errors and changeable through setters.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ErrorInfo {

    private int errorCode;

    private String errorMessage;

    public ErrorInfo(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * A server error keeps its own code and message. Any other VolleyError, or null, maps to code
     * -1 with an empty message.
     */
    public static ErrorInfo fromVolleyError(VolleyError error){
        ErrorInfo errorInfo;
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            errorInfo = new ErrorInfo(serverError.getErrorCode(), error.getMessage());
        } else {
            errorInfo = new ErrorInfo(-1, "");
        }
        return errorInfo;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode2() {
        return errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
