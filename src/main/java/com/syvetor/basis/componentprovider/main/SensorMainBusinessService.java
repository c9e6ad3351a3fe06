/*
 * Abstract base that supplies an empty onResume, so subclasses need not write one; every other
 * method stays abstract.
 */
package com.syvetor.basis.componentprovider.main;

/** Base of the main business services: the Activity's resume reaches it through {@link #onResume}. */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    @Override
    public void onResume() {
    }
}
