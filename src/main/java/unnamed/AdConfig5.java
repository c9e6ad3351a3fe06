package unnamed;

/** A config change the SDK posts on EventBus (ConfigHolder.primaryConfig). */
public class AdConfig5 {
}
