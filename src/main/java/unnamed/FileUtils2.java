/*
 * Static helpers with no state.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads a crash report file back as text, and names it. */
public final class FileUtils2 {

    private FileUtils2() {
    }

    public static String readTextFile(String path) {
        try {
            // Reads the whole file into memory at once; any I/O failure, a missing file included,
            // returns null.
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static String getFileNameFromPath(String path) {
        // Only the last path segment: "/a/b/crash.txt" gives "crash.txt"; null stays null.
        return path == null ? null : new File(path).getName();
    }
}
