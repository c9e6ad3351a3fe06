/*
 * Registers the CSJ ad source at app start through AndroidX App Startup. It pairs
 * TtAdSdkInitializer, the SDK init class, with AdLoaderCreator3, the loader creator, in one
 * ComponentInfo that goes to AdConfigSource.registerComponent.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdConfigSource;
import unnamed.AdLoaderCreator3;
import unnamed.ComponentInfo;
import unnamed.TtAdSdkInitializer;
import unnamed.StringDecoder;

/** Registers the ad source (its SDK initializer and its loader creator) at the app's start, as the other sources do. */
public class CsjSourceInitializer implements Initializer<Boolean> {
    /**
     * Each call returns a new descriptor; both of its names are decoded by StringDecoder when the
     * method runs.
     */
    private ComponentInfo newAdSourceInfo() {
        ComponentInfo componentInfo = new ComponentInfo();
        componentInfo.methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        componentInfo.implClass = TtAdSdkInitializer.class;
        componentInfo.typeClass = AdLoaderCreator3.class;
        componentInfo.displayName = StringDecoder.decode(new byte[]{}, new byte[]{});
        return componentInfo;
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        // Registration happens inside create, so the source is known to AdConfigSource only after
        // App Startup has run this initializer.
        AdConfigSource.registerComponent(newAdSourceInfo());
        return Boolean.TRUE;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // No dependencies are declared, so nothing has to be initialized before this source
        // registers.
        return Collections.emptyList();
    }
}
