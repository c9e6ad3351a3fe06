// Stand-in for the closed MSA device-id SDK (com.bun.miitmdid): the ids a vendor's id service gives.
package com.bun.miitmdid.core;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
