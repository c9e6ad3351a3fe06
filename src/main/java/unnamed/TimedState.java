/*
 * A mutable pair made of an on/off flag and a millisecond timestamp.
 */
package unnamed;

public class TimedState {

    public boolean enabled;//是否开启
    public long timeMillis;//时间戳

}
