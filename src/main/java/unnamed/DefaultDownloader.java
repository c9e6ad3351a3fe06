package unnamed;

import android.content.Context;

/**
 * 默认安装: 调起系统安装界面
 */
public class DefaultDownloader extends AdInitializer2 {

    @Override
    public void load(Context context, String filePath, UpdateInfo update) {
        AppSystemUtils.installApk(filePath, context);
    }
}
