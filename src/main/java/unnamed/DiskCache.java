/*
 * Declares a string-keyed, file-backed cache. Entries are saved from a stream or a Bitmap, looked
 * up as files, and removed singly or cleared.
 */
package unnamed;

import com.nostra13.universalimageloader.utils.IoUtils;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface DiskCache {

    File get(String key);

    boolean saveStream(String key, InputStream data, IoUtils.CopyListener listener) throws IOException;

    boolean save(String key, Bitmap bitmap) throws IOException;

    boolean remove(String key);

    void clear();

    void close();

    File getDirectory();
}
