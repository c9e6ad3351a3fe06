package unnamed;

/**
 * 按标识查询条目及其序号
 */
public interface ConfigLookup {
    /**
     * 根据标识查询条目
     *
     * @param adFormat 标识
     * @return 条目
     */
    AdLoadCallback resolveEntry(String adFormat);

    /**
     * 根据标识查询序号
     *
     * @param adFormat 标识
     * @return 序号
     */
    int resolveIndex(String adFormat);
}
