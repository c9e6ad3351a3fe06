/*
 * Starts the app's libraries in a fixed order when the process starts. It then sets the address
 * the update check asks and how its reply is read.
 */
package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.ComponentManager;

import unnamed.ActivityTracker;
import unnamed.AppContextHolder;
import unnamed.AppInitializer2;
import unnamed.AppInitializer4;
import unnamed.CacheManager2;
import unnamed.ReportManager;
import unnamed.Resolver;
import unnamed.UpdateConfig;
import unnamed.AdRequest;

/** The app's Application: the start of the program. */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentManager.Companion.getInstance().getPrimarySdk().setup(this, true);
        ActivityTracker.getInstance().init(this);
        AppContextHolder.init(this);
        // ARouter.init must come before AppRoutes.register, because register adds its routes
        // through ARouter.getInstance.
        ARouter.init(this);
        AppRoutes.register();
        CacheManager2.init(this);
        AppInitializer2.getInstance().initApp();
        new AppInitializer4(this).setup();
        new ReportManager().init(this);
        // the update check's server (a setting) and its answer: the update's fields as JSON
        UpdateConfig.getInstance().setUrl(getString(R.string.update_url)).setUpdateParser(new Resolver() {
            @Override
            public AdRequest resolve(String json) {
                // fastjson maps the reply's JSON fields onto AdRequest by name, and a malformed
                // reply makes parseObject throw.
                return JSON.parseObject(json, AdRequest.class);
            }
        });
    }
}
