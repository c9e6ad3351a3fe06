package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UpdateConfig {

    private static UpdateConfig instance;

    private RequestBuilder3 checkEntity;//检查更新参数配置

    private Class<? extends UpdateCheckWorker> checkerClass;
    private Class<? extends DownloadTask4> parserClass;

    private ConditionChecker notifier;
    private Resolver updateParser;    //更新数据的解析
    private ExecutorService executor;


    private AbstractFilter strategy;

    private BaseUpdater httpClient;

    private BaseDialog parser;

    private ApkInstaller downloader;

    private DownloadListener listener;

    private AbstractInstallPrompt dialogProvider;
    private FileCacheBase cacheProvider;

    private AbstractDownloadNotifier storage;

    private ResultCallback2 callback;


    public static UpdateConfig newInstance() {
        UpdateConfig setting = new UpdateConfig();
        return setting;
    }

    public static UpdateConfig getInstance() {
        if (instance == null) {
            instance = new UpdateConfig();
        }
        return instance;
    }


    public static void setDebug(boolean isDebug) {
        UpdateLogger.enabled = isDebug;
    }


    public UpdateConfig setStrategy(AbstractFilter strategy) {
        this.strategy = strategy;
        return this;
    }


    public BaseUpdater getHttpClient() {
        if (httpClient == null) {
            httpClient = new ApkUpdater();
        }

        return httpClient;
    }


    public AbstractInstallPrompt getDialogProvider() {
        if (dialogProvider == null) {
            dialogProvider = new UpdateDialog2();
        }

        return dialogProvider;
    }


    public ResultCallback2 getCallback() {
        return callback;
    }


    public FileCacheBase getCacheProvider() {
        if (cacheProvider == null) {
            cacheProvider = new CacheFileResolver();
        }
        return cacheProvider;
    }


    public UpdateConfig setDownloader(ApkInstaller downloader) {
        this.downloader = downloader;
        return this;
    }


    public UpdateConfig setCheckEntity(RequestBuilder3 checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }


    public UpdateConfig setStorage(AbstractDownloadNotifier storage) {
        this.storage = storage;
        return this;
    }


    public UpdateConfig setDialogProvider(AbstractInstallPrompt dialogProvider) {
        this.dialogProvider = dialogProvider;
        return this;
    }


    public ApkInstaller getDownloader() {

        if (downloader == null) {
            downloader = new DefaultDownloader();
        }
        return downloader;
    }


    public UpdateConfig setParser(BaseDialog parser) {
        this.parser = parser;
        return this;
    }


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


    public UpdateConfig setUrl(String url) {//添加校验更新的url
        this.checkEntity = new RequestBuilder3().setUrl(url);
        return this;
    }


    public UpdateConfig setCacheProvider(FileCacheBase cacheProvider) {
        this.cacheProvider = cacheProvider;
        return this;
    }


    public BaseDialog getParser() {
        if (parser == null) {
            parser = new UpdateDialog();
        }
        return parser;
    }


    public Class<? extends UpdateCheckWorker> getCheckerClass() {
        if (checkerClass == null) {
            checkerClass = HttpUrlConnectionEngine.class;
        }
        return checkerClass;
    }

    public UpdateConfig setCheckerClass(Class<? extends UpdateCheckWorker> checkerClass) {
        this.checkerClass = checkerClass;
        return this;
    }

    public AbstractDownloadNotifier getStorage() {
        if (storage == null) {
            storage = new UpdateDownloader();
        }
        return storage;
    }

    public UpdateConfig setParserClass(Class<? extends DownloadTask4> parserClass) {
        this.parserClass = parserClass;
        return this;
    }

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


    public ConditionChecker getNotifier() {
        if (notifier == null) {
            notifier = new VersionCodeFilter();
        }
        return notifier;
    }


    public DownloadListener getListener() {
        return listener;
    }


    public UpdateConfig setCallback(ResultCallback2 callback) {
        this.callback = callback;
        return this;
    }


    public UpdateConfig setHttpClient(BaseUpdater httpClient) {
        this.httpClient = httpClient;
        return this;
    }


    public UpdateConfig setNotifier(ConditionChecker notifier) {
        this.notifier = notifier;
        return this;
    }


    public AbstractFilter getStrategy() {
        if (strategy == null) {
            strategy = new DefaultStrategy();
        }
        return strategy;
    }

    public Class<? extends DownloadTask4> getParserClass() {
        if (parserClass == null) {
            parserClass = DefaultDownloadTask.class;
        }
        return parserClass;
    }


    public RequestBuilder3 getCheckEntity() {
        if (checkEntity == null || TextUtils.isEmpty(checkEntity.getUrl())) {
            throw new IllegalArgumentException("Do not set url in CheckEntity");
        }
        return checkEntity;
    }
}
