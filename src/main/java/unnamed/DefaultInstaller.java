package unnamed;

import android.content.Context;

/**
 * 默认安装: 调起系统安装界面
 */
public class DefaultInstaller extends ApkInstaller {

    @Override
    public void install(Context context, String filePath, UpdateInfo update) {
        AppSystemUtils.installApk(filePath, context);
    }
}
