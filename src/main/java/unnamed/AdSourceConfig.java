package unnamed;

/** An ad-source change carried by AdSourceHolder. */
public class AdSourceConfig {
}
