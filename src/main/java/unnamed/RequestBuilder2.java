/*
 * Wraps one UpdateConfig, either the shared UpdateConfig.getInstance or one passed in, and every
 * getter reads straight from it, so later changes to that config show up in later calls. check
 * hands this object to TaskRunner.runCheck, and scheduleAfter reposts check on the main handler
 * after a delay.
 */
package unnamed;

/**
 * 一次更新任务: 按 UpdateConfig 的配置检查、下载、安装; check() 开始检查更新
 */
public class RequestBuilder2 {

    private final UpdateConfig config;

    private RequestBuilder2(UpdateConfig config) {
        // The config field is final, so a task stays bound to the config it was created with.
        this.config = config;
    }

    public static RequestBuilder2 create() {
        // The no-argument form binds to the shared config, so every task created this way sees the
        // same settings.
        return new RequestBuilder2(UpdateConfig.getInstance());
    }

    public static RequestBuilder2 create(UpdateConfig config) {
        return new RequestBuilder2(config);
    }

    /** 开始检查更新 */
    public void check() {
        TaskRunner.getInstance().runCheck(this);
    }

    /** timeInSec 秒后重新检查 */
    public void scheduleAfter(long timeInSec) {
        // Seconds are turned into milliseconds here: 30 gives a delay of 30000 ms, and a timeInSec
        // above Long.MAX_VALUE / 1000 overflows the multiplication.
        MainThreadHelper.getMainHandler().postDelayed(this::check, timeInSec * 1000);
    }

    public UpdateConfig getConfig() {
        return config;
    }

    public RequestBuilder3 getCheckEntity() {
        return config.getCheckEntity();
    }

    public Resolver getUpdateParser() {
        return config.getUpdateParser();
    }

    public ConditionChecker getUpdateChecker() {
        return config.getUpdateChecker();
    }

    /** 更新策略 */
    public AbstractFilter getStrategy() {
        return config.getStrategy();
    }

    /** 有更新时的提示弹窗 */
    public BaseDialog getCheckDialog() {
        return config.getCheckDialog();
    }

    /** 下载进度的提示 */
    public AdFetchTask getDownloadNotifier() {
        return config.getDownloadNotifier();
    }

    /** 下载完成后的安装提示 */
    public AbstractAdDialog getInstallDialog() {
        return config.getInstallDialog();
    }

    /** 安装包校验 */
    public BaseUpdater getApkChecker() {
        return config.getApkChecker();
    }

    /** 安装包文件的位置 */
    public FileCacheBase getCacheProvider() {
        return config.getCacheProvider();
    }

    /** 安装 */
    public AdInitializer2 getInstaller() {
        return config.getInstaller();
    }

    /** 检查更新的回调 */
    public ResultCallback2 getCallback() {
        return config.getCallback();
    }

    /** 下载的回调 */
    public DownloadListener getListener() {
        return config.getListener();
    }

    /** 检查更新的网络任务 */
    public Class<? extends AdTaskWorker> getCheckerClass() {
        return config.getCheckerClass();
    }

    /** 下载任务 */
    public Class<? extends DownloadTask4> getDownloadTaskClass() {
        return config.getDownloadTaskClass();
    }
}
