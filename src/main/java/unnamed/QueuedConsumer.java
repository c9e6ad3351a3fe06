/*
 * Delivers a fixed argument to the wrapped callback after a delay on the main thread, unless
 * onResult is called first. Any onResult call cancels the pending task, and the optional callback
 * runs only after the delayed delivery, not after an early onResult.
 */
package unnamed;

public class QueuedConsumer<T> implements ResultCallback12<T> {
    private final ResultCallback12<T> consumer;
    private final Runnable task;
    private Runnable callback;
    public QueuedConsumer(final ResultCallback12<T> consumer,int delay,T arg){

        this.consumer = consumer;

        task = ()->{
            dispatch(arg);
        };
        ThreadUtils2.postDelayedOnMain(task,delay);
    }

    private void dispatch(final Object arg){
        @SuppressWarnings("unchecked")
        final T typedArg = (T)arg;

        onResult(typedArg);
        if (callback!=null) callback.run();
    }

    @Override
    public void onResult(T result) {

        ThreadUtils2.cancelMainCallback(task);
        if (consumer!=null)
            consumer.onResult(result);


    }

    public void setCallback(final Runnable callback){
        this.callback = callback;
    }


}
