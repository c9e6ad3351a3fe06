/*
 * Abstract test of whether an AdRequest meets some condition; it may throw.
 */
package unnamed;

public abstract class ConditionChecker {
  /**
   * @return 是否满足条件
   */
  public abstract boolean check(AdRequest update) throws Exception;
}
