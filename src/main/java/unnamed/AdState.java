/*
 * Mutable holder that pairs a NamedItemList configuration with a list of UserSession entries;
 * setters store the given references as they are, so callers share those objects.
 */
package unnamed;

import java.util.ArrayList;

public class AdState {
    private NamedItemList adConfig;
    private ArrayList<UserSession> adItems;

    public void setAdConfig(NamedItemList adConfig) {
        this.adConfig = adConfig;
    }

    public ArrayList<UserSession> getAdItems() {
        return adItems;
    }

    public NamedItemList getAdConfig() {
        return adConfig;
    }

    public void setAdItems(ArrayList<UserSession> adItems) {
        this.adItems = adItems;
    }
}
