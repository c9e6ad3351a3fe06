/*
 * Two file helpers: a recursive directory delete and a buffered stream copy that closes both
 * streams when done.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils4 {

    public static void deleteDirectory(String path, boolean deleteRootDir) {
        // Returns without deleting anything for an empty path, a missing path, or when listFiles
        // gives null, as it does for a plain file or an I/O error; failed deletes are ignored.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File root = new File(path);
        if (!root.exists()) {
            return;
        }
        File[] files = root.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // The same flag is passed down, so with deleteRootDir false every nested directory
                // is emptied but kept, and with true the whole tree is removed.
                deleteDirectory(file.getAbsolutePath(), deleteRootDir);
            } else {
                file.delete();
            }
        }
        if (deleteRootDir) {
            root.delete();
        }
    }

    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[512];
        int length;
        while ((length = input.read(buffer)) != -1) {
            output.write(buffer, 0, length);
        }
        // Both streams are closed once input reaches end of stream, so callers must not reuse them
        // afterwards.
        input.close();
        output.close();
    }


}
