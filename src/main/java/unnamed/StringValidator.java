/*
 * Single-method check of whether an input String is acceptable.
 */
package unnamed;

/**
 * 输入检验器
 */
public interface StringValidator {
    boolean validate(String input);
}
