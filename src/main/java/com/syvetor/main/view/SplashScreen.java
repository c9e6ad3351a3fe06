/*
 * Keeps one process-wide flag, which is false until setShowing(true) is called.
 */
package com.syvetor.main.view;

/** The app's splash screen: whether it is showing, so that the lifecycle watcher does not open a second one. */
public class SplashScreen {
    /**
     * Volatile, so a change is seen at once by any thread.
     */
    private static volatile boolean showing;

    public static boolean isShowing() {
        return showing;
    }

    public static void setShowing(boolean isShowing) {
        showing = isShowing;
    }
}
