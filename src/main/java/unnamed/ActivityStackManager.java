/*
 * Keeps one shared instance that records activities on a stack and, separately, the activity last
 * reported as current. Callers push and remove activities as they appear and go away. The getters
 * read the top entry (size-1) or the entry below it (size-2) to supply screen URLs and titles, and
 * fall back to an empty string. After destroy the stack is null until the next push creates a new
 * one, and every reader treats a null stack as empty.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.base.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.Stack;

public class ActivityStackManager {

    private static ActivityStackManager instance = new ActivityStackManager();
    /**
     * Set only through setCurrentActivity and kept apart from the stack; removeActivity and
     * destroy never clear it.
     */
    private Activity currentActivity;

    private ActivityStackManager() {

    }
    /**
     * Ordered oldest to newest, so the top is the activity pushed most recently; destroy sets it
     * to null.
     */
    private Stack<Activity> activityStack = new Stack<>();
    /**
     * Only one listener is kept; a later setListener call replaces the earlier one.
     */
    private Listener2 listener;
    private static final String EMPTY = "";

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void setListener(Listener2 listener) {
        this.listener = listener;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public interface Listener2 {
        void onActivityChanged();
    }


    /**
     * Reads the entry just below the top, at index size-2: with stack [A, B, C] it asks B for its
     * screen URL. Fewer than two entries, or an activity there that is not a ScreenAutoTracker,
     * gives the empty string.
     */
    public String getPreviousScreenUrl() {
        if (activityStack == null || activityStack.empty() || activityStack.size() <= 1) {
            return EMPTY;
        }
        Activity topActivity = activityStack.get(activityStack.size() - 2);

        if (topActivity instanceof ScreenAutoTracker) {
            ScreenAutoTracker screenAutoTracker = (ScreenAutoTracker) topActivity;
            return screenAutoTracker.getScreenUrl();
        }
        return EMPTY;
    }

    /**
     * Uses the same size-2 entry as getPreviousScreenUrl, but only a BaseActivity supplies a
     * title; a null title also gives the empty string.
     */
    public String getPreviousTitle() {
        if (activityStack == null || activityStack.empty() || activityStack.size() <= 1) {
            return EMPTY;
        }
        Activity topActivity = activityStack.get(activityStack.size() - 2);
        if (topActivity instanceof BaseActivity) {
            String title = (String) topActivity.getTitle();
            if (title != null) {
                return title;
            }
        }

        return EMPTY;
    }

    public String getCurrentTitle() {
        if (activityStack == null || activityStack.empty() || activityStack.size() <= 0) {
            return EMPTY;
        }
        Activity topActivity = activityStack.peek();
        if (topActivity instanceof BaseActivity) {
            String title = (String) topActivity.getTitle();
            if (title != null) {
                return title;
            }
        }

        return EMPTY;
    }


    /**
     * Same as getPreviousScreenUrl, but reads the top of the stack instead of the entry below it.
     */
    public String getScreenUrl2() {
        if (activityStack == null || activityStack.empty() || activityStack.size() <= 0) {
            return EMPTY;
        }
        Activity topActivity = activityStack.peek();
        if (topActivity instanceof ScreenAutoTracker) {
            ScreenAutoTracker screenAutoTracker = (ScreenAutoTracker) topActivity;
            return screenAutoTracker.getScreenUrl();
        }
        return EMPTY;
    }

    /**
     * Returns null rather than throwing when the stack is empty or destroyed.
     */
    public Activity getTopActivity() {
        if (activityStack == null || activityStack.empty() || activityStack.size() <= 0) {
            return null;
        }
        return activityStack.peek();
    }

    /**
     * A null argument is ignored; any non-null activity fires the listener, even when it is the
     * same activity as before.
     */
    public void setCurrentActivity(Activity currentActivity) {
        if (currentActivity != null) {
            this.currentActivity = currentActivity;
            if (listener != null) {
                listener.onActivityChanged();
            }
        }

    }

    public void pushActivity(Activity activity) {

        if (activity != null) {
            if (activityStack == null) {
                activityStack = new Stack<Activity>();
            }
            activityStack.push(activity);
        }

    }

    /**
     * Removes the first matching instance wherever it sits, not only the top, so an activity below
     * the top can be dropped.
     */
    public void removeActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
        }

    }

    public void destroy() {
        activityStack = null;
    }

}
