/*
 * Two-method callback, error and success, neither carrying any data.
 */
package unnamed;

public interface ResultCallback9 {

    void error();

    void success();
}
