// Stand-in for the update-plugin library's HttpException (org.lzh.framework.updatepluginlib, not on Maven
// Central): the update check's server answered with a status outside 2xx.
package org.lzh.framework.updatepluginlib.impl;

public class HttpException extends Exception {

    private final int code;

    public HttpException(int code, String message) {
        super(code + " " + message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
