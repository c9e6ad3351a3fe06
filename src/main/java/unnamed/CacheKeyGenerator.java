/*
 * Gives FileDownloader tasks integer ids by digesting a formatted string of the suggested name and
 * URL and taking the digest's hashCode.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public class CacheKeyGenerator implements FileDownloadHelper.IdGenerator {
    @Override
    public int transOldId(int i, String s, String s1, boolean b) {
        return generateId(s, s1, b);
    }

    @Override
    public int generateId(String suggestedName, String url, boolean isDir) {
        if (isDir) {
            return HashUtils.digest(HashUtils.formatString("%sp%s@dir", suggestedName, url)).hashCode();
        }
        return HashUtils.digest(HashUtils.formatString("", suggestedName, url)).hashCode();
    }
}
