/*
 * Callback that reports image loading progress for a URL and its target view.
 */
package unnamed;

import android.view.View;

public interface ImageProgressListener {
    void onProgressUpdate(String imageUrl, View view, int current,
                                 int total);

}
