package unnamed;

/**
 * Runnable task
 *
 */
public interface RunnableTask extends Runnable {

}
