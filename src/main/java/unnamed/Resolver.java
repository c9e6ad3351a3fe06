package unnamed;

public abstract class Resolver {

    public abstract UpdateInfo resolve(String url) throws Exception;

}
