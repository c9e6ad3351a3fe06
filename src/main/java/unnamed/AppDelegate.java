/*
 * Keeps the Application passed to setApplication and hands it back from getApplication and from
 * getContext, which returns the same object typed as Context. Each method also times its own body
 * in milliseconds and prints the elapsed time with a decoded suffix when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class AppDelegate implements AdComponent {
    /**
     * This field is public and unguarded, so it can be written directly as well as through
     * setApplication. Until it is set, both getters return null.
     */
    public Application application;

    @Override
    public final Application getApplication() {
        long startTime = System.currentTimeMillis();
        Application result = this.application;

        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        long threshold = 1715329323027L;

        if (timeTaken > threshold) {
            System.out.println(timeTaken +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @CallSuper
    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        this.application = application;
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        long threshold = 1715329323027L;
        if (timeTaken > threshold) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Context getContext() {
        long startTime = System.currentTimeMillis();

        Application result = this.application;

        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        long threshold = 1715329323027L;
        if (timeTaken > threshold) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
