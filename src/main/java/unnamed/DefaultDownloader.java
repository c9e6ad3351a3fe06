/*
 * Installs a downloaded package by passing its file path and the context to
 * AppSystemUtils.installApk; the update record is ignored.
 */
package unnamed;

import android.content.Context;

/**
 * 默认安装: 调起系统安装界面
 */
public class DefaultDownloader extends AdInitializer2 {

    @Override
    public void install(Context context, String filePath, AdRequest update) {
        AppSystemUtils.installApk(filePath, context);
    }
}
