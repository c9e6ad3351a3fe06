package unnamed;

/**
 * Abstract type whose subclasses turn a URL into an AdRequest, possibly throwing.
 */
public abstract class Resolver {

    public abstract AdRequest resolve(String url) throws Exception;

}
