package unnamed;

public class CacheKeyGenerator implements FileDownloadHelper.ConflictVerifier {
    @Override
    public int verifyWithFlag(int i, String s, String s1, boolean b) {
        return verify(s, s1, b);
    }

    @Override
    public int verify(String suggestedName, String url, boolean isDir) {
        if (isDir) {
            return HashUtils.digest(HashUtils.formatString("%sp%s@dir", suggestedName, url)).hashCode();
        }
        return HashUtils.digest(HashUtils.formatString("", suggestedName, url)).hashCode();
    }
}
