/*
 * Holds one update, the session that produced it and the downloaded file; a subclass builds the
 * Dialog, and the final methods act on that stored state. The setters must run first: install,
 * ignoreVersion and onDismissed dereference requestBuilder, and install also reads file and
 * update. Installing passes the file's absolute path and the update to the session's installer;
 * ignoring reports the update to the session callback, if one is set, and then records its version
 * code.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.io.File;

public abstract class AbstractAdDialog {

    public AdRequest update;
    public RequestBuilder2 requestBuilder;
    public File file;

    public  abstract Dialog createDialog(Activity activity);

    public final void install() {
        // The Context comes from ActivityTracker rather than from the Activity passed to
        // createDialog.
        AdInitializer2 installer = requestBuilder.getInstaller();
        Context context = ActivityTracker.getInstance().getContext();
        {
            installer.install(context, file.getAbsolutePath(), update);
        }
    }

    public final void ignoreVersion() {
        if (requestBuilder.getCallback() != null) {
            {
                requestBuilder.getCallback().onResult(update);
            }
        }
        // Recorded whether or not a callback exists.
        IgnoredVersionStore.addIgnoredVersion(update.getVersionCode());
    }

    public final void setUpdate(AdRequest update) {
        this.update = update;
    }

    public final void setSession(RequestBuilder2 requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final void onDismissed() {
        if (requestBuilder.getCallback() != null) {
            {
                requestBuilder.getCallback().onCancel();
            }
        }
    }

    /** The download finished with activity on top (DownloadNotifier); the install prompt itself follows from DownloadController.launchInstall. A prompt may react here. */
    public void onComplete(Activity activity) {
    }
}
