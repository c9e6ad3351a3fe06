/*
 * Holds a single volatile running flag that threads share without locking.
 */
package unnamed;

public class VolatileFlag {
    //多次线程读取得到的都是主内存的最新值，不需要通过锁或者synchronize
    public volatile boolean running;
}
