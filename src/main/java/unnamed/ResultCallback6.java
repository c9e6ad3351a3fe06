/*
 * Callback interface that receives a single int result through onResult.
 */
package unnamed;

public interface ResultCallback6 {
    void onResult(int lcauType);
}
