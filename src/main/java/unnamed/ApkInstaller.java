package unnamed;

import android.content.Context;

public abstract class ApkInstaller {
    public abstract void install(Context context, String filePath, UpdateInfo update);
}
