package unnamed;

import java.util.UUID;

/**
 * id 生成器
 */
public class UuidIdGenerator {

    /**
     * 获取一个新的id
     * 采用 UUID 的方式，将 Math.abs(UUID.randomUUID().hashCode()) 作为 id
     * @return 一个新的id
     */
    public static int nextId() {
        UUID uuid = UUID.randomUUID();
        return Math.abs(uuid.hashCode());
    }

}
