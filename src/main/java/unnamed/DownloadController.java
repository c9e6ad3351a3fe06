/*
 * Fans download events out to two listeners: the host's listener captured by setHost, and a second
 * one built lazily in onStart from the host's download notifier. Each callback calls delegate
 * first, then resolvedDelegate, and routes any throwable into onError. setHost and setUpdate must
 * run before onStart or launchInstall, which dereference host and pass update on. launchInstall
 * posts to the main handler, which either installs at once or shows the install dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public final class DownloadController implements DownloadListener {
    private RequestBuilder2 host;
    private AdRequest update;
    private DownloadListener delegate;
    /**
     * Null until resolveDelegate builds it; once set it is reused for every later event.
     */
    private DownloadListener resolvedDelegate;

    @Override
    public void onProgress(long received, long total) {
        try {
            if (delegate != null) delegate.onProgress(received, total);
            if (resolvedDelegate != null) resolvedDelegate.onProgress(received, total);
        } catch (Throwable t) {
            // If delegate throws, resolvedDelegate misses this event, and both listeners then
            // receive the throwable through onError.
            onError(t);
        }
    }

    @Override
    public void onFileReady(File file) {
        try {
            if (delegate != null) delegate.onFileReady(file);
            if (resolvedDelegate != null) resolvedDelegate.onFileReady(file);
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onStart() {
        try {
            if (delegate != null) {
                delegate.onStart();
            }
            // Runs on every start, but returns the existing listener once one has been built.
            resolvedDelegate = resolveDelegate();
            if (resolvedDelegate != null) {
                resolvedDelegate.onStart();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Failures here are only printed, never passed back into onError, so a throwing listener
        // cannot cause a loop.
        try {
            if (delegate != null) delegate.onError(t);
            if (resolvedDelegate != null) resolvedDelegate.onError(t);
        } catch (Throwable t2) {
            t2.printStackTrace();
        }
    }

    public void setHost(RequestBuilder2 host) {
        this.host = host;
        delegate = host.getListener();
    }

    /**
     * The prompt is set up with the host read when launchInstall is called, while the readiness
     * check reads the host field when the runnable runs.
     */
    public void launchInstall(File file) {
        final RequestBuilder2 host = this.host;
        MainThreadHelper.getMainHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        AbstractAdDialog prompt = host.getInstallDialog();
                        prompt.setSession(host);
                        prompt.setUpdate(getUpdate(DownloadController.this));
                        prompt.setFile(file);
                        Activity activity = ActivityTracker.getInstance().getTopActivity();
                        // Installs directly when there is no live top activity or the strategy
                        // reports ready; otherwise it shows the prompt's dialog on that activity.
                        if (!MainThreadHelper.isActivityAlive(activity) || getHost(DownloadController.this).getStrategy().isReady()) {
                            prompt.install();
                        } else {
                            Dialog dialog = prompt.createDialog(activity);
                            DialogUtil.show(dialog);
                        }
                    }
                }
        );
    }

    public void setUpdate(AdRequest update) {
        this.update = update;
    }

    public static RequestBuilder2 getHost(DownloadController controller) {
        return controller.host;
    }

    /**
     * Builds a listener only when none exists yet and the strategy is enabled; if no live activity
     * is available it stays null, and the next onStart tries again.
     */
    private DownloadListener resolveDelegate() {
        if (resolvedDelegate == null && host.getStrategy().isEnabled()) {
            Activity activity = ActivityTracker.getInstance().getTopActivity();
            if (MainThreadHelper.isActivityAlive(activity)) {
                resolvedDelegate = host.getDownloadNotifier().setup(host, update).createListener(update, activity);
            }
            return resolvedDelegate;
        }
        return resolvedDelegate;
    }

    public static AdRequest getUpdate(DownloadController controller) {
        return controller.update;
    }
}
