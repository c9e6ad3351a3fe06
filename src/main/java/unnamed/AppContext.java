/*
 * Gives static access to the running Application, which is taken from the utilcode Utils holder
 * rather than kept here.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * 全局 Application
 */
public final class AppContext {

    private AppContext() {
    }

    public static Application getApplication() {
        return Utils.getApp();
    }
}
