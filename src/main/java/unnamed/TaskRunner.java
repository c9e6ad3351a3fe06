/*
 * Lazily created singleton that submits work to the executor in a RequestBuilder2's config,
 * creating each task reflectively from a class the builder names.
 */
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
    /**
     * The controller and the task share the same update and builder, and the task reports to the
     * controller; the task class needs an accessible no-argument constructor, or a
     * RuntimeException naming it is thrown before anything is submitted.
     */
    public void runTask(AdRequest update, RequestBuilder2 builder2) {
        DownloadController controller = new DownloadController();
        controller.setHost(builder2);
        controller.setUpdate(update);

        DownloadTask4 task;
        try {
            task = builder2.getDownloadTaskClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", builder2.getDownloadTaskClass().getCanonicalName()), e);
        }
        task.setDownloadInfo(update);
        task.setBuilder(builder2);
        task.setListener(controller);
        builder2.getConfig().getExecutor().execute(task);
    }

    public void runCheck(RequestBuilder2 builder2) {
        LifecycleForwarder checkFlow = new LifecycleForwarder();
        checkFlow.setBuilder(builder2);
        // onStart runs before the checker is instantiated, so it has already fired if newInstance
        // then throws.
        checkFlow.onStart();

        AdTaskWorker task;
        try {
            task = builder2.getCheckerClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", builder2.getCheckerClass().getCanonicalName()), e);
        }
        task.setBuilder(builder2);
        task.setCallback(checkFlow);
        builder2.getConfig().getExecutor().execute(task);
    }
}
