/*
 * Subclasses map an update record to its cache and temp files; resolveFile always answers with the
 * cache file and ignores the builder.
 */
package unnamed;

import java.io.File;

/**
 * 安装包文件的位置
 */
public abstract class FileCacheBase {

    public abstract File getCacheFile(AdRequest update);

    public abstract File getTempFile(AdRequest update);

    public final File resolveFile(AdRequest update, RequestBuilder2 builder) {
        return getCacheFile(update);
    }
}
