/*
 * One shared instance whose tag set is read under its lock.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The log tags whose messages Logger2 drops.
 */
public class Filters {
    private static final Filters INSTANCE = new Filters();
    /**
     * A tag counts as filtered only on an exact, case-sensitive match.
     */
    private final Set<String> filteredTags = new HashSet<>();

    public static Filters getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isFiltered(String tag) {
        return filteredTags.contains(tag);
    }
}
