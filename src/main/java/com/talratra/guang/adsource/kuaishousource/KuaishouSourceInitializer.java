/*
 * Hooks a Kuaishou-backed ad loader into AdConfigSource during AndroidX App Startup. create
 * delegates to initialize. initialize fills a ComponentInfo with KuaishouAdLoader as the
 * implementation and AdLoaderCreator as the type, registers it, and reports Boolean.TRUE. The
 * empty dependencies list lets App Startup run this initializer without waiting on any other.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdConfigSource;
import unnamed.AdLoaderCreator;
import unnamed.ComponentInfo;
import unnamed.KuaishouAdLoader;
import unnamed.StringDecoder;

public class KuaishouSourceInitializer implements Initializer {
    /**
     * Returns a newly built descriptor on every call, so repeated initialization registers a
     * separate ComponentInfo each time.
     */
    private ComponentInfo newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        ComponentInfo componentInfo = new ComponentInfo();
        componentInfo.methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        componentInfo.implClass = KuaishouAdLoader.class;
        // The type here is AdLoaderCreator, unlike the AdLoaderCreator2 used by the Gdt
        // initializer, so the two register under different type classes.
        componentInfo.typeClass = AdLoaderCreator.class;
        componentInfo.code = 30002;
        componentInfo.displayName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322234L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return componentInfo;
    }

    /**
     * The Boolean produced by initialize becomes the value App Startup stores for this
     * initializer.
     */
    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = initialize(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322234L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> emptyList = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322234L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return emptyList;
    }

    @NonNull
    public Boolean initialize(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // If registerComponent throws, the TRUE result below is never reached and the exception
        // propagates out of create.
        AdConfigSource.registerComponent(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715329322234L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
