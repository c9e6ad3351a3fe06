/*
 * Picks how many connections FileDownloader opens for a download from the file size alone, from 1
 * for files under 1 MB up to 5 for 100 MB and more.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public class FileSizeLevelClassifier implements FileDownloadHelper.ConnectionCountAdapter {

    private static final long FIFTY_MB = 50 * 1024 * 1024L;
    private static final long HUNDRED_MB = 100 * 1024 * 1024L;
    private static final long ONE_MB = 1024 * 1024L;
    private static final long FIVE_MB = 5 * 1024 * 1024L;

    @Override
    public int determineConnectionCount(int downloadId, String fileName, String filePath, long fileSize) {
        // Each bound is exclusive: exactly 1048576 bytes gets 2, a 60 MB file gets 4, and a
        // negative size gets 1.
        if (fileSize < ONE_MB) {
            return 1;
        }
        if (fileSize < FIVE_MB) {
            return 2;
        }
        if (fileSize < FIFTY_MB) {
            return 3;
        }
        if (fileSize < HUNDRED_MB) {
            return 4;
        }
        return 5;
    }
}
