/*
 * Holds the price-limit switches as static package-private fields with read-only getters, so every
 * bidding layer reads one shared mode and its two prices.
 */
package unnamed;

/**
 * The price-limit mode of the bidding layers (1 to 4; 0: none) with its prices. Nothing in the
 * tree sets them, so every layer runs without a price limit.
 */
public final class AdConfig6 {

    /**
     * Starts at 0, so isEnabled is false and every isXMode check fails.
     */
    static int mode;
    /**
     * Both prices stay null while unset, so callers of the getters must handle null.
     */
    static Double minPriceValue;
    static Double priceLimit;

    private AdConfig6() {
    }

    public static boolean isEnabled() {
        return mode != 0;
    }

    public static boolean isFirstMode() {
        return mode == 1;
    }

    public static boolean isSecondMode() {
        return mode == 2;
    }

    public static boolean isThirdMode() {
        return mode == 3;
    }

    public static boolean isFourthMode() {
        return mode == 4;
    }

    public static Double getMinPriceValue() {
        return minPriceValue;
    }

    public static Double getPriceLimit() {
        return priceLimit;
    }
}
