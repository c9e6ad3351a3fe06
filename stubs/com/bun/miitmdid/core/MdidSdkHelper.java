// Stand-in for the closed MSA device-id SDK (com.bun.miitmdid). The real SDK asks the phone vendor's id
// service for the OAID; no such service is on this device, so it answers "not supported" with an empty
// OAID and returns INIT_ERROR_DEVICE_NOSUPPORT.
package com.bun.miitmdid.core;

import android.content.Context;

public final class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        IdSupplier none = new IdSupplier() {
            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public String getOAID() {
                return "";
            }
        };
        if (listener != null) {
            listener.onSupport(false, none);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
