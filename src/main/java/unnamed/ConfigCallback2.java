/*
 * Callback interface through which a caller receives an AdInfo3 value.
 */
package unnamed;

public interface ConfigCallback2 {
    void handleRequest(AdInfo3 configurationData2);
}
