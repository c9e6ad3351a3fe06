// Stand-in for the closed MSA device-id SDK (com.bun.miitmdid): receives the vendor's id answer.
package com.bun.miitmdid.core;

public interface IIdentifierListener {
    void onSupport(boolean supported, IdSupplier supplier);
}
