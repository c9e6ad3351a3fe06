/*
 * Replaces the process-wide uncaught exception handler with one that first schedules an app
 * restart through ProcessPhoenix and then passes the exception on to the handler that was the
 * default when this object was built. install and uninstall swap between the two handlers, and
 * uninstall leaves things as they are when no earlier default existed.
 */
package unnamed;

import com.syvetor.basis.utils.ProcessPhoenix;

public class CrashHandler {


    private Thread.UncaughtExceptionHandler defaultHandler;

    private Thread.UncaughtExceptionHandler uncaughtHandler;

    public CrashHandler() {
        // Captured at construction, so the handler chained to is whichever one was the default at
        // that moment, not at install time.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        uncaughtHandler = (thread, ex) -> {
            handleUncaught(thread, ex);
        };
    }

    private void handleUncaught(Thread thread, Throwable ex) {
        //发生未捕获异常，立即重启
        ProcessPhoenix.triggerRebirth(AppSystemUtils.getApplication());
        defaultHandler.uncaughtException(thread, ex);
    }

    /**
     * 安装新的崩溃处理器
     */
    public void install() {
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
    }

    /**
     * 卸载崩溃处理器
     */
    public void uninstall() {
        if (this.defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
        }
    }
}
