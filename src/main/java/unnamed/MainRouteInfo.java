package unnamed;

/** Route information of a main tab. */
public class MainRouteInfo {
}
