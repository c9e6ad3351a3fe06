package unnamed;

import java.io.File;

/**
 * 安装包文件的位置
 */
public abstract class FileCacheBase {

    public abstract File getCacheFile(UpdateInfo update);

    public abstract File getTempFile(UpdateInfo update);

    public final File resolveFile(UpdateInfo update, RequestBuilder2 builder) {
        return getCacheFile(update);
    }
}
