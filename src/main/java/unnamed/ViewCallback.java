package unnamed;

/**
 * The common base of the view event listeners (BannerEventListener).
 */
public interface ViewCallback {
}
