package unnamed;

/** The page container a web bridge is created for. */
public interface JsContainer {
}
