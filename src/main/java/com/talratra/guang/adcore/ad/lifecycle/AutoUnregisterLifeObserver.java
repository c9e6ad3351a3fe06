/*
 * Lets an observer detach itself on destroy. setLifecycle must be given the lifecycle it was added
 * to, or the destroy callback finds null and the observer stays registered.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/** A lifecycle observer that is handed the lifecycle it watches and leaves it once that lifecycle is destroyed. */
public class AutoUnregisterLifeObserver implements LifecycleObserver {
    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifecycleDestroyed() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            // Cleared so a repeated destroy event does nothing.
            lifecycle = null;
        }
    }
}
