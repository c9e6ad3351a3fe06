/*
 * Serves only as a namespace for the Type enum; the private constructor stops anyone from creating
 * an instance.
 */
package com.talratra.guang.adsource.gdtsource.apk;

/** What GDT's app dialog led to for an app ad: an install, an open, or no app. */
public final class GdtApkType {

    private GdtApkType() {
    }

    public enum Type {
        INSTALL,
        OPEN,
        NO_APP
    }
}
