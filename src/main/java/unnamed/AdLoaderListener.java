/*
 * Callback that receives the available loaders, keyed by integer, once they are ready.
 */
package unnamed;

import java.util.HashMap;

public interface AdLoaderListener {
    void onLoadersReady(HashMap<Integer, LoaderEntry> availableLoaders);
}
