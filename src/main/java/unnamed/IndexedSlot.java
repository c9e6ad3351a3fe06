/*
 * IdValueHolder specialised to KeyValuePair values, exposing the superclass's three constructors
 * and a DEFAULT_VALUE constant of zero.
 */
package unnamed;

public class IndexedSlot extends IdValueHolder<KeyValuePair> {

    public static final int DEFAULT_VALUE = 0;

    public IndexedSlot() {
        super();
    }

    public IndexedSlot(int id) {
        super(id);
    }

    public IndexedSlot(int id, KeyValuePair value) {
        super(id, value);
    }

}
