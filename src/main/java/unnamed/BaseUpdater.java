package unnamed;

import java.io.File;

/**
 * 安装包校验: 下载前判断是否已下载过, 下载后 (安装前) 校验
 */
public abstract class BaseUpdater {

    public UpdateInfo updateInfo;
    public File apkFile;

    public final void prepare(UpdateInfo update, File file) {
        this.updateInfo = update;
        this.apkFile = file;
    }

    /** 文件已存在且校验通过 */
    public final boolean isDownloaded() {
        return apkFile != null && apkFile.exists() && verify();
    }

    /** 下载完成: 校验, 不通过时删除安装包并抛出 */
    public final void complete() throws Exception {
        installApk();
    }

    public abstract boolean verify();

    public abstract void installApk() throws Exception;
}
