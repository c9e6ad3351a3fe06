/*
 * Opens a cached body from a disk cache directory. The entry is named by the MD5 hex of the cache
 * key and stored as a pair of files: ".0" is scanned line by line for a gzip content encoding, and
 * ".1" holds the body. Returns a plain stream or a gzip-decoding stream, and null for an empty
 * key, a missing file or a read error.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.BufferedSource;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class DiskCacheReader {

    private static final int FLAG_OFF = 0;
    private static final int FLAG_ON = 1;

    public static InputStream openCacheEntry(File cacheDir, String cacheKey) {
        if (TextUtils.isEmpty(cacheKey)) {
            return (null);
        }
        // Any key maps to a 32-character lowercase hex name, so keys with unsafe file characters
        // still give valid file names.
        String entryName = ByteString.encodeUtf8(cacheKey.toString()).md5().hex();
        int compressionFlag = FLAG_OFF; //不解压
        File metadataFile = new File(cacheDir.getAbsolutePath(), entryName + ".0");
        File contentFile = new File(cacheDir.getAbsolutePath(), entryName + ".1");

        // An entry counts only if both files exist.
        if (metadataFile.exists() && contentFile.exists()) {
            try {
                BufferedReader metadataReader = new BufferedReader(new FileReader(metadataFile), 1024);
                String scanLine;

                while ((scanLine = metadataReader.readLine()) != null) {

                    // A line counts if it contains both substrings anywhere.
                    if (scanLine.contains("Content-Encoding") && scanLine.contains("gzip")) {
                        compressionFlag = FLAG_ON; //解压
                        break;
                    }
                }

                FileInputStream directStream = new FileInputStream(contentFile);
                if (compressionFlag == FLAG_OFF) {
                    return (directStream);
                }

                // The body is read again through Okio and decompressed as the caller reads.
                Source filePart = Okio.source(contentFile);
                BufferedSource unpackedStream = Okio.buffer(new GzipSource(filePart));
                return (unpackedStream.inputStream());
            } catch (Exception exception) {
                // Errors are printed and then fall through to the null return.
                exception.printStackTrace();
            }

            return (null);
        }
        return (null);
    }
}
