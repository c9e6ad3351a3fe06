/*
 * Declares abstract storage of long timestamps keyed by string, leaving persistence to subclasses.
 */
package unnamed;

/**
 * 按键存取时间戳的抽象类
 */
public abstract class KeyValueTimeStore {
    public abstract void putTime(String key, long timestamp);
    public abstract long getTime(String key);
}
