package unnamed;

/**
 * 组合两个回调接口。
 */
public interface CombinedAdListener extends RefreshLayoutCallback, ResultCallback11 {
}
