/*
 * Extends Volley's error so that a refused reply goes through the same error callback as a network
 * failure, carrying the server's code in errorCode and its text in message.
 */
package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/** A reply of the backend that carries a non-zero code: the request reached the server and was refused. */
public class YGServerError extends VolleyError {
    /**
     * errorCode stays 0 until setErrorCode is called, because neither constructor sets it.
     */
    private int errorCode;
    private String message;

    public YGServerError() {
    }

    public YGServerError(String message) {
        super(message);
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Prefers the message held here and falls back to Volley's own message when none was set, for
     * example after the no-argument constructor.
     */
    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
