/*
 * Contract for a view that shows ad data from a MediaPlayerBase and exposes its view, size, cover
 * bitmap and release.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

public interface AdRenderer {

    void bindAdData(@NonNull MediaPlayerBase ad);

    void setVisibility(int visibility);

    void setSize(int width, int height);

    View getView();

    Bitmap getCoverBitmap();

    void setBackgroundRes(int backgroundRes);

    void release();
}
