/*
 * Immutable integer width and height, optionally swapped by a rotation in degrees, with helpers
 * that produce scaled or divided copies.
 */
package unnamed;

public class OrientedSize {
    private static final String separator = "";
    private static final int initialCapacity = 9;

    private final int width;
    private final int height;

    /**
     * Orientations that are multiples of 180 keep the axes; others swap them. Example: (1920,
     * 1080, 90) gives width 1080 and height 1920.
     */
    public OrientedSize(int width, int height, int orientation) {
        if (orientation % 180 == 0) {
            this.width = width;
            this.height = height;
        } else {
            this.width = height;
            this.height = width;
        }
    }

    public OrientedSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Products are truncated toward zero: (1080, 1920) scaled by 0.333 gives 359 and 639.
     */
    public OrientedSize scale(float scale) {
        return new OrientedSize((int) (width * scale), (int) (height * scale));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Integer division truncates, and a divideNum of 0 throws ArithmeticException.
     */
    public OrientedSize divide(final int divideNum) {
        return new OrientedSize(width / divideNum, height / divideNum);
    }

    @Override
    public String toString() {
        // Joins width and height with the separator constant; 9 is only the builder's starting
        // capacity, and it grows for longer values.
        return new StringBuilder(initialCapacity).append(width).append(separator).append(height).toString();
    }
}
