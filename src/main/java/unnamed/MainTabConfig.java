package unnamed;

/** Configuration of the main tabs. */
public class MainTabConfig {
}
