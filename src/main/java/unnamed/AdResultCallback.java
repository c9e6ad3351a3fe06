/*
 * Callback pair that delivers either a StringHolder result or an error message.
 */
package unnamed;

public interface AdResultCallback {

    void onResult(StringHolder result);

    void onError(String errorMessage);
}
