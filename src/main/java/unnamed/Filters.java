package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Log tags that Logger2 keeps quiet. */
public final class Filters {
    private static final Filters INSTANCE = new Filters();
    private final Set<String> filtered = new CopyOnWriteArraySet<>();

    public static Filters getInstance() {
        return INSTANCE;
    }

    public boolean isFiltered(String tag) {
        return tag != null && filtered.contains(tag);
    }
}
