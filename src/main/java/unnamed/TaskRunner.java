package unnamed;

public final class TaskRunner {
    private static TaskRunner instance;
    private TaskRunner() {
    }
    public static TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }
    public void runTask(AdRequest loadInfo, RequestBuilder2 builder2) {
        DownloadController controller = new DownloadController();
        controller.setHost(builder2);
        controller.setConfig(loadInfo);

        DownloadTask4 task;
        try {
            task = (DownloadTask4) builder2.getTargetClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", builder2.getTargetClass().getCanonicalName()), e);
        }
        task.setDownloadInfo(loadInfo);
        task.setDownloadConfig(builder2);
        task.setListener(controller);
        builder2.getConfig().getExecutor().execute(task);
    }

    public void runSimpleTask(RequestBuilder2 builder2) {
        LifecycleForwarder snkrsTaskHost = new LifecycleForwarder();
        snkrsTaskHost.setBuilder(builder2);
        snkrsTaskHost.onStart();

        AdTaskWorker task;
        try {
            task = (AdTaskWorker) builder2.getListenerClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", builder2.getListenerClass().getCanonicalName()), e);
        }
        task.setBuilder(builder2);
        task.setCallback(snkrsTaskHost);
        builder2.getConfig().getExecutor().execute(task);
    }
}
