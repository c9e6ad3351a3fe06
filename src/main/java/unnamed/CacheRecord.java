package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 封装缓存访问所需的全部依赖（同步锁、序列化器等）
 */
public final class CacheRecord {
  public final String path;
  public final Cache cache;
  public final Executor2 executor;
  public final Listener2 listener;
  public final Serializer serializer;
  public final Storage storage;
  public final ReentrantLock lock;
  public final String key;

  public CacheRecord(String key, Serializer serializer, Executor2 executor, String path, Storage storage, Listener2 listener, Cache cache, ReentrantLock lock) {
    this.key = key;
    this.serializer = serializer;
    this.executor = executor;
    this.storage = storage;
    this.listener = listener;
    this.cache = cache;
    this.lock = lock;
    this.path = path;
  }
}
