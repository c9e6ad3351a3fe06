/*
 * Defines an abstract privacy component whose subclasses supply resolveCategory and
 * performRequest, while the rest of the methods return fixed defaults that subclasses can
 * override. requestPrivacy runs performRequest and then reports success to an optional Callback2,
 * and getCategory and logMessage both ask resolveCategory for the category. A volatile granted
 * flag is shared state: setGranted and clearGranted write it and isGranted reads it. Nothing in
 * this class calls setGranted, so requestPrivacy leaves the flag unchanged. Each method measures
 * its own run time and prints a message only when that time exceeds a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class BasePrivacyManager {

    /**
     * Starts as true, and because it is public and not final, any caller can change it.
     */
    public boolean enabled = true;

    /**
     * Volatile, so a value written by setGranted or clearGranted on one thread is seen by
     * isGranted on another without locking.
     */
    private volatile boolean granted;

    /**
     * In the base requestPrivacy, onResult always gets allow set to true and msg set to null.
     */
    public interface Callback2 {
        void onResult(boolean allow, String msg);
    }

    /**
     * The subclass's answer is used both as the result of getCategory and as the prefix of the
     * logMessage warning.
     */
    public abstract String resolveCategory();

    public boolean isReady() {
        // startTime and elapsed bracket the method body, and the print below runs only when
        // elapsed is larger than the fixed limit.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    /**
     * The banned argument is ignored, and the warning goes to Logger2 with null as its first
     * argument and the category text at the front.
     */
    public void logMessage(boolean banned) {
        long startTime = System.currentTimeMillis();
        Logger2.warn(null, resolveCategory()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The accountSid argument is ignored, and the method always returns false.
     */
    @Deprecated
    public boolean isAllowed(int accountSid) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    public String getCategory() {
        long startTime = System.currentTimeMillis();
        // Calls into the subclass on every call, with no caching, so a subclass that changes its
        // category is seen at once.
        String category = resolveCategory();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return category;
    }

    /**
     * The category argument is ignored, and the method only does the timing check.
     */
    public void notifyCategory(String category) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void requestPrivacy(Context context, AdConfig4 config, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // performRequest runs on the calling thread before the callback, so the callback fires
        // only after it returns. If it throws, the callback is skipped.
        performRequest(context, config);
        // A null callback is allowed, and the request still runs.
        if (callback != null) {
            callback.onResult(true, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean isGranted() {
        long startTime = System.currentTimeMillis();
        boolean isGranted = granted;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return isGranted;
    }

    /**
     * The parameter is typed Context even though it is named activity, so a subclass must not
     * assume it is an Activity.
     */
    public abstract void performRequest(Context activity, AdConfig4 config);

    @Deprecated
    public boolean isSupported(int accountSid) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    public String getFallbackTitle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Callers of the base implementation must be ready for a null title.
        return null;
    }

    public void setGranted() {
        long startTime = System.currentTimeMillis();
        granted = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void clearGranted() {
        long startTime = System.currentTimeMillis();
        granted = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The activity is neither stored nor used here.
     */
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getVersion() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322694L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // The base class reports version 0.
        return 0;
    }
}
