package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.ActivityTracker;
import unnamed.AppContextHolder;
import unnamed.CacheManager2;

/** The app's Application: the start of the program. */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityTracker.getInstance().init(this);
        AppContextHolder.init(this);
        ARouter.init(this);
        AppRoutes.register();
        CacheManager2.init(this);
    }
}
