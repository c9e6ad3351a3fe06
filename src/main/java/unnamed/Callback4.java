package unnamed;

/** A callback the SDK config may carry (AdConfig4.getCallback). */
public interface Callback4 {
}
