/*
 * Integer flags marking the load and show states as active or inactive.
 */
package unnamed;

public class AdConstants3 {
    public interface LoadState {
        int ACTIVE = 1;
        int INACTIVE = 0;
    }

    public interface ShowState {
        int ACTIVE = 1;
        int INACTIVE = 0;
    }
}
