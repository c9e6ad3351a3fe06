/*
 * Contract to read an on/off switch and to set it, returning a boolean.
 */
package unnamed;

public interface FeatureToggle {

  // 检测
  boolean isEnabled();

  // 设定是否开启
  boolean applyEnabled(boolean turnOn);
}
