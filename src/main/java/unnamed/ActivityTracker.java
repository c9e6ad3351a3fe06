/*
 * Keeps an ordered list of the application's live activities by registering itself for lifecycle
 * callbacks, so other code can get the most recently created one or finish them all and end the
 * process. init must be called first: it registers the shared instance and stores the application
 * context that getContext returns. Creation appends an activity and destruction removes it, while
 * the other callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Oldest activity at the head and newest at the tail; the contains check in onActivityCreated
     * keeps each activity in it at most once.
     */
    private LinkedList<Activity> activityStack = new LinkedList<>();
    private Context appContext;
    private static ActivityTracker instance = new ActivityTracker();

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Pops from the head, so activities are finished oldest first, and any already finishing are
     * skipped; killing the process by its own pid follows System.exit as a further way to end it.
     */
    public void finishAllAndExit() {
        while (!this.activityStack.isEmpty()) {
            Activity pop = this.activityStack.pop();
            if (!pop.isFinishing()) {
                pop.finish();
            }
        }
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Returns the tail, the last created activity not yet destroyed, or null before any is created
     * or once all are destroyed.
     */
    public Activity getTopActivity() {
        if (this.activityStack.isEmpty()) {
            return null;
        }
        return this.activityStack.getLast();
    }

    public void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(getInstance());
        this.appContext = context.getApplicationContext();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (!this.activityStack.contains(activity)) {
            this.activityStack.add(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        if (this.activityStack.contains(activity)) {
            this.activityStack.remove(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
