package unnamed;

/** A secondary config change carried by ConfigHolder and AdSourceHolder. */
public class ExtraConfig {
}
