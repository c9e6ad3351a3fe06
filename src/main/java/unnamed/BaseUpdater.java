/*
 * A template for checking a downloaded package. prepare must be called first, because it sets the
 * update info and the file that the other methods read.
 */
package unnamed;

import java.io.File;

/**
 * 安装包校验: 下载前判断是否已下载过, 下载后 (安装前) 校验
 */
public abstract class BaseUpdater {

    public AdRequest updateInfo;
    public File apkFile;

    public final void prepare(AdRequest update, File file) {
        this.updateInfo = update;
        this.apkFile = file;
    }

    /** 文件已存在且校验通过 */
    public final boolean isDownloaded() {
        // A null or missing file returns false without calling verify.
        return apkFile != null && apkFile.exists() && verify();
    }

    /** 下载完成: 校验下载的文件, 不通过时抛出 (ApkUpdater 并删除安装包); 不安装 */
    public final void complete() throws Exception {
        // Only verification runs here, and any exception it throws passes to the caller.
        verifyDownloadedFile();
    }

    public abstract boolean verify();

    /** 校验下载的文件, 不通过时抛出; 安装另由调用方做 */
    public abstract void verifyDownloadedFile() throws Exception;
}
