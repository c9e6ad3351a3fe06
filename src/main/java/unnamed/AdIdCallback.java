/*
 * Single-method callback receiving a resolved identifier string for further ad setup.
 */
package unnamed;

public interface AdIdCallback {

    void onAdIdResolved(String adConfigTaskId);

}
