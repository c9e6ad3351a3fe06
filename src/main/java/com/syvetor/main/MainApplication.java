package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.ActivityTracker;
import unnamed.CacheManager2;
import unnamed.StoragePaths;

/** The app's Application: the start of the program. */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityTracker.getInstance().init(this);
        ARouter.init(this);
        AppRoutes.register();
        StoragePaths.refreshStoragePaths(this);
        CacheManager2.init(this);
    }
}
