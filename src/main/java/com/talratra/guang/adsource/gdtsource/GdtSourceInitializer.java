/*
 * Registers one ad-source component with AdConfigSource when AndroidX App Startup runs this
 * initializer. create forwards to initialize. initialize builds a ComponentInfo that names
 * GdtSdkInitializer as the implementation and AdLoaderCreator2 as the type, passes it to
 * AdConfigSource.registerComponent, and returns Boolean.TRUE as the startup result. dependencies
 * returns an empty list, so App Startup orders no other initializer ahead of this one.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdConfigSource;
import unnamed.AdLoaderCreator2;
import unnamed.ComponentInfo;
import unnamed.GdtSdkInitializer;
import unnamed.StringDecoder;

public class GdtSourceInitializer implements Initializer {
    /**
     * Builds a fresh ComponentInfo on every call and caches nothing, so each initialize call
     * registers a new object.
     */
    private ComponentInfo newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        ComponentInfo componentInfo = new ComponentInfo();
        componentInfo.methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        componentInfo.implClass = GdtSdkInitializer.class;
        componentInfo.typeClass = AdLoaderCreator2.class;
        componentInfo.code = 30002;
        componentInfo.displayName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return componentInfo;
    }

    /**
     * App Startup calls this entry point and receives the Boolean from initialize, which is TRUE
     * whenever registration returns normally.
     */
    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = initialize(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // Collections.emptyList is immutable, so App Startup cannot add entries to it.
        List<Class<? extends Initializer<?>>> emptyList = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return emptyList;
    }

    @NonNull
    public Boolean initialize(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Registration happens before the result is produced, so an exception from
        // registerComponent leaves create and no result is returned.
        AdConfigSource.registerComponent(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
