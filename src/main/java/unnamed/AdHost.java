/*
 * Gives ad code access to the screen that hosts it: its activity, resources, feed container and GL
 * surface, plus ways to schedule work, show banners and change back-press and full-screen
 * behavior.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.syvetor.basis.widget.FeedAdContainerView;

public interface AdHost {
    FeedAdContainerView getFeedAdContainer();

    void setBannerVisible(boolean visible);

    Activity getActivity();

    void postTask(Runnable runnable);

    void runOnUiThread(Runnable runnable);

    void enableOnBackPressed(boolean enable);

    void setFullScreen(boolean enable);

    Resources getResources();

    GLSurfaceView getGlSurfaceView();
}
