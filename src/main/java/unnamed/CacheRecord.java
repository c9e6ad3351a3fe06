/*
 * Immutable bundle of everything one cache access needs: key, path, serializer, storage, memory
 * cache, listener, executor and lock. Callers build it once and read the public final fields
 * directly.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 封装缓存访问所需的全部依赖（同步锁、序列化器等）
 */
public final class CacheRecord {
  public final String path;
  public final Cache cache;
  public final Executor executor;
  public final Listener2 listener;
  public final Serializer serializer;
  public final Storage storage;
  public final ReentrantLock lock;
  public final String key;

  /**
   * The argument order differs from the field order: key comes first and path fourth, so check
   * positions when adding fields.
   */
  public CacheRecord(String key, Serializer serializer, Executor executor, String path, Storage storage, Listener2 listener, Cache cache, ReentrantLock lock) {
    this.key = key;
    this.serializer = serializer;
    this.executor = executor;
    this.storage = storage;
    this.listener = listener;
    this.cache = cache;
    this.lock = lock;
    this.path = path;
  }

  // 缓存引擎的各部分：内存缓存、变更监听、序列化器、存储（调用方只持有它们）
  public interface Cache {
  }

  public interface Listener2 {
  }

  public interface Serializer {
  }

  public interface Storage {
  }
}
