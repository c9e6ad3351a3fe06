/*
 * Final class with no members besides its private constructor.
 */
package unnamed;

public final class Utils2 {
    // 工具类不需要实例化
    private Utils2() {
    }
}
