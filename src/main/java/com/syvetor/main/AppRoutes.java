/*
 * Registers routes with ARouter by hand. Each entry names a class by string, loads it by
 * reflection and adds a one-route group under its path. Two of the paths are the constants that
 * MainActivity and QuanWebView navigate to, so a changed path must stay the same on both sides.
 */
package com.syvetor.main;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.web.view.QuanWebView;

/**
 * The app's ARouter table: each @Route class under its path, added as its group through ARouter's public
 * addRouteGroup (ARouter finds generated tables by scanning dex files, which the JVM host lacks).
 * A class that this build leaves out is skipped.
 */
public final class AppRoutes {
    public static final String ANSWER_MAIN_FRAGMENT = "/Answer/AnswerMainFragment";

    private AppRoutes() {
    }

    public static void register() {
        add(RouteType.PROVIDER, "com.syvetor.answer.router.AnswerMainBusinessService", MainActivity.MAIN_BUSINESS_SERVICE);
        add(RouteType.PROVIDER, "com.syvetor.answer.router.AnswerWebBusinessService", QuanWebView.WEB_BUSINESS_SERVICE);
        add(RouteType.FRAGMENT, "com.syvetor.answer.home.VideoWebViewFragment", ANSWER_MAIN_FRAGMENT);
    }

    private static void add(RouteType type, String className, String path) {
        Class<?> destination;
        try {
            destination = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return;
        }
        // The group is the first path segment, so "/Answer/AnswerMainFragment" gives "Answer". A
        // path needs a second slash; without one, indexOf returns -1 and substring(1, -1) throws.
        String group = path.substring(1, path.indexOf('/', 1));
        ARouter.getInstance().addRouteGroup(routes ->
                routes.put(path, RouteMeta.build(type, destination, path, group, null, -1, Integer.MIN_VALUE)));
    }
}
