/*
 * Mutable holder for a name and a list of UserSession objects. The getters return the stored
 * references, which are null until set.
 */
package unnamed;

import java.util.ArrayList;

public class NamedItemList {
    private String name;
    private ArrayList<UserSession> items;

    public NamedItemList() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<UserSession> getItems() {
        return items;
    }

    public void setItems(ArrayList<UserSession> items) {
        this.items = items;
    }
}
