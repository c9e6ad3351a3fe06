package unnamed;

/**
 * 一次更新任务: 按 UpdateConfig 的配置检查、下载、安装; check() 开始检查更新
 */
public class RequestBuilder2 {

    private final UpdateConfig config;

    private RequestBuilder2(UpdateConfig config) {
        this.config = config;
    }

    public static RequestBuilder2 create() {
        return new RequestBuilder2(UpdateConfig.getInstance());
    }

    public static RequestBuilder2 create(UpdateConfig config) {
        return new RequestBuilder2(config);
    }

    /** 开始检查更新 */
    public void check() {
        TaskRunner.getInstance().runSimpleTask(this);
    }

    /** timeInSec 秒后重新检查 */
    public void scheduleAfter(long timeInSec) {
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

    public ConditionChecker getNotifier() {
        return config.getNotifier();
    }

    /** 更新策略 */
    public AbstractFilter getClient() {
        return config.getStrategy();
    }

    /** 有更新时的提示弹窗 */
    public BaseDialog getCheckDialog() {
        return config.getParser();
    }

    /** 下载进度的提示 */
    public AbstractDownloadNotifier getEncoder() {
        return config.getStorage();
    }

    /** 下载完成后的安装提示 */
    public AbstractInstallPrompt getCache() {
        return config.getDialogProvider();
    }

    /** 安装包校验 */
    public BaseUpdater getConverter() {
        return config.getHttpClient();
    }

    /** 安装包文件的位置 */
    public FileCacheBase getParser() {
        return config.getCacheProvider();
    }

    /** 安装 */
    public ApkInstaller getDispatcher() {
        return config.getDownloader();
    }

    /** 检查更新的回调 */
    public ResultCallback2 getRequestQueue() {
        return config.getCallback();
    }

    /** 下载的回调 */
    public DownloadListener getRequest() {
        return config.getListener();
    }

    /** 检查更新的网络任务 */
    public Class<? extends UpdateCheckWorker> getListenerClass() {
        return config.getCheckerClass();
    }

    /** 下载任务 */
    public Class<? extends DownloadTask4> getTargetClass() {
        return config.getParserClass();
    }
}
