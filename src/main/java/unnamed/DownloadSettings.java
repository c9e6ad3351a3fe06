/*
 * A single shared instance with a private constructor; it holds no state of its own.
 */
package unnamed;

/**
 * 预下载设置 (预下载任务读取前确认已就绪)
 */
public final class DownloadSettings {

    private static final DownloadSettings INSTANCE = new DownloadSettings();

    private DownloadSettings() {
    }

    public static DownloadSettings getInstance() {
        return INSTANCE;
    }
}
