/*
 * Gathers the settings and pluggable parts of an update check and download in one object. Fluent
 * setters store each part and return this for chaining. Most getters create a default on first use
 * and keep it. The update parser and the check entity have no default, and their getters throw
 * when they are unset. getInstance returns one shared object, while newInstance returns a separate
 * one with its own state. The static setDebug switch applies to every instance.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UpdateConfig {

    private static UpdateConfig instance;

    private RequestBuilder3 checkEntity;//检查更新参数配置

    private Class<? extends AdTaskWorker> checkerClass;
    private Class<? extends DownloadTask4> downloadTaskClass;

    private ConditionChecker updateChecker;
    private Resolver updateParser;    //更新数据的解析
    private ExecutorService executor;


    private AbstractFilter strategy;

    private BaseUpdater apkChecker;

    private BaseDialog checkDialog;

    private AdInitializer2 installer;

    private DownloadListener listener;

    private AbstractAdDialog installDialog;
    private FileCacheBase cacheProvider;

    private AdFetchTask downloadNotifier;

    private ResultCallback2 callback;


    public static UpdateConfig newInstance() {
        return new UpdateConfig();
    }

    public static UpdateConfig getInstance() {
        if (instance == null) {
            instance = new UpdateConfig();
        }
        return instance;
    }


    /**
     * Sets a static flag on UpdateLogger, so it affects logging for every instance, not just the
     * one used to call it.
     */
    public static void setDebug(boolean isDebug) {
        UpdateLogger.enabled = isDebug;
    }


    public UpdateConfig setStrategy(AbstractFilter strategy) {
        this.strategy = strategy;
        return this;
    }


    /**
     * Lazy default: the first call with nothing set stores an ApkUpdater. Later calls return that
     * same object until setApkChecker replaces it. The other getters that create defaults follow
     * the same rule.
     */
    public BaseUpdater getApkChecker() {
        if (apkChecker == null) {
            apkChecker = new ApkUpdater();
        }

        return apkChecker;
    }


    public AbstractAdDialog getInstallDialog() {
        if (installDialog == null) {
            installDialog = new UpdateDialog2();
        }

        return installDialog;
    }


    /**
     * Has no default and returns null until setCallback is called; getListener behaves the same
     * for setListener.
     */
    public ResultCallback2 getCallback() {
        return callback;
    }


    public FileCacheBase getCacheProvider() {
        if (cacheProvider == null) {
            cacheProvider = new CacheFileResolver();
        }
        return cacheProvider;
    }


    public UpdateConfig setInstaller(AdInitializer2 installer) {
        this.installer = installer;
        return this;
    }


    public UpdateConfig setCheckEntity(RequestBuilder3 checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }


    public UpdateConfig setDownloadNotifier(AdFetchTask downloadNotifier) {
        this.downloadNotifier = downloadNotifier;
        return this;
    }


    public UpdateConfig setInstallDialog(AbstractAdDialog installDialog) {
        this.installDialog = installDialog;
        return this;
    }


    public AdInitializer2 getInstaller() {

        if (installer == null) {
            installer = new DefaultDownloader();
        }
        return installer;
    }


    public UpdateConfig setCheckDialog(BaseDialog checkDialog) {
        this.checkDialog = checkDialog;
        return this;
    }


    /**
     * The default is a fixed pool of two threads, so at most two submitted tasks run at once and
     * the rest wait in its queue.
     */
    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2);
        }
        return executor;
    }


    public UpdateConfig setUpdateParser(Resolver updateParser) {
        this.updateParser = updateParser;
        return this;
    }


    /**
     * Builds a fresh RequestBuilder3 holding only the URL. It replaces any entity given earlier to
     * setCheckEntity, along with that entity's other settings.
     */
    public UpdateConfig setUrl(String url) {//添加校验更新的url
        this.checkEntity = new RequestBuilder3().setUrl(url);
        return this;
    }


    public UpdateConfig setCacheProvider(FileCacheBase cacheProvider) {
        this.cacheProvider = cacheProvider;
        return this;
    }


    public BaseDialog getCheckDialog() {
        if (checkDialog == null) {
            checkDialog = new UpdateDialog();
        }
        return checkDialog;
    }


    /**
     * Stores a class, not an instance; HttpUrlConnectionEngine is the type handed out when none
     * has been set. getDownloadTaskClass does the same with DefaultDownloadTask.
     */
    public Class<? extends AdTaskWorker> getCheckerClass() {
        if (checkerClass == null) {
            checkerClass = HttpUrlConnectionEngine.class;
        }
        return checkerClass;
    }

    public UpdateConfig setCheckerClass(Class<? extends AdTaskWorker> checkerClass) {
        this.checkerClass = checkerClass;
        return this;
    }

    public AdFetchTask getDownloadNotifier() {
        if (downloadNotifier == null) {
            downloadNotifier = new UpdateDownloader();
        }
        return downloadNotifier;
    }

    public UpdateConfig setDownloadTaskClass(Class<? extends DownloadTask4> downloadTaskClass) {
        this.downloadTaskClass = downloadTaskClass;
        return this;
    }

    /**
     * Unlike most other parts, this has no default; calling it before setUpdateParser throws
     * IllegalStateException.
     */
    public Resolver getUpdateParser() {
        if (updateParser == null) {
            throw new IllegalStateException("update parser is null");
        }
        return updateParser;
    }


    public UpdateConfig setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * The default checker is a VersionCodeFilter, created on the first call when none has been
     * set.
     */
    public ConditionChecker getUpdateChecker() {
        if (updateChecker == null) {
            updateChecker = new VersionCodeFilter();
        }
        return updateChecker;
    }


    public DownloadListener getListener() {
        return listener;
    }


    public UpdateConfig setCallback(ResultCallback2 callback) {
        this.callback = callback;
        return this;
    }


    public UpdateConfig setApkChecker(BaseUpdater apkChecker) {
        this.apkChecker = apkChecker;
        return this;
    }


    public UpdateConfig setUpdateChecker(ConditionChecker updateChecker) {
        this.updateChecker = updateChecker;
        return this;
    }


    public AbstractFilter getStrategy() {
        if (strategy == null) {
            strategy = new DefaultStrategy();
        }
        return strategy;
    }

    public Class<? extends DownloadTask4> getDownloadTaskClass() {
        if (downloadTaskClass == null) {
            downloadTaskClass = DefaultDownloadTask.class;
        }
        return downloadTaskClass;
    }


    /**
     * Throws IllegalArgumentException when no entity is set or its URL is null or empty, since
     * TextUtils.isEmpty treats both as empty. Call setUrl, or setCheckEntity with an entity that
     * has a URL, before this getter.
     */
    public RequestBuilder3 getCheckEntity() {
        if (checkEntity == null || TextUtils.isEmpty(checkEntity.getUrl())) {
            throw new IllegalArgumentException("Do not set url in CheckEntity");
        }
        return checkEntity;
    }
}
