/*
 * A static-only utility with a private constructor. triggerRebirth never returns normally, since
 * it always ends by killing the calling process.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

/** Restarts the app after a crash: starts its launcher activity in a fresh task, then ends this process. */
public final class ProcessPhoenix {

    private ProcessPhoenix() {
    }

    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent nothing is started, but the process is still killed below.
        if (intent != null) {
            // NEW_TASK together with CLEAR_TASK drops the old task's activities, so the launcher
            // activity starts alone in a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        Process.killProcess(Process.myPid());
    }
}
